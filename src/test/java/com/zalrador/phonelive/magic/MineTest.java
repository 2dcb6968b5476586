/*
 * Robolectric tests that drive the signed-in user's Mine tab, profile, settings, VIP and coin
 * screens against a BackendStub server and check both what the screens show and what they send.
 * signedIn registers the detail and account answers each test relies on, and each test registers
 * further answers before the tap or start that makes the request. answer wraps data in the success
 * envelope, tap idles the main looper after each click, and later also advances the clock for
 * delayed posts. openForResult and returnTo share the request field, so each child opened for a
 * result must be returned before the next is opened. The magic controller is set only by mine(),
 * which lets closeTabs tear the tabs down.
 */
package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imnjh.imagepicker.PickerActivity;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.ui.dialog.GetMbDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.VideoPublishDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.ZXingDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.guidedialog.GuideFullDialog;
import com.zalrador.phonelive.magicmm.MagicActivity;
import com.zalrador.phonelive.magicmm.coin.activity.CoinDetailListActivity;
import com.zalrador.phonelive.magicmm.coin.activity.CoinSignInActivity;
import com.zalrador.phonelive.magicmm.coin.activity.CoinTaskActivity;
import com.zalrador.phonelive.magicmm.coin.activity.InviteFriendActivity;
import com.zalrador.phonelive.magicmm.coin.activity.MagicCoinActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ChangeNickNameActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.RechargeActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.UserFeedBackActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.UserInfoActivity;
import com.zalrador.phonelive.magicmm.mine.activity.BindPhoneActivity;
import com.zalrador.phonelive.magicmm.mine.activity.ChangePasswordActivity;
import com.zalrador.phonelive.magicmm.mine.activity.SetUpActivity;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.mine.activity.VIPActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Mine tab of the magic part and its coins, tried as a signed-in user. */
public class MineTest extends AppScreen {

    /**
     * Profile used by every test: gender 0 is shown as 女, and on the tab follow_my_count 5 sits
     * before 关注 while follow_count 3 sits before 粉丝, as mineTabShowsProfileAndCounts asserts.
     */
    private static final String PERSON = "{\"nick_name\":\"魔术小白\",\"signature\":\"\",\"profession\":\"魔术师\","
            + "\"birthday\":\"1990-03-05\",\"photo\":\"\",\"phone\":\"13800000000\",\"gender\":0,\"follow_count\":3,"
            + "\"follow_my_count\":5,\"video_collection\":7,\"message_count\":2}";

    /**
     * Intent of the last screen started for a result, set by openForResult and read by returnTo; a
     * second openForResult before returnTo replaces it.
     */
    private Intent request;
    /**
     * Stays null in tests that start a screen directly rather than through mine(), so closeTabs
     * then skips the teardown.
     */
    private ActivityController<MagicActivity> magic;

    @Before
    public void signedIn() throws Exception {
        // Called here and again in closeTabs, so every test begins between two calls.
        Magics.fresh();
        Magics.signIn();
        // The detail arrives as a one-element array, and the screens read the single profile from
        // it.
        answer("person/user/detail", "[" + PERSON + "]");
        // On the tab magicCoin 120 appears after 魔点 and magb 12.5 after 魔币.
        answer("account", "[{\"magb\":12.5,\"magicCoin\":120}]");
    }

    /**
     * Ends the tabs, whose handlers stay on RxBus until their fragment is destroyed, once their
     * requests have answered (an answer after the end would reach a destroyed screen).
     */
    @After
    public void closeTabs() throws Exception {
        if (magic != null) {
            // Settling first lets pending answers arrive while the fragments still exist.
            Screens.settle();
            // Follows the lifecycle order, pause before stop before destroy, so the fragments'
            // destroy callbacks run.
            magic.pause().stop().destroy();
        }
        Magics.fresh();
    }

    /** The stand-in answers api/path with the success envelope around data. */
    private void answer(String path, String data) throws Exception {
        // Code 100 marks success; tests that need a failure or a non-array data register the full
        // body through Magics.answer, e.g. code 101 for order/buy/member.
        Magics.answer(this.data.getRoot(), path, "{\"code\":100,\"message\":\"\",\"data\":" + data + "}");
    }

    /** Taps the text and lets the posts it made run (ButterKnife takes one click per frame). */
    private static void tap(View root, String text) {
        Screens.tap(root, text);
        // Idling makes the click's effects visible to the next assertion without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses and lets go of the Back key. */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both events are needed, because the platform acts on Back only when the key is released
        // after a tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static View root(Activity activity) {
        // Dialogs have their own windows, so tests search a dialog's own decor view, not this one.
        return activity.getWindow().getDecorView();
    }

    /** Starts the magic part, lets the launcher pass and opens the Mine tab. */
    private Activity mine() throws Exception {
        // Empty lists keep the home tab from loading content the Mine tests do not need.
        answer("video/home", "{\"dailyList\":[],\"masterList\":[],\"saleList\":[],\"levelList\":[],\"categoryList\":[]}");
        // show 0 keeps the activity banner from appearing over the tabs.
        answer("common/activity", "{\"show\":0,\"url\":\"\"}");
        // setup runs create, start and resume, leaving the activity visible.
        magic = Robolectric.buildActivity(MagicActivity.class, new Intent()).setup();
        Activity activity = magic.get();
        // Four seconds of clock let the launcher's delayed posts run before the tab bar is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(root(activity), "我的");
        // Waiting for both texts makes sure both the detail and the account answers have reached
        // the tab.
        Screens.await(() -> Screens.find(root(activity), "魔术小白") != null && Screens.find(root(activity), "120") != null);
        return activity;
    }

    /** Starts the screen the parent started for a result, keeping its request for returnTo(). */
    private Activity openForResult(Activity parent) {
        // Peeking leaves the started intent in the queue, so Screens.opened can still start the
        // screen from it.
        request = shadowOf(parent).peekNextStartedActivityForResult().intent;
        return Screens.opened(parent);
    }

    /** Hands the finished child's result back to the parent that started it. */
    private void returnTo(Activity parent, Activity child) {
        // A result is only handed back once the child has finished, as in a real run.
        assertTrue(child.isFinishing());
        // The parent gets the request's code together with whatever result code and intent the
        // child set, so its onActivityResult runs.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Types into the field as a keyboard does (edits its text in place). */
    private static void type(Activity activity, int id, String text) {
        // Taking the field's own Editable, not calling setText, keeps attached watchers firing,
        // which is how the feedback counter reaches 14/100.
        Editable editable = ((EditText) activity.findViewById(id)).getText();
        editable.replace(0, editable.length(), text);
    }

    /** Waits for the condition while the clock runs on (for the screens' delayed posts). */
    private static void later(BooleanSupplier done) throws InterruptedException {
        Screens.await(() -> {
            // Each poll moves the clock on by 100 ms before testing, so delayed posts come due
            // while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** Whether the stand-in has received api/path (without waiting). */
    private static boolean asked(String path) {
        // Paths are matched exactly with the leading slash and the doubled api prefix, so a longer
        // path such as person/moments/comment does not count for person/moments.
        return server.requests().stream().anyMatch(r -> r.path.equals("/api/api/" + path));
    }

    private BackendStub.Request last(String path) throws InterruptedException {
        // Unlike asked, this goes through Screens.last and is also used only to wait for a request
        // to arrive.
        return Screens.last(server, "api/api/" + path);
    }

    @Test
    public void mineTabShowsProfileAndCounts() throws Exception {
        Activity activity = mine();
        // Texts are taken in view-tree order, so the list below also checks the layout order.
        List<String> texts = Screens.texts(root(activity));
        assertEquals(List.of("魔术小白", "邀请好友", "设置", "5", "关注", "3", "粉丝", "7", "收藏", "魔点", "120", "充值",
                "魔币", "12.5"), texts.subList(0, 14));
        // The message count is read as the text right after the 消息 label, wherever that lands in
        // the tree.
        assertEquals("2", texts.get(texts.indexOf("消息") + 1));
        // The detail request carries session_id s1.
        assertEquals("s1", last("person/user/detail").fields.get("session_id"));

        // entries and screens are parallel: tapping entries[i] must start screens[i]; 12.5 is the
        // 魔币 value, which leads to MagicCoinActivity.
        String[] entries = {"充值", "12.5", "赚魔币", "邀请好友", "设置", "VIP会员"};
        Class<?>[] screens = {RechargeActivity.class, MagicCoinActivity.class, CoinTaskActivity.class,
                InviteFriendActivity.class, SetUpActivity.class, VIPActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(root(activity), entries[i]);
            // Each tap's started intent is taken before the next tap, so a screen started by the
            // wrong entry fails at its own index.
            assertEquals(screens[i].getName(), Screens.next(activity).getComponent().getClassName());
        }
        tap(root(activity), "魔术小白");
        Activity info = Screens.opened(activity);
        assertTrue(info instanceof UserInfoActivity);
        // Besides the stored values, the info screen shows gender 0 as 女 and the phone with its
        // middle digits masked.
        assertTrue(Screens.texts(root(info)).containsAll(List.of("魔术小白", "女", "1990-03-05", "魔术师", "138****0000")));
    }

    @Test
    public void profileEditsAreSaved() throws Exception {
        // Started directly, with no tabs, so closeTabs skips the controller teardown.
        Activity info = Screens.start(UserInfoActivity.class, new Intent());
        Screens.await(() -> Screens.find(root(info), "魔术小白") != null);

        tap(root(info), "昵称");
        Activity name = openForResult(info);
        assertTrue(name instanceof ChangeNickNameActivity);
        // Eleven characters, one past the ten the toast allows, so saving is refused.
        type(name, R.id.delegate_nick_name_et, "一二三四五六七八九十一");
        tap(root(name), "保存");
        assertEquals("最多输入10个字", ShadowToast.getTextOfLatestToast());
        // The surrounding spaces are not sent: the update's nick_name is 大卫.
        type(name, R.id.delegate_nick_name_et, " 大卫 ");
        tap(root(name), "保存");
        Screens.await(name::isFinishing);
        assertEquals("大卫", last("person/user/update").fields.get("nick_name"));
        // Returning the result is what makes the info screen show the new name checked at the end.
        returnTo(info, name);

        tap(root(info), "个性签名");
        Activity signature = openForResult(info);
        type(signature, R.id.delegate_signature_et, "手快于眼");
        tap(root(signature), "保存");
        Screens.await(signature::isFinishing);
        assertEquals("手快于眼", last("person/user/update").fields.get("signature"));
        returnTo(info, signature);

        tap(root(info), "魔术师");
        Activity profession = openForResult(info);
        // Settling lets the profession choices load before one is tapped.
        Screens.settle();
        tap(root(profession), "程序员");
        tap(root(profession), "保存");
        Screens.await(profession::isFinishing);
        assertEquals("程序员", last("person/user/update").fields.get("profession"));
        returnTo(info, profession);

        tap(root(info), "女");
        // The gender choice is a dialog, so its own decor view is searched.
        Dialog sex = ShadowDialog.getLatestDialog();
        tap(sex.getWindow().getDecorView(), "男");
        Screens.await(() -> !sex.isShowing());
        // Choosing 男 sends gender 1, the counterpart of gender 0 shown as 女.
        assertEquals("1", last("person/user/update").fields.get("gender"));

        tap(root(info), "1990-03-05");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is the second month, which the screen
        // shows and sends as 02.
        picker.updateDate(2001, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> Screens.find(root(info), "2001-02-03") != null);
        assertEquals("2001-02-03", last("person/user/update").fields.get("birthday"));

        // All four edits are shown together, so later updates did not undo earlier ones.
        assertTrue(Screens.texts(root(info)).containsAll(List.of("大卫", "男", "手快于眼", "程序员")));
    }

    @Test
    public void feedbackChecksItsLength() throws Exception {
        Activity feedback = Screens.start(UserFeedBackActivity.class, new Intent());
        // With an empty field the screen refuses to submit and sends nothing.
        tap(root(feedback), "提交");
        assertEquals("请至少输入10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(!asked("common/feedback"));
        type(feedback, R.id.delegate_user_feedback_et_input, "视频加载太慢，希望能改进一下");
        // The counter shows the typed length over 100; this text is fourteen characters.
        assertTrue(Screens.texts(root(feedback)).contains("14/100"));
        tap(root(feedback), "提交");
        assertEquals("视频加载太慢，希望能改进一下", last("common/feedback").fields.get("content"));
        // The screen finishes only after a delay, so the clock must be advanced while waiting.
        later(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void rechargeListsPricesAndPaysUnpaid() throws Exception {
        // Two price rows; each shows magicCoin as the amount and ¥ plus coinPrice as the label.
        answer("order/coin/price", "[{\"coinPriceId\":\"p1\",\"coinPrice\":\"6\",\"magicCoin\":60,\"price\":6},"
                + "{\"coinPriceId\":\"p2\",\"coinPrice\":\"30\",\"magicCoin\":300,\"price\":30}]");
        // data here is a JSON string rather than an object, so the full body is registered
        // directly.
        Magics.answer(data.getRoot(), "alipay/sign", "{\"code\":100,\"message\":\"\",\"data\":\"{\\\"code\\\":\\\"order-p2\\\"}\"}");
        Activity recharge = Screens.start(RechargeActivity.class, new Intent());
        Screens.await(() -> Screens.find(root(recharge), "¥30") != null
                && Screens.texts(root(recharge)).containsAll(List.of("60", "¥6", "300", "¥30")));

        View pay = recharge.findViewById(R.id.delegate_recharge_iv_pay);
        pay.performClick();
        // With the default choice and no WeChat installed, paying shows this toast and sends no
        // wx/sign request.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(!asked("wx/sign"));

        // Registering a resolver for the alipays scheme lets the screen find a client for it.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo client = new ResolveInfo();
        client.activityInfo = new ActivityInfo();
        client.activityInfo.packageName = "com.eg.android.AlipayGphone";
        client.activityInfo.name = "AlipayClient";
        shadowOf(recharge.getPackageManager()).addResolveInfoForIntent(alipay, client);
        // The row, then the channel, must be chosen before paying so p2 is the price sent.
        tap(root(recharge), "¥30");
        recharge.findViewById(R.id.delegate_recharge_iv_al).performClick();
        pay.performClick();
        // The screen finishes and leaves 支付失败 as its last toast after the sign request carried p2.
        Screens.await(recharge::isFinishing);
        assertEquals("p2", last("alipay/sign").fields.get("coin_price_id"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsRecordsAndBoughtVideos() throws Exception {
        // type 1 rows are shown with a plus sign and type 0 rows with a minus sign.
        answer("account/consume", "[{\"tradeDate\":\"2026-12-03 10:20:00\",\"desc\":\"充值\",\"coinCount\":300,\"type\":1},"
                + "{\"tradeDate\":\"2026-11-28 09:00:00\",\"desc\":\"购买教学\",\"coinCount\":60,\"type\":0}]");
        Activity mine = mine();
        tap(root(mine), "120");
        Activity md = Screens.opened(mine);
        // The records arrive through delayed posts, so the clock is advanced while waiting.
        later(() -> Screens.find(root(md), "购买教学") != null);
        // Rows are grouped under a year-month header and each time is cut to month-day and
        // hour-minute, e.g. +300 for the type 1 row.
        assertEquals(List.of("我的魔点", "关于魔点", "魔点余额", "120", "充值", "2026年12月", "充值", "12-03 10:20", "+300",
                "2026年11月", "购买教学", "11-28 09:00", "-60"), Screens.texts(root(md)));

        answer("order/buy/list", "[{\"videoId\":\"v1\",\"albumId\":\"a1\",\"videoTitle\":\"硬币消失\",\"lookCount\":9},"
                + "{\"videoId\":\"v2\",\"albumId\":\"a1\",\"videoTitle\":\"扑克入门\",\"lookCount\":4}]");
        tap(root(mine), "已购教学");
        Activity bought = Screens.opened(mine);
        // The count line comes from the list size, two rows giving 共2个视频.
        Screens.await(() -> Screens.find(root(bought), "扑克入门") != null && Screens.texts(root(bought)).containsAll(List.of("共2个视频", "硬币消失")));
        tap(root(bought), "扑克入门");
        Intent video = Screens.next(bought);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
    }

    /**
     * Filled with String.replace, not String.format, so every %d gets the same digit; "1" gives m1
     * and 动态1.
     */
    private static final String MOMENT = "{\"moments_id\":\"m%d\",\"user_id\":\"u1\",\"user_name\":\"魔术小白\","
            + "\"moments_content\":\"动态%d\",\"create_time\":\"2026-12-01\",\"is_video\":1,\"image_array\":[]}";

    @Test
    public void myMomentsCanBeDeleted() throws Exception {
        answer("person/moments/list", "[" + MOMENT.replace("%d", "1") + "," + MOMENT.replace("%d", "2") + "]");
        answer("person/moments/comment", "[{\"moments_id\":\"m1\",\"comment_user_name\":\"大卫\","
                + "\"commemnt_content\":\"厉害\",\"moments_content\":\"旧动态\",\"is_video\":1}]");
        Activity mine = mine();
        tap(root(mine), "我的动态");
        Activity moments = Screens.opened(mine);
        Screens.await(() -> Screens.find(root(moments), "动态2") != null);
        // findViewById returns the first matching view, the delete icon of the first row, m1, as
        // the request below confirms.
        moments.findViewById(R.id.item_moments_common_iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deletion happens only after the confirm dialog's button is tapped.
        tap(confirm.getWindow().getDecorView(), "确定删除");
        Screens.await(() -> Screens.find(root(moments), "动态1") == null);
        assertEquals("m1", last("moments/delete").fields.get("moments_id"));
        // Only the deleted row goes; the other moment stays listed.
        assertTrue(Screens.texts(root(moments)).contains("动态2"));

        // The 评论 tab loads the comments answered for person/moments/comment.
        tap(root(moments), "评论");
        Screens.await(() -> Screens.find(root(moments), "厉害") != null && Screens.texts(root(moments)).contains("大卫"));
    }

    @Test
    public void messagesAndLikes() throws Exception {
        answer("person/moments/comment/list", "[{\"moments_id\":\"m1\",\"comment_user_name\":\"大卫\","
                + "\"commemnt_content\":\"学会了\",\"moments_content\":\"动态1\",\"is_video\":1}]");
        answer("person/app/message", "[{\"content\":\"欢迎来到魔术世界\",\"create_time\":\"2026-12-01\"}]");
        answer("video/collection/video/list", "[{\"videoId\":\"v1\",\"albumId\":\"a1\",\"videoTitle\":\"硬币消失\"}]");
        answer("moments/collection/list", "[" + MOMENT.replace("%d", "7") + "]");
        Activity mine = mine();
        tap(root(mine), "消息");
        Activity msg = Screens.opened(mine);
        // Comments load first; the notice list loads when its tab is tapped.
        Screens.await(() -> Screens.find(root(msg), "学会了") != null);
        tap(root(msg), "系统通知");
        Screens.await(() -> Screens.find(root(msg), "欢迎来到魔术世界") != null);

        tap(root(mine), "点赞");
        Activity likes = Screens.opened(mine);
        Screens.await(() -> Screens.find(root(likes), "硬币消失") != null);
        tap(root(likes), "社区");
        // Collected moments show no delete icon, unlike the user's own moments.
        Screens.await(() -> Screens.find(root(likes), "动态7") != null && !likes.findViewById(R.id.item_moments_common_iv_delete).isShown());
    }

    /**
     * %d is replaced by String.replace first, leaving %b for String.format; replacing with "2" and
     * formatting true gives u2, f2, 用户2, 签名2 and followed true.
     */
    private static final String FOLLOWED = "{\"user_id\":\"u%d\",\"follow_user_id\":\"f%d\",\"nick_name\":\"用户%d\","
            + "\"signature\":\"签名%d\",\"followed\":%b}";

    @Test
    public void followsFansAndHotUsers() throws Exception {
        answer("person/my/follow/list", "[" + String.format(FOLLOWED.replace("%d", "2"), true) + "]");
        answer("person/follow/list", "[" + String.format(FOLLOWED.replace("%d", "3"), false) + "]");
        answer("moments/hot/user", "[" + String.format(FOLLOWED.replace("%d", "4"), false) + "]");
        Activity mine = mine();
        tap(root(mine), "关注");
        Activity follows = Screens.opened(mine);
        Screens.await(() -> Screens.find(root(follows), "用户2") != null);
        // Tapping 已关注 on a followed row unfollows it, and the row switches to +关注.
        tap(root(follows), "已关注");
        Screens.await(() -> Screens.find(root(follows), "+关注") != null);
        // The follow list sends the row's follow_user_id, f2.
        assertEquals("f2", last("moments/follow").fields.get("follow_user_id"));

        // The label is matched with its trailing space.
        tap(root(follows), "推荐 ");
        Activity hot = openForResult(follows);
        Screens.await(() -> Screens.find(root(hot), "用户4") != null && Screens.texts(root(hot)).contains("推荐关注"));
        tap(root(hot), "+关注");
        Screens.await(() -> Screens.find(root(hot), "已关注") != null);
        // The hot list sends user_id u4, not follow_user_id f4.
        assertEquals("u4", last("moments/follow").fields.get("follow_user_id"));
        hot.finish();
        // Counting requests first lets the wait below look only at requests made after returning.
        int asked = server.requests().size();
        returnTo(follows, hot);
        // Returning from the hot list makes the follow list ask for its rows again.
        Screens.await(() -> server.requests().subList(asked, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith("person/my/follow/list")));

        tap(root(mine), "粉丝");
        Activity fans = Screens.opened(mine);
        Screens.await(() -> Screens.find(root(fans), "签名3") != null);
        // Registered before the tap so the home page finds an answer when it starts.
        answer("moments/user/moments", "[{\"followed\":false,\"person\":{\"nick_name\":\"用户3\"},\"list\":[]}]");
        tap(root(fans), "用户3");
        Activity home = openForResult(fans);
        // The tapped fan's user_id, u3, is handed to the home page.
        assertEquals("u3", home.getIntent().getStringExtra("user_id"));
        // Waits for the home page's request before clicking follow.
        last("moments/user/moments");
        Screens.settle();
        home.findViewById(R.id.delegate_user_home_page_title_iv_follow_icon).performClick();
        // Clicking follow sets a result once the follow answer arrives, which the fans list then
        // reads.
        Screens.await(() -> shadowOf(home).getResultIntent() != null);
        home.finish();
        returnTo(fans, home);
        // The result marks the fan as followed without reloading the list.
        Screens.await(() -> Screens.texts(root(fans)).contains("已关注"));
        tap(root(fans), "已关注");
        Screens.await(() -> Screens.find(root(fans), "+关注") != null);
    }

    @Test
    public void userHomePageShowsMomentsAndFollows() throws Exception {
        answer("moments/user/moments", "[{\"followed\":false,\"person\":{\"nick_name\":\"大卫\",\"signature\":\"手快于眼\","
                + "\"follow_count\":12},\"list\":[" + MOMENT.replace("%d", "5").replace("u1", "u9") + "]}]");
        Intent intent = new Intent().putExtra("user_id", "u9").putExtra("session_id", "s1").putExtra("user_name", "大卫");
        Activity home = Screens.start(UserHomePageActivity.class, intent);
        Screens.await(() -> Screens.find(root(home), "动态5") != null && Screens.texts(root(home)).containsAll(List.of("大卫", "12粉丝", "手快于眼")));
        assertEquals("u9", last("moments/user/moments").fields.get("user_id"));

        home.findViewById(R.id.delegate_user_home_page_title_iv_follow_icon).performClick();
        Screens.await(() -> shadowOf(home).getResultIntent() != null);
        assertEquals("u9", last("moments/follow").fields.get("follow_user_id"));
        // The result carries the home page's own code and is_follow true, which lists reading it
        // use.
        assertEquals(UserHomePageActivity.RESULT_CODE, shadowOf(home).getResultCode());
        assertTrue(shadowOf(home).getResultIntent().getBooleanExtra("is_follow", false));
    }
    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        // end_point points at the backend stub, so the upload goes there too.
        answer("common/oss/token2", "[{\"access_key_id\":\"k\",\"access_key_secret\":\"s\",\"security_token\":\"t\","
                + "\"end_point\":\"" + server.url() + "\",\"bucket_name\":\"b\",\"file_name\":\"u1\"}]");
        // Both permissions are granted up front so tapping 头像 leads to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Activity info = Screens.start(UserInfoActivity.class, new Intent());
        Screens.await(() -> Screens.find(root(info), "魔术小白") != null);
        tap(root(info), "头像");
        Screens.await(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        // Taking the intent removes it from the queue and keeps it as the request to answer.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        File picture = data.newFile("avatar.png");
        // Three bytes are enough, since only the upload request and the saved address are checked.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>(List.of(picture.getPath()));
        // The picked path is returned in the list extra the picker uses.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", paths));
        // The object is stored in bucket b under h plus file_name u1 with a .jpeg ending.
        assertEquals("PUT", Screens.last(server, "b/hu1.jpeg").method);
        Screens.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved photo address is built from bucket b and the same object name.
        assertEquals("http://b.oss-cn-shenzhen.aliyuncs.com/hu1.jpeg", last("person/user/update").fields.get("photo"));
    }

    @Test
    public void settingsPages() throws Exception {
        AccountManager.setPhone("13800000000");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        // A 4096-byte file in the cache directory is shown as 4KB.
        Files.write(cached.toPath(), new byte[4096]);
        Activity setUp = Screens.start(SetUpActivity.class, new Intent());
        assertTrue(Screens.texts(root(setUp)).containsAll(List.of("修改密码", "4KB", "1.0")));
        tap(root(setUp), "清除缓存");
        // Clearing sets the size text to 0k and deletes the file.
        assertTrue(Screens.texts(root(setUp)).contains("0k"));
        assertTrue(!cached.exists());
        tap(root(setUp), "关于我们");
        // 关于我们 only starts a screen, so its url extra is read from the intent.
        assertEquals("http://m.app.example/app/about.html", Screens.next(setUp).getStringExtra("url"));
        tap(root(setUp), "用户协议");
        Activity agreement = Screens.opened(setUp);
        assertTrue(Screens.texts(root(agreement)).contains("用户协议"));
        assertEquals("http://m.app.example/app/agreement.html", shadowOf(
                (android.webkit.WebView) agreement.findViewById(R.id.delegate_recharge_protocol_wv)).getLastLoadedUrl());
        tap(root(setUp), "意见反馈");
        assertEquals(UserFeedBackActivity.class.getName(), Screens.next(setUp).getComponent().getClassName());
    }

    @Test
    public void bindPhoneInTwoSteps() throws Exception {
        Activity bind = Screens.start(BindPhoneActivity.class, new Intent());
        tap(root(bind), "下一步");
        // Each check blocks the step: empty number, then a seven-digit one.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.delegate_bind_phone_previous_et_phone, "1391234");
        tap(root(bind), "下一步");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.delegate_bind_phone_previous_et_phone, "13912345678");
        tap(root(bind), "下一步");
        Screens.await(() -> Screens.find(root(bind), "验证码已发送至 13912345678") != null);
        // The code request for binding sends type 2.
        assertEquals("2", last("user/code").fields.get("type"));
        // The password field is not asked for at this point.
        assertTrue(!Screens.texts(root(bind)).contains("请输入登录密码"));
        type(bind, R.id.delegate_bind_phone_next_et_verification_code, "12345");
        tap(root(bind), "完成");
        // A five-digit code is refused; four digits pass.
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.delegate_bind_phone_next_et_verification_code, "1234");
        tap(root(bind), "完成");
        Screens.await(bind::isFinishing);
        BackendStub.Request bound = last("user/bind");
        // No password is entered here, so the joined string ends with the space before an empty
        // value.
        assertEquals("13912345678 1234 ", bound.fields.get("phone") + " " + bound.fields.get("code") + " " + bound.fields.get("password"));
        assertEquals(BindPhoneActivity.RESULT_CODE, shadowOf(bind).getResultCode());
        // Binding stores the new number, which the second run then finds.
        assertEquals("13912345678", AccountManager.getPhone());

        Activity change = Screens.start(BindPhoneActivity.class, new Intent());
        type(change, R.id.delegate_bind_phone_previous_et_phone, "13700000000");
        tap(root(change), "下一步");
        // With a number now stored, the second step also asks for the login password.
        Screens.await(() -> Screens.find(root(change), "请输入登录密码") != null);
        type(change, R.id.delegate_bind_phone_next_et_verification_code, "123456");
        type(change, R.id.delegate_bind_phone_next_et_pwd, "abc12");
        tap(root(change), "完成");
        // Five characters is one short of the 6-16 range.
        assertEquals("密码须为6-16位", ShadowToast.getTextOfLatestToast());
        type(change, R.id.delegate_bind_phone_next_et_pwd, "abc123");
        tap(root(change), "完成");
        Screens.await(change::isFinishing);
        assertEquals("abc123", last("user/bind").fields.get("password"));
        // Both screens' countdowns are stopped at the end.
        Magics.stopCountdown(bind);
        Magics.stopCountdown(change);
    }

    @Test
    public void changePasswordChecksLengths() throws Exception {
        AccountManager.setPhone("13800000000");
        Magics.answer(data.getRoot(), "user/forget", "{\"code\":100,\"message\":\"密码修改成功\",\"data\":[]}");
        Activity change = Screens.start(ChangePasswordActivity.class, new Intent());
        // Opening the screen shows the stored number with +86 in front.
        assertTrue(Screens.texts(root(change)).contains("验证码已发送至+8613800000000"));
        BackendStub.Request code = last("user/code");
        // The code request is sent on opening, for the stored phone with type 3.
        assertEquals("13800000000 3", code.fields.get("phone") + " " + code.fields.get("type"));
        type(change, R.id.delegate_change_password_et_verification_code, "12345");
        type(change, R.id.delegate_change_password_et_pwd, "abc123");
        tap(root(change), "确定");
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.delegate_change_password_et_verification_code, "1234");
        // Five and seventeen characters both fall outside 6-16, so neither is sent.
        for (String pwd : new String[]{"abc12", "abcdefghij1234567"}) {
            type(change, R.id.delegate_change_password_et_pwd, pwd);
            tap(root(change), "确定");
            assertEquals("密码须为6-16位", ShadowToast.getTextOfLatestToast());
        }
        // No refused attempt reaches user/forget.
        assertTrue(!asked("user/forget"));
        // Sixteen characters, the top of the range, is accepted.
        type(change, R.id.delegate_change_password_et_pwd, "abcdefghij123456");
        tap(root(change), "确定");
        Screens.await(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The toast shows the answer's own message.
        assertEquals("abcdefghij123456 1234", last("user/forget").fields.get("password") + " " + last("user/forget").fields.get("code"));
        Magics.stopCountdown(change);
    }

    @Test
    public void vipIsBoughtWithPointsOrLeadsToRecharge() throws Exception {
        // member_type 1 is shown as 30魔点/月 and member_type 3 as 300魔点/年.
        answer("person/member/rule", "[{\"member_id\":\"mb1\",\"member_type\":1,\"magic_coin\":30},"
                + "{\"member_id\":\"mb3\",\"member_type\":3,\"magic_coin\":300}]");
        // Code 101 with a message and no data makes the purchase fail and show that message.
        Magics.answer(data.getRoot(), "order/buy/member", "{\"code\":101,\"message\":\"魔点不足\"}");
        Activity vip = Screens.start(VIPActivity.class, new Intent());
        tap(root(vip), "开通会员");
        Dialog buy = ShadowDialog.getLatestDialog();
        View dialog = buy.getWindow().getDecorView();
        later(() -> Screens.find(dialog, "30魔点/月") != null);
        // The dialog shows the points balance, 120 from the account answer.
        assertTrue(Screens.texts(dialog).contains("120"));
        tap(dialog, "立即开通");
        // Without a chosen row the purchase is refused.
        assertEquals("请选择购买会员的类型~", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) buy.findViewById(R.id.dialog_buy_vip_rv)).scrollToPosition(1);
        Screens.await(() -> Screens.find(dialog, "300魔点/年") != null);
        // Scrolling to position 1 lets the second row be bound before it is tapped.
        tap(dialog, "300魔点/年");
        tap(dialog, "立即开通");
        Screens.await(() -> "魔点不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mb3", last("order/buy/member").fields.get("member_id"));
        // From the failed purchase the dialog offers 去充值, which starts the recharge screen.
        tap(dialog, "去充值");
        assertEquals(RechargeActivity.class.getName(), Screens.next(vip).getComponent().getClassName());

        // Answering success next lets the same dialog complete the purchase.
        answer("order/buy/member", "[{\"end_time\":\"2027-12-17 00:00:00\",\"member_type\":3}]");
        tap(dialog, "立即开通");
        Screens.await(() -> !buy.isShowing());
        // Only the date part of end_time is stored as the VIP time.
        assertEquals("2027-12-17", AccountManager.getVipTime());
        // A member then sees the button text 续费会员.
        Screens.await(() -> Screens.texts(root(vip)).contains("续费会员"));
    }
    @Test
    public void coinHomeShowsBalanceStreakAndGuideOnce() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Setting versionName 4.5.0 is what lets the guide appear on this screen.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.5.0";
        answer("magb/sign/day", "[{\"sign_day\":4}]");
        answer("common/activity", "{\"url\":\"http://act.example/a\"}");
        Activity coin = Screens.start(MagicCoinActivity.class, new Intent());
        later(() -> Screens.find(root(coin), "12.5") != null);
        // sign_day 4 is shown as 本月已连续签到4天.
        assertTrue(Screens.texts(root(coin)).contains("本月已连续签到4天"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideFullDialog);
        back(coin);
        // While the guide shows, Back does not finish the screen.
        assertTrue(!coin.isFinishing());
        // Clicks through the guide's pages until it closes, stopping after ten so a guide that
        // never closes cannot loop for ever.
        for (int page = 0; page < 10 && ShadowDialog.getLatestDialog().isShowing(); page++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_look).performClick();
        }
        // Closing the guide clears the first-time flag.
        assertTrue(!AccountManager.isFirstVersionFiveCoin());
        tap(root(coin), "魔币活动");
        // The session id is added to the activity address as id=s1.
        assertEquals("http://act.example/a?id=s1", Screens.next(coin).getStringExtra("url"));
        back(coin);
        assertTrue(coin.isFinishing());

        Dialog guide = ShadowDialog.getLatestDialog();
        Screens.start(MagicCoinActivity.class, new Intent());
        // The latest dialog is unchanged, so a second start shows no guide.
        assertTrue(guide == ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailySignInAndGiftBoxes() throws Exception {
        LocalDate today = LocalDate.now();
        StringBuilder days = new StringBuilder();
        // One entry per day from the first of the month to tomorrow; days before today are signed,
        // e.g. on the tenth eleven entries with nine signed.
        for (LocalDate day = today.withDayOfMonth(1); !day.isAfter(today.plusDays(1)); day = day.plusDays(1)) {
            days.append(days.length() > 0 ? "," : "").append("{\"sign_date\":\"").append(day)
                    .append("\",\"signed\":").append(day.isBefore(today)).append("}");
        }
        // g7 has status 0 and can be received; g12 has status 2 and only gives a toast.
        String gifts = "[{\"gift_id\":\"g3\",\"status\":1},{\"gift_id\":\"g7\",\"status\":0},{\"gift_id\":\"g12\",\"status\":2},"
                + "{\"gift_id\":\"g21\",\"status\":2},{\"gift_id\":\"g28\",\"status\":2}]";
        // count equals the signed days, one less than the day of the month.
        answer("magb/sign/log", "[{\"count\":" + (today.getDayOfMonth() - 1) + ",\"sign_list\":[" + days + "],\"gift_list\":" + gifts + "}]");
        answer("magb/sign/day", "[{\"sign_day\":4}]");
        answer("common/activity", "{\"url\":\"\"}");
        Activity coin = Screens.start(MagicCoinActivity.class, new Intent());
        Screens.await(() -> Screens.find(root(coin), "本月已连续签到4天") != null);
        tap(root(coin), "签到领魔币");
        Activity sign = openForResult(coin);
        RecyclerView grid = sign.findViewById(R.id.rv);
        // The grid holds one cell per entry, the day of the month plus one.
        Screens.await(() -> grid.getAdapter().getItemCount() == today.getDayOfMonth() + 1);
        // Today's cell is at index day-of-month minus one, since the first day is index 0;
        // scrolling and settling make sure its holder is bound.
        grid.scrollToPosition(today.getDayOfMonth() - 1);
        Screens.settle();
        grid.findViewHolderForAdapterPosition(today.getDayOfMonth() - 1).itemView.findViewById(R.id.fl_container).performClick();
        Screens.await(() -> "签到成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Signing in sets the screen's own result code for the coin home to read.
        assertEquals(CoinSignInActivity.RESULT_CODE, shadowOf(sign).getResultCode());

        sign.findViewById(R.id.fl_12_container).performClick();
        assertEquals("签到时间不够，还不能领取哟~", ShadowToast.getTextOfLatestToast());
        // Idling lets the toast's posts run before the next box is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        sign.findViewById(R.id.fl_7_container).performClick();
        assertEquals("g7", last("magb/gift/receive").fields.get("gift_id"));
        // The gift dialog appears after delayed posts, so the clock is advanced.
        later(() -> ShadowDialog.getLatestDialog() instanceof GetMbDialog && ShadowDialog.getLatestDialog().isShowing());

        sign.finish();
        returnTo(coin, sign);
        // Returning the result raises the shown streak by one, from 4 to 5.
        assertTrue(Screens.texts(root(coin)).contains("本月已连续签到5天"));
    }

    @Test
    public void coinScreensTakeEmptyAnswers() throws Exception {
        // Each screen gets an empty array instead of a row.
        answer("magb/sign/day", "[]");
        answer("magb/sign/log", "[]");
        answer("person/invite/record", "[]");
        Activity coin = Screens.start(MagicCoinActivity.class, new Intent());
        last("magb/sign/day");
        Activity sign = Screens.start(CoinSignInActivity.class, new Intent());
        last("magb/sign/log");
        Screens.settle();
        // With no sign log, clicking a gift box sends no receive request.
        sign.findViewById(R.id.fl_3_container).performClick();
        Activity invite = Screens.start(InviteFriendActivity.class, new Intent());
        last("person/invite/record");
        Screens.settle();
        // None of the three screens finishes on the empty answers.
        assertTrue(!coin.isFinishing() && !sign.isFinishing() && !invite.isFinishing() && !asked("magb/gift/receive"));
    }

    @Test
    public void undoneTasksOpenTheirScreens() throws Exception {
        // Only invited is set, so the invite row is the one shown as done.
        answer("magb/task", "[{\"is_sign\":0,\"is_bind\":0,\"is_member\":0,\"is_public\":0,\"invited\":1}]");
        Activity tasks = Screens.start(CoinTaskActivity.class, new Intent());
        Screens.await(() -> tasks.findViewById(R.id.iv_invite).isShown());
        // rows and screens are parallel: clicking rows[i] must start screens[i].
        int[] rows = {R.id.ll_data_container, R.id.ll_vip_container, R.id.ll_sign_container};
        Class<?>[] screens = {BindPhoneActivity.class, VIPActivity.class, CoinSignInActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tasks.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), Screens.next(tasks).getComponent().getClassName());
        }
        tasks.findViewById(R.id.ll_dynamic_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The moments task opens the publish dialog rather than a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoPublishDialog);
        tasks.findViewById(R.id.ll_invite_container).performClick();
        // The done invite task starts nothing.
        assertEquals(null, Screens.next(tasks));
        shadowOf(Looper.getMainLooper()).idle();

        tasks.findViewById(R.id.ll_data_container).performClick();
        Activity bind = Screens.opened(tasks);
        // The answer is changed before binding, so the task list's next request finds is_bind 1.
        answer("magb/task", "[{\"is_sign\":0,\"is_bind\":1,\"is_member\":0,\"is_public\":0,\"invited\":1}]");
        type(bind, R.id.delegate_bind_phone_previous_et_phone, "13912345678");
        tap(root(bind), "下一步");
        Screens.await(() -> Screens.find(root(bind), "完成") != null);
        type(bind, R.id.delegate_bind_phone_next_et_verification_code, "1234");
        tap(root(bind), "完成");
        // After binding, the task list shows the bind task as done.
        Screens.await(() -> tasks.findViewById(R.id.iv_data_finish).isShown());
    }

    @Test
    public void coinLedgerPages() throws Exception {
        // Filled with String.format: a two-digit day and the record number.
        String row = "{\"tradeDate\":\"2026-12-%02d 10:00:00\",\"desc\":\"记录%d\",\"coinCount\":5,\"type\":1}";
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            // Twenty rows from day 27 down to day 8, record 1 first.
            page.append(i > 1 ? "," : "").append(String.format(row, 28 - i, i));
        }
        answer("magb/consume/list", "[" + page + "]");
        Activity ledger = Screens.start(CoinDetailListActivity.class, new Intent());
        RecyclerView list = ledger.findViewById(R.id.rv);
        Screens.await(() -> Screens.find(root(ledger), "记录1") != null);
        // Registered before scrolling so the next page finds two more rows.
        answer("magb/consume/list", "[" + String.format(row, 2, 21) + "," + String.format(row, 1, 22) + "]");
        // Scrolling past the first page makes the list ask for page 2.
        list.scrollToPosition(20);
        // Twenty rows plus the two from page 2.
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 22);
        assertEquals("2", last("magb/consume/list").fields.get("page_no"));
        list.scrollToPosition(21);
        Screens.await(() -> Screens.find(root(ledger), "记录22") != null);
    }

    @Test
    public void inviteFriendsSharesAndRecords() throws Exception {
        // data is an object here, so the full body is registered directly.
        Magics.answer(data.getRoot(), "person/invite", "{\"code\":100,\"message\":\"\",\"data\":{\"share_title\":\"来学魔术\","
                + "\"share_content\":\"一起变魔术\",\"share_image_url\":\"\",\"share_url\":\"http://invite.example/u1\"}}");
        // count 3 feeds the invite line; the record screen splits friends into the two lists.
        answer("person/invite/record", "[{\"count\":3,\"list_not\":[{\"nickName\":\"小明\",\"phone\":\"139****0001\"},"
                + "{\"nickName\":\"小红\",\"phone\":\"139****0002\"}],\"list_succ\":[{\"nickName\":\"小刚\",\"phone\":\"139****0003\"}]}]");
        Activity invite = Screens.start(InviteFriendActivity.class, new Intent());
        Screens.await(() -> Screens.find(root(invite), "已邀请3人,查看好友参与进度") != null);
        // Waits for the share request and settles so sharing has its content.
        last("person/invite");
        Screens.settle();

        tap(root(invite), "QQ");
        // Each channel answers differently: QQ fails, WeChat is not installed, Weibo starts a
        // screen carrying the share address.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        tap(root(invite), "微信");
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(root(invite), "微博");
        assertEquals("http://invite.example/u1", Screens.next(invite).getStringExtra("target_url"));

        invite.findViewById(R.id.iv_invite).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof ZXingDialog);
        // The QR image is drawn after delayed posts, so the clock is advanced until it is set.
        later(() -> ((ImageView) qr.findViewById(R.id.iv)).getDrawable() != null);
        qr.cancel();
        // Idling lets the cancel run before the screen is tapped again.
        shadowOf(Looper.getMainLooper()).idle();

        tap(root(invite), "已邀请3人,查看好友参与进度");
        Activity records = Screens.opened(invite);
        Screens.await(() -> Screens.find(root(records), "小刚") != null);
        // Two pending friends give 还有2位好友在路上 and one succeeded friend gives 已成功邀请1位好友.
        assertEquals(List.of("邀请记录", "还有2位好友在路上", "小明", "139****0001", "小红", "139****0002", "已成功邀请1位好友", "小刚",
                "139****0003"), Screens.texts(root(records)));
    }
}
