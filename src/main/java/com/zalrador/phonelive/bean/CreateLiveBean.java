package com.zalrador.phonelive.bean;

/**
 * The reply to creating a live show, with the id of the user who created it.
 */
public class CreateLiveBean extends LiveBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
