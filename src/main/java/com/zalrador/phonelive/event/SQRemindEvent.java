/*
 * Carries a remind flag and a status string array; setStatus returns this so it can be chained
 * after the constructor.
 */
package com.zalrador.phonelive.event;

public class SQRemindEvent {
    private boolean isRemind;

    public SQRemindEvent(boolean isRemind){
        this.isRemind=isRemind;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public String[] getStatus() {
        return status;
    }

    public SQRemindEvent setStatus(String[] status) {
        this.status = status;
        return this;
    }

    /**
     * Defaults to a two-element array, so it is non-null until setStatus replaces it.
     */
    private String[] status = new String[] {"",""};
}
