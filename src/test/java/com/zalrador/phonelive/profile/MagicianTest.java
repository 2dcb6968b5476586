/*
 * Exercises the magician authorisation screens and the invite pages against the server that
 * AppScreen provides. Before each test the server is restarted and a user logged in, and after
 * each test the user is logged out. Screens open through Account.launch and clicks go through the
 * real views. Tests wait with Screens.await or Screens.settle before checking toasts, dialogs, the
 * stored user and the fields of recorded requests. The authorisation cases are a code that
 * succeeds, an empty code refused before any request, a form download whose failure must still
 * close its progress dialog, and a protocol page whose apply button also finishes the
 * authorisation screen beneath it.
 */
package com.zalrador.phonelive.profile;

import static com.zalrador.phonelive.account.Account.text;
import static com.zalrador.phonelive.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.account.Account;
import com.zalrador.phonelive.activity.HtmlAuthMagicActivity;
import com.zalrador.phonelive.activity.MineAuthActivity;
import com.zalrador.phonelive.activity.UserInviteAwardActivity;
import com.zalrador.phonelive.activity.UserInviteCodeActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.net.api.BaseApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Magician authorisation (code, application form, protocol page), invite award and code. */
public class MagicianTest extends AppScreen {

    @Before
    public void newServer() throws Exception {
        // restart comes first so the login request is recorded on a fresh server.
        restart();
        Screens.login(0);
    }

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void authoriseWithCode() throws Exception {
        MineAuthActivity auth = Account.launch(MineAuthActivity.class, MineAuthActivity::launch);
        type(auth, R.id.edt_certification, "A1");
        auth.findViewById(R.id.btn_certification).performClick();
        // Success finishes the screen, so waiting on isFinishing covers the whole request round
        // trip.
        Screens.await(auth::isFinishing);

        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The progress dialog shown during the request must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The typed code is sent as inviteCode and the logged-in phone number as userName.
        assertEquals("A1", Screens.last(server, "appUser/auth").fields.get("inviteCode"));
        assertEquals("13800000000", Screens.last(server, "appUser/auth").fields.get("userName"));
        // On success the stored user's type becomes 1.
        assertEquals(1, MsXsApplication.getInstance().getAppPreferences().getUserBean().getType());
    }

    @Test
    public void emptyAuthCodeIsRejected() throws Exception {
        MineAuthActivity auth = Account.launch(MineAuthActivity.class, MineAuthActivity::launch);
        auth.findViewById(R.id.btn_certification).performClick();
        // The check runs on the click itself, so the toast is present without waiting.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // settle lets pending work run, so a request, had one been sent, would be recorded before
        // the check that there is none.
        Screens.settle();
        assertNull(Screens.last(server, "appUser/auth"));
    }

    @Test
    public void failedFormDownloadFreesScreen() throws Exception {
        MineAuthActivity auth = Account.launch(MineAuthActivity.class, MineAuthActivity::launch);
        // The download is expected to fail; the test passes only if the progress dialog closes
        // anyway.
        auth.findViewById(R.id.btn_to_auth).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Screens.await(() -> !progress.isShowing());
    }

    @Test
    public void protocolPageAppliesAndClosesAuthorisation() throws Exception {
        MineAuthActivity auth = Account.launch(MineAuthActivity.class, MineAuthActivity::launch);
        // Launched while the authorisation screen is still open, so the test can check that
        // applying finishes that screen too.
        HtmlAuthMagicActivity protocol = Account.launch(HtmlAuthMagicActivity.class, HtmlAuthMagicActivity::launch);
        assertTrue(Screens.texts(protocol.getWindow().getDecorView()).contains("魔术师协议"));
        assertEquals(BaseApi.URL_MAGIC_PROTOCOL, shadowOf((WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl());
        protocol.findViewById(R.id.tv_share).performClick();
        Screens.await(protocol::isFinishing);

        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.paths(server).contains("apply/create"));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void inviteAwardShowsTotalsAndOpensCode() throws Exception {
        UserInviteAwardActivity award = Account.launch(UserInviteAwardActivity.class, UserInviteAwardActivity::launch);
        // Polled until the summary line shows the invited count and coin total.
        Screens.await(() -> "已邀请3人，获得12魔币".equals(text(award, R.id.tv_recommendInfo)));
        // Lets pending work finish before the head-bar tap.
        Screens.settle();
        award.getHeadBarView().findViewById(R.id.tv).performClick();
        // The next started intent carries the invite code as the code extra.
        Intent next = Screens.next(award);
        assertEquals("INV888", next.getStringExtra("code"));

        // Account.open starts the code screen from that same intent, so it reads the same extra.
        UserInviteCodeActivity code = Account.open(next, UserInviteCodeActivity.class);
        assertEquals("INV888", text(code, R.id.tv_invite_code));
        code.findViewById(R.id.tv_copy).performClick();
        // The copy button puts the code on the system clipboard and confirms it with a toast.
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV888", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
