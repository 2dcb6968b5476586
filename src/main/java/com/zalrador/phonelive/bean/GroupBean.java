/*
 * Carries one circle or one topic as a Serializable object whose fields are all primitives or
 * Strings, so the whole object goes through Java serialization. Most fields have setters, so an
 * object can be built or edited in place. hasSubscribe, pushSubscription, isTop, topicCount and
 * modifyDate have only getters and keep whatever value they were filled with.
 */
package com.zalrador.phonelive.bean;

import java.io.Serializable;

/**
 * A circle, or a topic in a circle's list.
 */
public class GroupBean implements Serializable {
    /**
     * The id is an int here, while CommentBean and TopicBean hold their id as a String, so
     * matching ids across these types needs a conversion.
     */
    private int id;
    private String name;
    private String title;
    private String description;
    private String image;
    private String thumbnail;
    private String videoUrl;
    private String avatar;
    /**
     * userId is an int in this class but a String in SQBean, TopicBean and UserBean, so
     * comparisons must first bring both sides to one form.
     */
    private int userId;
    private String userName;
    /**
     * createDate and modifyDate are longs; nothing here fixes their unit, and an unfilled one
     * reads 0.
     */
    private long createDate;
    private int type;
    private int commentCount;
    /**
     * The counts are plain ints with their own setters, so code that changes a like or comment
     * must update them itself; nothing here keeps them in step with hasLike or any other state.
     */
    private int likeCount;
    private int shareCount;
    /**
     * The has* flags and isTop are ints rather than booleans, and this class fixes no meaning for
     * their values; an unfilled one reads 0.
     */
    private int hasLike;
    private int hasAttention;
    private int hasSubscribe;
    private int pushSubscription;
    private int isTop;
    private int topicCount;
    private long modifyDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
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

    public int getHasSubscribe() {
        return hasSubscribe;
    }

    public int getPushSubscription() {
        return pushSubscription;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public long getModifyDate() {
        return modifyDate;
    }
}
