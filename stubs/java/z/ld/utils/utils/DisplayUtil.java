/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): dp to pixels.
 */
package z.ld.utils.utils;

import android.content.Context;

public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
