/*
 * Carries a reply flag fixed at construction and an optional topic comment bean that stays null
 * until setBean, which returns this for chaining.
 */
package com.zalrador.phonelive.event;

import com.zalrador.phonelive.bean.TopicCommentBean;

public class TopicReplyEvent {
    private boolean isReply;

    public boolean isReply() {
        return isReply;
    }

    public TopicCommentBean getBean() {
        return bean;
    }

    public TopicReplyEvent setBean(TopicCommentBean bean) {
        this.bean = bean;
        return this;
    }

    private TopicCommentBean bean;
    public TopicReplyEvent(boolean isReply){
        this.isReply=isReply;
    }
}
