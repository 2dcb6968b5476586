/*
 * Exercises registration against the backend stub. It covers the SMS code button and its
 * countdown, and the register request with phone, password, SMS code, invite code and registration
 * code. It also covers a refused code, and the registration-code screen that opens registration
 * with the code it checked. Screens are opened through Account.launch or followed from the login
 * screen, requests are read back with Screens.last, and each test runs after restart() and ends
 * with Screens.logout().
 */
package com.zalrador.phonelive.account;

import static com.zalrador.phonelive.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.activity.UserRegisterActivity;
import com.zalrador.phonelive.activity.UserRegisterCodeActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code and an invite code, and check a registration code. */
public class RegisterTest extends AppScreen {

    @Before
    public void newServer() throws Exception {
        restart();
    }

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void registerWithSmsCodeAndInviteCode() throws Exception {
        UserLoginActivity login = Account.launch(UserLoginActivity.class, UserLoginActivity::launch);
        login.findViewById(R.id.tv_to_regist).performClick();
        UserRegisterActivity register = Account.open(Screens.next(login), UserRegisterActivity.class);
        type(register, R.id.et_account, "13800000001");
        TextView getCode = (TextView) register.findViewById(R.id.tv_code);
        getCode.performClick();
        // The code button is disabled once the code request starts the countdown.
        Screens.await(() -> !getCode.isEnabled());
        // Advancing the main looper's clock by one second moves the label to 59 seconds, so the
        // countdown ticks once per second on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59秒后重发", getCode.getText().toString());
        // Type 1 marks a registration code; the password reset sends 3.
        assertEquals("1", Screens.last(server, "appUser/sendCode").fields.get("type"));

        type(register, R.id.et_code, "1234");
        type(register, R.id.et_passwd, "secret1");
        // Spaces around the invite code are trimmed before sending, so it arrives as INV1.
        type(register, R.id.et_invite_code, " INV1 ");
        Account.tap(register.findViewById(R.id.btn_submit));
        Screens.await(register::isFinishing);

        assertEquals(UserLoginActivity.class.getName(), Screens.next(register).getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> fields = Screens.last(server, "appUser/register").fields;
        assertEquals("13800000001", fields.get("userName"));
        assertEquals("secret1", fields.get("password"));
        assertEquals("1234", fields.get("code"));
        // registerCode is empty because registration was reached from the login screen, not from
        // the registration-code check.
        assertEquals("", fields.get("registerCode"));
        assertEquals("INV1", fields.get("recommendCode"));
    }

    @Test
    public void wrongCodeShowsServerMessageAndFreesScreen() throws Exception {
        // A code-0 reply refuses the registration, and its msg is shown as the toast.
        Screens.answer(data.getRoot(), "appUser/register", "{\"code\":0,\"msg\":\"验证码错误\"}");
        // An empty registration code is passed, the same value registration ends up with when
        // opened from the login screen.
        UserRegisterActivity register = Account.launch(UserRegisterActivity.class, host -> UserRegisterActivity.launch(host, ""));
        type(register, R.id.et_account, "13800000001");
        type(register, R.id.et_code, "0000");
        type(register, R.id.et_passwd, "secret1");
        Account.tap(register.findViewById(R.id.btn_submit));
        Screens.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After the refusal the request's dialog is closed and the screen stays open for another
        // try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());
    }

    @Test
    public void emptyCodeIsRejected() throws Exception {
        UserRegisterActivity register = Account.launch(UserRegisterActivity.class, host -> UserRegisterActivity.launch(host, ""));
        type(register, R.id.et_account, "13800000001");
        type(register, R.id.et_passwd, "secret1");
        // No SMS code was typed, so the check runs on the tap and stops before any request.
        Account.tap(register.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // settle() lets queued work run first, so assertNull shows that no register request was
        // sent at all.
        Screens.settle();
        assertNull(Screens.last(server, "appUser/register"));
    }

    @Test
    public void registrationCodeOpensRegisterWithIt() throws Exception {
        UserRegisterCodeActivity check = Account.launch(UserRegisterCodeActivity.class, UserRegisterCodeActivity::launch);
        type(check, R.id.edt_certification, "R100");
        check.findViewById(R.id.btn_next).performClick();
        Screens.await(check::isFinishing);

        assertEquals("R100", Screens.last(server, "appUser/registerCodeCheck").fields.get("registerCode"));
        Intent next = Screens.next(check);
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The checked code travels to registration as the registerCode extra.
        assertEquals("R100", next.getStringExtra("registerCode"));
    }

    @Test
    public void emptyRegistrationCodeIsRejected() throws Exception {
        UserRegisterCodeActivity check = Account.launch(UserRegisterCodeActivity.class, UserRegisterCodeActivity::launch);
        // A code of only spaces counts as empty, so it is trimmed before the check.
        type(check, R.id.edt_certification, "  ");
        check.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertNull(Screens.last(server, "appUser/registerCodeCheck"));
    }
}
