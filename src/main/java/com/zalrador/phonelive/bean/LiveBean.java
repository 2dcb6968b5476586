/*
 * Holds one live show as a Serializable object of primitives and Strings, so it can travel whole
 * through Java serialization; CreateLiveBean extends it with userId. Setters cover liveId,
 * channel, stream, title, image, publisher and status, so a show can be built or updated in place.
 * id, indexImage, createName, createDate, pv, virtualNums and replayUrl are read-only.
 */
package com.zalrador.phonelive.bean;

import java.io.Serializable;

/**
 * A live show: its channel and stream, the publisher, counts and status (1 live, 2 replay, 3
 * preview, 5 replay closed).
 */
public class LiveBean implements Serializable {
    /**
     * id and liveId are separate fields and only liveId has a setter, so setting liveId leaves
     * getId() unchanged.
     */
    private String id;
    private String liveId;
    private String channelId;
    private String streamAlias;
    private String title;
    private String image;
    private String indexImage;
    /**
     * publishId is an int, while UserBean keeps userId as a String, so matching a publisher to a
     * user needs a conversion.
     */
    private int publishId;
    private String publishName;
    private String publishAvatar;
    private String createName;
    private long createDate;
    private int pv;
    private int virtualNums;
    /**
     * status can be set after creation, so a show can move between the codes listed on the class;
     * an unfilled status reads 0, which is none of those codes.
     */
    private int status;
    private String replayUrl;

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStreamAlias() {
        return streamAlias;
    }

    public void setStreamAlias(String streamAlias) {
        this.streamAlias = streamAlias;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public int getPublishId() {
        return publishId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getPublishAvatar() {
        return publishAvatar;
    }

    public void setPublishAvatar(String publishAvatar) {
        this.publishAvatar = publishAvatar;
    }

    public String getCreateName() {
        return createName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getPv() {
        return pv;
    }

    public int getVirtualNums() {
        return virtualNums;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReplayUrl() {
        return replayUrl;
    }
}
