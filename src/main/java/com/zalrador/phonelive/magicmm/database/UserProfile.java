package com.zalrador.phonelive.magicmm.database;

/**
 * One row of the user_profile table: the signed-in user with the session the server gave.
 */
public class UserProfile {

    private final String USER_ID;
    private final String SESSION_ID;
    private final String CREATE_TIME;

    public UserProfile(String userId, String sessionId, String createTime) {
        this.USER_ID = userId;
        this.SESSION_ID = sessionId;
        this.CREATE_TIME = createTime;
    }

    public String getUserId() {
        return USER_ID;
    }

    public String getSessionId() {
        return SESSION_ID;
    }

    public String getCreateTime() {
        return CREATE_TIME;
    }
}
