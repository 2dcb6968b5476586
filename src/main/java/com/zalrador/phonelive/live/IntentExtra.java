/*
 * Intent extra key constants whose string values equal their field names, so sender and receiver
 * share one spelling for each extra.
 */
package com.zalrador.phonelive.live;

public class IntentExtra {

    public static final String LIST_STREAM = "LIST_STREAM";
    public static final String ROOM_KEY = "ROOM_KEY";
    public static final String SERVER_KEY = "SERVER_KEY";
    public static final String ENABLE_FRONT_CAM = "ENABLE_FRONT_CAM";
    public static final String ENABLE_TORCH = "ENABLE_TORCH";
    public static final String SELECTED_FILTER = "SELECTED_FILTER";
    public static final String SELECTED_BEAUTY = "SELECTED_BEAUTY";
    public static final String PUBLISH_TITLE = "PUBLISH_TITLE";

}
