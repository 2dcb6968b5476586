package com.zalrador.phonelive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrador.phonelive.stub.BackendStub;

import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.hepler.AppPreferences;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** What the screen tests and the start share: start a screen, wait for the background, read it. */
public final class Screens {

    private Screens() {
    }

    /**
     * Clears what an earlier test stored: the program keeps its preferences in a singleton that
     * outlives the Application of that test (Robolectric makes a new one for each test).
     */
    public static void fresh() throws ReflectiveOperationException {
        AppPreferences prefs = MsXsApplication.getInstance().getAppPreferences();
        for (String name : new String[]{"preferences", "preferencesUser"}) {
            Field field = AppPreferences.class.getDeclaredField(name);
            field.setAccessible(true);
            ((SharedPreferences) field.get(prefs)).edit().clear().commit();
        }
    }

    /** Starts the activity as its host would (create, start, resume, visible). */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (background calls answer), at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("not within 5 s", done.getAsBoolean());
    }

    /** Runs the main looper for a second of real time, while background calls answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The next activity the screen started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts that are shown on the screen, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the shown text under root as a finger would: the nearest view from it upwards that
     * has a click listener takes the click, else the list row it lies in takes an item click.
     */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no shown text " + text, view != null);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /** The first shown TextView under view with exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drags a finger over the view from its middle by dy pixels and lets go: dy &gt; 0 pulls a
     * list down (refresh), dy &lt; 0 pulls it up at its end (load more).
     */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From now on the backend stand-in answers msxs-api/api/path with the success envelope around
     * result; every other path keeps its reply from stubs/server/data (copied into dir, which
     * becomes the data folder). Tests clear BackendStub.DATA_PROPERTY after each test.
     */
    public static void reply(File dir, String path, String result) throws IOException {
        Path root = dir.toPath();
        if (!Files.exists(root.resolve("msxs-api"))) {
            Path from = Paths.get("stubs/server/data");
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path to = root.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(file, to);
                    }
                }
            }
        }
        Path file = root.resolve("msxs-api/api/" + path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, ("{\"code\":1,\"msg\":\"\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStub.DATA_PROPERTY, dir.getPath());
    }

    /**
     * The paging of a list screen: page 1 of 10 rows fills the list, pulling pulled up loads page
     * 2 (2 rows) after them, pulling it down loads page 1 again in their place. row is the JSON of
     * row %d of msxs-api/api/path, shown the text row %d shows on the screen; the list must be
     * showing page 1 of this reply when called.
     */
    public static void pages(BackendStub server, File dir, String path, String row, String shown, View pulled)
            throws Exception {
        View root = pulled.getRootView();
        await(() -> texts(root).contains(shown.replace("%d", "10")));
        reply(dir, path, list(row, 11, 2));
        drag(pulled, -800);
        await(() -> texts(root).contains(shown.replace("%d", "12")));
        assertTrue(texts(root).contains(shown.replace("%d", "1")));
        assertTrue("page 2 asked", "2".equals(last(server, path).fields.get("pageNumber")));
        reply(dir, path, list(row, 1, 10));
        drag(pulled, 800);
        await(() -> !texts(root).contains(shown.replace("%d", "12")));
        assertTrue(texts(root).contains(shown.replace("%d", "10")));
        assertTrue("page 1 asked", "1".equals(last(server, path).fields.get("pageNumber")));
    }

    /** The reply {"list":[row 1, ..., row n]}, where row %d is numbered from "from". */
    public static String list(String row, int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            rows.append(rows.length() > 0 ? "," : "").append(row.replace("%d", "" + i));
        }
        return "{\"list\":[" + rows + "]}";
    }

    /** The last request the stand-in received on a path ending with path. */
    public static BackendStub.Request last(BackendStub server, String path) {
        List<BackendStub.Request> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.endsWith(path)) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request " + path);
    }
}
