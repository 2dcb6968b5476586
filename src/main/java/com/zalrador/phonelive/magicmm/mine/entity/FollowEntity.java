/*
 * Plain data holder for one person entry: two user ids, a nick name, a signature, an image url and
 * a followed flag, each with a getter and setter and no logic of its own.
 */
package com.zalrador.phonelive.magicmm.mine.entity;

/**
 * 关注/粉丝
 */
public class FollowEntity {

    /**
     * user_id and follow_user_id are two separate values; neither is derived from the other here,
     * and both stay null until set.
     */
    private String user_id;
    private String follow_user_id;
    private String nick_name;
    private String signature;
    private String user_image_url;
    private boolean followed;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFollow_user_id() {
        return follow_user_id;
    }

    public void setFollow_user_id(String follow_user_id) {
        this.follow_user_id = follow_user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
