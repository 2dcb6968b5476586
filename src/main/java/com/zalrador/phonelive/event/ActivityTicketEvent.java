package com.zalrador.phonelive.event;

/**
 * Asks the main screen to jump to the teaching page; subscribers read isSkip as a field.
 */
public class ActivityTicketEvent {
    public boolean isSkip;

    public ActivityTicketEvent(boolean isSkip) {
        this.isSkip = isSkip;
    }
}
