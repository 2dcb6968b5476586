/*
 * Holds one notice's text and creation time as strings, exactly as received; both stay null until
 * set.
 */
package com.zalrador.phonelive.magicmm.main.mine.entity;

/**
 * 系统通知
 */
public class NoticeEntity {

    private String content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
