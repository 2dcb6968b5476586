/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): thrown by
 * RongIMClient.registerMessageType when a message type has no @MessageTag.
 */
package io.rong.imlib;

public class AnnotationNotFoundException extends RuntimeException {
    public AnnotationNotFoundException() {
        super("The message type has no @MessageTag annotation");
    }
}
