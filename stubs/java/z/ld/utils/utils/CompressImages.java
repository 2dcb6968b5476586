/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): JPEG compression
 * of pictures before upload.
 */
package z.ld.utils.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImages {

    /** Longest side and size limit of an avatar, and of any other picture. */
    private static final int AVATAR_SIDE = 640;
    private static final int AVATAR_KB = 100;
    private static final int PICTURE_SIDE = 1280;
    private static final int PICTURE_KB = 200;

    private CompressImages() {
    }

    /**
     * Rewrites the picture file in place: scaled down to at most 640 px (avatar) or 1280 px on its
     * longer side, then saved as a JPEG whose quality is lowered until it fits 100 KB (avatar) or
     * 200 KB, or the quality reaches 10.
     */
    public static void CompressBitmap(String path, boolean isAvatar) {
        int side = isAvatar ? AVATAR_SIDE : PICTURE_SIDE;
        int limitKb = isAvatar ? AVATAR_KB : PICTURE_KB;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= side) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > side) {
            float scale = side / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() / 1024 > limitKb && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        write(new File(path), bytes.toByteArray());
    }

    /** Writes the bitmap into the file as a JPEG of the given quality (0 to 100). */
    public static void compressBmpToFile(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        write(file, bytes.toByteArray());
    }

    private static void write(File file, byte[] data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
        } catch (IOException e) {
            LogUtils.e("CompressImages", e.getMessage());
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
