package com.zalrador.phonelive.bean;

/**
 * A favourite of the user: the favourited video (videoId) with what its row shows, and whether it
 * is a teaching video (isTeaching "1").
 */
public class FavoriteBean {
    private String videoId;
    private String title;
    private String videoImg;
    private String labels;
    private double duration;
    private String isTeaching;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getLabels() {
        return labels;
    }

    public double getDuration() {
        return duration;
    }

    public String getIsTeaching() {
        return isTeaching;
    }
}
