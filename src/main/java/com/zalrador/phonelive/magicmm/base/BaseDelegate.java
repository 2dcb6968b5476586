package com.zalrador.phonelive.magicmm.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrador.phonelive.magicmm.R;
/**
 * @项目名: MagicMM
 * @描述: TODO(Delegate基类: a support Fragment that inflates setLayout(), binds it with ButterKnife
 * and hands it to onBindView. onLazyInitView runs once, the first time the delegate is shown:
 * not hidden, current in its pager, and inside a shown parent. start() adds the next delegate over
 * this one in the ProxyActivity's container; Back or pop() removes it again.)
 */
public abstract class BaseDelegate extends Fragment {

    protected FragmentActivity _mActivity = null;
    private Unbinder mUnbinder = null;
    private boolean mIsLazyInit = false;
    private Bundle mSavedInstanceState = null;

    /**
     * A layout id (Integer) or a View.
     */
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        if (container != null && container.getId() == R.id.delegate_container) {
            // A started delegate lies over the one below: it covers it and takes its touches.
            if (rootView.getBackground() == null) {
                final TypedArray a = inflater.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                rootView.setBackgroundDrawable(a.getDrawable(0));
                a.recycle();
            }
            rootView.setClickable(true);
        }
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        checkLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public final ProxyActivity getProxyActivity() {
        return (ProxyActivity) _mActivity;
    }

    /**
     * Runs once, the first time this delegate is shown, after onBindView.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkLazyInit();
        }
    }

    private void checkLazyInit() {
        if (getView() == null || !isShownToUser()) {
            return;
        }
        if (!mIsLazyInit) {
            mIsLazyInit = true;
            onLazyInitView(mSavedInstanceState);
        }
        // Children waiting on this delegate (pages of a pager, tabs) are shown with it.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseDelegate) {
                ((BaseDelegate) child).checkLazyInit();
            }
        }
    }

    private boolean isShownToUser() {
        Fragment fragment = this;
        while (fragment != null) {
            if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
                return false;
            }
            fragment = fragment.getParentFragment();
        }
        return true;
    }

    /**
     * Puts the delegate over this one in the ProxyActivity's container. Back or pop() returns.
     */
    public void start(BaseDelegate delegate) {
        getProxyActivity().startDelegate(delegate);
    }

    /**
     * Removes the top delegate of the ProxyActivity's container.
     */
    public void pop() {
        final FragmentManager manager = getProxyActivity().getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
    }

    public void hideSoftInput() {
        final Activity activity = _mActivity;
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Back reaches the top delegate here first. True means it is handled; false lets the
     * ProxyActivity pop this delegate or finish.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
