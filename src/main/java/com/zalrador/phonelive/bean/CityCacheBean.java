package com.zalrador.phonelive.bean;

import java.io.Serializable;

/**
 * A chosen place: key "province" or "city", with its id and name (value).
 */
public class CityCacheBean implements Serializable {
    private String id;
    private String key;
    private String value;

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
