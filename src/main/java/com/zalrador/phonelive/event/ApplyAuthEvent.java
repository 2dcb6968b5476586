/*
 * Event holding one success flag, fixed at construction and read through isSuccess().
 */
package com.zalrador.phonelive.event;

public class ApplyAuthEvent {
    private boolean isSuccess;

    public ApplyAuthEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
