/*
 * Holds one change flag, fixed at construction and read through isChange.
 */
package com.zalrador.phonelive.event;

public class TextSizeEvent {

    public boolean isChange() {
        return isChange;
    }

    boolean isChange;

    public TextSizeEvent(boolean change){
        isChange=change;
    }
}
