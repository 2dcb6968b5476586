/*
 * Walks the settings reached from the mine tab: the settings page with its version, cache size and
 * links, a newer version offered through an update dialog, the do-not-disturb switches for push
 * and for sound, and the feedback form. Each test logs in, opens the tab with MineTab.open and
 * taps a row. It then checks screen texts, started activities, stored preferences, JPush state and
 * the requests the server recorded. The After method logs out and sets Constants.APP_VERSION back
 * to 0, so a value set in one test does not carry into the next.
 */
package com.zalrador.phonelive.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.MineFeedBackActivity;
import com.zalrador.phonelive.activity.MineSettingActivity;
import com.zalrador.phonelive.activity.MineSettingNoDisturbActivity;
import com.zalrador.phonelive.activity.UserUpDatePwdActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.mine.MineTab;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;
import z.ld.utils.utils.AppFileUtils;

/** Settings, do-not-disturb and feedback, from the mine tab. */
public class SettingTest extends AppScreen {

    @After
    public void defaultDataAndLogout() {
        Screens.logout();
        Constants.APP_VERSION = 0;
    }

    @Test
    public void settingsShowVersionClearCacheAndOpenTheirPages() throws Exception {
        Screens.login(1);
        // A 2048-byte file in the app cache shows on the cache row as 2.00KB.
        File cached = new File(AppFileUtils.getAppFileCache(MsXsApplication.getInstance()), "page.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        Activity settings = MineTab.tap(MineTab.open(), R.id.layout_setting);
        assertTrue(settings instanceof MineSettingActivity);
        assertTrue(MineTab.texts(settings).containsAll(Arrays.asList("设置", "当前版本:1.0", "清除缓存(2.00KB)", "退出登录")));

        // Clearing deletes the file, and the row then reads 0K.
        settings.findViewById(R.id.layout_cache).performClick();
        assertFalse(cached.exists());
        assertTrue(MineTab.texts(settings).contains("清除缓存(0K)"));

        // follow clicks the row and opens the activity it starts. The about page is an
        // HtmlActivity carrying title and url extras.
        Activity about = Screens.follow(settings, settings.findViewById(R.id.layout_about));
        assertEquals(Arrays.asList(HtmlActivity.class, "关于我们", BaseApi.URL_ABOUT_US),
                Arrays.asList(about.getClass(), about.getIntent().getStringExtra("title"), about.getIntent().getStringExtra("url")));
        assertTrue(MineTab.texts(about).contains("关于我们"));
        Activity agreement = Screens.follow(settings, settings.findViewById(R.id.layout_agreement));
        assertEquals(BaseApi.URL_USER_AGREEMENT, agreement.getIntent().getStringExtra("url"));
        assertTrue(Screens.follow(settings, settings.findViewById(R.id.layout_update_pwd)) instanceof UserUpDatePwdActivity);
        assertTrue(Screens.follow(settings, settings.findViewById(R.id.layout_NoDisturb)) instanceof MineSettingNoDisturbActivity);
    }

    @Test
    public void newerVersionIsOfferedOnTheVersionRow() throws Exception {
        // A version/get reply with version 2 makes the settings page show the newer-version label.
        // The download URL points at localhost port 1, where the test expects the download to
        // fail.
        Screens.answer(data.getRoot(), "version/get", "{\"code\":1,\"msg\":\"\",\"result\":{\"version\":\"2\",\"versionName\":\"2.0\","
                + "\"url\":\"http://localhost:1/phonelive.apk\",\"apkName\":\"phonelive.apk\",\"repair\":\"修复问题\",\"mush\":0}}");
        Screens.login(1);
        Activity settings = MineTab.tap(MineTab.open(), R.id.layout_setting);
        assertTrue(MineTab.texts(settings).contains("有最新版本"));

        // The dialog shown before the click is kept so the update dialog can be told apart from
        // it.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.layout_version).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("版本:2.0", "修复问题")));

        // A download that fails brings the update button back.
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.tv_update).performClick();
        // Tapping update swaps the control buttons for the progress area.
        assertEquals(View.VISIBLE, update.findViewById(R.id.layout_update_progress).getVisibility());
        Screens.await(() -> update.findViewById(R.id.layout_update_control).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, update.findViewById(R.id.layout_update_progress).getVisibility());
    }

    @Test
    public void noDisturbSwitchesPush() throws Exception {
        Screens.login(1);
        Activity settings = MineTab.tap(MineTab.open(), R.id.layout_setting);
        Activity noDisturb = Screens.follow(settings, settings.findViewById(R.id.layout_NoDisturb));
        CompoundButton push = (CompoundButton) noDisturb.findViewById(R.id.sv_no_msg);
        // The push switch starts checked for a freshly logged-in user.
        assertTrue(push.isChecked());

        // Each click flips both JPush and the stored isJPush flag.
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(noDisturb));
        assertFalse(MsXsApplication.getInstance().getAppPreferences().isJPush());
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(noDisturb));
        assertTrue(MsXsApplication.getInstance().getAppPreferences().isJPush());

        // Stored off while push runs: turning the switch on keeps push and stores on.
        MsXsApplication.getInstance().getAppPreferences().setJPush(false);
        Activity again = Screens.follow(settings, settings.findViewById(R.id.layout_NoDisturb));
        again.findViewById(R.id.sv_no_msg).performClick();
        assertFalse(JPushInterface.isPushStopped(again));
        assertTrue(MsXsApplication.getInstance().getAppPreferences().isJPush());
    }

    @Test
    public void soundAndVibrationSwitchStaysOff() throws Exception {
        Screens.login(1);
        Activity settings = MineTab.tap(MineTab.open(), R.id.layout_setting);
        Activity noDisturb = Screens.follow(settings, settings.findViewById(R.id.layout_NoDisturb));
        CompoundButton sound = (CompoundButton) noDisturb.findViewById(R.id.sv_voice_vibration);
        assertTrue(sound.isChecked());
        // Turning sound off is stored, and a newly opened do-not-disturb screen shows the switch
        // off.
        sound.performClick();
        Screens.await(() -> !MsXsApplication.getInstance().getAppPreferences().isSound());
        Activity again = Screens.follow(settings, settings.findViewById(R.id.layout_NoDisturb));
        assertFalse(((CompoundButton) again.findViewById(R.id.sv_voice_vibration)).isChecked());
    }

    @Test
    public void feedbackSendsPointsTextAndContact() throws Exception {
        Screens.login(1);
        MineFeedBackActivity feedback = (MineFeedBackActivity) MineTab.tap(MineTab.open(), R.id.layout_feedback);
        ((CheckBox) feedback.findViewById(R.id.checkbox1)).setChecked(true);
        ((CheckBox) feedback.findViewById(R.id.checkbox3)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.edt_question)).setText(" 视频卡顿 ");
        // Two fault points are ticked and the text has spaces around it. The request must carry
        // the trimmed text, the logged-in phone number as contact, and the points joined by a
        // comma in either order.
        feedback.findViewById(R.id.tv_submit).performClick();
        Screens.await(feedback::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        BackendStub.Request request = Screens.last(server, "/msxs-api/api/appUser/feedback");
        assertEquals("视频卡顿", request.fields.get("description"));
        assertEquals("13800000000", request.fields.get("contact"));
        assertTrue(Arrays.asList("1,3", "3,1").contains(request.fields.get("faultPoint")));
        // The type is 2 and the appUserId is 1 for this logged-in user.
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(request.fields.get("type"), request.fields.get("appUserId")));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Screens.login(1);
        MineFeedBackActivity feedback = (MineFeedBackActivity) MineTab.tap(MineTab.open(), R.id.layout_feedback);
        ((EditText) feedback.findViewById(R.id.edt_question)).setText("   ");
        // Counts the requests so far, so that only requests sent after the click are checked.
        int sent = server.requests().size();
        feedback.findViewById(R.id.tv_submit).performClick();
        // settle lets any pending send happen before the checks.
        Screens.settle();
        assertEquals("您未反馈任何内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // No request sent after the click may end with /feedback.
        for (BackendStub.Request request : server.requests().subList(sent, server.requests().size())) {
            assertFalse(request.path.endsWith("/feedback"));
        }
    }
}
