/*
 * Replacement of the Aliyun short-video SDK's storage helper (not served by any registry),
 * written from the callers: the app's cache directory, on external storage when there is one.
 */
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static File getCacheDirectory(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }
}
