/*
 * Replacement of the Aliyun short-video VOD upload SDK's string helper (not served by any
 * registry), written from the callers.
 */
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
