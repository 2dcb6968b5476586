/*
 * Exercises the video screens of the magic module under Robolectric: the album player with its
 * paid preview, pay dialog, collection and comments; the full-screen moment pagers; the single
 * moment video page; and a start from a video whose album must be looked up first. Server answers
 * are registered per path with Magics.answer and built from the VIDEO, COMMENT and MOMENT
 * templates. Requests are checked through the fields the server recorded under the "/api/api/"
 * prefix. Playback is driven by hand: tests read the URL handed to the player and feed progress to
 * its control view by reflection to reach the preview gate. Screens and dialogs post their set-up
 * with delays, so tests advance the main looper's clock with later or poll with Screens.await.
 */
package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.ui.AnimUtils;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.comment.activity.CommentDetailVideoActivity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.RechargeActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoMomentsActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoMomentsFullScreenActivity;
import com.zalrador.phonelive.stub.BackendStub;

import drarilix.ycj.videolibrary.video.ExoUserPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The album video player, the full-screen moment videos and the moment video pages. */
public class VideoTest extends AppScreen {

    private static final String VIDEO = "{\"videoId\":\"v%d\",\"albumId\":\"a1\",\"videoTitle\":\"第%d节\",\"videoIntr\":\"简介%d\","
            + "\"videoUrl\":\"http://127.0.0.1/v%d.mp4\",\"masterName\":\"大师\",\"duration\":30,\"salePrice\":100,"
            + "\"commentCount\":7,\"share\":{\"share_url\":\"http://s\"}}";
    /**
     * Each comment carries praiseCount 2 and one reply that reuses the comment's id. Its userId u9
     * is what a reply to it sends as toUserId.
     */
    private static final String COMMENT = "{\"commentId\":\"c%d\",\"userId\":\"u9\",\"videoId\":\"v1\",\"content\":\"评论%d\","
            + "\"nickName\":\"观众%d\",\"praiseCount\":2,\"replyList\":[{\"commentId\":\"c%d\",\"nickName\":\"甲\",\"toNickName\":\"乙\","
            + "\"replyContent\":\"回复%d\"}]}";

    @Before
    public void magic() throws Exception {
        Magics.fresh();
    }

    private void album(int coins) throws Exception {
        // Registers the four answers the album screen asks for: album a1 with videos v1 and v2, an
        // account balance of coins, and empty collected and bought lists, so nothing starts
        // collected or bought.
        Magics.answer(data.getRoot(), "video/list/data", "{\"code\":100,\"message\":\"\",\"data\":[{\"saleDiscount\":0.8,"
                + "\"data\":{\"albumId\":\"a1\",\"title\":\"专辑\",\"discount\":0.9},\"collectionArray\":\"\",\"buyArray\":\"\",\"list\":["
                + VIDEO.replace("%d", "1") + "," + VIDEO.replace("%d", "2") + "]}]}");
        Magics.answer(data.getRoot(), "account", "{\"code\":100,\"message\":\"\",\"data\":[{\"magicCoin\":" + coins + "}]}");
        Magics.answer(data.getRoot(), "video/collectioned", "{\"code\":100,\"message\":\"\",\"data\":[{\"collectioned\":\"\"}]}");
        Magics.answer(data.getRoot(), "video/list/buy/data", "{\"code\":100,\"message\":\"\",\"data\":\"\"}");
    }

    /** VideoActivity as a home module opens it: the album id and the type of the row. */
    private VideoActivity video() throws Exception {
        // A plain activity acts as the caller, so the VideoActivity it starts can be taken from
        // its next started intent by Screens.opened.
        Activity caller = Robolectric.setupActivity(Activity.class);
        VideoEntity entity = new VideoEntity();
        entity.setAlbumId("a1");
        VideoActivity.startByAlbumIdAndType(caller, entity, VideoActivity.TYPE_NORMAL);
        VideoActivity activity = (VideoActivity) Screens.opened(caller);
        // Returns only once the first video's title is shown, that is, once the album answer has
        // been applied.
        Screens.await(() -> Screens.texts(root(activity)).contains("第1节"));
        return activity;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static Object field(Object of, Class<?> in, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the given class, so "in" must be the class that declares
        // the field, not a subclass.
        Field field = in.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** The URL the player stand-in was given. */
    private static String playing(VideoPlayerView view) throws ReflectiveOperationException {
        // VideoPlayerView keeps its player in the field "player", and ExoUserPlayer keeps the
        // source in "uri"; renaming either field breaks every URL check here.
        Object player = field(view, VideoPlayerView.class, "player");
        return (String) field(player, ExoUserPlayer.class, "uri");
    }

    /** Reports playback at ms to the player's progress listener, as a decoding player would. */
    private static void progress(VideoPlayerView view, long ms) throws ReflectiveOperationException {
        ((AnimUtils.UpdateProgressListener) field(view.getPlaybackControlView(),
                view.getPlaybackControlView().getClass(), "updateProgressListener")).updateProgress(ms, ms, 60000);
    }

    /** Whether the video plays on at ms, past its preview, without the preview gate stopping it. */
    private static boolean playsPast(VideoPlayerView view, long ms) {
        // Reflection failures become AssertionError so this can be called inside Screens.await
        // lambdas, which cannot throw checked exceptions. It counts as playing on when no
        // preview-end text is found after the report.
        try {
            progress(view, ms);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Screens.find(view, "试看结束，购买后观看完整视频") == null;
    }

    private static String last(String path, String name) throws InterruptedException {
        // Callers pass the path without the "/api/api/" prefix the recorded paths carry. The
        // result is null when nothing was sent on that path.
        BackendStub.Request request = Screens.last(server, "/api/api/" + path);
        return request == null ? null : request.fields.get(name);
    }

    private static int requests(String path) {
        int n = 0;
        for (BackendStub.Request request : server.requests()) {
            // The comparison is exact, so requests("comment") does not count "comment/list",
            // "comment/reply" or "comment/praise".
            n += request.path.equals("/api/api/" + path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void albumVideoPlaysAndThePreviewStopsUnbought() throws Exception {
        album(0);
        Magics.answer(data.getRoot(), "comment/list", list(1, 1));
        VideoActivity activity = video();
        RecyclerView rows = activity.findViewById(R.id.activity_video_rv);
        // With list(1, 1) supplying one comment, the adapter reaches 2 items.
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);
        rows.scrollToPosition(1);
        Screens.await(() -> Screens.find(rows, "评论1") != null);
        VideoPlayerView player = activity.findViewById(R.id.activity_video_vpv);
        assertEquals("http://127.0.0.1/v1.mp4", playing(player));
        // The player shows its can't-play text once it has tried the URL. Waiting for that lets
        // the player's set-up finish before progress is fed.
        Screens.await(() -> Screens.texts(player).contains("视频无法播放"));

        // 29000 ms is still within the preview and 31000 ms is past it, so the end overlay appears
        // only after the second report.
        progress(player, 29000);
        assertNull(Screens.find(player, "试看结束，购买后观看完整视频"));
        progress(player, 31000);
        assertNotNull(Screens.find(player, "试看结束，购买后观看完整视频"));

        // An empty comment answer for the second video means the first video's comment row must
        // disappear, not be replaced.
        Magics.answer(data.getRoot(), "comment/list", "{\"code\":100,\"message\":\"\",\"data\":[]}");
        // The count is taken before the tap so the wait below sees v2's own comment request, not
        // an earlier one.
        int asked = requests("comment/list");
        Screens.tap(activity.findViewById(R.id.head_video_rv_album), "第2节");
        Screens.await(() -> "http://127.0.0.1/v2.mp4".equals(uncheckedPlaying(player)) && requests("comment/list") > asked);
        assertEquals("v2", last("comment/list", "videoId"));
        // Switching to the next video also clears the preview's end overlay.
        assertNull(Screens.find(player, "试看结束，购买后观看完整视频"));
        Screens.settle();
        assertNull("the first video's comments are gone", Screens.find(rows, "评论1"));
    }

    /**
     * Same as playing, with reflection failures turned into AssertionError for use in lambdas.
     */
    private static String uncheckedPlaying(VideoPlayerView view) {
        try {
            return playing(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The pay dialog, opened by the pay icon or by the preview's end (overlay). */
    private ChooseDialog pay(int coins, boolean overlay) throws Exception {
        // Signs in, loads the album, then waits until both the balance and the bought list have
        // been requested and settled, so the dialog opens with the coins already known.
        Magics.signIn();
        album(coins);
        VideoActivity activity = video();
        Screens.await(() -> requests("account") > 0 && requests("video/list/buy/data") > 0);
        Screens.settle();
        if (overlay) {
            VideoPlayerView player = activity.findViewById(R.id.activity_video_vpv);
            // With overlay, progress past the preview brings up the end overlay, whose buy button
            // opens the dialog; otherwise the pay icon opens it directly.
            progress(player, 31000);
            Screens.tap(player, "购买");
        } else {
            activity.findViewById(R.id.activity_video_iv_pay).performClick();
        }
        // Taken right after the click. The dialog fills in later, so 200 ms of clock pass before
        // the price 80 is awaited.
        Dialog dialog = ShadowDialog.getLatestDialog();
        later(200);
        Screens.await(() -> Screens.texts(dialog.getWindow().getDecorView()).contains("80"));
        return new ChooseDialog(activity, dialog);
    }

    /**
     * Pairs the video screen with its pay dialog, so tests can check both the dialog's texts and
     * the intents the screen starts.
     */
    private static final class ChooseDialog {
        final VideoActivity activity;
        final Dialog dialog;

        ChooseDialog(VideoActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        View root() {
            return dialog.getWindow().getDecorView();
        }
    }

    @Test
    public void payForTheVideoWithPoints() throws Exception {
        ChooseDialog pay = pay(500, false);
        // The balance line shows the 500 coins album(500) answered.
        assertTrue(Screens.texts(pay.root()).contains("可用余额500魔点，去充值"));
        Magics.answer(data.getRoot(), "order/buy/video", "{\"code\":100,\"message\":\"购买成功\",\"data\":[]}");
        Magics.answer(data.getRoot(), "video/list/buy/data", "{\"code\":100,\"message\":\"\",\"data\":\"v1\"}");
        // The count is taken before buying. The new bought-list answer names v1, so the reload
        // after the purchase marks it bought.
        int bought = requests("video/list/buy/data");
        Screens.tap(pay.root(), "立即购买");
        BackendStub.Request buy = Screens.last(server, "/api/api/order/buy/video");
        // One video, v1, at price 80, with buyAlbum false and album a1.
        assertEquals("v1 80 false a1", buy.fields.get("videoIdArray") + " " + buy.fields.get("magicCoin") + " "
                + buy.fields.get("buyAlbum") + " " + buy.fields.get("albumId"));
        Screens.await(() -> !pay.dialog.isShowing() && "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The purchase reloads half a second after the bus event, which arrives on an IO thread.
        Screens.await(() -> {
            // Each poll lets 100 ms of clock pass, so the delayed reload comes due.
            later(100);
            return requests("video/list/buy/data") > bought;
        });
        VideoPlayerView player = pay.activity.findViewById(R.id.activity_video_vpv);
        // Once v1 is bought, progress past the preview no longer brings up the overlay.
        Screens.await(() -> playsPast(player, 31000));
    }

    @Test
    public void tooFewPointsLeadToRecharge() throws Exception {
        ChooseDialog pay = pay(10, true);
        // 10 coins are below the price of 80. The recharge link sits at the end of the balance
        // text, so the touch must land there.
        tapEnd(Screens.find(pay.root(), "可用余额10魔点，去充值"));
        // getNextStartedActivity removes the intent it returns, so the later check sees only
        // intents started after this one.
        Intent next = shadowOf(pay.activity.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

        // The full-set line ends in spaces; tapEnd trims them so the touch lands on the link's
        // last visible character.
        tapEnd(Screens.find(pay.root(), "全套购买更优惠，可立省16魔点   购买全套 "));
        // Switching the dialog to the album takes 400 ms of clock before its balance and price are
        // filled.
        later(400);
        TextView albumBalance = pay.dialog.findViewById(R.id.dialog_pay_all_tv_balance);
        // The album price 144 matches 2 × 100 × 0.8 × 0.9, and the 16 saved matches 160 − 144.
        assertEquals("可用余额10魔点，去充值 144", albumBalance.getText() + " "
                + ((TextView) pay.dialog.findViewById(R.id.dialog_pay_all_tv_price)).getText());
        tapEnd(albumBalance);
        next = shadowOf(pay.activity.getApplication()).getNextStartedActivity();
        assertNotNull("the album's balance opens recharge", next);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Touches the text's last shown character, as a finger on a link at its end. */
    private static void tapEnd(TextView text) {
        Layout layout = text.getLayout();
        // trim drops trailing spaces, so the offset is the last visible character; for "ab  " it
        // is 1.
        int offset = text.getText().toString().trim().length() - 1;
        int line = layout.getLineForOffset(offset);
        // x is the midpoint between this character's start and the next one's, plus the left
        // padding so it is in the view's coordinates.
        float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        // y is the vertical middle of that character's line, plus the top padding.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, give the text view's touch handling a
        // tap.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectTheVideo() throws Exception {
        Magics.signIn();
        album(0);
        VideoActivity activity = video();
        // Waits for the screen's initial collected-state request so the click comes after it has
        // been answered.
        Screens.await(() -> requests("video/collectioned") > 0);
        Screens.settle();
        Magics.answer(data.getRoot(), "video/collection", "{\"code\":100,\"message\":\"\",\"data\":[]}");
        activity.findViewById(R.id.activity_video_ll_collection).performClick();
        assertEquals("v1", last("video/collection", "videoId"));
        TextView count = activity.findViewById(R.id.head_video_tv_like_text);
        // The like count goes from the empty collected state to 1 after the click.
        Screens.await(() -> "1".equals(count.getText().toString()));
    }

    @Test
    public void commentsPageAndOpenTheirDetail() throws Exception {
        Magics.signIn();
        album(0);
        Magics.answer(data.getRoot(), "comment/list", list(1, 5));
        VideoActivity activity = video();
        RecyclerView rows = activity.findViewById(R.id.activity_video_rv);
        // The five comments from list(1, 5) bring the adapter to 7 items.
        Screens.await(() -> rows.getAdapter().getItemCount() == 7);
        // The next page holds comments 6 and 7. Scrolling to the last item makes the screen ask
        // for page 2.
        Magics.answer(data.getRoot(), "comment/list", list(6, 2));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.await(() -> "2".equals(uncheckedLast("comment/list", "pageNo")));
        // This uses >= 8 because appended rows arrive after the page-2 request is seen.
        Screens.await(() -> rows.getAdapter().getItemCount() >= 8);
        rows.scrollToPosition(7);
        Screens.await(() -> Screens.texts(rows).contains("评论7"));

        rows.scrollToPosition(2);
        Screens.await(() -> Screens.find(rows, "评论2") != null);
        Screens.tap(rows, "评论2");
        // peek leaves the intent queued so Screens.opened can still take it. The intent is kept to
        // hand the detail's result back later.
        Intent opened = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Activity detail = Screens.opened(activity);
        assertTrue(detail instanceof CommentDetailVideoActivity);
        assertTrue(Screens.texts(root(detail)).containsAll(Arrays.asList("评论2", "回复(1)")));
        // The detail screen opens its reply input dialog without any tap after a delay, so 300 ms
        // of clock pass before the dialog is fetched.
        later(300);
        Dialog input = ShadowDialog.getLatestDialog();
        Magics.answer(data.getRoot(), "comment/reply", "{\"code\":100,\"message\":\"\",\"data\":[{\"commentId\":\"c2\","
                + "\"nickName\":\"我\",\"toNickName\":\"观众2\",\"replyContent\":\"谢谢\"}]}");
        // Page 1 is answered again for the refresh that follows the reply.
        Magics.answer(data.getRoot(), "comment/list", list(1, 5));
        ((EditText) input.findViewById(R.id.delegate_input_et_input)).setText("谢谢");
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        BackendStub.Request reply = Screens.last(server, "/api/api/comment/reply");
        // The reply goes to comment c2 and its author u9 from the COMMENT template, on video v1.
        assertEquals("c2 u9 v1 谢谢", reply.fields.get("commentId") + " " + reply.fields.get("toUserId") + " "
                + reply.fields.get("videoId") + " " + reply.fields.get("content"));
        Screens.await(() -> Screens.find(root(detail), "回复(2)") != null);
        // After the reply the list reloads page 1 and returns to 7 items.
        Screens.await(() -> "1".equals(uncheckedLast("comment/list", "pageNo")) && rows.getAdapter().getItemCount() == 7);

        Magics.answer(data.getRoot(), "comment/praise", "{\"code\":100,\"message\":\"\",\"data\":[]}");
        detail.findViewById(R.id.item_video_comments_ll_praise_container).performClick();
        assertEquals("c2", last("comment/praise", "commentId"));
        // Praising on the detail screen sets its result code. That result is then delivered to the
        // video screen explicitly with receiveResult.
        Screens.await(() -> shadowOf(detail).getResultCode() == CommentDetailVideoActivity.RESULT_CODE);
        shadowOf(activity).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        rows.scrollToPosition(2);
        Screens.await(() -> Screens.find(rows, "评论2") != null);
        View row = (View) Screens.find(rows, "评论2").getParent();
        // Climbs parent by parent from the comment text to the row that holds the praise count.
        while (row.findViewById(R.id.item_video_comments_tv_praise_count) == null) {
            row = (View) row.getParent();
        }
        // praiseCount 2 from the template plus this praise gives 3.
        assertEquals("3", ((TextView) row.findViewById(R.id.item_video_comments_tv_praise_count)).getText().toString());
    }

    private static String uncheckedLast(String path, String name) {
        try {
            return last(path, name);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets ms of the main looper's clock pass (the screens post their set-up that much later). */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds a comment/list answer with comments from through from + n − 1, joined by commas with
     * none before the first; list(6, 2) gives c6 and c7.
     */
    private static String list(int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            rows.append(rows.length() > 0 ? "," : "").append(COMMENT.replace("%d", "" + i));
        }
        return "{\"code\":100,\"message\":\"\",\"data\":[" + rows + "]}";
    }

    @Test
    public void commentInputRefusesAnEmptyComment() throws Exception {
        Magics.signIn();
        album(0);
        VideoActivity activity = video();
        Screens.tap(root(activity), "写评论...");
        Dialog input = ShadowDialog.getLatestDialog();
        // Sending an empty input is refused with a toast before any request goes out.
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        // requests matches paths exactly, so this counts only the add-comment path.
        assertEquals(0, requests("comment"));

        Magics.answer(data.getRoot(), "comment", "{\"code\":100,\"message\":\"\",\"data\":[{\"commentId\":\"c9\",\"replyContent\":\"好\"}]}");
        ((EditText) input.findViewById(R.id.delegate_input_et_input)).setText("好");
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        assertEquals("好 v1", last("comment", "content") + " " + last("comment", "videoId"));
        Screens.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Moment template: author w<n>, video m<n>.mp4, praise 4 and comment 3. The tests expect 5 and
     * 4 after one praise and one comment.
     */
    private static final String MOMENT = "{\"moments_id\":\"m%d\",\"user_id\":\"w%d\",\"user_name\":\"作者%d\",\"moments_content\":\"动态%d\","
            + "\"video_url\":\"http://127.0.0.1/m%d.mp4\",\"is_video\":0,\"praise_count\":4,\"comment_count\":3,\"share_count\":0,"
            + "\"share\":{\"share_title\":\"标题\",\"share_url\":\"http://s\",\"share_content\":\"内容\"}}";

    /** The full-screen page that shows the first moment, after its player took the moment's video. */
    private static View playingPage(Activity activity) throws Exception {
        // Walks up from the first moment's text to the page that holds the player view vpv.
        View page = (View) Screens.find(root(activity), "动态1").getParent();
        while (page.findViewById(R.id.vpv) == null) {
            page = (View) page.getParent();
        }
        VideoPlayerView player = page.findViewById(R.id.vpv);
        assertEquals("http://127.0.0.1/m1.mp4", playing(player));
        Screens.await(() -> Screens.texts(player).contains("视频无法播放"));
        return page;
    }

    private void moments() throws Exception {
        Magics.answer(data.getRoot(), "moments/video/list", "{\"code\":100,\"message\":\"\",\"data\":["
                + MOMENT.replace("%d", "1") + "," + MOMENT.replace("%d", "2") + "]}");
    }

    @Test
    public void fullScreenMomentVideos() throws Exception {
        Magics.signIn();
        // Total MAGB starts at 10, so the 2.5 in the praise answer brings it to 12.5, read both
        // from AccountManager and from the page.
        AccountManager.setTotalMAGB("10");
        moments();
        Activity caller = Robolectric.setupActivity(Activity.class);
        FullScrVideoActivity.startFullScrActivity(caller, 2, "", -1, "", 0, 1, "m1");
        FullScrVideoActivity activity = (FullScrVideoActivity) Screens.opened(caller);
        Screens.await(() -> Screens.find(root(activity), "动态1") != null);
        // The first page request carries moments_id m1, page_no 1 and type 2.
        assertEquals("m1 1 2", last("moments/video/list", "moments_id") + " " + last("moments/video/list", "page_no")
                + " " + last("moments/video/list", "type"));
        View page = playingPage(activity);

        Magics.answer(data.getRoot(), "moments/praise", "{\"code\":100,\"message\":\"\",\"data\":[{\"magb\":2.5}]}");
        page.findViewById(R.id.layout_moments_video_iv_praise).performClick();
        assertEquals("m1", last("moments/praise", "moments_id"));
        TextView praise = page.findViewById(R.id.layout_moments_video_tv_praise);
        Screens.await(() -> "5".equals(praise.getText().toString()));
        // 3 s of clock let the balance update on the page come due.
        later(3000);
        assertEquals("12.5 12.5", AccountManager.getTotalMAGB() + " "
                + ((TextView) page.findViewById(R.id.layout_moments_video_tv_mb)).getText());

        View follow = page.findViewById(R.id.layout_moments_video_iv_follow);
        follow.performClick();
        assertEquals("w1", last("moments/follow", "follow_user_id"));
        // After following, the follow button is hidden.
        Screens.await(() -> follow.getVisibility() == View.GONE);

        Magics.answer(data.getRoot(), "moments/comment/list", "{\"code\":100,\"message\":\"\",\"data\":[{\"comment_id\":\"k1\","
                + "\"moments_id\":\"m1\",\"content\":\"说得好\",\"user_nick_name\":\"路人\",\"reply_list\":[]}]}");
        page.findViewById(R.id.layout_moments_video_iv_msg).performClick();
        // The comment button opens a sheet that loads the moment's comments and shows the count 3
        // from the template.
        Dialog sheet = ShadowDialog.getLatestDialog();
        later(200);
        Screens.await(() -> Screens.find(sheet.getWindow().getDecorView(), "说得好") != null
                && Screens.texts(sheet.getWindow().getDecorView()).contains("评论(3)"));
        assertEquals("m1", last("moments/comment/list", "moments_id"));
        // Clicking the sheet's input field opens a separate input dialog, which becomes the latest
        // dialog.
        sheet.findViewById(R.id.dialog_full_video_comment_et).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        Magics.answer(data.getRoot(), "moments/comment/add", "{\"code\":100,\"message\":\"\",\"data\":[{\"comment_id\":\"k2\"}]}");
        ((EditText) input.findViewById(R.id.delegate_input_et_input)).setText("好看");
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        assertEquals("m1 好看", last("moments/comment/add", "moments_id") + " " + last("moments/comment/add", "content"));
        Screens.await(() -> Screens.find(sheet.getWindow().getDecorView(), "评论(4)") != null);
        // The page's comment count moves from 3 to 4 along with the sheet's.
        assertEquals("4", ((TextView) page.findViewById(R.id.layout_moments_video_tv_msg)).getText().toString());
        sheet.dismiss();

        page.findViewById(R.id.layout_moments_video_iv_more).performClick();
        // The more button opens a dialog other than the dismissed comment sheet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != sheet);
        ShadowDialog.getLatestDialog().dismiss();

        Magics.answer(data.getRoot(), "moments/user/moments", "{\"code\":100,\"message\":\"\",\"data\":[{\"followed\":true,"
                + "\"person\":{\"nick_name\":\"作者1\",\"signature\":\"签名一\"},\"list\":[]}]}");
        // Tapping the author's head moves the pager to item 1, the author's page, which then
        // requests user w1's moments.
        page.findViewById(R.id.layout_moments_video_civ_head).performClick();
        ViewPager pages = activity.findViewById(R.id.vp);
        Screens.await(() -> pages.getCurrentItem() == 1);
        later(300);
        assertEquals("w1", last("moments/user/moments", "user_id"));
        Screens.await(() -> Screens.find(root(activity), "签名一") != null);
    }

    @Test
    public void momentVideoPage() throws Exception {
        Magics.signIn();
        Activity caller = Robolectric.setupActivity(Activity.class);
        Intent intent = new Intent(caller, VideoMomentsActivity.class);
        // The moment is passed in the intent, parsed from the template with fastjson.
        intent.putExtra("moments", JSON.parseObject(MOMENT.replace("%d", "1"), MomentsEntity.class));
        caller.startActivity(intent);
        VideoMomentsActivity activity = (VideoMomentsActivity) Screens.opened(caller);
        Screens.settle();
        assertEquals("http://127.0.0.1/m1.mp4", playing(activity.findViewById(R.id.activity_video_moments_vpv)));
        assertTrue(Screens.texts(root(activity)).containsAll(Arrays.asList("作者1", "评论(3)", "+关注")));

        Magics.answer(data.getRoot(), "moments/praise", "{\"code\":100,\"message\":\"\",\"data\":[{\"magb\":0}]}");
        activity.findViewById(R.id.activity_video_moments_container_praise).performClick();
        assertEquals("m1", last("moments/praise", "moments_id"));
        TextView praise = activity.findViewById(R.id.activity_video_moments_tv_praise);
        // Praise goes from the template's 4 to 5.
        Screens.await(() -> "5".equals(praise.getText().toString()));

        activity.findViewById(R.id.activity_video_moments_container_like).performClick();
        assertEquals("m1", last("moments/collection", "moments_id"));
        TextView like = activity.findViewById(R.id.activity_video_moments_tv_like);
        // Collecting moves the like count to 1.
        Screens.await(() -> "1".equals(like.getText().toString()));

        Screens.tap(root(activity), "+关注");
        assertEquals("w1", last("moments/follow", "follow_user_id"));
        Screens.await(() -> Screens.find(root(activity), "已关注") != null);
    }

    @Test
    public void momentVideosFullScreen() throws Exception {
        Magics.signIn();
        moments();
        Activity caller = Robolectric.setupActivity(Activity.class);
        VideoMomentsFullScreenActivity.startVideoMomentsFullScreenActivity(caller, 2, "", -1, "", 0, 1, "m1");
        VideoMomentsFullScreenActivity activity = (VideoMomentsFullScreenActivity) Screens.opened(caller);
        Screens.await(() -> Screens.find(root(activity), "动态1") != null);
        assertEquals("m1", last("moments/video/list", "moments_id"));
        View page = playingPage(activity);

        Magics.answer(data.getRoot(), "moments/praise", "{\"code\":100,\"message\":\"\",\"data\":[{\"magb\":0}]}");
        page.findViewById(R.id.layout_moments_video_iv_praise).performClick();
        assertEquals("m1", last("moments/praise", "moments_id"));

        Magics.answer(data.getRoot(), "moments/user/moments", "{\"code\":100,\"message\":\"\",\"data\":[{\"followed\":true,"
                + "\"person\":{\"nick_name\":\"作者1\",\"signature\":\"签名一\"},\"list\":[]}]}");
        page.findViewById(R.id.layout_moments_video_iv_follow).performClick();
        assertEquals("w1", last("moments/follow", "follow_user_id"));
        View head = page.findViewById(R.id.layout_moments_video_civ_head_bg);
        // After the follow, the head view is shown; the click waits until it is.
        Screens.await(() -> head.isShown());
        head.performClick();
        later(300); // the row's user page loads 300 ms after it shows, and asks 200 ms after that
        later(300);
        assertEquals("w1", last("moments/user/moments", "user_id"));
        Screens.await(() -> Screens.find(root(activity), "签名一") != null);
    }

    @Test
    public void startedFromAVideoWithoutItsAlbum() throws Exception {
        album(0);
        // The album is first looked up from video v2. The album list is then requested with the a1
        // that lookup returned, and v2 is the video shown.
        Magics.answer(data.getRoot(), "video/album/video", "{\"code\":100,\"message\":\"\",\"data\":[{\"albumId\":\"a1\"}]}");
        Activity caller = Robolectric.setupActivity(Activity.class);
        VideoEntity entity = new VideoEntity();
        entity.setVideoId("v2");
        VideoActivity.startByAlbumIdAndType(caller, entity, VideoActivity.TYPE_NO_ALBUM_ID);
        VideoActivity activity = (VideoActivity) Screens.opened(caller);
        assertEquals("v2", last("video/album/video", "videoId"));
        assertEquals("a1", last("video/list/data", "albumId"));
        Screens.await(() -> Screens.texts(root(activity)).contains("简介2"));
        assertEquals("http://127.0.0.1/v2.mp4", playing(activity.findViewById(R.id.activity_video_vpv)));

        // A video that belongs to no album loads nothing more.
        Magics.answer(data.getRoot(), "video/album/video", "{\"code\":100,\"message\":\"\",\"data\":[]}");
        VideoActivity.startByAlbumIdAndType(caller, entity, VideoActivity.TYPE_NO_ALBUM_ID);
        // A second launch whose lookup returns no album keeps the screen open.
        Activity alone = Screens.opened(caller);
        Screens.settle();
        assertTrue(!alone.isFinishing());
    }

    @Test
    public void signInOnTheVideoBringsVip() throws Exception {
        album(0);
        VideoActivity activity = video();
        activity.findViewById(R.id.activity_video_ll_collection).performClick();
        // Without a sign-in, collecting starts another screen for a result with
        // VideoActivity.REQUEST_CODE.
        Intent signIn = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(VideoActivity.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Magics.signIn();
        Magics.answer(data.getRoot(), "person/member/detail", "{\"code\":100,\"message\":\"\",\"data\":[{\"member_type\":1,"
                + "\"end_time\":\"2099-12-31 00:00:00\"}]}");
        shadowOf(activity).receiveResult(signIn, 101, null);
        // After the result arrives, the screen asks for member details and reloads comments with
        // the new session s1.
        assertEquals("s1", last("person/member/detail", "session_id"));
        Screens.await(() -> "s1".equals(uncheckedLast("comment/list", "sessionId")));
        // An end_time far in the future makes the account a valid VIP, after which progress past
        // the preview plays on.
        Screens.await(() -> TimeUtil.isAvailableVip(AccountManager.getVipTime()));
        VideoPlayerView player = activity.findViewById(R.id.activity_video_vpv);
        assertTrue(playsPast(player, 31000));
    }

    @Test
    public void fullScreenSwipesToTheNextVideoAndTheFailedPage() throws Exception {
        moments();
        Activity caller = Robolectric.setupActivity(Activity.class);
        FullScrVideoActivity.startFullScrActivity(caller, 2, "", -1, "", 0, 1, "m1");
        FullScrVideoActivity activity = (FullScrVideoActivity) Screens.opened(caller);
        Screens.await(() -> Screens.find(root(activity), "动态1") != null);
        // The next page fails with code 101, so the position after the second moment shows the
        // failed page.
        Magics.answer(data.getRoot(), "moments/video/list", "{\"code\":101,\"message\":\"忙\"}");
        RecyclerView list = activity.findViewById(R.id.sv);
        list.smoothScrollToPosition(1);
        // The smooth scroll needs 2 s of clock to settle on the second page.
        later(2000);
        Screens.await(() -> Screens.find(root(activity), "动态2") != null);
        View page = (View) Screens.find(root(activity), "动态2").getParent();
        while (page.findViewById(R.id.vpv) == null) {
            page = (View) page.getParent();
        }
        VideoPlayerView player = page.findViewById(R.id.vpv);
        assertEquals("http://127.0.0.1/m2.mp4", playing(player));
        Screens.await(() -> Screens.texts(player).contains("视频无法播放"));
        // The second page request carries page_no 2 and an empty moments_id.
        assertEquals("2 ", last("moments/video/list", "page_no") + " " + last("moments/video/list", "moments_id"));

        list.smoothScrollToPosition(2);
        later(2000);
        // Scrolling past the last loaded moment shows the retry text of the failed page.
        Screens.await(() -> Screens.find(list, "加载失败，请点我重试") != null);
    }
}
