package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.fragment.MainMineFragment;
import com.zalrador.phonelive.fragment.MainSQFragment;
import com.zalrador.phonelive.fragment.SQSqFragment;
import com.zalrador.phonelive.stub.BackendStub;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The way the community tests reach their screens: the program's community tab, logged in. */
final class Community {

    private Community() {
    }

    /** Starts the main screen, taps its community tab and waits for the square page's topics. */
    static MainActivity open() throws InterruptedException {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((View) main.findViewById(R.id.rg_nav)).findViewById(R.id.rb_sq).performClick();
        Screens.await(() -> Screens.items(square(main)) > 0);
        return main;
    }

    /** The square page's list of recommended topics. */
    static ListView square(MainActivity main) {
        return (ListView) page(main, SQSqFragment.class).findViewById(R.id.XListView);
    }

    /** Opens the community tab, taps the cell of the square page's group grid and starts the screen it opened. */
    static Activity cell(int position) throws InterruptedException {
        Screens.login(0);
        MainActivity main = open();
        GridView grid = (GridView) page(main, SQSqFragment.class).findViewById(R.id.gv_sq_head);
        grid.performItemClick(null, position, position);
        return Screens.opened(main);
    }

    /** Starts the main screen, taps its mine tab and, on its page, the community entry. */
    static Activity mine() throws InterruptedException {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((View) main.findViewById(R.id.rg_nav)).findViewById(R.id.rb_mine).performClick();
        Screens.settle();
        Fragment page = fragment(main, MainMineFragment.class).getChildFragmentManager().findFragmentById(R.id.fragment);
        return Screens.follow(main, page.getView().findViewById(R.id.layout_sq));
    }

    /** The view of the community tab (the main screen's other tabs have views of the same ids). */
    static View tab(MainActivity main) {
        return fragment(main, MainSQFragment.class).getView();
    }

    /** The view of the community tab's page of the class (SQSqFragment, SQAttentionFragment, SQNewTopicFragment). */
    static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment page : fragment(main, MainSQFragment.class).getChildFragmentManager().getFragments()) {
            if (cls.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the list's row (list position, headers counted) and starts the screen it opened. */
    static Activity row(Activity from, ListView list, int position) {
        list.performItemClick(null, position, position);
        return Screens.opened(from);
    }

    /** The shown list under the view whose texts hold the text. */
    static ListView listWith(View view, String text) {
        if (view instanceof ListView && Screens.texts(view).contains(text)) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listWith(((ViewGroup) view).getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The shown row of the list whose texts hold the text. */
    static View rowWith(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The right-most item of the screen's head bar. */
    static View barItem(BaseActivity screen) {
        ViewGroup bar = screen.getHeadBarView();
        ViewGroup items = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        return items.getChildAt(items.getChildCount() - 1);
    }

    /** Taps the screen's send item on input a check refuses: the toast says why, nothing is sent. */
    static void refused(BackendStub server, BaseActivity screen, String why) throws InterruptedException {
        long sent = server.requests().size();
        barItem(screen).performClick();
        Screens.settle();
        assertEquals(why, ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
        assertFalse(screen.isFinishing());
    }

    /** How many requests the stand-in received on the path (after /msxs-api/api/). */
    static long count(BackendStub server, String path) {
        return server.requests().stream().filter(r -> r.path.equals("/msxs-api/api/" + path)).count();
    }
}
