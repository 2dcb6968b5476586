/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): screen sizes in
 * pixels.
 */
package z.ld.utils.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class MetricsUtils {

    private MetricsUtils() {
    }

    /** {width, height} of the screen. */
    public static int[] getScreenHight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** {width, height} left to the app: the screen without the status bar. */
    public static int[] getAppScreenHight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int statusBar = 0;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = activity.getResources().getDimensionPixelSize(id);
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels - statusBar};
    }
}
