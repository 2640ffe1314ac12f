package com.obveria.examquestions.net;

/**
 * Response envelope. fastjson stores obj, whatever its JSON type, as its JSON text.
 */
public class BaseJsonEntity {

    private String message;
    private String obj;
    private String requestUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
