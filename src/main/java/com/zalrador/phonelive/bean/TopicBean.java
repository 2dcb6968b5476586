/*
 * Read-only details of a topic, except that commentCount, likeCount, hasLike and hasAttention have
 * setters, so those four can change in place. Unlike SQBean and GroupBean it does not implement
 * Serializable.
 */
package com.zalrador.phonelive.bean;

/**
 * The details of a topic.
 */
public class TopicBean {
    /**
     * id is a String while topicId is an int; they are separate fields and neither is derived from
     * the other.
     */
    private String id;
    private int topicId;
    /**
     * circleId is a String here but an int in SQBean and TopicCommentBean, so passing it between
     * them needs a conversion.
     */
    private String circleId;
    private String userId;
    private String userName;
    private String name;
    private String avatar;
    private String description;
    private String image;
    private String thumbnail;
    private String videoUrl;
    private long createDate;
    /**
     * The counts and flags are set independently, so a change to hasLike does not move likeCount;
     * code must update both.
     */
    private int commentCount;
    private int likeCount;
    private int hasLike;
    private int hasAttention;
    private int type;

    public String getId() {
        return id;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getType() {
        return type;
    }
}
