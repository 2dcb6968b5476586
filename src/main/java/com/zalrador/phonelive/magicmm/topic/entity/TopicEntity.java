package com.zalrador.phonelive.magicmm.topic.entity;

import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;

import java.util.List;

/**
 * 话题动态 (api/moments/list with a topic_id): the topic's moments and how many took part.
 */
public class TopicEntity {

    private List<MomentsEntity> list;
    private int count;

    public List<MomentsEntity> getList() {
        return list;
    }

    public void setList(List<MomentsEntity> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
