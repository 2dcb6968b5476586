package com.zalrador.phonelive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.zalrador.phonelive.stub.BackendStub;

import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.hepler.AppPreferences;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.DoubleClickUtils;
import java.util.stream.Stream;

/** What the screen tests and the start share: start a screen, wait for the background, read it. */
public final class Screens {

    private Screens() {
    }

    /**
     * Clears what an earlier test left behind in the program's singletons, which outlive the
     * Application of that test (Robolectric makes a new one for each test): the stored
     * preferences, the open activities (and their EventBus registrations) and the last tap time.
     */
    public static void fresh() throws ReflectiveOperationException {
        AppPreferences prefs = MsXsApplication.getInstance().getAppPreferences();
        for (String name : new String[]{"preferences", "preferencesUser"}) {
            Field field = AppPreferences.class.getDeclaredField(name);
            field.setAccessible(true);
            ((SharedPreferences) field.get(prefs)).edit().clear().commit();
        }
        for (Activity activity; (activity = AppUtils.getCurrentActivity()) != null; ) {
            if (activity instanceof FragmentActivity) {
                unregister(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            }
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
            AppUtils.getAppManager().removeActivity(activity);
            activity.finish();
        }
        Field lastClick = DoubleClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1);
    }

    private static void unregister(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (EventBus.getDefault().isRegistered(fragment)) {
                EventBus.getDefault().unregister(fragment);
            }
            if (fragment.isAdded()) {
                unregister(fragment.getChildFragmentManager().getFragments());
            }
        }
    }

    /** Starts the activity as its host would (create, start, resume, visible). */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (background calls answer), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("not within 10 s", done.getAsBoolean());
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
        Path file = copyData(dir).resolve("msxs-api/api/" + path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, ("{\"code\":1,\"msg\":\"\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStub.DATA_PROPERTY, dir.getPath());
    }

    /** Copies stubs/server/data into dir, once, so that dir can serve as the data folder. */
    public static Path copyData(File dir) throws IOException {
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
        return root;
    }

    /**
     * From now on the stand-in answers msxs-api/api/path with json as it is, and every path
     * without a reply in dir (which becomes the data folder) with an empty list.
     */
    public static void answer(File dir, String path, String json) throws IOException {
        File file = new File(dir, "msxs-api/api/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStub.DATA_PROPERTY, dir.getPath());
    }

    /**
     * The paging of a list screen: page 1 of 10 rows fills the list, pulling pulled (the list or
     * the pull layout holding it first) up at its end loads page 2 (2 rows) after them, pulling
     * it down at its top (two seconds later, once the load's result is gone) loads page 1 again
     * in their place. row is the JSON of row %d of
     * msxs-api/api/path, shown the text row %d shows; the list must be asking for page 1 of
     * this reply when called.
     */
    public static void pages(BackendStub server, File dir, String path, String row, String shown, View pulled)
            throws Exception {
        AbsListView rows = pulled instanceof AbsListView ? (AbsListView) pulled
                : (AbsListView) ((ViewGroup) pulled).getChildAt(0);
        await(() -> items(rows) == 10 && texts(rows).contains(shown.replace("%d", "1")));
        reply(dir, path, list(row, 11, 2));
        scroll(rows, rows.getCount() - 1);
        drag(pulled, -800);
        await(() -> items(rows) == 12);
        scroll(rows, rows.getCount() - 1);
        assertTrue(texts(rows).contains(shown.replace("%d", "12")));
        assertTrue("page 2 asked", "2".equals(last(server, path).fields.get("pageNumber")));
        reply(dir, path, list(row, 1, 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scroll(rows, 0);
        drag(pulled, 800);
        await(() -> items(rows) == 10);
        assertTrue(texts(rows).contains(shown.replace("%d", "1")));
        assertTrue("page 1 asked", "1".equals(last(server, path).fields.get("pageNumber")));
    }

    /**
     * Scrolls the list to the row at position and lets it lay the rows out. Out of touch mode a
     * list selects only enabled rows, so a footer added as not selectable is reached through the
     * last enabled row before it.
     */
    public static void scroll(AbsListView list, int position) {
        while (position > 0 && !list.getAdapter().isEnabled(position)) {
            position--;
        }
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The number of rows the list's adapter holds, without its header and footer rows. */
    public static int items(AbsListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The reply {"list":[row 1, ..., row n]}, where row %d is numbered from "from". */
    public static String list(String row, int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            rows.append(rows.length() > 0 ? "," : "").append(row.replace("%d", "" + i));
        }
        return "{\"list\":[" + rows + "]}";
    }

    /**
     * The last request the stand-in received on the path (as "appUser/login", or whole), waiting up
     * to 5 s for one to arrive; null if none does.
     */
    public static BackendStub.Request last(BackendStub server, String path) throws InterruptedException {
        for (int wait = 0; wait < 500; wait++) {
            List<BackendStub.Request> requests = server.requests();
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path) || requests.get(i).path.endsWith("/" + path)) {
                    return requests.get(i);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return null;
    }

    /** The paths the stand-in received, without their common head. */
    public static List<String> paths(BackendStub server) {
        List<String> out = new ArrayList<>();
        for (BackendStub.Request request : server.requests()) {
            out.add(request.path.replace("/msxs-api/api/", ""));
        }
        return out;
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

    /** Stores that nobody is logged in, as log out does. */
    public static void logout() {
        MsXsApplication.getInstance().getAppPreferences().setToken("");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(new UserBean());
    }

    /** Taps the view and starts the screen the tap opened. */
    public static Activity follow(Activity from, View view) {
        view.performClick();
        return opened(from);
    }

    /**
     * Starts the screen the activity started last, with a copy of that intent made as the host
     * makes it (through a Parcel), so the extras the screen reads are its own objects.
     */
    public static Activity opened(Activity from) {
        Intent started = next(from);
        assertNotNull("no screen opened", started);
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent next = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
