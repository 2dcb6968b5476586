/*
 * Robolectric tests for the topic publishing screen, which is reached from a group's detail
 * screen. They drive it with taps, dialogs and simulated activity results, then check the toasts
 * and the requests recorded by the backend stub in the inherited server field. publisher opens the
 * first group, keeps it in a field and follows its publish button. add taps the grid's last cell,
 * and pictures and pick write small PNG files into the inherited data folder and return them as a
 * picker result. video registers a back camera, recording profiles and decoder metadata, then
 * imports a file of a chosen size through the capture screen. Every test calls publisher first,
 * because later helpers and the result step read the group field.
 */
package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.SQGroupDetailsActivity;
import com.zalrador.phonelive.activity.SqPublishTopicActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.List;

/** Publishing a topic with images or a video, its draft, the image pager and the video preview. */
@Config(qualifiers = "h2000dp")
public class PublishTest extends AppScreen {

    /**
     * Set by publisher and read afterwards, when a test returns the publish result to the group or
     * follows its publish button again, so it holds a value only after publisher has run.
     */
    private SQGroupDetailsActivity group;

    /** Opens the first group from the community tab and taps its publish button. */
    private SqPublishTopicActivity publisher() throws Exception {
        group = (SQGroupDetailsActivity) Community.cell(0);
        // Waits until a topic title from the backend data is drawn, so the publish button is
        // tapped only once the group's content has loaded; the same title is later used to place
        // the new topic in the list.
        Screens.await(() -> Screens.texts(group.getWindow().getDecorView()).contains("硬币消失"));
        // The cast fails if the publish button opens any screen other than the publish screen.
        return (SqPublishTopicActivity) Screens.follow(group, group.findViewById(R.id.iv_publish));
    }

    /**
     * Sets the text directly without key events, which is enough for the screen's own checks to
     * read it.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the grid's add cell. */
    private static void add(SqPublishTopicActivity screen) {
        // The add cell trails the pictures: with two pictures the adapter holds three cells. Once
        // eight pictures fill the grid no add cell is left, and this would tap the last picture
        // instead.
        GridView grid = (GridView) screen.findViewById(R.id.ImgGridView);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
    }

    /** Adds pictures as the user does with none yet: the add cell, the dialog's pictures item, the picker. */
    private void pictures(SqPublishTopicActivity screen, int count) throws Exception {
        add(screen);
        // The chooser dialog offers pictures or video; this takes the pictures item, which starts
        // the system picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.ViewDialogPic).performClick();
        pick(screen, count);
    }

    /** Answers the system picker the screen opened with the given number of pictures written here. */
    private void pick(Activity screen, int count) throws Exception {
        // Settling first makes sure the picker start has been recorded before it is read.
        Screens.settle();
        // Reading the next started activity consumes it, so each call of pick needs a fresh picker
        // start; otherwise this reads null.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first file becomes the clip's first item through the constructor and later files are
        // appended. With a count of zero the clip stays null and the result carries no pictures.
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = data.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Any decodable image will do, so each file is a small 40 by 30 PNG.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Passing the picker's own intent back makes the result arrive with the request code the
        // screen used.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        Screens.settle();
    }

    @Test
    public void topicWithPicturesIsUploadedPublishedAndShownInTheGroup() throws Exception {
        SqPublishTopicActivity publish = publisher();
        type(publish, R.id.edt_title, "新话题");
        type(publish, R.id.edt_content, "新内容");
        pictures(publish, 2);
        // Two pictures plus the trailing add cell give three cells.
        assertEquals(3, ((GridView) publish.findViewById(R.id.ImgGridView)).getAdapter().getCount());

        // Counting before publishing lets the check below ignore uploads made earlier, so it
        // expects exactly one upload per picture (two here).
        long uploads = Community.count(server, "upload/uploadImages");
        Community.barItem(publish).performClick();
        Screens.await(publish::isFinishing);
        assertEquals(uploads + 2, Community.count(server, "upload/uploadImages"));
        BackendStub.Request created = Screens.last(server, "topic/create");
        assertEquals("新话题", created.fields.get("title"));
        assertEquals("新内容", created.fields.get("description"));
        assertEquals("3", created.fields.get("circleId"));
        // The image field joins the URLs returned for each upload with a comma; the backend
        // answers every upload with the same URL, so it appears twice.
        assertEquals("http://img.example/cover.jpg,http://img.example/cover.jpg", created.fields.get("image"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Robolectric does not carry a result from one activity to another, so the publish
        // screen's result code and intent are handed to the group's pending request by hand.
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent,
                shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        Screens.settle();
        List<String> rows = Screens.texts(group.findViewById(R.id.XListView));
        // The new topic must land between two topics that were already listed, which checks where
        // the group inserts it.
        assertTrue(rows.indexOf("扑克入门") < rows.indexOf("新话题"));
        assertTrue(rows.indexOf("新话题") < rows.indexOf("硬币消失"));
    }

    @Test
    public void pictureDraftIsOfferedOnBackSavedAndRestored() throws Exception {
        SqPublishTopicActivity publish = publisher();
        pictures(publish, 1);
        // With a picture attached, back asks for confirmation instead of finishing, and confirming
        // saves the draft and closes the screen.
        publish.onBackPressed();
        assertFalse(publish.isFinishing());
        Community.confirm();
        assertTrue(publish.isFinishing());

        SqPublishTopicActivity again = (SqPublishTopicActivity) Screens.follow(group, group.findViewById(R.id.iv_publish));
        // The reopened screen shows the restored picture plus the add cell, which makes two cells.
        assertEquals(2, ((GridView) again.findViewById(R.id.ImgGridView)).getAdapter().getCount());
    }

    @Test
    public void tappedPictureOpensThePagerAtIt() throws Exception {
        SqPublishTopicActivity publish = publisher();
        pictures(publish, 2);
        GridView grid = (GridView) publish.findViewById(R.id.ImgGridView);
        // Child 1 is the second picture, so the pager should open with two pages at index 1; the
        // add cell is not a page.
        Activity pager = Screens.follow(publish, grid.getChildAt(1));
        ViewPager pages = (ViewPager) pager.findViewById(R.id.view_flow);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    /** Picks a video of the given size through the capture screen's import, as the user does. */
    private void video(SqPublishTopicActivity publish, long size) throws Exception {
        // The host's back camera and its recording profiles, which the capture screen reads.
        Camera.CameraInfo back = new Camera.CameraInfo();
        // Camera id 0 is registered as facing back, and the profiles below are keyed to that same
        // id.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Low and high quality profiles both describe 640 by 480 H.264 in MPEG-4 with AAC audio,
        // giving the capture screen a valid profile whichever one it asks for.
        for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
            ShadowCamcorderProfile.addProfile(0, quality, ShadowCamcorderProfile.createProfile(
                    10, quality, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 600000, 30,
                    640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        }
        // Granting both permissions up front keeps the capture screen from stopping to request
        // them.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        add(publish);
        Activity capture = Screens.follow(publish, ShadowDialog.getLatestDialog().findViewById(R.id.ViewDialogVideo));
        // The import button starts a picker on the capture screen; settling records that start
        // before the result is delivered.
        capture.findViewById(R.id.video_new_img_video).performClick();
        Screens.settle();
        File file = data.newFile("createbymsxs.mp4");
        // setLength gives the file exactly size bytes without writing content, so a file just over
        // 500 MB costs no disk writes; its length is what the size check sees.
        try (RandomAccessFile video = new RandomAccessFile(file, "rw")) {
            video.setLength(size);
        }
        // What the host's decoder reads from the file: its size, length and middle frame.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame is registered at 1,000,000 microseconds, which is 1 s, the middle of the 2000
        // ms duration.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The capture screen finishes once the import result is handled, so the video has reached
        // the publish screen when this returns.
        Screens.await(capture::isFinishing);
    }

    @Test
    public void videoIsPreviewedAndDeleted() throws Exception {
        SqPublishTopicActivity publish = publisher();
        video(publish, 1024);
        // While a video is attached the picture grid is hidden.
        assertEquals(View.GONE, publish.findViewById(R.id.ImgGridView).getVisibility());
        Activity preview = Screens.follow(publish, publish.findViewById(R.id.layout_video_img));
        assertTrue(Screens.texts(preview.getWindow().getDecorView()).contains("视频预览"));
        // Deleting from the preview asks for confirmation; confirming closes the preview and
        // brings the grid back.
        preview.findViewById(R.id.tv_delete).performClick();
        Community.confirm();
        assertTrue(preview.isFinishing());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ImgGridView).getVisibility());
    }

    @Test
    public void topicWithVideoUploadsItsCoverThenAsksForTheVideoUpload() throws Exception {
        SqPublishTopicActivity publish = publisher();
        video(publish, 1024);
        type(publish, R.id.edt_title, "视频话题");
        // Both counters are taken before publishing so the checks compare against them rather than
        // against zero.
        long covers = Community.count(server, "upload/uploadImages");
        long tokens = Community.count(server, "upload/getQiNiuToken");
        Community.barItem(publish).performClick();
        // The video itself then goes to Qiniu's own hosts, which the stand-in does not serve.
        Screens.await(() -> Community.count(server, "upload/getQiNiuToken") > tokens);
        // Exactly one image upload happens, which is the cover frame taken from the video.
        assertEquals(covers + 1, Community.count(server, "upload/uploadImages"));
    }

    @Test
    public void failedUploadTokenEndsTheUploadAndTheDeletedVideoIsNotSent() throws Exception {
        SqPublishTopicActivity publish = publisher();
        video(publish, 1024);
        type(publish, R.id.edt_title, "视频话题");
        Screens.copyData(data.getRoot());
        // The token request gets a reply with code 0 and a message, which the screen treats as a
        // failed upload: it stops and shows the failure toast awaited below.
        Screens.answer(data.getRoot(), "upload/getQiNiuToken", "{\"code\":0,\"msg\":\"忙\"}");
        Community.barItem(publish).performClick();
        Screens.await(() -> "上传失败,请重新上传".equals(ShadowToast.getTextOfLatestToast()));

        // After the failure the video is deleted through its preview; text content is added so the
        // topic still passes the rule that it needs text, pictures or a video.
        Screens.follow(publish, publish.findViewById(R.id.layout_video_img)).findViewById(R.id.tv_delete).performClick();
        Community.confirm();
        type(publish, R.id.edt_content, "新内容");
        Community.barItem(publish).performClick();
        BackendStub.Request sent = Screens.last(server, "topic/create");
        // The request sent after deleting the video carries neither a thumbnail nor a video URL.
        assertEquals(null, sent.fields.get("thumbnail"));
        assertEquals(null, sent.fields.get("videoUrl"));
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        SqPublishTopicActivity publish = publisher();
        type(publish, R.id.edt_content, "新内容");
        Community.refused(server, publish, "请输入话题标题");
    }

    @Test
    public void oneCharacterTitleIsRefused() throws Exception {
        SqPublishTopicActivity publish = publisher();
        type(publish, R.id.edt_title, "新");
        type(publish, R.id.edt_content, "新内容");
        // Titles must have at least two characters, so one character is refused with the length
        // message.
        Community.refused(server, publish, "话题标题长度不能小于2个字");
    }

    @Test
    public void topicWithoutTextPicturesOrVideoIsRefused() throws Exception {
        SqPublishTopicActivity publish = publisher();
        type(publish, R.id.edt_title, "新话题");
        // A title alone is not enough; the topic needs text content, a picture or a video.
        Community.refused(server, publish, "请编写话题详细或添加至少一张照片/一个视频");
    }

    @Test
    public void videoOver500MbIsRefused() throws Exception {
        SqPublishTopicActivity publish = publisher();
        // 500 × 1024 × 1024 + 1 = 524,288,001 bytes, one byte over the 500 MB limit.
        video(publish, 500L * 1024 * 1024 + 1);
        type(publish, R.id.edt_title, "视频话题");
        Community.refused(server, publish, "上传的视频必须小于500m");
    }

    @Test
    public void noMoreThanEightPicturesAreTaken() throws Exception {
        SqPublishTopicActivity publish = publisher();
        pictures(publish, 7);
        add(publish);
        Screens.settle();
        // With seven pictures only one slot is left, so the picker is started without the
        // allow-multiple extra. Peeking leaves the start unconsumed for pick to read.
        assertFalse(shadowOf(publish).peekNextStartedActivityForResult().intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        pick(publish, 3);
        GridView grid = (GridView) publish.findViewById(R.id.ImgGridView);
        // Three pictures are returned but only one more fits. A count of 8 with a non-null item at
        // index 7 is how the test tells a full grid from seven pictures plus the add cell.
        assertEquals(8, grid.getAdapter().getCount());
        assertNotNull(grid.getAdapter().getItem(7));
    }
}
