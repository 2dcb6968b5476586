/*
 * Bean with a single string field, collectioned, read and written through a plain getter and
 * setter.
 */
package com.zalrador.phonelive.magicmm.video.entity;

import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;

public class CollectionEntity implements IEntity {
    private String collectioned;

    public String getCollectioned() {
        return collectioned;
    }

    public void setCollectioned(String collectioned) {
        this.collectioned = collectioned;
    }
}
