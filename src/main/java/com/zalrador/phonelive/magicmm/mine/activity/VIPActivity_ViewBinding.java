/*
 * Binds VIPActivity's views and clicks from a root view. The constructor looks up each required
 * view in source and casts it into the matching target field. Each clickable view gets a
 * debouncing listener that forwards to the target's handler method, and the view is also kept in a
 * private field. unbind reverses this: it nulls the target fields, removes every stored listener
 * and nulls target, so it may run only once after construction.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrador.phonelive.magicmm.R;

public class VIPActivity_ViewBinding<T extends VIPActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    protected T target;

    /**
     * This field and the five below hold the views that received click listeners, so unbind can
     * remove them.
     */
    private View view2131493116;

    private View view2131493277;

    private View view2131493115;

    private View view2131493845;

    private View view2131493844;

    private View view2131493847;

    @UiThread
    public VIPActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the view is missing or has
        // another type.
        target.mDelegateCompleteTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_complete_title_tv_title, "field 'mDelegateCompleteTitleTvTitle'", AppCompatTextView.class);
        // This view is both a field and a click source, so it is looked up once and then cast, and
        // the description names both uses.
        view = Utils.findRequiredView(source, R.id.delegate_complete_title_tv_right, "field 'mDelegateCompleteTitleTvRight' and method 'onMDelegateCompleteTitleTvRightClicked'");
        target.mDelegateCompleteTitleTvRight = Utils.castView(view, R.id.delegate_complete_title_tv_right, "field 'mDelegateCompleteTitleTvRight'", AppCompatTextView.class);
        view2131493116 = view;
        // The listener captures target, which is why unbind must detach it; the debouncing base
        // class drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMDelegateCompleteTitleTvRightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_vip_tv_buy_vip, "field 'mTvBuyVip' and method 'onMDelegateBuyVipTvBackClicked'");
        target.mTvBuyVip = Utils.castView(view, R.id.delegate_vip_tv_buy_vip, "field 'mTvBuyVip'", AppCompatTextView.class);
        view2131493277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMDelegateBuyVipTvBackClicked();
            }
        });
        target.mDelegateVipBanner = Utils.findRequiredViewAsType(source, R.id.delegate_vip_banner, "field 'mDelegateVipBanner'", ConvenientBanner.class);
        // The back view is only a click source and is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.delegate_complete_title_iv_back, "method 'onMDelegateCompleteTitleIvBackClicked'");
        view2131493115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMDelegateCompleteTitleIvBackClicked();
            }
        });
        // These three containers each get their own listener, all calling the same handler.
        view = Utils.findRequiredView(source, R.id.rl_free_watch_container, "method 'onMRlFreeWatchContainerClicked'");
        view2131493845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlFreeWatchContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_crown_container, "method 'onMRlFreeWatchContainerClicked'");
        view2131493844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlFreeWatchContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_container, "method 'onMRlFreeWatchContainerClicked'");
        view2131493847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlFreeWatchContainerClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDelegateCompleteTitleTvTitle = null;
        target.mDelegateCompleteTitleTvRight = null;
        target.mTvBuyVip = null;
        target.mDelegateVipBanner = null;

        // Detaching each listener drops the views' references to the target activity.
        view2131493116.setOnClickListener(null);
        view2131493116 = null;
        view2131493277.setOnClickListener(null);
        view2131493277 = null;
        view2131493115.setOnClickListener(null);
        view2131493115 = null;
        view2131493845.setOnClickListener(null);
        view2131493845 = null;
        view2131493844.setOnClickListener(null);
        view2131493844 = null;
        view2131493847.setOnClickListener(null);
        view2131493847 = null;

        this.target = null;
    }
}
