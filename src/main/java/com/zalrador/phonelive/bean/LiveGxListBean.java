/*
 * Read-only data for one ranking row: getters only, so each value stays as it was filled.
 */
package com.zalrador.phonelive.bean;

/**
 * A contributor of a live show's ranking (gender 0 unknown, 2 female).
 */
public class LiveGxListBean {
    private String userId;
    private String name;
    private String avatar;
    /**
     * coins is a String, so ranking or summing contributors needs it parsed to a number first.
     */
    private String coins;
    private int gender;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoins() {
        return coins;
    }

    public int getGender() {
        return gender;
    }
}
