package com.zalrador.phonelive.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.fragment.MainMineFragment;
import com.zalrador.phonelive.stub.BackendStub;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The way the mine, coin and setting tests reach their screens: the program's mine tab. */
public final class MineTab {

    private MineTab() {
    }

    /** Stores a logged-in user as the login does (token and user); type 1 is a magician. */
    public static void login(int type) {
        UserBean user = new UserBean();
        user.setUserId("1");
        user.setUserName("13800000000");
        user.setName("测试用户");
        user.setType(type);
        MsXsApplication.getInstance().getAppPreferences().setToken("stub-token");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(user);
    }

    /** Stores that nobody is logged in, as log out does. */
    public static void logout() {
        MsXsApplication.getInstance().getAppPreferences().setToken("");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(new UserBean());
    }

    /**
     * Starts the main screen as the splash does (storage allowed, as after the first start), taps
     * the mine tab and waits for its page.
     */
    public static MainActivity open() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        Screens.await(() -> page(main) != null && page(main).getView() != null);
        Screens.settle();
        return main;
    }

    /** The mine tab (MainMineFragment). */
    public static Fragment tab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMineFragment) {
                return fragment;
            }
        }
        return null;
    }

    /** The mine tab's child page (MineFragmentMagic or MineFragmentNormal). */
    public static Fragment page(MainActivity main) {
        Fragment tab = tab(main);
        return tab == null ? null : tab.getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Taps the view of the mine page and starts the screen the tap opened. */
    public static Activity tap(MainActivity main, int id) {
        return follow(main, page(main).getView().findViewById(id));
    }

    /** Taps the view and starts the screen the tap opened (from the view's activity). */
    public static Activity follow(Activity from, View view) {
        view.performClick();
        return next(from);
    }

    /** Starts the screen the activity started last. */
    public static Activity next(Activity from) {
        Intent next = Screens.next(from);
        assertNotNull("no screen opened", next);
        try {
            return Screens.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    /** The last request the server got on the path, or null. */
    public static BackendStub.Request last(BackendStub server, String path) {
        List<BackendStub.Request> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** From now on the server answers the path (under msxs-api/api/) from the folder with the reply. */
    public static void reply(File folder, String path, String json) throws IOException {
        File file = new File(folder, "msxs-api/api/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStub.DATA_PROPERTY, folder.getPath());
    }
}
