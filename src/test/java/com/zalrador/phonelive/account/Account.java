package com.zalrador.phonelive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.Screens;

import java.lang.reflect.Field;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

import z.ld.utils.utils.DoubleClickUtils;

/** What the account and profile tests share: a stored login, one-off replies, taps, next screens. */
public final class Account {

    private Account() {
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
}
