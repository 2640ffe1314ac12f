/*
 * One row of exam or mock-exam history: record id, name, question total, full score, duration
 * fields, start and end time, best time, best score, a url and a login mode. It has only string
 * fields with getters and setters, and no conversion.
 */
package com.obveria.examquestions.entity;

public class RecordKaoShiAndMoNiEntity {
    private String login_mode;
    private String id;
    private String examination_name;
    private String examination_ques_total;
    private String examination_fraction;
    private String long_type;
    private String long_exam;
    /**
     * Following the getter doc's rule, 205 means 2 min 5 s, so 2 × 60 + 5 = 125 seconds. This
     * class does no such conversion, so callers must do it.
     */
    private String best_time;
    private String start_time;
    private String end_time;
    private String url;
    /**
     * The best score is a String; parse it before doing arithmetic or comparing it numerically.
     */
    private String best_fraction;

    public String getLogin_mode() {

        return login_mode;
    }

    public void setLogin_mode(String login_mode) {

        this.login_mode = login_mode;
    }

    public String getStart_time() {

        return start_time;
    }

    public void setStart_time(String start_time) {

        this.start_time = start_time;
    }

    /**
     * 已经最快速度答题时间（取最快三位）
     * 换算：例如best_time=131=1分31秒=91秒
     */
    public String getBest_time() {

        return best_time;
    }

    public void setBest_time(String best_time) {

        this.best_time = best_time;
    }

    public String getEnd_time() {

        return end_time;
    }

    public void setEnd_time(String end_time) {

        this.end_time = end_time;
    }

    /**
     * best_fraction  最好分数
     * type=0是最好成绩，type=1是分数
     */
    public String getBest_fraction() {

        return best_fraction;
    }

    public void setBest_fraction(String best_fraction) {

        this.best_fraction = best_fraction;
    }

    /**
     * examination_name 考试名称
     * 考试、模拟 显示
     */
    public String getExamination_name() {

        return examination_name;
    }

    public void setExamination_name(String examination_name) {

        this.examination_name = examination_name;
    }

    /**
     * id
     * 记录id
     */
    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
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

    public String getExamination_ques_total() {

        return examination_ques_total;
    }

    public void setExamination_ques_total(String examination_ques_total) {

        this.examination_ques_total = examination_ques_total;
    }

    /**
     * 试卷查看地址
     */
    public String getUrl() {

        return url;
    }

    public void setUrl(String url) {

        this.url = url;
    }
}
