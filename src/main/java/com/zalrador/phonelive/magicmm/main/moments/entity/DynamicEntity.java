/*
 * List item that carries either a moment or a topic and reports its view type through its tag, so
 * a multi-type adapter can pick a layout for each item.
 */
package com.zalrador.phonelive.magicmm.main.moments.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;

public class DynamicEntity implements MultiItemEntity {

    private MomentsEntity momentsEntity;
    private MomentsTopicEntity momentsTopicEntity;
    private int tag;

    public static final int TYPE_CONTENT = 101;
    public static final int TYPE_TOPIC = 102;

    public MomentsEntity getMomentsEntity() {
        return momentsEntity;
    }

    public void setMomentsEntity(MomentsEntity momentsEntity) {
        this.momentsEntity = momentsEntity;
    }

    public MomentsTopicEntity getMomentsTopicEntity() {
        return momentsTopicEntity;
    }

    public void setMomentsTopicEntity(MomentsTopicEntity momentsTopicEntity) {
        this.momentsTopicEntity = momentsTopicEntity;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * The view type is whatever tag was set, or 0 if none was; setTag does not restrict it to
     * TYPE_CONTENT or TYPE_TOPIC.
     */
    @Override
    public int getItemType() {
        return getTag();
    }
}
