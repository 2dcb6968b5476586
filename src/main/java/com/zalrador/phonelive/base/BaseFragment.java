package com.zalrador.phonelive.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrador.phonelive.R;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;
import z.ld.utils.widget.PageStatusLayout;

/**
 * Base of the program's fragments. getLayoutResId() is inflated in onCreateView; onPostCreate runs
 * from onActivityCreated, when the host's views exist too. Fragments that declare onEvent methods
 * are registered with EventBus from onCreate to onDestroy. The net-error strip and the progress
 * dialog are the host activity's.
 */
public abstract class BaseFragment extends Fragment {

    private boolean isRegisterEvent;

    public abstract int getLayoutResId();

    protected abstract void onPostCreate(Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasEventMethod()) {
            EventBus.getDefault().register(this);
            isRegisterEvent = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPostCreate(savedInstanceState);
    }

    /**
     * EventBus 2.4 refuses a subscriber without onEvent methods.
     */
    private boolean hasEventMethod() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    protected void showErrorTip(String msg) {
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showNetError(int visibility) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showNetError(visibility);
        }
    }

    /**
     * Shows the empty state in the fragment's own page status layout.
     */
    protected void showEmpty(String msg) {
        PageStatusLayout layout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        layout.showEmpty(msg, null);
    }

    protected void showProgressDialog(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(msg);
        }
    }

    protected void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (isRegisterEvent) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
