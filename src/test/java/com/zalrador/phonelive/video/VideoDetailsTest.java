/*
 * Tests VideoDetailsActivity for video 2 and its comment sheet VideoDetailsDialogActivity, with
 * Screens.login run before each test. open fills VIDEO with the cover URL and status and writes it
 * as the detail reply. It also writes a 40x30 PNG as the reply for cover.png, then starts the
 * screen and waits for the description. Native graphics mode lets the PNG be encoded and the cover
 * decoded and blurred. Tests that reach the sheet therefore wait for VideoDetailsActivity.blurBmp
 * first.
 */
package com.zalrador.phonelive.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.FindLabelListActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoDetailsDialogActivity;
import com.zalrador.phonelive.activity.VideoListActivity;
import com.zalrador.phonelive.bean.VideoBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The video detail (play, pay, favourite, share) and its comment sheet. The sheet opens
 * once the cover has loaded and been blurred, so the cover is a real picture the stand-in serves.
 */
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoDetailsTest extends AppScreen {

    /**
     * The two placeholders are the cover URL and the status. duration 2.5 is expected to show as
     * 2' 5".
     */
    private static final String VIDEO = "{\"id\":2,\"title\":\"扑克读心\",\"description\":\"一张牌的秘密\",\"videoImg\":\"%s\","
            + "\"videoUrl\":\"http://video.example/2.mp4\",\"magicCoin\":10,\"status\":%d,\"pv\":80,\"labels\":\"近景\","
            + "\"labelId\":\"3\",\"duration\":2.5,\"shareCount\":1,\"favoriteCount\":2,\"commentCount\":1,\"isFavorite\":0}";

    @Before
    public void login() {
        Screens.login(0);
    }

    @Test
    public void videoShowsPlaysFavouritesSharesAndOpensItsCommentSheet() throws Exception {
        VideoDetailsActivity screen = open(1);
        View root = screen.getWindow().getDecorView();
        // Status 1 gives the 限 免 badge next to the price of 10.
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("扑克读心", "近景  2' 5\"", "80  次观看", "限 免", "10")));

        screen.findViewById(R.id.iv_bg).performClick();
        // Tapping the cover must show the player and count a view, sent with videoId 2.
        Screens.await(() -> Screens.texts(root).contains("视频无法播放"));
        assertEquals("2", Screens.last(server, "video/pvCount").fields.get("videoId"));
        // Back while playing closes only the player and leaves the screen open.
        screen.onBackPressed();
        assertFalse(Screens.texts(root).contains("视频无法播放") || screen.isFinishing());

        TextView favourites = screen.findViewById(R.id.tv_collection);
        favourites.performClick();
        // The favourite count must rise from the reply's 2 to 3.
        Screens.await(() -> "3".equals(favourites.getText().toString()));
        assertEquals("2", Screens.last(server, "videoFavorite/save").fields.get("videoId"));

        screen.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_share_wx).performClick();
        // The WeChat share ends with the 分享失败 toast and the dialog closed.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        // The pull-up opens the sheet only once the blurred cover exists, so the test waits for
        // blurBmp.
        Screens.await(() -> VideoDetailsActivity.blurBmp != null);
        screen.findViewById(R.id.layout_pull_up).performClick();
        Intent sheet = Screens.next(screen);
        assertEquals(VideoDetailsDialogActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("扑克读心", ((VideoBean) sheet.getSerializableExtra("bean")).getTitle());
    }

    @Test
    public void paidVideoIsBoughtWithCoinsOrWithACoupon() throws Exception {
        // Status 0 means on sale: tapping the cover opens the pay dialog with price 10 instead of
        // playing.
        VideoDetailsActivity screen = open(0);
        screen.findViewById(R.id.iv_bg).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) pay.findViewById(R.id.tv_dialog_price)).getText().toString());
        pay.findViewById(R.id.btn_toPay).performClick();
        Screens.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && !pay.isShowing());
        assertEquals("2", Screens.last(server, "teaching/buy").fields.get("videoId"));

        // With no coins and two coupons, the same tap opens the coupon dialog showing 2张 instead.
        Screens.reply(data.getRoot(), "appUser/getCoin", "{\"usableMagicCoin\":0,\"teachingCouponQty\":2}");
        screen = open(0);
        screen.findViewById(R.id.iv_bg).performClick();
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertEquals("我的教学劵:2张", ((TextView) ticket.findViewById(R.id.tv_ticket_count)).getText().toString());
        ticket.findViewById(R.id.btn_use_ticket).performClick();
        Screens.await(() -> "抵用成功".equals(ShadowToast.getTextOfLatestToast()) && !ticket.isShowing());
        assertEquals("2", Screens.last(server, "teachingCoupon/purchase").fields.get("videoId"));
    }

    @Test
    public void commentSheetListsRelatedVideosAndCommentsAndSendsOne() throws Exception {
        VideoDetailsActivity details = open(1);
        Screens.await(() -> VideoDetailsActivity.blurBmp != null);
        // tv_comment also opens the sheet, and the intent it starts is used to start
        // VideoDetailsDialogActivity.
        details.findViewById(R.id.tv_comment).performClick();
        VideoDetailsDialogActivity sheet = Screens.start(VideoDetailsDialogActivity.class, Screens.next(details));
        View root = sheet.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(root).containsAll(Arrays.asList("看了三遍", "硬币穿越", "扑克读心"))
                && Screens.texts(root).containsAll(Arrays.asList("近景相关视频", "推荐相关视频")));
        // The related list must be requested with the video's labelId 3.
        assertEquals("3", Screens.last(server, "videoLabel/likeList").fields.get("labelId"));

        EditText input = sheet.findViewById(R.id.edt_input);
        // A comment made only of spaces is refused with a toast and is not sent.
        input.setText("   ");
        sheet.findViewById(R.id.tv_send).performClick();
        assertEquals("不能输入全空格哦", ShadowToast.getTextOfLatestToast());
        input.setText("学会了");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.findViewById(R.id.tv_send).performClick();
        Screens.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("学会了", Screens.last(server, "videoComment/save").fields.get("comment"));
        Screens.await(() -> Screens.texts(root).contains("学会了"));

        // The label header opens FindLabelListActivity with label "3"; the recommend header opens
        // VideoListActivity.
        Screens.tap(root, "近景相关视频");
        Intent next = Screens.next(sheet);
        assertEquals(FindLabelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("label"));
        Screens.tap(root, "推荐相关视频");
        assertEquals(VideoListActivity.class.getName(), Screens.next(sheet).getComponent().getClassName());
    }

    /** Opens the detail of video 2 (status 0 on sale, 1 free) whose cover the stand-in serves. */
    private VideoDetailsActivity open(int status) throws Exception {
        // The cover URL points at the inherited server, which answers cover.png from
        // cover.png.json under the data root.
        Screens.reply(data.getRoot(), "video/detail", String.format(VIDEO, server.url() + "/cover.png", status));
        try (FileOutputStream out = new FileOutputStream(new File(data.getRoot(), "cover.png.json"))) {
            // PNG is lossless, so quality 100 has no effect; the picture only has to be a
            // decodable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", 2);
        VideoDetailsActivity screen = Screens.start(VideoDetailsActivity.class, intent);
        Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("一张牌的秘密"));
        // settle lets the screen's remaining work run before a test acts on it.
        Screens.settle();
        return screen;
    }
}
