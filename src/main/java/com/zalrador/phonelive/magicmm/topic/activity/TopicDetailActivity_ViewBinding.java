/*
 * Connects TopicDetailActivity's @BindView fields and @OnClick methods to the views under a given
 * root, and undoes that in unbind. The constructor looks up each id under source, casts it to the
 * field's type and assigns it on target. For the five clickable views it also keeps the view in a
 * field and attaches a DebouncingOnClickListener that calls the matching activity method. unbind
 * may be called once, after which the activity's bound fields are null.
 */
package com.zalrador.phonelive.magicmm.topic.activity;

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
import com.scrollablelayout.ScrollableLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131493732;
    private View view2131493970;
    private View view2131493971;
    private View view2131493739;
    private View view2131493740;

    /**
     * Must be created on the main thread, since it reads and changes views.
     */
    @UiThread
    public TopicDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or of
        // another type, so a layout without these views cannot bind.
        target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", AppCompatImageView.class);
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", AppCompatTextView.class);
        target.mTvHeadJoin = Utils.findRequiredViewAsType(source, R.id.tv_head_join, "field 'mTvHeadJoin'", AppCompatTextView.class);
        target.mTvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'mTvHeadContent'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_head_publish, "field 'mIvHeadPublish' and method 'headPublish'");
        target.mIvHeadPublish = Utils.castView(view, R.id.iv_head_publish, "field 'mIvHeadPublish'", AppCompatImageView.class);
        view2131493732 = view;
        // DebouncingOnClickListener drops clicks that follow too closely after an accepted one, so
        // a quick double tap calls headPublish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headPublish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nav_hot, "field 'mTvNavHot' and method 'navHot'");
        target.mTvNavHot = Utils.castView(view, R.id.tv_nav_hot, "field 'mTvNavHot'", AppCompatTextView.class);
        view2131493970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navHot();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nav_recent, "field 'mTvNavRecent' and method 'navRecent'");
        target.mTvNavRecent = Utils.castView(view, R.id.tv_nav_recent, "field 'mTvNavRecent'", AppCompatTextView.class);
        view2131493971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navRecent();
            }
        });
        target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
        target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
        target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'headBack'");
        target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", AppCompatImageView.class);
        view2131493739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headBack();
            }
        });
        // The title bar's right icon also routes to headPublish, so the header and sticky-bar
        // publish buttons behave the same.
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'headPublish'");
        target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", AppCompatImageView.class);
        view2131493740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headPublish();
            }
        });
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields is what the activity's null checks on mTvHeadTitle and mPflRoot
        // detect after onDestroy.
        target.mIvHeadBg = null;
        target.mTvHeadTitle = null;
        target.mTvHeadJoin = null;
        target.mTvHeadContent = null;
        target.mIvHeadPublish = null;
        target.mTvNavHot = null;
        target.mTvNavRecent = null;
        target.mVpScroll = null;
        target.mSlRoot = null;
        target.mPflRoot = null;
        target.mIvTitleBack = null;
        target.mIvTitleRight = null;
        target.mRlContainer = null;

        // Removing the listeners drops each anonymous listener's hold on target, so the views no
        // longer reach the finished activity.
        view2131493732.setOnClickListener(null);
        view2131493732 = null;
        view2131493970.setOnClickListener(null);
        view2131493970 = null;
        view2131493971.setOnClickListener(null);
        view2131493971 = null;
        view2131493739.setOnClickListener(null);
        view2131493739 = null;
        view2131493740.setOnClickListener(null);
        view2131493740 = null;

        this.target = null;
    }
}
