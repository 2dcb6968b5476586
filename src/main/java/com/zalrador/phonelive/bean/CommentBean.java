/*
 * Plain read-only data: with no setters and no constructor, each field keeps the value it was
 * filled with, and an unfilled one reads as null or 0.
 */
package com.zalrador.phonelive.bean;

/**
 * A comment on a video.
 */
public class CommentBean {
    private String id;
    private String videoId;
    private String title;
    private String comment;
    private String avatar;
    private String creatorId;
    private String creatorName;
    /**
     * Kept as a String rather than a boolean, so a check on it must compare its text and allow for
     * null.
     */
    private String isTeaching;
    private long createDate;

    public String getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getIsTeaching() {
        return isTeaching;
    }

    public long getCreateDate() {
        return createDate;
    }
}
