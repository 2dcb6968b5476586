/*
 * Plain holder for four int counters: follow, feedback, moments and message counts, each with a
 * getter and setter. Fields start at 0, so a counter that is never set reads as zero rather than
 * as missing.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

public class MsgCountEntity {
    private int follow_count;
    private int feedback_count;
    private int moments_count;
    private int message_count;

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getFeedback_count() {
        return feedback_count;
    }

    public void setFeedback_count(int feedback_count) {
        this.feedback_count = feedback_count;
    }

    public int getMoments_count() {
        return moments_count;
    }

    public void setMoments_count(int moments_count) {
        this.moments_count = moments_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }
}
