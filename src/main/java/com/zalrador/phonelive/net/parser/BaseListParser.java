/*
 * Turns a paged-list JSON response into a BaseListBean whose list holds objects of the
 * constructor's class. Gson fills the bean from the whole response. The "list" field is then read
 * again with org.json, and each element is converted on its own, because the raw BaseListBean
 * class gives Gson no element type.
 */
package com.zalrador.phonelive.net.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.net.exception.ParseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseListParser<T> implements Parser {
    private Class mcls;

    public BaseListParser(Class cls) {
        mcls = cls;
    }

    @Override
    public Object parse(String response) throws ParseException, JSONException {
        JSONObject json = new JSONObject(response);
        Gson gson = new Gson();
        BaseListBean<T> bean = gson.fromJson(response, BaseListBean.class);
        ArrayList<T> arr = new ArrayList<T>();
        // A missing "list" key throws JSONException. An empty value or JSON null, which getString
        // returns as "null", gives an empty list, e.g. {"list":null} yields size 0.
        if (TextUtils.isEmpty(json.getString("list")) || json.getString("list").equals("null")) {
            bean.setList(arr);
        } else {
            JSONArray arry = new JSONArray(json.getString("list"));
            for (int i = 0; i < arry.length(); i++) {
                Object object = arry.get(i);
                String pbtext = object.toString();
                T obj = (T) gson.fromJson(pbtext, mcls);
                arr.add(obj);
            }
            bean.setList(arr);
        }
        return bean;
    }
}
