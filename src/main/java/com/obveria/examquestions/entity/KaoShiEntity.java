/*
 * Data holder for one exam as the server sends it: name, start and end, score, length settings, a
 * message, a status, a login mode and a url, all kept as strings. It has only get/set pairs, and
 * HomeListEntity.ListBean extends it so home rows share these fields. Callers parse the numeric
 * strings themselves.
 */
package com.obveria.examquestions.entity;

/**
 * Exam row. Times are second stamps; type is the status "0" to "3" (未开始, 进行中, 已结束, 已停考); long_exam is in minutes.
 */
public class KaoShiEntity {
    private String examination_name;
    /**
     * Second stamps, while Utils.stampToDate and stampToDateTwo read milliseconds, so multiply by
     * 1000 first; "90" seconds becomes 90000 ms.
     */
    private String start_time;
    private String end_time;
    private String examination_fraction;
    private String long_type;
    /**
     * Minutes as text; Utils.formatTime wraps it unchanged, so "45" gives "限时45分钟".
     */
    private String long_exam;
    private String massage;
    /**
     * Compare as a string, for example with equals("1"); the status is not parsed into a number
     * here.
     */
    private String type;
    private String login_mode;
    private String url;

    public String getExamination_name() {
        return examination_name;
    }

    public void setExamination_name(String examination_name) {
        this.examination_name = examination_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getExamination_fraction() {
        return examination_fraction;
    }

    public void setExamination_fraction(String examination_fraction) {
        this.examination_fraction = examination_fraction;
    }

    public String getLong_type() {
        return long_type;
    }

    public void setLong_type(String long_type) {
        this.long_type = long_type;
    }

    public String getLong_exam() {
        return long_exam;
    }

    public void setLong_exam(String long_exam) {
        this.long_exam = long_exam;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogin_mode() {
        return login_mode;
    }

    public void setLogin_mode(String login_mode) {
        this.login_mode = login_mode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
