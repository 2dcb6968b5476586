/*
 * Event carrying one unread count, fixed at construction and not range-checked.
 */
package com.zalrador.phonelive.event;

public class UnReadMessageEvent {
    private int count;

    public UnReadMessageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
