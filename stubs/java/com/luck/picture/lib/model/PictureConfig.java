/*
 * Replacement of PictureSelector's entry point (not served by any registry). openPhoto opens
 * the system picker (ACTION_GET_CONTENT for images or videos, several at once when more than
 * one may be chosen) from a headless fragment of the activity, so the activity's own request
 * codes are untouched. The chosen files are handed back as LocalMedia with a file path: a
 * content URI is read through MediaStore's DATA column, or else copied into the app's cache.
 * With compress on, an image is also scaled to at most 1280 px and saved as a JPEG (quality 80)
 * in the cache, its compress path. The callback gets the list on the main thread, and only if
 * something was chosen.
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig {
    private static final String TAG = "PictureConfig";
    private static final String FRAGMENT_TAG = "com.luck.picture.lib.PickerFragment";
    private static final int REQUEST_PICK = 0x5e1;
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static PictureConfig sInstance;

    private FunctionConfig config = new FunctionConfig();
    private OnSelectResultCallback resultCallback;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static void init(FunctionConfig functionConfig) {
        getPictureConfig().config = functionConfig;
    }

    public static synchronized PictureConfig getPictureConfig() {
        if (sInstance == null) {
            sInstance = new PictureConfig();
        }
        return sInstance;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        resultCallback = callback;
        android.app.FragmentManager manager = activity.getFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        if (old != null) {
            transaction.remove(old);
        }
        transaction.add(new PickerFragment(), FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(config.getType() == FunctionConfig.TYPE_VIDEO ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.getMaxSelectNum() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private void onPicked(Context context, Intent data) {
        // The system picker can't cap how many items are chosen, so any picks beyond the maximum
        // are dropped here. PictureSelector's own grid stops the user at the maximum instead.
        final List<Uri> uris = chosen(data, config.getMaxSelectNum());
        if (uris.isEmpty()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final FunctionConfig pickConfig = config;
        final OnSelectResultCallback callback = resultCallback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> result = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    String path = toFilePath(appContext, uris.get(i), i);
                    if (path == null) {
                        continue;
                    }
                    LocalMedia media = new LocalMedia(path);
                    if (pickConfig.isCompress() && pickConfig.getType() != FunctionConfig.TYPE_VIDEO) {
                        String compressed = compress(appContext, path, i);
                        if (compressed != null) {
                            media.setCompressPath(compressed);
                        }
                    }
                    result.add(media);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && !result.isEmpty()) {
                            callback.onSelectSuccess(result);
                        }
                    }
                });
            }
        }, "PictureConfig").start();
    }

    /**
     * The URIs the system picker answered with, at most max (at least one), in their order. The
     * imnjh picker replacement reads its answer through this too.
     */
    public static List<Uri> chosen(Intent data, int max) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        while (uris.size() > Math.max(1, max)) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }

    /** A readable file path of the picked uri: its MediaStore DATA path, else a copy in the cache. */
    public static String toFilePath(Context context, Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(columns[0]);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "No path for " + uri + ", copying it", e);
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        File copy = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "Cannot read " + uri, e);
            return null;
        }
    }

    private static String compress(Context context, String path, int index) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "Cannot compress " + path, e);
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Headless fragment that starts the system picker and receives its result.
     */
    public static class PickerFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                try {
                    startActivityForResult(getPictureConfig().pickIntent(), REQUEST_PICK);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No picker on this device", e);
                    remove();
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                getPictureConfig().onPicked(getActivity(), data);
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
