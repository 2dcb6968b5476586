/*
 * Connects DynamicDelegate to its inflated layout. The constructor looks up each annotated view in
 * the source view, assigns it to the matching target field and attaches click listeners that call
 * clickHot, clickRecent and clickTopic. unbind reverses this by clearing the fields and detaching
 * the three listeners, and it may run only once.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;
import com.scrollablelayout.ScrollableLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DynamicDelegate_ViewBinding<T extends DynamicDelegate> implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null here to detect a second call.
     */
    protected T target;

    /**
     * Keeps the three clickable tab views so that unbind can still remove their listeners after
     * the target's fields are cleared.
     */
    private View view2131493118;
    private View view2131493119;
    private View view2131493120;

    @UiThread
    public DynamicDelegate_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time rather than later.
        target.pfl_root = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'pfl_root'", PtrClassicFrameLayout.class);
        target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
        target.vp_scroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'vp_scroll'", ViewPager.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delegate_dynamic_head_rv_ad, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.delegate_dynamic_tv_hot, "field 'mTvHot' and method 'clickHot'");
        target.mTvHot = Utils.castView(view,R.id.delegate_dynamic_tv_hot, "field 'mTvHot'", AppCompatTextView.class);
        view2131493118 = view;
        // Debounced, so rapid repeat taps are dropped instead of each reaching clickHot.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHot();
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_dynamic_tv_recent, "field 'mTvRecent' and method 'clickRecent'");
        target.mTvRecent = Utils.castView(view,R.id.delegate_dynamic_tv_recent, "field 'mTvRecent'", AppCompatTextView.class);
        view2131493119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRecent();
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_dynamic_tv_topic, "field 'mTvTopic' and method 'clickTopic'");
        target.mTvTopic = Utils.castView(view,R.id.delegate_dynamic_tv_topic, "field 'mTvTopic'", AppCompatTextView.class);
        view2131493120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTopic();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, before any already-cleared view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pfl_root = null;
        target.sl_root = null;
        target.vp_scroll = null;
        target.mRecyclerView = null;
        target.mTvHot = null;
        target.mTvRecent = null;
        target.mTvTopic = null;

        // Listeners are removed through the kept views because the target's fields were nulled
        // above.
        view2131493118.setOnClickListener(null);
        view2131493118 = null;
        view2131493119.setOnClickListener(null);
        view2131493119 = null;
        view2131493120.setOnClickListener(null);
        view2131493120 = null;

        // Clearing target marks the binding as released.
        this.target = null;
    }
}
