/*
 * Tests for the viewer's live screen on room "8", covering the header, following, viewer counting,
 * chat, hearts, gifts and recharge, chat-room errors, network warnings, the new-message hint and
 * following a viewer from the audience list. Before each test the app restarts, user 0 signs in
 * and the active network is set to Wi-Fi through ConnectivityManager's shadow; LiveRoom.cleanUp
 * runs after each. watch launches the screen and reads the gift list, coin and chat token requests
 * before settling. openGifts, pickGift and grid drive the gift panel, and gives counts the
 * recorded gift sends.
 */
package com.zalrador.phonelive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.MineCoinRechargeActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.service.NetService;
import com.zalrador.phonelive.stub.BackendStub;
import com.zalrador.phonelive.widget.InputView;

import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

/** Watching: LivePlayActivity with LiveHeadFragment and BottomViewFragment. */
public class LivePlayTest extends AppScreen {

    private static final UserInfo VIEWER = LiveRoom.user("3", "观众甲");

    @Before
    public void signIn() throws Exception {
        restart();
        Screens.login(0);
        // Wi-Fi is the default so that only the test which switches to mobile data sees the
        // mobile-data warning.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void stop() {
        LiveRoom.cleanUp();
    }

    @Test
    public void watchingShowsTheRoomAndFollowsTheAnchor() throws Exception {
        LivePlayActivity room = watch();
        // The header shows the anchor's name, 6 viewers and a balance of 500.
        assertTrue(Screens.texts(room.getWindow().getDecorView()).containsAll(Arrays.asList("魔术师", "6人", "魔币：500 >")));
        room.findViewById(R.id.iv_attention).performClick();
        // Following sends the anchor's id and hides the follow button once the reply arrives.
        Screens.await(() -> room.findViewById(R.id.iv_attention).getVisibility() == View.GONE);
        assertEquals("2", Screens.last(server, "appUser/attention").fields.get("attentionUserId"));
    }

    @Test
    public void comingBackToTheRoomCountsTheViewerOnce() throws Exception {
        // A bare caller launches the room, and the room is then built from the intent that was
        // started, so the test controls its lifecycle.
        LivePlayActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), "8");
        ActivityController<LivePlayActivity> room = Robolectric.buildActivity(LivePlayActivity.class,
                LiveRoom.started(LivePlayActivity.class)).setup();
        Screens.last(server, "liveInfo/addLivePeoples");
        // Pausing and resuming must not add the viewer again: exactly one add-viewer request is
        // recorded.
        room.pause().resume();
        Screens.settle();
        assertEquals(1, Screens.paths(server).stream().filter(path -> path.equals("liveInfo/addLivePeoples")).count());
    }

    @Test
    public void followWhileSignedOutAsksToSignInAndStaysTappable() throws Exception {
        LivePlayActivity room = watch();
        Screens.logout();
        // Signed out, the follow tap opens the sign-in screen and leaves the button enabled for a
        // later tap.
        room.findViewById(R.id.iv_attention).performClick();
        LiveRoom.started(UserLoginActivity.class);
        assertTrue(room.findViewById(R.id.iv_attention).isEnabled());
    }

    @Test
    public void chatAndHeartsGoThroughTheChatRoom() throws Exception {
        LivePlayActivity room = watch();
        room.findViewById(R.id.btn_input).performClick();
        InputView input = (InputView) room.findViewById(R.id.inputView);
        input.getEditText().setText("大家好");
        room.findViewById(R.id.tv_send).performClick();
        assertEquals(View.GONE, input.getVisibility());
        AtomicInteger hearts = LiveRoom.hearts(room);
        room.findViewById(R.id.btn_heart).performClick();
        LiveRoom.pass(Duration.ofMillis(100));
        // The heart button shows one heart within 100 ms.
        assertEquals(1, hearts.get());
        List<String> texts = Screens.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("测试用户：大家好", "为主播点赞")));
    }

    @Test
    public void giftCombosGoThroughTheChatRoom() throws Exception {
        LivePlayActivity room = watch();
        View screen = room.getWindow().getDecorView();
        openGifts(room);
        assertTrue(Screens.texts(screen).contains("余额：100魔币"));
        pickGift(room, 0);
        room.findViewById(R.id.btn_recharge).performClick();
        // The panel's balance drops from 100 to 90 after one gift of the first kind, so that gift
        // costs 10.
        Screens.await(() -> Screens.texts(screen).contains("余额：90魔币"));
        // Tapping the countdown view sends the same gift again as a combo, which makes two give
        // requests.
        room.findViewById(R.id.countDownTextView).performClick();
        Screens.await(() -> gives() == 2);
        BackendStub.Request give = Screens.last(server, "gift/give");
        // The give request names the anchor as receiver, the room's channel and the gift id.
        assertEquals(Arrays.asList("2", "2002", "1"), Arrays.asList(give.fields.get("receiveId"),
                give.fields.get("channelId"), give.fields.get("giftId")));
        // Two gifts raise the anchor's shown total from 500 to 520.
        Screens.await(() -> Screens.texts(screen).contains("魔币：520 >"));
        room.findViewById(R.id.liveView_play).performClick();
        LiveRoom.pass(Duration.ofSeconds(1));
        List<String> texts = Screens.texts(screen);
        // The combo shows as "x 2" beside the gift lines.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("送你一个玫瑰", "x 2", "送了一个玫瑰")));
    }

    @Test
    public void coinsRunningShortOfferRecharge() throws Exception {
        // Every give request is answered with code 0 and a coins-short message.
        LiveRoom.replies(data.getRoot(), "gift/give", "{\"code\":0,\"msg\":\"魔币不足\"}");
        LivePlayActivity room = watch();
        openGifts(room);
        pickGift(room, 1);
        room.findViewById(R.id.btn_recharge).performClick();
        assertTrue(LiveRoom.dialogTexts().contains("您的魔币不足，是否前去充值？"));
        // The second gift is refused on the phone with the recharge dialog and no give request.
        // The first gift is then sent, and its refused reply brings up the same dialog.
        assertNull(Screens.last(server, "gift/give"));
        LiveRoom.clickInDialog("取消");

        pickGift(room, 0);
        room.findViewById(R.id.btn_recharge).performClick();
        Screens.await(() -> LiveRoom.dialogTexts().contains("您的魔币不足，是否前去充值？"));
        LiveRoom.clickInDialog("去充值");
        // Choosing to recharge opens the recharge screen.
        LiveRoom.started(MineCoinRechargeActivity.class);
    }

    @Test
    public void sendingWithoutAGiftAsksForOne() throws Exception {
        LivePlayActivity room = watch();
        openGifts(room);
        // Sending with no gift chosen only shows a toast, and no give request goes out.
        room.findViewById(R.id.btn_recharge).performClick();
        Screens.settle();
        assertEquals("请选择您要赠送的礼物", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.last(server, "gift/give"));
    }

    @Test
    public void chatRoomErrorsShowTheBanAndTakeASupersededViewerOut() throws Exception {
        LivePlayActivity room = watch();
        // Error 31009 shows the muted notice and keeps the viewer in the room; error 3 shows the
        // other-device notice and closes the room.
        LiveRoom.fail(room, 31009);
        assertEquals("您已经被禁言!", ShadowToast.getTextOfLatestToast());
        LiveRoom.fail(room, 3);
        assertEquals("您已在其他设备登录，无法观看直播，请检查您的密码是否泄漏", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void mobileNetworkAndSlowStreamAreWarned() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        LivePlayActivity room = watch();
        // On mobile data the room warns first, and watching goes on only after the continue button
        // is tapped.
        assertTrue(LiveRoom.dialogTexts().contains("当前为非WiFi网络，继续观看将消耗手机流量"));
        LiveRoom.clickInDialog("继续观看");

        View loading = room.findViewById(R.id.layout_anchor_net);
        // The first started service must be the download sampler, which the test then runs itself.
        Intent sampler = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetService.class.getName(), sampler.getComponent().getClassName());
        // 25,000 bytes received over 5 s is 5,000 bytes per second, which keeps the loading view
        // shown. The jump to 2,000,000 brings 975,000 bytes in the next 5 s, and the loading view
        // hides.
        ShadowTrafficStats.setTotalRxBytes(1000000);
        Robolectric.buildService(NetService.class, sampler).create().startCommand(0, 1);
        ShadowTrafficStats.setTotalRxBytes(1000000 + 5 * 5000);
        LiveRoom.pass(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, loading.getVisibility());
        ShadowTrafficStats.setTotalRxBytes(2000000);
        LiveRoom.pass(Duration.ofSeconds(5));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void newMessageHintScrollsToTheLatestMessage() throws Exception {
        LivePlayActivity room = watch();
        ListView list = (ListView) room.findViewById(R.id.ListView);
        // Fifteen messages fill the list before the test scrolls to the top, so the next message
        // arrives while the latest one is out of view.
        for (int i = 0; i < 15; i++) {
            LiveRoom.deliver(room, 0, LiveRoom.from(VIEWER, TextMessage.obtain("消息" + i)));
        }
        LiveRoom.pass(Duration.ofMillis(100));
        list.setSelection(0);
        LiveRoom.pass(Duration.ofMillis(100));
        LiveRoom.deliver(room, 0, LiveRoom.from(VIEWER, TextMessage.obtain("新消息")));
        View hint = room.findViewById(R.id.tv_bottom_new_msg);
        // A message arriving while scrolled up shows the hint instead of scrolling.
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        LiveRoom.pass(Duration.ofMillis(100));
        // Tapping the hint scrolls to position 15, the sixteenth message, which is the new one
        // when the list holds only these delivered messages.
        assertEquals(15, list.getLastVisiblePosition());
    }

    @Test
    public void followingAViewerLeavesTheAnchorsFollowButton() throws Exception {
        // The user info reply gives viewer 3 with attention 0, so the card opened below offers to
        // follow.
        LiveRoom.replies(data.getRoot(), "appUser/getUserInfo",
                "{\"code\":1,\"msg\":\"\",\"result\":{\"userId\":\"3\",\"name\":\"观众甲\",\"attention\":0}}");
        LivePlayActivity room = watch();
        LiveRoom.pass(Duration.ofMillis(100));
        RecyclerView viewers = (RecyclerView) room.findViewById(R.id.rv);
        viewers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar).performClick();
        Screens.await(() -> LiveRoom.dialogTexts().contains("观众甲"));
        // The button text on the viewer card contains tab characters, so the dialog is searched
        // for that exact text.
        LiveRoom.clickInDialog("关\t\t注");
        Screens.await(() -> LiveRoom.dialogTexts().contains("取消关注"));
        assertEquals("3", Screens.last(server, "appUser/attention").fields.get("attentionUserId"));
        // Following a viewer sends the viewer's id and leaves the anchor's follow button visible.
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_attention).getVisibility());
    }

    /**
     * Reading the gift list, coin and chat token requests makes sure the room has loaded before
     * the test goes on.
     */
    private LivePlayActivity watch() throws Exception {
        LivePlayActivity room = LiveRoom.launched(LivePlayActivity.class, caller -> LivePlayActivity.launch(caller, "8"));
        Screens.last(server, "gift/list");
        Screens.last(server, "appUser/getCoin");
        Screens.last(server, "rongyun/getToken");
        Screens.settle();
        return room;
    }

    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as connected and available, with subtype 0, so only the type
        // differs between Wi-Fi and mobile.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void openGifts(LivePlayActivity room) throws Exception {
        room.findViewById(R.id.btn_gift).performClick();
        LiveRoom.pass(Duration.ofMillis(100));
    }

    private static void pickGift(LivePlayActivity room, int index) {
        GridView page = grid(room.findViewById(R.id.vf_gift));
        // The cell is clicked through the grid with the index as both position and id; getChildAt
        // assumes the cell at that index is laid out.
        page.performItemClick(page.getChildAt(index), index, index);
    }

    /**
     * Depth-first search for the first GridView, so pickGift works whichever page wrapper the gift
     * flipper uses; it returns null when none is found.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        // The instanceof check ends the loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts every recorded give request, so repeated sends of one gift each add one.
     */
    private int gives() {
        return (int) Screens.paths(server).stream().filter("gift/give"::equals).count();
    }
}
