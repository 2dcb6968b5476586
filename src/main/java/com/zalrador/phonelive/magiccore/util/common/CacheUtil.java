/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds the
 * recursive byte counts of both folders and turns the total into a short text with KB, MB or GB.
 * clearAllCache deletes everything inside both folders but keeps the folders themselves.
 */
package com.zalrador.phonelive.magiccore.util.common;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtil {

    /**
     * The size of both cache folders, as "0k" (as SetUpActivity shows after clearing), "12.5KB",
     * "3.2MB" or "1.05GB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        // getExternalCacheDir can return null when there is no external storage, and sizeOf counts
        // a null folder as 0.
        size += sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Only file lengths are summed, and folder entries add nothing; a folder whose listing fails
     * adds 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        final File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder must be emptied before its own delete can succeed, so the recursion
                // comes first.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Each unit is 1024 of the one below; for example, 1536 bytes gives 1.5 kilobytes, which is
     * under 1024, so the result is "1.5KB".
     */
    private static String formatSize(long bytes) {
        final double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0k";
        }
        final double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        final double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        return round(gigaByte) + "GB";
    }

    private static String round(double value) {
        // The value is rounded half up to two decimals, then trailing zeros are removed, so 3.20
        // becomes "3.2".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
