/*
 * Holds whether a newer version is offered and where to download it; update reads false and
 * down_url null until set.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

/**
 * 版本更新 (api/common/version)
 */
public class UpdateEntity {

    private boolean update;
    private String down_url;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
