package com.zalrador.phonelive.bean;

/**
 * Whether the live module is shown (value "1").
 */
public class LiveModelBean {
    private String value;

    public String getValue() {
        return value;
    }
}
