/*
 * Turns a response string into a result; BaseParser and BaseListParser implement it.
 */
package com.zalrador.phonelive.net.parser;

import com.zalrador.phonelive.net.exception.ParseException;

import org.json.JSONException;

public interface Parser<T> {
    T parse(String t) throws ParseException, JSONException;
}
