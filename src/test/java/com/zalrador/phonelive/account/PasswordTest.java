package com.zalrador.phonelive.account;

import static com.zalrador.phonelive.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MineSettingActivity;
import com.zalrador.phonelive.activity.UserForgetPwdActivity;
import com.zalrador.phonelive.activity.UserForgetPwdCodeActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.activity.UserUpDatePwdActivity;
import com.zalrador.phonelive.stub.BackendStub;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job P3: forgot password in two steps, change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub server;

    @Before
    public void startServer() throws Exception {
        server = BackendStub.start();
    }

    @After
    public void stopServer() {
        server.stop();
        Account.logout();
        System.clearProperty(BackendStub.DATA_PROPERTY);
    }

    @Test
    public void forgotPasswordInTwoSteps() throws Exception {
        UserLoginActivity login = Account.launch(UserLoginActivity.class, UserLoginActivity::launch);
        login.findViewById(R.id.tv_to_forget_password).performClick();
        UserForgetPwdCodeActivity step1 = Account.open(Screens.next(login), UserForgetPwdCodeActivity.class);
        type(step1, R.id.et_account, "13800000000");
        step1.findViewById(R.id.tv_code).performClick();
        Screens.await(() -> !step1.findViewById(R.id.tv_code).isEnabled());
        assertEquals("3", Account.last(server, "appUser/sendCode").fields.get("type"));
        type(step1, R.id.et_code, "5678");
        Account.tap(step1.findViewById(R.id.btn_submit));
        Screens.await(step1::isFinishing);
        assertEquals("5678", Account.last(server, "appUser/findPassword").fields.get("code"));

        UserForgetPwdActivity step2 = Account.open(Screens.next(step1), UserForgetPwdActivity.class);
        type(step2, R.id.et_passwd, "newpass1");
        Account.tap(step2.findViewById(R.id.btn_submit));
        Screens.await(step2::isFinishing);

        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> fields = Account.last(server, "appUser/updatePassword").fields;
        assertEquals("13800000000", fields.get("userName"));
        assertEquals("5678", fields.get("code"));
        assertEquals("newpass1", fields.get("password"));
    }

    @Test
    public void refusedNewPasswordFreesScreen() throws Exception {
        Account.reply(data, "msxs-api/api/appUser/updatePassword", "{\"code\":0,\"msg\":\"验证码已失效\"}");
        UserForgetPwdActivity step2 = Account.launch(UserForgetPwdActivity.class,
                host -> UserForgetPwdActivity.launch(host, "13800000000", "5678"));
        type(step2, R.id.et_passwd, "newpass1");
        Account.tap(step2.findViewById(R.id.btn_submit));
        Screens.await(() -> "验证码已失效".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(step2.isFinishing());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        Account.login(0);
        MineSettingActivity setting = Account.launch(MineSettingActivity.class, MineSettingActivity::launch);
        setting.findViewById(R.id.layout_update_pwd).performClick();
        UserUpDatePwdActivity change = Account.open(Screens.next(setting), UserUpDatePwdActivity.class);
        fill(change, "secret1", "secret2", "secret2");
        Account.tap(change.findViewById(R.id.btn_submit));
        Screens.await(change::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", Account.last(server, "appUser/modifyPassword").fields.get("oldPassword"));
        assertEquals("secret2", Account.last(server, "appUser/modifyPassword").fields.get("password"));
    }

    @Test
    public void newPasswordEqualToOldIsRejected() throws Exception {
        Account.login(0);
        UserUpDatePwdActivity change = Account.launch(UserUpDatePwdActivity.class, UserUpDatePwdActivity::launch);
        fill(change, "secret1", "secret1", "secret1");
        Account.tap(change.findViewById(R.id.btn_submit));
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertNull(Account.last(server, "appUser/modifyPassword"));
    }

    private static void fill(UserUpDatePwdActivity change, String old, String again, String repeat) {
        type(change, R.id.et_passwd_old, old);
        type(change, R.id.et_passwd_new, again);
        type(change, R.id.et_passwd_new_again, repeat);
    }
}
