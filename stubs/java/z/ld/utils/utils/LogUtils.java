/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): logging to
 * logcat.
 */
package z.ld.utils.utils;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
