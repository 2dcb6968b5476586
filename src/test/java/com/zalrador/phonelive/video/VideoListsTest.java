/*
 * Drives two screens under Robolectric. The label list is reached through its launch helper and
 * checked for its rows, its requests, the detail a row opens and its paging. The video picker
 * fills its grid from DeviceMedia, which answers media store queries with files the test writes.
 */
package com.zalrador.phonelive.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.FindLabelListActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The label list and the device's videos. */
@Config(qualifiers = "h6000dp")
public class VideoListsTest extends AppScreen {

    @Test
    public void labelListShowsTheLabelsVideosThatOpenTheirDetail() throws Exception {
        // The intent the launch helper starts is taken back from the application's shadow, so the
        // screen runs with exactly the extras the helper sets.
        FindLabelListActivity.launch(Robolectric.setupActivity(Activity.class), "3", "近景");
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FindLabelListActivity screen = Screens.start(FindLabelListActivity.class, launched);
        View root = screen.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(root).contains("手指变色"));
        assertTrue(Screens.texts(screen.getHeadBarView()).contains("近景"));
        assertEquals("3", Screens.last(server, "videoLabel/detailList").fields.get("labelId"));
        assertEquals("3", Screens.last(server, "videoLabel/pvCount").fields.get("labelId"));
        // getIntExtra's default of 0 makes a missing id extra fail the check below instead of
        // throwing.
        Screens.tap(root, "手指变色");
        Intent next = Screens.next(screen);
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));

        // Two %d slots, the id and the title's number; filled with 4 it gives
        // {"id":4,"title":"标签视频4","label":"近景"}.
        String row = "{\"id\":%d,\"title\":\"标签视频%d\",\"label\":\"近景\"}";
        Screens.reply(data.getRoot(), "videoLabel/detailList", Screens.list(row, 1, 10));
        // Started again from the same launch intent, now that the detailList reply is set, before
        // it is paged.
        screen = Screens.start(FindLabelListActivity.class, launched);
        Screens.pages(server, data.getRoot(), "videoLabel/detailList", row, "标签视频%d", screen.findViewById(R.id.XListView));
    }

    @Test
    public void deviceVideosShowTheirThumbnails() throws Exception {
        // Files with the names the provider lists, each holding a 64x48 PNG image rather than
        // video data.
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            try (FileOutputStream out = new FileOutputStream(data.newFile(name))) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registering under MediaStore.AUTHORITY routes the picker's media queries to DeviceMedia;
        // folder only has to be set before the screen starts, since query reads it then.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        DeviceMedia.folder = data.getRoot();
        VideoSelectActivity screen = Screens.start(VideoSelectActivity.class, null);
        GridView grid = screen.findViewById(R.id.GridView);
        Screens.await(() -> grid.getCount() == 2 && Screens.texts(screen.getHeadBarView()).contains("选择视频"));
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.iv_thum_video)).getDrawable());
    }

    /** The device's media store: its videos are the files of folder. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance, so the test can reach it only
         * through the class.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            for (String name : new String[]{"a.mp4", "b.mp4"}) {
                cursor.addRow(new Object[]{new File(folder, name).getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
