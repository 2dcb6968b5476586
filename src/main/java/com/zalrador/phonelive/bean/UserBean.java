/*
 * Holds one user's profile, live channel, follow state and counts as plain data. Most fields have
 * a setter, so the object can be built or changed in place. attentionCount, magicCoin and pingyin
 * have only getters and keep their filled value. Unlike GroupBean, SQBean and LiveBean it does not
 * implement Serializable, so Java serialization of it throws.
 */
package com.zalrador.phonelive.bean;

/**
 * A user: profile, live channel, follow state and counts. AppPreferences keeps the logged-in one.
 */
public class UserBean {
    /**
     * userId is a String, while GroupBean keeps userId and LiveBean keeps publishId as ints, so
     * matching a user to them needs a conversion.
     */
    private String userId;
    private String userName;
    private String name;
    private String avatar;
    private String signature;
    /**
     * gender is an int, and this class fixes no meaning for its values; an unfilled one reads 0.
     */
    private int gender;
    private String ip;
    private String location;
    private int status;
    /**
     * lastLogin is a long whose unit this class does not fix; it reads 0 when unfilled.
     */
    private long lastLogin;
    private int type;
    private String recommendCode;
    private String channelId;
    private String streamId;
    /**
     * attention and hasAttention are two separate ints with separate setters; setting one leaves
     * the other unchanged.
     */
    private int attention;
    private int hasAttention;
    /**
     * attentionCount has no setter but beAttentionCount does, so only the latter can be adjusted
     * in place.
     */
    private int attentionCount;
    private int beAttentionCount;
    /**
     * magicCoin and pingyin are read-only, so the coin balance read from this object stays as
     * filled for the object's whole life.
     */
    private int magicCoin;
    private String pingyin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getBeAttentionCount() {
        return beAttentionCount;
    }

    public void setBeAttentionCount(int beAttentionCount) {
        this.beAttentionCount = beAttentionCount;
    }

    public int getMagicCoin() {
        return magicCoin;
    }

    public String getPingyin() {
        return pingyin;
    }
}
