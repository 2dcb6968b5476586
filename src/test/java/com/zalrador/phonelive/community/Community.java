package com.zalrador.phonelive.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.fragment.MainMineFragment;
import com.zalrador.phonelive.fragment.MainSQFragment;
import com.zalrador.phonelive.fragment.SQSqFragment;
import com.zalrador.phonelive.stub.BackendStub;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The way the community tests reach their screens: the program's community tab, logged in. */
final class Community {

    private Community() {
    }

    /** Stores a logged-in user as the login does (token and user). */
    static void login() {
        UserBean user = new UserBean();
        user.setUserId("1");
        user.setName("测试用户");
        MsXsApplication.getInstance().getAppPreferences().setToken("stub-token");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(user);
    }

    /** Starts the main screen, taps its community tab and waits for the square page's topics. */
    static MainActivity open() throws InterruptedException {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((View) main.findViewById(R.id.rg_nav)).findViewById(R.id.rb_sq).performClick();
        Screens.await(() -> page(main, SQSqFragment.class) != null
                && Screens.texts(page(main, SQSqFragment.class)).contains("扑克入门"));
        return main;
    }

    /** Starts the main screen, taps its mine tab and, on its page, the community entry. */
    static Activity mine() throws InterruptedException {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((View) main.findViewById(R.id.rg_nav)).findViewById(R.id.rb_mine).performClick();
        Screens.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMineFragment) {
                return follow(main, fragment.getChildFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.layout_sq));
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The view of the community tab's page of the class (SQSqFragment, SQAttentionFragment, SQNewTopicFragment). */
    static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainSQFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(page)) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }

    /** Taps the view and starts the screen the tap opened. */
    static Activity follow(Activity from, View view) {
        view.performClick();
        return next(from);
    }

    /** Taps the list's row (list position, headers counted) and starts the screen it opened. */
    static Activity row(Activity from, ListView list, int position) {
        list.performItemClick(null, position, position);
        return next(from);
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

    /** Taps the button (android.R.id.button1 positive, button2 negative) of the dialog shown last. */
    static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The right-most item of the screen's head bar. */
    static View barItem(BaseActivity screen) {
        ViewGroup bar = screen.getHeadBarView();
        ViewGroup items = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        return items.getChildAt(items.getChildCount() - 1);
    }

    /**
     * Starts the screen the activity started last, with a copy of that intent made as the host
     * makes it (through a Parcel), so the extras the screen reads are its own objects.
     */
    static Activity next(Activity from) {
        Intent started = Screens.next(from);
        assertNotNull("no screen opened", started);
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent next = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            return Screens.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** How many requests the stand-in received on the path (after /msxs-api/api/). */
    static long count(BackendStub server, String path) {
        return server.requests().stream().filter(r -> r.path.equals("/msxs-api/api/" + path)).count();
    }

    /** The last request the stand-in received on the path (after /msxs-api/api/), or null. */
    static BackendStub.Request request(BackendStub server, String path) {
        BackendStub.Request found = null;
        for (BackendStub.Request request : server.requests()) {
            if (request.path.equals("/msxs-api/api/" + path)) {
                found = request;
            }
        }
        return found;
    }
}
