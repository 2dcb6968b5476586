/*
 * Walks the password screens against the backend stub. Forgetting a password takes two steps: a
 * code step sends an SMS code and checks it, then a second step sets the new password. Changing a
 * password from settings takes the old password, the new one and a repeat. restart() runs before
 * each test and Screens.logout() after it. Results are read from the form fields of the last
 * request to each path and from the latest toast.
 */
package com.zalrador.phonelive.account;

import static com.zalrador.phonelive.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MineSettingActivity;
import com.zalrador.phonelive.activity.UserForgetPwdActivity;
import com.zalrador.phonelive.activity.UserForgetPwdCodeActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.activity.UserUpDatePwdActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgot password in two steps, change password. */
public class PasswordTest extends AppScreen {

    @Before
    public void newServer() throws Exception {
        restart();
    }

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void forgotPasswordInTwoSteps() throws Exception {
        UserLoginActivity login = Account.launch(UserLoginActivity.class, UserLoginActivity::launch);
        login.findViewById(R.id.tv_to_forget_password).performClick();
        UserForgetPwdCodeActivity step1 = Account.open(Screens.next(login), UserForgetPwdCodeActivity.class);
        type(step1, R.id.et_account, "13800000000");
        step1.findViewById(R.id.tv_code).performClick();
        // The code button is disabled once the code is asked for, so waiting on it lets the
        // sendCode request be read. Type 3 marks a password reset; registration sends 1.
        Screens.await(() -> !step1.findViewById(R.id.tv_code).isEnabled());
        assertEquals("3", Screens.last(server, "appUser/sendCode").fields.get("type"));
        type(step1, R.id.et_code, "5678");
        Account.tap(step1.findViewById(R.id.btn_submit));
        Screens.await(step1::isFinishing);
        assertEquals("5678", Screens.last(server, "appUser/findPassword").fields.get("code"));

        // The phone typed in step one and the code 5678 reach step two through its intent, as the
        // updatePassword fields below show.
        UserForgetPwdActivity step2 = Account.open(Screens.next(step1), UserForgetPwdActivity.class);
        type(step2, R.id.et_passwd, "newpass1");
        Account.tap(step2.findViewById(R.id.btn_submit));
        Screens.await(step2::isFinishing);

        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> fields = Screens.last(server, "appUser/updatePassword").fields;
        assertEquals("13800000000", fields.get("userName"));
        assertEquals("5678", fields.get("code"));
        assertEquals("newpass1", fields.get("password"));
    }

    @Test
    public void refusedNewPasswordFreesScreen() throws Exception {
        // A code-0 reply is a refusal, and its msg becomes the toast.
        Screens.answer(data.getRoot(), "appUser/updatePassword", "{\"code\":0,\"msg\":\"验证码已失效\"}");
        UserForgetPwdActivity step2 = Account.launch(UserForgetPwdActivity.class,
                host -> UserForgetPwdActivity.launch(host, "13800000000", "5678"));
        type(step2, R.id.et_passwd, "newpass1");
        Account.tap(step2.findViewById(R.id.btn_submit));
        // Waits for the toast rather than a finish, because a refused reply leaves the screen
        // open.
        Screens.await(() -> "验证码已失效".equals(ShadowToast.getTextOfLatestToast()));

        // The latest dialog, shown while the request ran, is closed again, so the screen takes
        // input.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(step2.isFinishing());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        Screens.login(0);
        MineSettingActivity setting = Account.launch(MineSettingActivity.class, MineSettingActivity::launch);
        // The layout_update_pwd entry in settings opens the change screen.
        setting.findViewById(R.id.layout_update_pwd).performClick();
        UserUpDatePwdActivity change = Account.open(Screens.next(setting), UserUpDatePwdActivity.class);
        fill(change, "secret1", "secret2", "secret2");
        Account.tap(change.findViewById(R.id.btn_submit));
        Screens.await(change::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", Screens.last(server, "appUser/modifyPassword").fields.get("oldPassword"));
        assertEquals("secret2", Screens.last(server, "appUser/modifyPassword").fields.get("password"));
    }

    @Test
    public void newPasswordEqualToOldIsRejected() throws Exception {
        Screens.login(0);
        UserUpDatePwdActivity change = Account.launch(UserUpDatePwdActivity.class, UserUpDatePwdActivity::launch);
        // Old and new passwords are the same. This check runs on the tap, so no modifyPassword
        // request should be sent.
        fill(change, "secret1", "secret1", "secret1");
        Account.tap(change.findViewById(R.id.btn_submit));
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        // settle() lets queued work run first, so assertNull shows that the request was never
        // sent.
        Screens.settle();
        assertNull(Screens.last(server, "appUser/modifyPassword"));
    }

    /**
     * The arguments go to the old, new and repeated-new fields, in that order.
     */
    private static void fill(UserUpDatePwdActivity change, String old, String again, String repeat) {
        type(change, R.id.et_passwd_old, old);
        type(change, R.id.et_passwd_new, again);
        type(change, R.id.et_passwd_new_again, repeat);
    }
}
