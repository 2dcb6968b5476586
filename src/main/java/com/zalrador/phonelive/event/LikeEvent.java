package com.zalrador.phonelive.event;

/**
 * A like added (isLike true) or taken back, of a topic (type 0) or a comment (type 1).
 */
public class LikeEvent {
    private boolean isLike;
    private int type;
    private String topicId;

    public LikeEvent(boolean isLike, int type) {
        this.isLike = isLike;
        this.type = type;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getType() {
        return type;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
