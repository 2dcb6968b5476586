package com.zalrador.phonelive.bean;

/**
 * The envelope of every reply: code 1 is success, 403 a login elsewhere; msg, the refreshed token
 * and the server time (currTime) come with it.
 */
public class BaseBean {
    private int code;
    private String msg;
    private String token;
    private long currTime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public long getCurrTime() {
        return currTime;
    }
}
