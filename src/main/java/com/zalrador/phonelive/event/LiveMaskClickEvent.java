/*
 * Event holding one click flag, fixed at construction, with no setter.
 */
package com.zalrador.phonelive.event;

public class LiveMaskClickEvent {
    private boolean isClick;

    public LiveMaskClickEvent(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }
}
