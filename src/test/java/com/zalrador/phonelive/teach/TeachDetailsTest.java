/*
 * Exercises TeachDetailsActivity for video 22. open starts the screen and waits for its texts, and
 * login puts a token and a user into the preferences before tests that need a signed-in user. Each
 * action is checked through a toast, a dialog's state, or the fields of requests the inherited
 * server saw, read with Screens.last or counted by requests. Any reply that changes a test's data
 * is written with Screens.reply before open, because the screen reads it while starting. The
 * h2000dp height lets the whole page lay out, so every expected text can be found.
 */
package com.zalrador.phonelive.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The teaching detail: play, pay with coins or a coupon, favourite, comment, share. */
@Config(qualifiers = "h2000dp")
public class TeachDetailsTest extends AppScreen {

    @Test
    public void lessonShowsPlaysFavouritesCommentsAndShares() throws Exception {
        login();
        TeachDetailsActivity screen = open();
        View root = screen.getWindow().getDecorView();
        // The expected texts are the title, the label with duration 3' 25", the view count, the
        // badge and price 20, and a loaded comment.
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("洗牌的基本手法", "扑克  3' 25\"", "30  次观看",
                "SALE", "20", "弹牌", "看了三遍")));

        JCVideoPlayerStandard player = screen.findViewById(R.id.videoPlayer);
        // Playback is checked only by the player's own error text 视频无法播放 appearing after the
        // thumbnail tap.
        player.thumbImageView.performClick();
        Screens.await(() -> Screens.texts(player).contains("视频无法播放"));

        screen.findViewById(R.id.iv_favorite).performClick();
        // The favourite count must reach 2, and the save request carries videoId 22 as a string
        // field.
        Screens.await(() -> "2".equals(((TextView) screen.findViewById(R.id.tv_favorite)).getText().toString()));
        assertEquals("22", Screens.last(server, "videoFavorite/save").fields.get("videoId"));

        screen.findViewById(R.id.tv_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // An empty comment is refused with the toast 请输入评论内容 before any save. The filled comment
        // is then sent, closes the dialog and joins the list beside the earlier comment.
        input.findViewById(R.id.btn_input).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edt_input)).setText("学会了");
        input.findViewById(R.id.btn_input).performClick();
        Screens.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("学会了", Screens.last(server, "videoComment/save").fields.get("comment"));
        assertFalse(input.isShowing());
        Screens.await(() -> Screens.texts(root).containsAll(Arrays.asList("学会了", "看了三遍")));

        screen.findViewById(R.id.layout_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // Choosing WeChat must close the share dialog.
        share.findViewById(R.id.tv_share_wx).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void payWithCoinsBuysTheLessonAndReloadsIt() throws Exception {
        login();
        TeachDetailsActivity screen = open();
        // Tapping the text 购买 opens the coin dialog, which shows price 20 and a balance of 100.
        Screens.tap(screen.getWindow().getDecorView(), "购买");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("20", ((TextView) pay.findViewById(R.id.tv_dialog_price)).getText().toString());
        assertEquals("余额：100魔币", ((TextView) pay.findViewById(R.id.tv_Coin)).getText().toString());
        // The detail request count is taken before paying, so the await below proves the screen
        // asked for teaching/detail again after the buy.
        int details = requests("teaching/detail");
        pay.findViewById(R.id.btn_toPay).performClick();
        Screens.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && !pay.isShowing());
        assertEquals("22", Screens.last(server, "teaching/buy").fields.get("videoId"));
        Screens.await(() -> requests("teaching/detail") > details);
    }

    @Test
    public void payWithACouponWhenOneIsHeld() throws Exception {
        login();
        // With teachingCouponQty 1 and no coins, 购买 opens the coupon dialog instead, and using the
        // coupon posts teachingCoupon/purchase.
        Screens.reply(data.getRoot(), "appUser/getCoin", "{\"usableMagicCoin\":0,\"teachingCouponQty\":1}");
        TeachDetailsActivity screen = open();
        Screens.tap(screen.getWindow().getDecorView(), "购买");
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertEquals("我的教学劵:1张", ((TextView) ticket.findViewById(R.id.tv_ticket_count)).getText().toString());
        ticket.findViewById(R.id.btn_use_ticket).performClick();
        Screens.await(() -> "抵用成功".equals(ShadowToast.getTextOfLatestToast()) && !ticket.isShowing());
        assertEquals("22", Screens.last(server, "teachingCoupon/purchase").fields.get("videoId"));
    }

    @Test
    public void coinsShortOfThePriceAskForARechargeAndBuyNothing() throws Exception {
        login();
        // A balance of 10 is below the price of 20, so paying must show the recharge toast and
        // send no teaching/buy request.
        Screens.reply(data.getRoot(), "appUser/getCoin", "{\"usableMagicCoin\":10}");
        TeachDetailsActivity screen = open();
        Screens.tap(screen.getWindow().getDecorView(), "购买");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("余额：10魔币", ((TextView) pay.findViewById(R.id.tv_Coin)).getText().toString());
        int bought = requests("teaching/buy");
        pay.findViewById(R.id.btn_toPay).performClick();
        // settle runs the click's work, so a buy request, had one been sent, would be counted
        // before the comparison.
        Screens.settle();
        assertEquals("您的魔币不足,请先充值.", ShadowToast.getTextOfLatestToast());
        assertEquals(bought, requests("teaching/buy"));
    }

    @Test
    public void loggedOutPayAndCommentOpenTheLogin() throws Exception {
        // An empty token counts as logged out. Pay, comment input and favourite then each start
        // UserLoginActivity, read one at a time with Screens.next.
        MsXsApplication.getInstance().getAppPreferences().setToken("");
        TeachDetailsActivity screen = open();
        for (int id : new int[]{R.id.tv_pay_teach, R.id.tv_input, R.id.iv_favorite}) {
            screen.findViewById(id).performClick();
            assertEquals(UserLoginActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "h6000dp")
    public void commentsLoadMoreAndAReturnShowsTheFirstPageOnce() throws Exception {
        // Screens.list fills row once per item: list(row, 1, 10) gives ten comments numbered 1 to
        // 10, and list(row, 11, 2) gives 11 and 12, taking the list from 10 to 12 rows.
        String row = "{\"id\":\"%d\",\"comment\":\"评论%d\",\"creatorName\":\"观众\"}";
        Screens.reply(data.getRoot(), "videoComment/list", Screens.list(row, 1, 10));
        // A controller is used instead of Screens.start so the same instance can be paused and
        // resumed later.
        ActivityController<TeachDetailsActivity> controller = Robolectric.buildActivity(TeachDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeachDetailsActivity.class).putExtra("videoId", 22)).setup();
        AbsListView list = controller.get().findViewById(R.id.XListView);
        Screens.await(() -> Screens.items(list) == 10);
        Screens.reply(data.getRoot(), "videoComment/list", Screens.list(row, 11, 2));
        // Scrolling to the last row and dragging by -800 asks for more, which sends pageNumber 2
        // and appends the two new rows.
        Screens.scroll(list, list.getCount() - 1);
        Screens.drag(list, -800);
        Screens.await(() -> Screens.items(list) == 12);
        assertEquals("2", Screens.last(server, "videoComment/list").fields.get("pageNumber"));
        // On resume the list is asked for page 1 again and replaced rather than appended, so it
        // holds 10 rows, not 22.
        Screens.reply(data.getRoot(), "videoComment/list", Screens.list(row, 1, 10));
        controller.pause().resume();
        Screens.await(() -> Screens.items(list) == 10);
        assertEquals("1", Screens.last(server, "videoComment/list").fields.get("pageNumber"));
    }

    /**
     * Counts every request so far in the test whose path ends with the given suffix.
     */
    private static int requests(String path) {
        return (int) server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    private TeachDetailsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachDetailsActivity.class).putExtra("videoId", 22);
        TeachDetailsActivity screen = Screens.start(TeachDetailsActivity.class, intent);
        // Waiting for both texts and then settling leaves the screen with its content loaded and
        // no pending work before a test acts on it.
        Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("看了三遍")
                && Screens.texts(screen.getWindow().getDecorView()).contains("双手洗牌"));
        Screens.settle();
        return screen;
    }

    private static void login() {
        // The token must be non-empty for the logged-in paths; the user id 1 and name go into the
        // preferences alongside it.
        UserBean user = new UserBean();
        user.setUserId("1");
        user.setName("测试用户");
        MsXsApplication.getInstance().getAppPreferences().setToken("stub-token");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(user);
    }
}
