/*
 * Replacement of the RongCloud IM SDK (not served by any registry), written from the program's
 * calls: thrown by RongIMClient.registerMessageType when a message type has no @MessageTag.
 */
package io.rong.imlib;

public class AnnotationNotFoundException extends RuntimeException {
    public AnnotationNotFoundException() {
        super("The message type has no @MessageTag annotation");
    }
}
