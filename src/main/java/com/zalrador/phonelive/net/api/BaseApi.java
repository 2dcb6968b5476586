/*
 * Holds the server address and page URLs as static strings built from ROOT_URL.
 */
package com.zalrador.phonelive.net.api;

public class BaseApi {
    // the system property phonelive.host (e.g. http://127.0.0.1:8080) points the program at another host
    public static String ROOT_URL = System.getProperty("phonelive.host", "http://api.example");
    /**
     * Computed once when the class loads, so reassigning ROOT_URL later changes neither SERVER_URL
     * nor the URLs built from it.
     */
    public static String SERVER_URL = ROOT_URL + "/msxs-api";
    public static String URL_MAGIC_PROTOCOL = SERVER_URL + "/api/static/get?id=7";
    public static String URL_MAGIC_US = SERVER_URL + "/api/static/get?id=3";
    public static String URL_ABOUT_US = SERVER_URL + "/api/static/get?id=1";
    public static String URL_JOIN_US = SERVER_URL + "/api/static/get?id=2";
    public static String URL_MICOIN = SERVER_URL + "/api/static/get?id=4";
    public static String URL_USER_AGREEMENT = SERVER_URL + "/api/static/get?id=5";
    public static String URL_USER_CODE = SERVER_URL + "/api/static/get?id=6";
    /**
     * Ends with an open query parameter, so callers append the id; URL_SHARE_RECOMMEND likewise
     * takes the recommend code.
     */
    public static String URL_ADVANCE = SERVER_URL + "/api/static/getPreview?id=";
    public static String URL_SHARE_RECOMMEND = SERVER_URL + "/api/share/recommendShare?recommendCode=";
    public static String URL_RECHARGE = SERVER_URL + "/api/static/get?id=8";
    public static String URL_RECOMMEND_RULE = SERVER_URL + "/api/static/get?id=9";
    public static String URL_RECOMMEND_CODE = SERVER_URL + "/api/static/get?id=10";

    public static void init() {

    }


}
