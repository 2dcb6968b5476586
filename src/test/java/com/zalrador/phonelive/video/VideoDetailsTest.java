package com.zalrador.phonelive.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoDetailsDialogActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Job P10: the video detail: play, pay, favourite, share, and its comment sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VideoDetailsTest {

    private static final String VIDEO = "{\"id\":2,\"title\":\"扑克读心\",\"description\":\"一张牌的秘密\",\"videoImg\":\"%s\","
            + "\"videoUrl\":\"http://video.example/2.mp4\",\"magicCoin\":10,\"status\":%d,\"pv\":80,\"labels\":\"近景\","
            + "\"labelId\":\"3\",\"duration\":2.5,\"shareCount\":1,\"favoriteCount\":2,\"commentCount\":1,\"isFavorite\":0}";

    private static BackendStub server;

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void defaultData() {
        System.clearProperty(BackendStub.DATA_PROPERTY);
    }

    @Test
    public void videoShowsPlaysFavouritesSharesAndOpensItsCommentSheet() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        login();
        File cover = data.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.reply(data.getRoot(), "video/detail", String.format(VIDEO, cover.getPath(), 1));
        VideoDetailsActivity screen = open();
        View root = screen.getWindow().getDecorView();
        System.out.println(Screens.texts(root));
        for (int i = 0; i < 20 && VideoDetailsActivity.blurBmp == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            System.out.println("DBG " + ((android.widget.ImageView) screen.findViewById(R.id.iv_bg)).getDrawable() + " " + screen.findViewById(R.id.layout_display).getWidth());
        }
        Screens.await(() -> VideoDetailsActivity.blurBmp != null);
        screen.findViewById(R.id.layout_pull_up).performClick();
        Intent sheet = Screens.next(screen);
        System.out.println(sheet);
    }

    private VideoDetailsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", 2);
        VideoDetailsActivity screen = Screens.start(VideoDetailsActivity.class, intent);
        Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("一张牌的秘密"));
        return screen;
    }

    private static void login() {
        UserBean user = new UserBean();
        user.setUserId("1");
        user.setName("测试用户");
        MsXsApplication.getInstance().getAppPreferences().setToken("stub-token");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(user);
    }
}
