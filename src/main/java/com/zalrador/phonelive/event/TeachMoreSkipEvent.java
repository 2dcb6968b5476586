/*
 * Event with one skip flag, set only by its constructor.
 */
package com.zalrador.phonelive.event;

public class TeachMoreSkipEvent {
    private boolean isSkip;

    public TeachMoreSkipEvent(boolean isSkip) {
        this.isSkip = isSkip;
    }

    public boolean isSkip() {
        return isSkip;
    }
}
