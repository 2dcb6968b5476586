/*
 * Drives the login screens against the backend stub that AppScreen holds in server. Each test
 * opens a screen through Account.launch, fills its fields, taps, and waits with Screens.await
 * until the screen finishes. It then checks the next screen's class, the form fields of the last
 * request to a path, the toast and what AppPreferences stored. restart() runs before each test and
 * Screens.logout() after it, so a login made by Screens.login or by the flow does not carry into
 * the next test. Tests that watch EventBus register an Events instance and unregister it in
 * finally.
 */
package com.zalrador.phonelive.account;

import static com.zalrador.phonelive.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.ActivityGetActivity;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.MineAuthActivity;
import com.zalrador.phonelive.activity.MineSettingActivity;
import com.zalrador.phonelive.activity.UserAddNameActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.event.ActivityTicketEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.hepler.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the mandatory nickname, the coupon screen, the login guard, log out. */
public class LoginTest extends AppScreen {

    @Before
    public void newServer() throws Exception {
        restart();
    }

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void loginStoresUserAndOpensCouponScreen() throws Exception {
        UserLoginActivity login = openLogin("13800000000", "secret1");
        // Account.tap clears DoubleClickUtils' last tap around the click, so a tap from an earlier
        // test can't make this one count as a double tap.
        Account.tap(login.findViewById(R.id.btn_login));
        // The screen finishes only after the login reply is handled, so the checks wait for that
        // before reading Screens.next.
        Screens.await(login::isFinishing);

        assertEquals(ActivityGetActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        assertEquals("13800000000", Screens.last(server, "appUser/login").fields.get("userName"));
        assertEquals("secret1", Screens.last(server, "appUser/login").fields.get("password"));
        // The coupon check and the coupon fetch both reach the server after login; containsAll
        // ignores their order and any other paths.
        assertTrue(Screens.paths(server).containsAll(Arrays.asList("teachingCoupon/check", "teachingCoupon/get")));
        // stub-token and 测试用户 come from the stub's default login reply, which the login handling
        // stores in preferences.
        assertEquals("stub-token", prefs().getToken());
        assertEquals("测试用户", prefs().getUserBean().getName());
    }

    @Test
    public void emptyPhoneIsRejected() throws Exception {
        UserLoginActivity login = openLogin("", "secret1");
        Account.tap(login.findViewById(R.id.btn_login));
        // The toast is read right after the tap because the empty-phone check runs on the click
        // itself, before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // settle() lets queued work run first, so assertNull shows that no login request was sent
        // at all, not just not yet.
        Screens.settle();
        assertNull(Screens.last(server, "appUser/login"));
    }

    @Test
    public void shortPasswordIsRejected() throws Exception {
        UserLoginActivity login = openLogin("13800000000", "12345");
        Account.tap(login.findViewById(R.id.btn_login));
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertNull(Screens.last(server, "appUser/login"));
    }

    @Test
    public void loginWithoutNameAsksForNicknameThenCoupon() throws Exception {
        // Replaces the stub's login reply with a success (code 1) whose name is empty, which sends
        // the flow to the nickname screen before the coupon screen.
        Screens.answer(data.getRoot(), "appUser/login",
                "{\"code\":1,\"msg\":\"\",\"token\":\"t2\",\"result\":{\"userId\":\"2\",\"userName\":\"13900000000\",\"name\":\"\"}}");
        UserLoginActivity login = openLogin("13900000000", "secret1");
        Account.tap(login.findViewById(R.id.btn_login));
        Screens.await(login::isFinishing);

        UserAddNameActivity addName = Account.open(Screens.next(login), UserAddNameActivity.class);
        type(addName, R.id.edt_content, "小明");
        addName.findViewById(R.id.tv_submit).performClick();
        Screens.await(addName::isFinishing);

        assertEquals(ActivityGetActivity.class.getName(), Screens.next(addName).getComponent().getClassName());
        // The nickname update sends both the new name and the phone-number user name from the
        // login reply.
        assertEquals("小明", Screens.last(server, "appUser/update").fields.get("name"));
        assertEquals("13900000000", Screens.last(server, "appUser/update").fields.get("userName"));
        assertEquals("小明", prefs().getUserBean().getName());
    }

    @Test
    public void nicknameNeedsTwoCharactersAndBackStays() throws Exception {
        Screens.login(0);
        UserAddNameActivity addName = Account.launch(UserAddNameActivity.class, UserAddNameActivity::launch);
        type(addName, R.id.edt_content, "小");
        addName.findViewById(R.id.tv_submit).performClick();
        // The expected toast ends with a space, and assertEquals compares it exactly.
        assertEquals("昵称最少2个字符 ", ShadowToast.getTextOfLatestToast());

        // Back is swallowed while the nickname is missing: the screen stays open and no update
        // request goes out.
        addName.onBackPressed();
        assertFalse(addName.isFinishing());
        Screens.settle();
        assertNull(Screens.last(server, "appUser/update"));
    }

    @Test
    public void couponScreenGoesToMainAndTellsIt() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ActivityGetActivity coupon = Account.launch(ActivityGetActivity.class, ActivityGetActivity::launch);
            // btn_teach_look leaves the coupon screen for MainActivity and posts an
            // ActivityTicketEvent with isSkip set.
            coupon.findViewById(R.id.btn_teach_look).performClick();

            assertEquals(MainActivity.class.getName(), Screens.next(coupon).getComponent().getClassName());
            assertTrue(events.ticket.isSkip);
            assertTrue(coupon.isFinishing());
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus that later tests
            // share, even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void loginGuardSendsLoggedOutUserToLogin() {
        // An empty token counts as logged out, so MineAuthActivity.launch starts the login screen
        // instead of its own.
        prefs().setToken("");
        Activity host = Account.host();
        MineAuthActivity.launch(host);
        assertEquals(UserLoginActivity.class.getName(), Screens.next(host).getComponent().getClassName());
    }

    @Test
    public void logoutClearsUserAndClosesSettings() throws Exception {
        Screens.login(0);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            MineSettingActivity setting = Account.launch(MineSettingActivity.class, MineSettingActivity::launch);
            View logout = setting.findViewById(R.id.btn_loginOut);
            // performClick fires even on a hidden view, so visibility is checked on its own.
            assertTrue(logout.isShown());
            logout.performClick();
            // Logging out asks for confirmation first; the latest dialog is that confirmation.
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.tv_dialog_positive).performClick();

            assertFalse(MsXsApplication.getInstance().isLogin());
            assertEquals("", prefs().getUserBean().getUserId());
            assertFalse(events.login.isLogin());
            assertFalse(confirm.isShowing());
            assertTrue(setting.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Launches the login screen from a plain host screen and types both fields without submitting,
     * so each test decides how to tap.
     */
    private static UserLoginActivity openLogin(String phone, String password) {
        UserLoginActivity login = Account.launch(UserLoginActivity.class, UserLoginActivity::launch);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_passwd, password);
        return login;
    }

    /**
     * The application's AppPreferences, where the login flow keeps the token and the user bean.
     */
    private static AppPreferences prefs() {
        return MsXsApplication.getInstance().getAppPreferences();
    }

    /** The events the screens post. */
    public static class Events {
        volatile LoginEvent login;
        volatile ActivityTicketEvent ticket;

        public void onEvent(LoginEvent event) {
            login = event;
        }

        public void onEvent(ActivityTicketEvent event) {
            ticket = event;
        }
    }
}
