/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): short and long
 * toasts, the last one kept so it can be cancelled.
 */
package z.ld.utils.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast mToast;

    private ToastUtils() {
    }

    /** The last toast shown (an empty one if none was shown yet). */
    public static Toast getToastInsance(Context context) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        return mToast;
    }

    public static void showshort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showshort(Context context, String msg, int gravity) {
        show(context, msg, Toast.LENGTH_SHORT, gravity);
    }

    public static void showlong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, -1);
    }

    public static void showCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    private static void show(final Context context, final String msg, final int duration, final int gravity) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Callers on a background thread (a server reply) are shown on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration, gravity);
                }
            });
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (gravity != -1) {
            mToast.setGravity(gravity, 0, 0);
        }
        mToast.show();
    }
}
