/*
 * Connects MomentsDelegate to its layout. The constructor looks up each required view by id,
 * assigns it to the delegate's field and attaches a click listener that calls the matching
 * handler. The clickable views are also kept here, so unbind can detach their listeners and null
 * every field; after that the binding can't be used again.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class MomentsDelegate_ViewBinding<T extends MomentsDelegate> implements Unbinder {
    /**
     * Held until unbind; a null here is how a second unbind call is detected.
     */
    protected T target;

    /**
     * One field per clickable view, kept so unbind can remove the listener the constructor set.
     */
    private View view2131493173;
    private View view2131493176;
    private View view2131493174;
    private View view2131493177;
    private View view2131493171;
    private View view2131493172;

    /**
     * Must run on the UI thread. Each required lookup throws if the id is absent or the view has
     * the wrong type, and the quoted field and method text appears in the message.
     */
    @UiThread
    public MomentsDelegate_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.delegate_moments_rl_top_container, "field 'mTopContainer'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.delegate_moments_vp, "field 'mViewPager'", ViewPager.class);
        // A view that has a click handler is found as a plain View and then cast, so the same
        // reference can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.delegate_moments_title_tv_dynamic, "field 'mDynamic' and method 'clickDynamic'");
        target.mDynamic = Utils.castView(view, R.id.delegate_moments_title_tv_dynamic, "field 'mDynamic'", AppCompatTextView.class);
        view2131493173 = view;
        // The debouncing listener collapses a rapid double tap into one clickDynamic call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDynamic();
            }
        });
        // The talk title is wired to clickOfficial.
        view = Utils.findRequiredView(source, R.id.delegate_moments_title_tv_talk, "field 'mTalk' and method 'clickOfficial'");
        target.mTalk = Utils.castView(view, R.id.delegate_moments_title_tv_talk, "field 'mTalk'", AppCompatTextView.class);
        view2131493176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOfficial();
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_moments_title_tv_like, "field 'mLike' and method 'clickLike'");
        target.mLike = Utils.castView(view, R.id.delegate_moments_title_tv_like, "field 'mLike'", AppCompatTextView.class);
        view2131493174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLike();
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_moments_title_tv_topic, "field 'mTopic' and method 'clickTopic'");
        target.mTopic = Utils.castView(view, R.id.delegate_moments_title_tv_topic, "field 'mTopic'", AppCompatTextView.class);
        view2131493177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTopic();
            }
        });
        // The red dot has no click handler, so it is bound by type only and gets no listener
        // field.
        target.mLikeRed = Utils.findRequiredViewAsType(source, R.id.delegate_moments_title_tv_like_red, "field 'mLikeRed'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.delegate_moments_title_iv_charts, "field 'mCharts' and method 'clickCharts'");
        target.mCharts = Utils.castView(view, R.id.delegate_moments_title_iv_charts, "field 'mCharts'", AppCompatImageView.class);
        view2131493171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCharts();
            }
        });
        view = Utils.findRequiredView(source, R.id.delegate_moments_title_iv_publish, "field 'mPublish' and method 'clickPublish'");
        target.mPublish = Utils.castView(view, R.id.delegate_moments_title_iv_publish, "field 'mPublish'", AppCompatImageView.class);
        view2131493172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPublish();
            }
        });
    }

    /**
     * Overrides must call super. A second call throws because the first one nulls target.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // View fields are cleared first, so the delegate keeps no views after unbinding.
        target.mTopContainer = null;
        target.mViewPager = null;
        target.mDynamic = null;
        target.mTalk = null;
        target.mLike = null;
        target.mTopic = null;
        target.mLikeRed = null;
        target.mCharts = null;
        target.mPublish = null;

        // Removing each listener also drops the listener's reference to target.
        view2131493173.setOnClickListener(null);
        view2131493173 = null;
        view2131493176.setOnClickListener(null);
        view2131493176 = null;
        view2131493174.setOnClickListener(null);
        view2131493174 = null;
        view2131493177.setOnClickListener(null);
        view2131493177 = null;
        view2131493171.setOnClickListener(null);
        view2131493171 = null;
        view2131493172.setOnClickListener(null);
        view2131493172 = null;

        // Cleared last; this is what the null check at the top of unbind sees on a repeat call.
        this.target = null;
    }
}
