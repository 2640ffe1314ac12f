/*
 * One row of practice history: record id, name, question total, right and completed counts,
 * success rate, add time, url and login mode. Every field is a String, passed through getters and
 * setters unchanged.
 */
package com.obveria.examquestions.entity;

public class RecordLianXiEntity {
    private String id;
    private String examination_name;
    private String examination_ques_total;
    /**
     * Counts are text, so parse them before comparing: as strings, "10" sorts before "9".
     */
    private String right_num;
    private String complete_num;
    /**
     * Stored as given; this class does not compute it from right_num and complete_num.
     */
    private String success_rate;
    private String add_time;
    private String url;
    private String login_mode;

    public String getLogin_mode() {

        return login_mode;
    }

    public void setLogin_mode(String login_mode) {

        this.login_mode = login_mode;
    }

    public String getAdd_time() {

        return add_time;
    }

    public void setAdd_time(String add_time) {

        this.add_time = add_time;
    }

    /**
     * id   //记录id
     */
    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getExamination_name() {

        return examination_name;
    }

    public void setExamination_name(String examination_name) {

        this.examination_name = examination_name;
    }

    /**
     * 总共题目数量
     */
    public String getExamination_ques_total() {

        return examination_ques_total;
    }

    public void setExamination_ques_total(String examination_ques_total) {

        this.examination_ques_total = examination_ques_total;
    }

    public String getRight_num() {

        return right_num;
    }

    public void setRight_num(String right_num) {

        this.right_num = right_num;
    }

    public String getComplete_num() {

        return complete_num;
    }

    public void setComplete_num(String complete_num) {

        this.complete_num = complete_num;
    }

    /**
     * 成功率
     */
    public String getSuccess_rate() {

        return success_rate;
    }

    public void setSuccess_rate(String success_rate) {

        this.success_rate = success_rate;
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
