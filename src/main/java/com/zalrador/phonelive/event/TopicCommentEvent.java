/*
 * Event with an update flag fixed at construction and a TopicCommentBean attached later through
 * setBean. getBean returns null until that setter has run.
 */
package com.zalrador.phonelive.event;

import com.zalrador.phonelive.bean.TopicCommentBean;

public class TopicCommentEvent {
    private boolean isUpdate;
    private TopicCommentBean bean;

    public TopicCommentEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public TopicCommentBean getBean() {
        return bean;
    }

    public void setBean(TopicCommentBean bean) {
        this.bean = bean;
    }
}
