/*
 * Replacement of the imnjh image picker's SImagePicker, written from the callers: from(activity)
 * and the chained settings, then forResult(requestCode) starts PickerActivity for that request
 * code. PickerActivity lets the user choose pictures in the system picker and returns their file
 * paths to the activity's onActivityResult as the ArrayList<String> extra
 * "EXTRA_RESULT_SELECTION" (nothing is returned when none was chosen). pickMode 2 (an avatar)
 * picks one picture and returns it cropped to a square at cropFilePath; other modes pick up to
 * maxCount pictures. showCamera, rowCount and pickText shape the library's own grid; the system
 * picker has its own sources, grid and buttons.
 */
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StringRes;

public class SImagePicker {

    /** The pick mode of an avatar: one picture, cropped. */
    public static final int MODE_AVATAR = 2;

    private final Activity activity;
    private int maxCount = 1;
    private int pickMode = 1;
    private String cropFilePath;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    public SImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public SImagePicker rowCount(int rowCount) {
        return this;
    }

    public SImagePicker pickText(@StringRes int pickText) {
        return this;
    }

    public SImagePicker pickMode(int pickMode) {
        this.pickMode = pickMode;
        return this;
    }

    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SImagePicker cropFilePath(String cropFilePath) {
        this.cropFilePath = cropFilePath;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_MAX_COUNT, pickMode == MODE_AVATAR ? 1 : maxCount);
        if (pickMode == MODE_AVATAR) {
            intent.putExtra(PickerActivity.EXTRA_CROP_FILE_PATH, cropFilePath);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
