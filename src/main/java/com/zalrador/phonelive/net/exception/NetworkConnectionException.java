/*
 * Checked exception that only carries a message and adds no fields.
 */
package com.zalrador.phonelive.net.exception;

public class NetworkConnectionException extends Exception {
    public NetworkConnectionException(String detailMessage) {
        super(detailMessage);
    }
}
