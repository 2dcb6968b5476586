/*
 * Replacement of the RongCloud IM SDK (not served by any registry), written from the program's
 * calls: conversation types.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM, PUBLIC_SERVICE, APP_PUBLIC_SERVICE
    }
}
