package com.zalrador.phonelive.bean;

/**
 * A broadcast notice of the home page.
 */
public class BroadcastBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
