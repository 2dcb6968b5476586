/*
 * Carries an update flag set by the constructor and an optional bean that stays null until
 * setBean; both fields can be changed afterwards.
 */
package com.zalrador.phonelive.event;

import com.zalrador.phonelive.bean.SQBean;

public class TopicUpdateEvent {
    public TopicUpdateEvent(boolean isUpdate){
        this.isUpdate=isUpdate;
    }

    public SQBean getBean() {
        return bean;
    }

    public void setBean(SQBean bean) {
        this.bean = bean;
    }

    private boolean isUpdate;
    private SQBean bean;


    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
