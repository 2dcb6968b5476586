/*
 * Holds one video's details as a Serializable bean, so the whole object can be written and
 * restored with Java serialization. Most fields are read through getters only. The comment,
 * favorite and share counts, the favorite flag and the status also have setters, so only these
 * values can be changed in place after the object is filled.
 */
package com.zalrador.phonelive.bean;

import java.io.Serializable;

/**
 * A video or teaching video: texts, media, counts, price (magicCoin) and status (3 bought).
 */
public class VideoBean implements Serializable {
    private int id;
    private String videoId;
    private String title;
    private String description;
    private String name;
    private String image;
    private String videoImg;
    private String videoUrl;
    private String labels;
    private String oldLabels;
    private String labelId;
    private String specialId;
    private String type;
    private int level;
    /**
     * counts is text, unlike the int counters below, so it is returned exactly as stored, with no
     * number parsing.
     */
    private String counts;
    private double duration;
    private int pv;
    private int playerCount;
    private int commentCount;
    /**
     * The comment, favorite and share counts have setters, so a screen can adjust them after a
     * user acts without loading the video again. The setters store any int they are given, with no
     * range check.
     */
    private int favoriteCount;
    private int shareCount;
    /**
     * isFavorite is an int flag rather than a boolean; this class stores whatever value is set and
     * gives it no meaning.
     */
    private int isFavorite;
    private int magicCoin;
    /**
     * status is settable, so a change such as the bought state 3 is recorded on the existing
     * object rather than on a new one.
     */
    private int status;
    private String sequence;
    /**
     * isTeaching is a String, not a flag, so any test against it must compare text.
     */
    private String isTeaching;

    public int getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLabels() {
        return labels;
    }

    public String getOldLabels() {
        return oldLabels;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getSpecialId() {
        return specialId;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getCounts() {
        return counts;
    }

    public double getDuration() {
        return duration;
    }

    public int getPv() {
        return pv;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getMagicCoin() {
        return magicCoin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSequence() {
        return sequence;
    }

    public String getIsTeaching() {
        return isTeaching;
    }
}
