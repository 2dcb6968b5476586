/*
 * Part of the replacement of the imnjh image picker, written from the callers: the invisible
 * activity that SImagePicker.forResult starts. It opens the system picker for images (several at
 * once when more than one may be chosen), turns each chosen content URI into a file path (the
 * MediaStore DATA column when readable, else a copy in the app's cache, through the PictureSelector
 * replacement's PictureConfig), keeps at most the allowed count, crops the picture to a centred
 * square at the crop path when one is given, and finishes with the paths as the ArrayList<String>
 * extra EXTRA_RESULT_SELECTION (RESULT_OK), or with no data when nothing was chosen or read.
 */
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.model.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";
    static final String EXTRA_MAX_COUNT = "com.imnjh.imagepicker.MAX_COUNT";
    static final String EXTRA_CROP_FILE_PATH = "com.imnjh.imagepicker.CROP_FILE_PATH";

    private static final String TAG = "SImagePicker";
    private static final int REQUEST_PICK = 0x1a5;
    private static final int CROP_SIDE = 640;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount() > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No picker on this device", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private int maxCount() {
        return Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = PictureConfig.chosen(data, maxCount());
        final Context appContext = getApplicationContext();
        final String cropFilePath = getIntent().getStringExtra(EXTRA_CROP_FILE_PATH);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    String path = PictureConfig.toFilePath(appContext, uris.get(i), i);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                if (!TextUtils.isEmpty(cropFilePath) && !paths.isEmpty()) {
                    String cropped = cropSquare(paths.get(0), cropFilePath);
                    paths.clear();
                    if (cropped != null) {
                        paths.add(cropped);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paths.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            Intent result = new Intent();
                            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION, paths);
                            setResult(RESULT_OK, result);
                        }
                        finish();
                    }
                });
            }
        }, TAG).start();
    }

    /**
     * Writes the centred square of the picture, at most CROP_SIDE pixels wide, to target (PNG for
     * a .png name, else JPEG) and returns target, or null when the picture cannot be read.
     */
    private static String cropSquare(String path, String target) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= CROP_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        if (side > CROP_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(square, CROP_SIDE, CROP_SIDE, true);
            if (scaled != square) {
                square.recycle();
                square = scaled;
            }
        }
        if (square != bitmap) {
            bitmap.recycle();
        }
        File out = new File(target);
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            square.recycle();
            return null;
        }
        Bitmap.CompressFormat format = target.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream stream = new FileOutputStream(out)) {
            square.compress(format, 90, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "Cannot write " + target, e);
            return null;
        } finally {
            square.recycle();
        }
    }
}
