package com.zalrador.phonelive.magiccore.net.entity;

import java.util.List;

/**
 * The magic part's reply envelope: {"code": 100, "message": "...", "data": [...]}.
 */
public class MmEntity<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
