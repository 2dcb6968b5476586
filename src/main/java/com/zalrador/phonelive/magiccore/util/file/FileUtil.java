package com.zalrador.phonelive.magiccore.util.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalrador.phonelive.magiccore.app.Magic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Picture files: compressed copies for uploads and saved bitmaps.
 */
public class FileUtil {

    private static final String TEMP_DIR = "temp_pic";

    /**
     * Writes a JPEG copy of the picture at path of at most maxKb kilobytes (lowering the quality,
     * then halving the size, as needed) into the app's cache and returns its path; "" when the
     * picture can't be read or written. Delete the copy with deleteTempPic.
     */
    public static String compressPic(String path, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        final long maxBytes = maxKb * 1024L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes) {
            if (quality > 30) {
                quality -= 10;
            } else if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                final Bitmap smaller = Bitmap.createScaledBitmap(bitmap,
                        bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                bitmap.recycle();
                bitmap = smaller;
            } else {
                break;
            }
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        final File dir = new File(Magic.getApplicationContext().getCacheDir(), TEMP_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        final File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Timber.w(e, "compressPic");
            return "";
        }
    }

    /**
     * Deletes a file compressPic wrote; an empty or missing path does nothing.
     */
    public static void deleteTempPic(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        final File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Saves bitmap as a JPEG of the given quality (0-100) in the folder dirName of the app's
     * external files (internal files when there is no external storage) and returns its absolute
     * path; "" when it can't be written.
     */
    public static String saveBitmapReturnAbsolutePath(Bitmap bitmap, String dirName, int quality) {
        File base = Magic.getApplicationContext().getExternalFilesDir(null);
        if (base == null) {
            base = Magic.getApplicationContext().getFilesDir();
        }
        final File dir = new File(base, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        final File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Timber.w(e, "saveBitmapReturnAbsolutePath");
            return "";
        }
    }
}
