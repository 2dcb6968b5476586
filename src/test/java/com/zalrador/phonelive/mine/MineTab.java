package com.zalrador.phonelive.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.fragment.MainMineFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The way the mine, coin and setting tests reach their screens: the program's mine tab. */
public final class MineTab {

    private MineTab() {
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
        return Screens.follow(main, page(main).getView().findViewById(id));
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }
}
