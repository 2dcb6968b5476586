/*
 * Holds one topic comment and its nested replies as a Serializable tree: subComment is a list of
 * the same type, and ArrayList, Strings and primitives all serialize, so a comment travels
 * together with its replies. Most fields have setters, so an object can be built or edited in
 * place. commentId, parentId, parentContent, title and userId are read-only.
 */
package com.zalrador.phonelive.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a topic, with its replies (subComment).
 */
public class TopicCommentBean implements Serializable {
    private int id;
    private int commentId;
    private int topicId;
    private int circleId;
    /**
     * parentId and parentContent have no setters, so a comment built in place keeps them at 0 and
     * null.
     */
    private int parentId;
    private String parentContent;
    private String title;
    private String userId;
    private String name;
    private String avatar;
    private String content;
    private long createDate;
    private int type;
    private int likeCount;
    private int hasLike;
    /**
     * Starts as an empty list, so getSubComment() is non-null unless setSubComment(null) is
     * called. The getter returns this same list, so adding to what it returns changes the comment.
     */
    private ArrayList<TopicCommentBean> subComment = new ArrayList<>();
    /**
     * Kept apart from subComment.size(): nothing here updates it when replies are added, so a
     * comment can carry a count of 5 with only 2 replies in its list.
     */
    private int subCommentCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public ArrayList<TopicCommentBean> getSubComment() {
        return subComment;
    }

    public void setSubComment(ArrayList<TopicCommentBean> subComment) {
        this.subComment = subComment;
    }

    public int getSubCommentCount() {
        return subCommentCount;
    }

    public void setSubCommentCount(int subCommentCount) {
        this.subCommentCount = subCommentCount;
    }
}
