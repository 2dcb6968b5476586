/*
 * Checked exception with only a message, declared by Parser.parse.
 */
package com.zalrador.phonelive.net.exception;

public class ParseException extends Exception {
    public ParseException(String detailMessage) {
        super(detailMessage);
    }
}
