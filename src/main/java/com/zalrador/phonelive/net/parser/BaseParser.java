/*
 * Converts a response into the target class. A String target gets the text unchanged, a JSON array
 * gives an ArrayList of converted elements, and anything else gets one Gson conversion.
 */
package com.zalrador.phonelive.net.parser;

import com.google.gson.Gson;
import com.zalrador.phonelive.net.exception.ParseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BaseParser<T> implements Parser {

    private Class cls;

    public BaseParser(Class cls) {
        this.cls = cls;
    }

    @Override
    public T parse(String response) throws ParseException, JSONException {
        // Null becomes an empty string so that the checks below can call methods on it.
        if (response == null) {
            response = "";
        }
        Object obj;
        if (String.class.equals(cls)) {
            obj = response.toString();
        } else {
            Gson gson = new Gson();
            // Only a first character of '[' selects this path; e.g. a two-element array gives a
            // two-item ArrayList of cls objects.
            if (response.startsWith("[")) {// 如果是json数组
                JSONArray arry = new JSONArray(response);
                obj = new ArrayList();
                for (int i = 0, j = arry.length(); i < j; i++) {
                    Object obj_ = gson.fromJson(arry.getString(i), cls);
                    ((ArrayList) obj).add(obj_);
                }
            } else {
                obj = gson.fromJson(response, cls);
            }
        }
        return (T) obj;
    }
}
