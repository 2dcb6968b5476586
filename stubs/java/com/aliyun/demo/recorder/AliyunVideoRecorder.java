/*
 * Stand-in for the Aliyun short-video SDK's recorder screen (not served by any registry), written
 * from the callers. There is no camera recorder in this build: the screen records nothing and
 * finishes at once with RESULT_CANCELED and no path.
 */
package com.aliyun.demo.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.struct.snap.AliyunSnapVideoParam;

public class AliyunVideoRecorder extends Activity {
    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
