/*
 * Binds the title bar, the two tab labels, the ViewPager, the ScrollableLayout and the
 * pull-to-refresh frame from an inflated view tree into the activity's fields. Clicks on the back
 * icon and on the two labels go to onViewClicked, onLeft and onRight. The constructor resolves
 * every view at once, so a missing view or a view of the wrong type fails immediately. unbind
 * reverses the work by nulling the target's fields and detaching the three listeners, and it can
 * succeed only once.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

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

public class MyDynamicAndMsgActivity_ViewBinding<T extends MyDynamicAndMsgActivity> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a second unbind detects that and
   * throws.
   */
  protected T target;

  /**
   * Each of these three fields keeps a clicked view only so unbind can remove its listener later.
   */
  private View view2131493233;

  private View view2131493180;

  private View view2131493179;

  @UiThread
  public MyDynamicAndMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack' and method 'onViewClicked'");
    target.mDelegateTitleIvLeftBack = Utils.castView(view, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack'", AppCompatImageView.class);
    view2131493233 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap on the back icon calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views without click handling are fetched and cast in one call and are not kept locally.
    target.mDelegateTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mDelegateTitleTvTitle'", AppCompatTextView.class);
    target.mDelegateTitleRlContainer = Utils.findRequiredViewAsType(source, R.id.delegate_title_rl_container, "field 'mDelegateTitleRlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delegate_my_dynamic_tv_publish, "field 'mDelegateMyDynamicTvPublish' and method 'onLeft'");
    target.mDelegateMyDynamicTvPublish = Utils.castView(view, R.id.delegate_my_dynamic_tv_publish, "field 'mDelegateMyDynamicTvPublish'", AppCompatTextView.class);
    view2131493180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_my_dynamic_tv_comments, "field 'mDelegateMyDynamicTvComments' and method 'onRight'");
    target.mDelegateMyDynamicTvComments = Utils.castView(view, R.id.delegate_my_dynamic_tv_comments, "field 'mDelegateMyDynamicTvComments'", AppCompatTextView.class);
    view2131493179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelegateTitleIvLeftBack = null;
    target.mDelegateTitleTvTitle = null;
    target.mDelegateTitleRlContainer = null;
    target.mDelegateMyDynamicTvPublish = null;
    target.mDelegateMyDynamicTvComments = null;
    target.mVpScroll = null;
    target.mSlRoot = null;
    target.mPflRoot = null;

    // Removing the listeners drops the anonymous classes that still reference target, which lets
    // the activity be collected.
    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493180.setOnClickListener(null);
    view2131493180 = null;
    view2131493179.setOnClickListener(null);
    view2131493179 = null;

    this.target = null;
  }
}
