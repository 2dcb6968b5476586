/*
 * Stand-in for the JieCao video player library as modified by the app (see JCVideoPlayer): the
 * saved play positions (SharedPreferences "JCVD_PROGRESS", by URL) and finding the activity of a
 * context.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

public class JCUtils {
    private static final String PREFS = "JCVD_PROGRESS";

    public static void saveProgress(Context context, String url, int progress) {
        prefs(context).edit().putInt(url, progress).apply();
    }

    /**
     * An empty URL clears every saved position.
     */
    public static void clearSavedProgress(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            prefs(context).edit().clear().apply();
        } else {
            prefs(context).edit().putInt(url, 0).apply();
        }
    }

    public static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = scanForActivity(context);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
