package com.zalrador.phonelive.event;

/**
 * A video was paid for (isPay) and now has the given status.
 */
public class TeachEvent {
    private boolean isPay;
    private int status;
    private int videoId;

    public TeachEvent(boolean isPay, int status, int videoId) {
        this.isPay = isPay;
        this.status = status;
        this.videoId = videoId;
    }

    public boolean isPay() {
        return isPay;
    }

    public int getStatus() {
        return status;
    }

    public int getVideoId() {
        return videoId;
    }
}
