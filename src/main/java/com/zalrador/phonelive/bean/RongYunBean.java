package com.zalrador.phonelive.bean;

/**
 * The token for connecting to the IM service.
 */
public class RongYunBean {
    private String token;

    public String getToken() {
        return token;
    }
}
