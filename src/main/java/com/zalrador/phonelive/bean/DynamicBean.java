/*
 * Read-only data for one entry: getters only and no constructor, so each field holds the value it
 * was filled with, or 0 and null if it was never filled.
 */
package com.zalrador.phonelive.bean;

/**
 * An entry of a user's home page: a live show (status not 0) or a topic.
 */
public class DynamicBean {
    private int id;
    /**
     * A status of 0 is also what an unfilled field reads, so by the class rule such an entry
     * counts as a topic rather than a live show.
     */
    private int status;
    private String title;
    private String description;
    private String image;
    private String thumbnail;
    private String videoUrl;
    private long createDate;
    private int pv;
    private int virtualNums;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getPv() {
        return pv;
    }

    public int getVirtualNums() {
        return virtualNums;
    }
}
