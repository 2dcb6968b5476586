/*
 * Plain data holder for one row of the rank list: a user id, nick name and image url as strings,
 * follow_count and count as ints, and a followed flag, each with a getter and setter.
 */
package com.zalrador.phonelive.magicmm.main.moments.entity;

/**
 * 排行榜 (api/moments/rank)
 */
public class LeaderBoardsEntity {

    /**
     * Fields left unset keep Java defaults: null for the three strings, 0 for both counts and
     * false for followed. Readers must allow for null strings.
     */
    private String user_id;
    private String nick_name;
    private String user_image_url;
    private int follow_count;
    private int count;
    private boolean followed;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
