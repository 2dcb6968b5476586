/*
 * Stand-in for the Aliyun short-video SDK's crop screen (not served by any registry), written
 * from the callers. There is no video editor in this build: the screen crops nothing and
 * finishes at once with RESULT_CANCELED and no path, whatever it is started with.
 */
package com.aliyun.demo.crop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.snap.AliyunSnapVideoParam;

public class AliyunVideoCrop extends Activity {
    /**
     * Cropping fills the frame and cuts off what lies outside (pan and scan).
     */
    public static final ScaleMode SCALE_CROP = ScaleMode.PS;

    public static void startCropForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoCrop.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
