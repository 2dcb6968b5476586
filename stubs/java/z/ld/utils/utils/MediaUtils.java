/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): thumbnails of
 * pictures and videos on the device.
 */
package z.ld.utils.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

public class MediaUtils {

    private MediaUtils() {
    }

    /** A frame of the video file, or null when it cannot be read. */
    public static Bitmap createVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * A width x height thumbnail (centre-cropped) of the picture file; a file that does not
     * decode as a picture (the callers also pass videos) gives a video frame instead. Null when
     * neither works.
     */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (options.outWidth > 0 && options.outHeight > 0 && width > 0 && height > 0) {
            sample = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            bitmap = createVideoThumbnail(path);
        }
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
