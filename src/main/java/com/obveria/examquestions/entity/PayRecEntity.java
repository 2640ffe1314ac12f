/*
 * Data holder for one payment record: the exam it paid for, the amount and time as text, and a
 * url, each with a plain getter and setter. Amount and time are not parsed here, so formatting or
 * summing needs the caller to convert them.
 */
package com.obveria.examquestions.entity;

public class PayRecEntity {
    private String examination_name;
    private String pay_money;
    private String pay_time;
    private String url;

    public String getExamination_name() {
        return examination_name;
    }

    public void setExamination_name(String examination_name) {
        this.examination_name = examination_name;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
