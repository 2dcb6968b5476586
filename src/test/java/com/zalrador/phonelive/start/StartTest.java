/*
 * Covers the app's start and the main screen under Robolectric. Each test starts an activity
 * through Screens and lets the main looper run, then checks the next started intent, the fragment
 * on show, a toast or a dialog. Backend replies are JSON files that reply writes under the data
 * folder. The folder's root is handed to BackendStub through a system property, so a reply has to
 * be written before the screen that reads it starts. Write access to storage is granted before
 * every test, so the app sees that permission as already held.
 */
package com.zalrador.phonelive.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.WelcomeActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.fragment.MainCollectionFragmentNew;
import com.zalrador.phonelive.fragment.MainMineFragment;
import com.zalrador.phonelive.fragment.MainSQFragment;
import com.zalrador.phonelive.fragment.MainTeachFragment;
import com.zalrador.phonelive.fragment.MainVideoFragment;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.stub.BackendStub;
import com.zalrador.phonelive.three.rongyun.CustomExtensionModule;

import io.rong.imkit.RongExtensionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The start, the main screen's tabs, Back, deep links, pushes, update and red dots. */
public class StartTest extends AppScreen {

    @Before
    public void grantStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void launcherLeadsToMainWhoseTabsShowTheirFragments() throws Exception {
        // MsXsApplication.onCreate ran to its last step, which swaps in the custom IM module.
        assertTrue(RongExtensionManager.getInstance().getExtensionModules().stream()
                .anyMatch(module -> module instanceof CustomExtensionModule));
        // WelcomeActivity is started with no intent. Idling one second runs what it posted on the
        // main looper, so its intent for MainActivity is queued before Screens.next reads it.
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = Screens.next(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Screens.start(MainActivity.class, next);
        // The two arrays are paired by index: clicking tabs[i] must leave pages[i] on show. For
        // example, rb_sq at index 2 expects MainSQFragment.
        int[] tabs = {R.id.rb_teach, R.id.rb_find, R.id.rb_sq, R.id.rb_mine, R.id.rb_collection};
        Class<?>[] pages = {MainTeachFragment.class, MainVideoFragment.class, MainSQFragment.class,
                MainMineFragment.class, MainCollectionFragmentNew.class};
        for (int i = 0; i < tabs.length; i++) {
            nav(main, tabs[i]).performClick();
            // settle lets the fragment change started by the click finish before shownPage looks
            // for the page on show.
            Screens.settle();
            assertEquals(pages[i], shownPage(main).getClass());
        }
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() throws Exception {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Three seconds of looper time pass before Back is pressed, so the start's posted work has
        // run first.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // The current security manager is kept so the finally block can put it back; without that,
        // later tests would run with the exit trap in place.
        SecurityManager host = System.getSecurityManager();
        // status stays -1 until checkExit records a code; a one-element array lets the anonymous
        // class write to it.
        int[] status = {-1};
        // The replacement allows every permission but turns System.exit into a SecurityException
        // after recording the code, so the second Back press cannot end the JVM that runs the
        // tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            main.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // Still -1 here proves the first press only showed the warning and did not exit.
            assertEquals(-1, status[0]);
            // The second press is expected to reach System.exit, which surfaces as the
            // SecurityException swallowed below.
            main.onBackPressed();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(host);
        }
        // 0 is the exit code passed by the second press.
        assertEquals(0, status[0]);
    }

    @Test
    public void deepLinksOpenVideoAndLive() {
        // The query's type picks the target. type=1 with videoId=7 gives VideoDetailsActivity with
        // int extra id 7; type=2 gives LivePlayActivity, with liveId 9 passed as the String extra
        // LiveId.
        Intent video = Screens.next(Screens.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phonelive://open?type=1&videoId=7"))));
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(7, video.getIntExtra("id", 0));

        Intent live = Screens.next(Screens.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phonelive://open?type=2&liveId=9&publishId=5&channelId=c&title=t"))));
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("9", live.getStringExtra("LiveId"));

        // A link without the video's number is ignored.
        assertEquals(null, Screens.next(Screens.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phonelive://open?type=1")))));
    }

    @Test
    public void pushesOpenVideoLiveAndPreview() {
        // The push JSON's classify picks the screen: 1 is the video detail, 2 is live play with
        // liveId passed as a String, and 3 is HtmlActivity. For classify 3 the url is
        // BaseApi.URL_ADVANCE followed by previewId, e.g. 4.
        assertEquals(VideoDetailsActivity.class.getName(),
                push("{\"classify\":1,\"videoId\":3}").getComponent().getClassName());
        Intent live = push("{\"classify\":2,\"liveId\":\"8\",\"publishId\":5}");
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("8", live.getStringExtra("LiveId"));
        Intent preview = push("{\"classify\":3,\"previewId\":4,\"title\":\"预告\"}");
        assertEquals(HtmlActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(BaseApi.URL_ADVANCE + 4, preview.getStringExtra("url"));
    }

    @Test
    public void newerVersionShowsUpdateDialogElseTheCouponDialog() throws Exception {
        // The version/get reply decides the dialog. Version 2 named 2.0 brings the update dialog
        // showing 版本:2.0, while version 1 brings a dialog that holds tv_dialog_activity_get
        // instead.
        reply("version/get", "{\"version\":\"2\",\"versionName\":\"2.0\",\"repair\":\"修复\",\"mush\":0}");
        Screens.start(MainActivity.class, null);
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本:2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());

        reply("version/get", "{\"version\":\"1\",\"versionName\":\"1.0\",\"repair\":\"\",\"mush\":0}");
        Screens.start(MainActivity.class, null);
        // Waiting for a dialog other than the first makes the check below see the second start's
        // dialog, not the update dialog still recorded as latest.
        Screens.await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_activity_get) != null);
    }

    @Test
    public void communityRedDotFollowsRemind() throws Exception {
        // A non-empty token is set before MainActivity starts. The remind reply has replyRemind 1,
        // which must make the tab bar's red dot visible.
        MsXsApplication.getInstance().getAppPreferences().setToken("t");
        reply("appUser/remind", "{\"remind\":\"0\",\"replyRemind\":\"1\"}");
        // The controller is kept so that pause and resume can later be driven on the same
        // activity.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        nav(main, R.id.rb_sq).performClick();
        Screens.await(() -> nav(main, R.id.img_red_point).getVisibility() == View.VISIBLE);
        // The first request ending in remind must carry the full prefix /msxs-api/api/, the same
        // folder that reply writes under.
        assertEquals("/msxs-api/api/appUser/remind", server.requests().stream()
                .filter(r -> r.path.endsWith("remind")).findFirst().get().path);

        reply("appUser/remind", "{\"remind\":\"0\",\"replyRemind\":\"0\"}");
        // Pausing and resuming makes the screen ask again; with replyRemind now 0, the dot must
        // become GONE.
        screen.pause().resume();
        Screens.await(() -> nav(main, R.id.img_red_point).getVisibility() == View.GONE);
    }

    /** A view of the main screen's own tab bar (the community page has ids of the same names). */
    private static View nav(MainActivity main, int id) {
        // Going up from rg_nav to its parent and searching there keeps the lookup inside the main
        // bar, so a same-named id in the community page is never matched first.
        return ((View) main.findViewById(R.id.rg_nav).getParent()).findViewById(id);
    }

    /**
     * Starts MainActivity with the payload as the json extra and returns the intent the screen
     * starts next, or null if it started none.
     */
    private static Intent push(String json) {
        return Screens.next(Screens.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("json", json)));
    }

    private void reply(String path, String result) throws Exception {
        // The file path mirrors the request path: reply("version/get", ...) writes
        // msxs-api/api/version/get.json under the data root.
        File file = new File(data.getRoot(), "msxs-api/api/" + path + ".json");
        file.getParentFile().mkdirs();
        // Every reply gets the same envelope with code 1 and an empty msg. For example,
        // {"remind":"0"} becomes {"code":1,"msg":"","result":{"remind":"0"}}.
        Files.write(file.toPath(), ("{\"code\":1,\"msg\":\"\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8));
        // The property is set after each write so BackendStub reads this root; writing the same
        // path again replaces the earlier reply.
        System.setProperty(BackendStub.DATA_PROPERTY, data.getRoot().getPath());
    }

    /**
     * A fragment counts only if it is both visible and marked user-visible. When none matches the
     * result is null, which then fails the class comparison.
     */
    private static Fragment shownPage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
