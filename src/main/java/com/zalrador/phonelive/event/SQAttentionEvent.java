/*
 * Carries a load flag set by the constructor; isLoadDate reads it and setLoadDate can change it
 * later.
 */
package com.zalrador.phonelive.event;

public class SQAttentionEvent {
    private boolean isLoadDate;

    public SQAttentionEvent(boolean isLoadDate){
        this.isLoadDate=isLoadDate;
    }

    public boolean isLoadDate() {
        return isLoadDate;
    }

    public void setLoadDate(boolean loadDate) {
        isLoadDate = loadDate;
    }
}
