/*
 * Carries one mutable out flag, given to the constructor and replaceable through setOut.
 */
package com.zalrador.phonelive.event;

public class PlayOutEvent {
    private boolean isOut;

    public boolean isOut() {
        return isOut;
    }

    public void setOut(boolean out) {
        isOut = out;
    }

    public PlayOutEvent(boolean mIsOut){
        this.isOut=mIsOut;
    }
}
