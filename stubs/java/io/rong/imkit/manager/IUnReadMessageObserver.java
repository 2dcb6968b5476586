/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): observer of the unread count.
 */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
