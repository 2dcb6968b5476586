package com.zalrador.phonelive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.stub.BackendStub;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import z.ld.utils.utils.DoubleClickUtils;

/** What the account and profile tests share: a stored login, one-off replies, taps, next screens. */
public final class Account {

    private Account() {
    }

    /** Stores token and user as a login reply does; type 1 is a magician. */
    public static void login(int type) {
        UserBean user = new UserBean();
        user.setUserId("1");
        user.setUserName("13800000000");
        user.setName("测试用户");
        user.setGender(1);
        user.setLocation("北京-北京市");
        user.setRecommendCode("RC1");
        user.setType(type);
        MsXsApplication.getInstance().getAppPreferences().setToken("stub-token");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(user);
    }

    /** The stand-in answers path (as "msxs-api/api/appUser/login") with json, other paths empty. */
    public static void reply(TemporaryFolder data, String path, String json) throws Exception {
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStub.DATA_PROPERTY, data.getRoot().getPath());
    }

    /**
     * One tap of a button that ignores double taps. DoubleClickUtils keeps the last accepted tap in
     * a static field, in the time of the host's clock, which starts over with each test: the tap is
     * forgotten before and after, so no other test's tap counts.
     */
    public static void tap(View view) throws Exception {
        Field last = DoubleClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        view.performClick();
        last.setLong(null, -1);
    }

    /**
     * Logs out as settings do. The stored preferences outlive a test (AppPreferences keeps the
     * first test's SharedPreferences), so each test ends logged out, as a fresh install starts.
     */
    public static void logout() {
        MsXsApplication.getInstance().getAppPreferences().setToken("");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(new UserBean());
    }

    /** A screen to call launch() from, as the program calls it from its own screens. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Calls the launch from a screen and starts the screen it opened, which must be of the class. */
    public static <T extends Activity> T launch(Class<T> cls, Consumer<Activity> launch) {
        Activity host = host();
        launch.accept(host);
        return open(Screens.next(host), cls);
    }

    /** Starts the screen of the intent, which must be of the class. */
    public static <T extends Activity> T open(Intent next, Class<T> cls) {
        assertNotNull("no screen opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Screens.start(cls, next);
    }

    /** Types the text into the screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text the screen's view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The paths the stand-in received, without their common head. */
    public static List<String> paths(BackendStub server) {
        List<String> out = new ArrayList<>();
        for (BackendStub.Request request : server.requests()) {
            out.add(request.path.replace("/msxs-api/api/", ""));
        }
        return out;
    }

    /** The last request to the path (as "appUser/login"), or null. */
    public static BackendStub.Request last(BackendStub server, String path) {
        List<BackendStub.Request> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals("/msxs-api/api/" + path)) {
                return requests.get(i);
            }
        }
        return null;
    }
}
