/*
 * Replacement of the RongCloud IM SDK (not served by any registry), written from the program's
 * calls: observer of the unread count.
 */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
