/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): the app's cache
 * folder and image files in it.
 */
package z.ld.utils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppFileUtils {

    private AppFileUtils() {
    }

    /** The app's cache folder: the external one when there is one, else the internal one. */
    public static String getAppFileCache(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A new, not yet written JPEG file named after the current time, in the cache's "image" folder. */
    public static File createImgFile(Context context) {
        File dir = new File(getAppFileCache(context), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
                .format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /** The file's Uri, for a camera to write the picture into. */
    public static Uri getImagUri(File file) {
        return Uri.fromFile(file);
    }

    /** Writes the bitmap into the file as a JPEG of full quality (nothing for a null bitmap). */
    public static void bitmapTofile(File file, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtils.e("AppFileUtils", e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
