/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): tells a second tap
 * that follows the last accepted one too closely.
 */
package z.ld.utils.utils;

import android.os.SystemClock;

public class DoubleClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime = -1;

    private DoubleClickUtils() {
    }

    /**
     * True when less than 500 ms passed since the last accepted tap (which it then ignores). A
     * clock that restarted (a new process) counts as no recent tap.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
