/*
 * Plain data holder for one record with five string fields: an examination name, num, time,
 * login_mode and url. Every field has a matching getter and setter and no other logic, so a
 * bean-based JSON parser such as fastjson can fill it by key name. All values stay strings, so any
 * number or time needs parsing by the caller.
 */
package com.obveria.examquestions.entity;

public class CuoTiEntity {
    private String examination_name;
    private String num;
    private String time;
    private String login_mode;
    private String url;

    public String getExamination_name() {
        return examination_name;
    }

    public void setExamination_name(String examination_name) {
        this.examination_name = examination_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
