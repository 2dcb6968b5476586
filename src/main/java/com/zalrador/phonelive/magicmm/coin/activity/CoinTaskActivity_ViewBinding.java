/*
 * Binds the coin-task screen's views to fields of a CoinTaskActivity, routes taps on six views to
 * its handler methods, and reverses both in unbind. The constructor assigns eleven views found by
 * id in source to the target's fields. For each clickable view it then stores the view in a
 * private field and sets a debouncing listener that calls the matching target method. unbind must
 * follow the constructor once: it nulls the eleven fields, removes the six listeners and clears
 * target, and it throws IllegalStateException if called again.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class CoinTaskActivity_ViewBinding<T extends CoinTaskActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, and a null here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener. Each anonymous listener captures target, so a view
   * still holding one keeps the activity reachable.
   */
  private View view2131493233;

  private View view2131493774;

  private View view2131493778;

  private View view2131493779;

  private View view2131493776;

  private View view2131493775;

  @UiThread
  public CoinTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not an instance of the given class,
    // and the quoted text names the field in the error.
    target.mTvDataMb = Utils.findRequiredViewAsType(source, R.id.tv_data_mb, "field 'mTvDataMb'", AppCompatTextView.class);
    target.mIvDataFinish = Utils.findRequiredViewAsType(source, R.id.iv_data_finish, "field 'mIvDataFinish'", AppCompatImageView.class);
    target.mTvVipMb = Utils.findRequiredViewAsType(source, R.id.tv_vip_mb, "field 'mTvVipMb'", AppCompatTextView.class);
    target.mIvVipFinish = Utils.findRequiredViewAsType(source, R.id.iv_vip_finish, "field 'mIvVipFinish'", AppCompatImageView.class);
    target.mTvSignMb = Utils.findRequiredViewAsType(source, R.id.tv_sign_mb, "field 'mTvSignMb'", AppCompatTextView.class);
    target.mIvSignFinish = Utils.findRequiredViewAsType(source, R.id.iv_sign_finish, "field 'mIvSignFinish'", AppCompatImageView.class);
    target.mTvDynamicMb = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_mb, "field 'mTvDynamicMb'", AppCompatTextView.class);
    target.mIvDynamicFinish = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_finish, "field 'mIvDynamicFinish'", AppCompatImageView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", AppCompatTextView.class);
    target.mIvInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'mIvInvite'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "method 'onMDelegateTitleIvLeftBackClicked'");
    view2131493233 = view;
    // All DebouncingOnClickListener instances share one enabled flag, so rapid taps across these
    // views deliver only the first until the flag is re-enabled on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateTitleIvLeftBackClicked();
      }
    });
    // Listeners are attached in a different order from the fields above. The order has no effect,
    // because each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.ll_invite_container, "method 'onInviteContainerClicked'");
    view2131493776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_container, "method 'onMFlDataContainerClicked'");
    view2131493774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFlDataContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_container, "method 'onMFlVipContainerClicked'");
    view2131493779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFlVipContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_container, "method 'onMFlSignContainerClicked'");
    view2131493778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFlSignContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic_container, "method 'onMFlDynamicContainerClicked'");
    view2131493775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFlDynamicContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's null checks on its views, such as in setViewStatus, depend on these fields
    // becoming null here.
    target.mTvDataMb = null;
    target.mIvDataFinish = null;
    target.mTvVipMb = null;
    target.mIvVipFinish = null;
    target.mTvSignMb = null;
    target.mIvSignFinish = null;
    target.mTvDynamicMb = null;
    target.mIvDynamicFinish = null;
    target.mTvInvite = null;
    target.mIvInvite = null;
    target.mTvTitle = null;

    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493776.setOnClickListener(null);
    view2131493776 = null;
    view2131493774.setOnClickListener(null);
    view2131493774 = null;
    view2131493779.setOnClickListener(null);
    view2131493779 = null;
    view2131493778.setOnClickListener(null);
    view2131493778 = null;
    view2131493775.setOnClickListener(null);
    view2131493775 = null;

    this.target = null;
  }
}
