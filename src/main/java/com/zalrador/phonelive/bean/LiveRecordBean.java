/*
 * Live record that adds one long modifyDate field to everything LiveBean carries.
 */
package com.zalrador.phonelive.bean;

/**
 * @说明：(老师直播历史记录)
 */

public class LiveRecordBean extends LiveBean {
    private long modifyDate;

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }
}
