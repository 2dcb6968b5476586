/*
 * Holds one topic or one followed live show as a Serializable object of primitives and Strings, so
 * it can be passed whole through Java serialization. Title, description, media and the counts
 * together with hasLike have setters, so an item can be edited in place. Ids, names, createDate,
 * isTop, status and type are read-only.
 */
package com.zalrador.phonelive.bean;

import java.io.Serializable;

/**
 * A topic in a circle list, or a live show in the followed list (status not 0).
 */
public class SQBean implements Serializable {
    /**
     * id, topicId and circleId are three separate ints; nothing here copies one into another, so
     * code must read the one it needs.
     */
    private int id;
    private int topicId;
    private int circleId;
    private String circleName;
    /**
     * userId is a String here while GroupBean holds it as an int, so matching users across the two
     * needs a conversion.
     */
    private String userId;
    private String userName;
    /**
     * name and userName are both kept, with no link between them in this class.
     */
    private String name;
    private String avatar;
    private String title;
    private String description;
    private String image;
    private String thumbnail;
    private String videoUrl;
    private long createDate;
    /**
     * The counts have their own setters and change independently of hasLike, so code that flips
     * hasLike must adjust likeCount itself to keep the two consistent.
     */
    private int commentCount;
    private int likeCount;
    private int shareCount;
    private int hasLike;
    private int isTop;
    /**
     * An unfilled status reads 0, which by the class rule marks a topic rather than a live show.
     */
    private int status;
    private int type;

    public int getId() {
        return id;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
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

    public int getIsTop() {
        return isTop;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
