/*
 * Drives the sign-in screens of the magic module under Robolectric. Tests start a screen, type
 * into its fields, tap views by id or by visible text, and let the main looper's clock run. They
 * then check the requests the server recorded, the latest toast, the activity's result and the
 * AccountManager state. The reply the server should give is registered per path with Magics.answer
 * before the screen acts, so the request the screen sends meets a prepared answer. The activity
 * field holds the current test's sign-in screen so the @After step can reach its fragments and
 * stop the countdown that sign-up and forgot password start.
 */
package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.util.common.DES3Util;
import com.zalrador.phonelive.magiccore.util.net.NetUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.database.DatabaseManager;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.mine.activity.SetUpActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;
import com.zalrador.phonelive.magicmm.sign.SignUpAndForgetPwdDelegate;
import com.zalrador.phonelive.stub.BackendStub;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The magic part's sign-in, sign-up, forgot password and log off, as a new user goes through them. */
public class SignTest extends AppScreen {

    /**
     * Success reply shared by login and register. Code 100 goes with a signed-in result, and
     * userId u7, sessionId s7 and magb 5 are the values signInWithPhoneAndPassword reads back from
     * AccountManager and the user_profile table.
     */
    private static final String PROFILE =
            "{\"code\":100,\"message\":\"\",\"data\":{\"userId\":\"u7\",\"sessionId\":\"s7\",\"createTime\":\"2020\",\"magb\":\"5\"}}";

    /**
     * Set by signInScreen or Screens.start. It stays null in logOffFromSettings, which only opens
     * SetUpActivity, so stopCountdowns has to check for null.
     */
    private SignInActivity activity;

    @Before
    public void freshProfile() throws ReflectiveOperationException {
        Magics.fresh();
    }

    @After
    public void stopCountdowns() throws ReflectiveOperationException {
        // Sign-up and forgot password start a resend countdown once a code is requested; signUp
        // sees it at 58. Each SignUpAndForgetPwdDelegate still attached is handed to
        // Magics.stopCountdown so its countdown does not keep running after the test.
        if (activity != null) {
            for (Fragment delegate : activity.getSupportFragmentManager().getFragments()) {
                if (delegate instanceof SignUpAndForgetPwdDelegate) {
                    Magics.stopCountdown(delegate);
                }
            }
        }
    }

    /** Waits for the condition while the main looper's clock runs on (the code posts with delays). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Each poll advances the main looper's clock by 100 ms before checking, so messages the
        // screen posted with a delay come due; Screens.await repeats the check.
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** The last request on the path for this phone number, once it has arrived. */
    private static BackendStub.Request sent(String path, String phone) throws InterruptedException {
        // A one-slot array is used because the lambda can only capture effectively final locals.
        // Each poll rescans every recorded request and keeps the last match, so when one phone
        // sent twice on a path the later request is returned.
        BackendStub.Request[] found = new BackendStub.Request[1];
        Screens.await(() -> {
            for (BackendStub.Request request : server.requests()) {
                // The path must end in '/' plus path, so "api/user/code" matches a recorded
                // "/…/api/user/code". The phone field must also match, so requests for other
                // numbers are skipped.
                if (request.path.endsWith("/" + path) && phone.equals(request.fields.get("phone"))) {
                    found[0] = request;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(String text) {
        Screens.tap(activity.getWindow().getDecorView(), text);
        // idle() runs what the tap posted for the current clock time only; messages posted with a
        // delay need until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Leaves the screen started with both fields filled and nothing clicked, so each test chooses
     * what to tap.
     */
    private void signInScreen(String phone, String password) {
        activity = Screens.start(SignInActivity.class, new Intent());
        type(R.id.sign_in_et_phone, phone);
        type(R.id.sign_in_et_pwd, password);
    }

    /**
     * Registered on RxBus only while a sign-in runs, so its subscriber methods record which tags
     * the app posts; the string payload is not checked.
     */
    public static class Events {
        final List<String> tags = new ArrayList<>();

        @Subscribe(tags = {@Tag("login_success")})
        public void login(String s) {
            tags.add("login_success");
        }

        @Subscribe(tags = {@Tag("change_user_info_success")})
        public void info(String s) {
            tags.add("change_user_info_success");
        }
    }

    @Test
    public void signInWithPhoneAndPassword() throws Exception {
        // The answer must be in place before the click, because the login request goes out while
        // the button's handler runs.
        Magics.answer(data.getRoot(), "user/login", PROFILE);
        Events events = new Events();
        RxBus.get().register(events);
        try {
            signInScreen("13800000000", "abc123");
            click(R.id.sign_in_tv_sign_in);
            // The screen finishes only after a successful login, so this waits through the request
            // and its delayed handling.
            until(activity::isFinishing);
        } finally {
            RxBus.get().unregister(events);
        }
        BackendStub.Request request = Screens.last(server, "api/user/login");
        assertEquals("13800000000 abc123", request.fields.get("phone") + " " + request.fields.get("password"));
        // Every common parameter NetUtil adds to phone requests must also appear in the login
        // body. Values are compared as strings because the map holds Objects.
        for (Map.Entry<String, Object> common : NetUtil.getPhoneCommonParams().entrySet()) {
            assertEquals(common.getKey(), String.valueOf(common.getValue()), request.fields.get(common.getKey()));
        }
        assertEquals(SignInActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        assertTrue(AccountManager.isSignIn());
        assertEquals("s7 u7 5 13800000000", AccountManager.getSessionId() + " " + AccountManager.getUserId() + " "
                + AccountManager.getInviteMAGB() + " " + AccountManager.getPhone());
        // Reading the user_profile row back by user_id u7 checks that session s7 was also written
        // to the database; try-with-resources closes the cursor.
        try (Cursor row = DatabaseManager.getInstance().getDao().getReadableDatabase()
                .rawQuery("SELECT session_id FROM user_profile WHERE user_id = ?", new String[]{"u7"})) {
            assertTrue(row.moveToFirst());
            assertEquals("s7", row.getString(0));
        }
        assertTrue(events.tags.contains("login_success") && events.tags.contains("change_user_info_success"));
    }

    @Test
    public void wrongPhoneNumberShowsItsMessage() throws Exception {
        signInScreen("12345", "abc123");
        // The count is taken before the click. The malformed number must be refused on the device,
        // so after settle no new request may have been recorded.
        int sent = server.requests().size();
        click(R.id.sign_in_tv_sign_in);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void emptyPasswordShowsItsMessage() throws Exception {
        signInScreen("13800000000", "");
        click(R.id.sign_in_tv_sign_in);
        // An empty password is refused with the 6-16 length message, and the screen stays open.
        assertEquals("密码须为6-16位", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        // A code of 101 with a message makes the screen show the server's message as a toast
        // instead of signing in.
        Magics.answer(data.getRoot(), "user/login", "{\"code\":101,\"message\":\"密码错误\",\"data\":[]}");
        signInScreen("13800000000", "abc123");
        click(R.id.sign_in_tv_sign_in);
        // This polls because the toast comes after the response is handled, not during the click.
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(AccountManager.isSignIn());
    }

    @Test
    public void otherSignInsShowTheirFailure() throws Exception {
        activity = Screens.start(SignInActivity.class, new Intent());
        // Third-party sign-ins are reached by their labels. None of them completes here; each
        // leaves a failure toast.
        tap("微信");
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap("QQ");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // QQ and Weibo show the same text, so the toast record is cleared between them; otherwise
        // the Weibo check would pass on the QQ toast.
        ShadowToast.reset();
        tap("微博");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUp() throws Exception {
        Magics.answer(data.getRoot(), "user/register", PROFILE);
        activity = Screens.start(SignInActivity.class, new Intent());
        // Sign-up and forgot password use the same SignUpAndForgetPwdDelegate views, so both tests
        // type into the same ids.
        tap("注册");
        type(R.id.sign_up_next_and_forget_pwd_et_phone, "13800000001");
        tap("下一步");
        // The code request for sign-up carries type 1 (forgot password sends 3) and a sign made by
        // DES3Util.encode of the phone number.
        BackendStub.Request code = sent("api/user/code", "13800000001");
        assertEquals("13800000001 1 " + DES3Util.encode("13800000001"),
                code.fields.get("phone") + " " + code.fields.get("type") + " " + code.fields.get("sign"));
        until(() -> Screens.find(activity.getWindow().getDecorView(), "验证码已发送至+8613800000001") != null);
        // The resend label counts down on the looper's clock after the code is sent; reaching 58
        // shows the countdown is running.
        until(() -> Screens.find(activity.getWindow().getDecorView(), "重新获取(58)") != null);
        type(R.id.sign_up_and_forget_pwd_et_verification_code, "1234");
        type(R.id.sign_up_and_forget_pwd_et_pwd, "abc123");
        tap("完成");
        until(activity::isFinishing);
        BackendStub.Request register = sent("api/user/register", "13800000001");
        // Besides phone, password and code, the register request carries registerWay "app".
        assertEquals("13800000001 abc123 1234 app", register.fields.get("phone") + " " + register.fields.get("password")
                + " " + register.fields.get("code") + " " + register.fields.get("registerWay"));
        assertEquals(SignInActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        assertEquals("s7 13800000001", AccountManager.getSessionId() + " " + AccountManager.getPhone());
    }

    @Test
    public void forgotPassword() throws Exception {
        // The message in this answer is what the screen shows as a toast after the reset, checked
        // at the end.
        Magics.answer(data.getRoot(), "user/forget", "{\"code\":100,\"message\":\"修改成功\",\"data\":[]}");
        activity = Screens.start(SignInActivity.class, new Intent());
        tap("忘记密码");
        // The recovery hint text tells this mode apart from sign-up, since both share one layout.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("通过注册的手机号码，找回密码。"));
        type(R.id.sign_up_next_and_forget_pwd_et_phone, "13800000002");
        tap("下一步");
        BackendStub.Request code = sent("api/user/code", "13800000002");
        assertEquals("13800000002 3 " + DES3Util.encode("13800000002"),
                code.fields.get("phone") + " " + code.fields.get("type") + " " + code.fields.get("sign"));
        type(R.id.sign_up_and_forget_pwd_et_verification_code, "123456");
        type(R.id.sign_up_and_forget_pwd_et_pwd, "newpass1");
        tap("完成");
        until(activity::isFinishing);
        BackendStub.Request forget = sent("api/user/forget", "13800000002");
        assertEquals("13800000002 newpass1 123456", forget.fields.get("phone") + " " + forget.fields.get("password")
                + " " + forget.fields.get("code"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementLinkOpensProtocol() throws Exception {
        activity = Screens.start(SignInActivity.class, new Intent());
        tap("注册");
        activity.findViewById(R.id.sign_up_next_and_forget_pwd_tv_user_protocol).performClick();
        // Screens.opened returns the activity the sign-up screen started, here the protocol page.
        Activity protocol = Screens.opened(activity);
        assertTrue(protocol instanceof ProtocolActivity);
        assertTrue(Screens.texts(protocol.getWindow().getDecorView()).contains("用户协议"));
    }

    @Test
    public void logOffFromSettings() throws Exception {
        Magics.signIn();
        SetUpActivity setUp = Screens.start(SetUpActivity.class, new Intent());
        Screens.tap(setUp.getWindow().getDecorView(), "退出登录");
        // The quit request carries session s1, the session Magics.signIn left on the account.
        assertEquals("s1", Screens.last(server, "api/user/quit").fields.get("session_id"));
        assertFalse(AccountManager.isSignIn());
        // After log off the session id reads as the empty string, not null.
        assertEquals("", AccountManager.getSessionId());
        // Log off opens SignInActivity and finishes the settings screen.
        assertTrue(Screens.opened(setUp) instanceof SignInActivity);
        assertTrue(setUp.isFinishing());
    }
}
