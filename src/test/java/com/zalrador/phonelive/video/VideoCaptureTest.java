/*
 * Records two segments on VideoCaptureActivity and then merges them. Before each test a back and a
 * front camera are registered, each with its camcorder profiles. Published is registered on the
 * default EventBus before the test and unregistered after it, so its path stays null unless a
 * PublishVideoEvent is posted meanwhile. Time moves only by idling the main looper.
 */
package com.zalrador.phonelive.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.VideoCaptureActivity;
import com.zalrador.phonelive.event.PublishVideoEvent;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;

/**
 * Recording a video in segments and merging them. The host's recorder writes no media,
 * so the merge of the empty segments fails inside: nothing is published and the screen stays with
 * its segments for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCaptureTest {

    private final Published published = new Published();

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
        // The device: a back and a front camera that record 640x480 MPEG-4.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
            // Both the low and the high profile are added for each camera, with the same 640x480
            // H.264 and AAC settings.
            for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
                ShadowCamcorderProfile.addProfile(id, quality, ShadowCamcorderProfile.createProfile(60, quality,
                        MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 600000, 30, 640, 480,
                        MediaRecorder.AudioEncoder.AAC, 96000, 44100, 2));
            }
        }
        // Registering in @Before and unregistering in @After keeps exactly one such subscriber per
        // test on the shared bus.
        EventBus.getDefault().register(published);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(published);
    }

    @Test
    public void twoSegmentsAreRecordedAndAFailedMergePublishesNothing() throws Exception {
        VideoCaptureActivity screen = Screens.start(VideoCaptureActivity.class, null);
        View record = screen.findViewById(R.id.video_new_img_start);
        View enter = screen.findViewById(R.id.video_new_img_enter);
        // Each segment is a start tap, three seconds of looper time and a stop tap, then half a
        // second more before the next step.
        for (int segment = 0; segment < 2; segment++) {
            record.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            record.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // After two segments the bar must hold four child views, and rb_time must read 56秒.
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.video_new_seekbar)).getChildCount());
        assertEquals("56秒", ((TextView) screen.findViewById(R.id.rb_time)).getText().toString());
        assertTrue(enter.isEnabled() && enter.isShown());

        enter.performClick();
        // Three seconds pass for the merge. Afterwards the msxs/video folder under external
        // storage must exist, nothing must be published, enter must be enabled again and the
        // screen must not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        File folder = new File(Environment.getExternalStorageDirectory(), "msxs/video");
        assertNull(published.path);
        assertTrue(folder.isDirectory() && enter.isEnabled());
        assertFalse(screen.isFinishing());
    }

    public static class Published {
        /**
         * The field is volatile so that a write from the posting thread is seen by the test
         * thread.
         */
        volatile String path;

        /**
         * This EventBus finds the handler by its name onEvent and its parameter type.
         */
        public void onEvent(PublishVideoEvent event) {
            path = event.getPath();
        }
    }
}
