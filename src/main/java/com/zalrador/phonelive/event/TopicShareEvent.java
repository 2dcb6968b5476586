/*
 * Carries a share flag from the constructor and a topic id that stays 0 until setTopicId is
 * called; both fields have setters.
 */
package com.zalrador.phonelive.event;

public class TopicShareEvent {
    private boolean isShare;

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    private int TopicId;
    public TopicShareEvent(boolean mIs){
        this.isShare=mIs;
    }

}
