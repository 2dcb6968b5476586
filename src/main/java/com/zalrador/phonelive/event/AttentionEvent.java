package com.zalrador.phonelive.event;

/**
 * A follow (type 1) or unfollow (type 0) of userId. The setters return this so they can be
 * chained on the constructor.
 */
public class AttentionEvent {
    private boolean isSuccess;
    private int type;
    private String userId;

    public AttentionEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getType() {
        return type;
    }

    public AttentionEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AttentionEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
