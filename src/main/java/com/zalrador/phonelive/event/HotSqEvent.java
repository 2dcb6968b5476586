/*
 * Immutable holder for one skip flag, fixed at construction time.
 */
package com.zalrador.phonelive.event;

public class HotSqEvent {
    private boolean skip;

    public boolean isSkip() {
        return skip;
    }

    public HotSqEvent(boolean skip){
        this.skip=skip;
    }
}
