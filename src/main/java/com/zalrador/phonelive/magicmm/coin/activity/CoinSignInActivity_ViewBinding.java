/*
 * Binds the sign-in screen's views to fields of a CoinSignInActivity, routes taps on seven views
 * to its handler methods, and undoes both in unbind. The constructor looks up nine views by id in
 * source and assigns them to the target's fields. For each clickable view it then stores the view
 * in one of the private view fields and attaches a debouncing listener that calls the matching
 * target method. unbind must run once, after the constructor: it nulls the nine target fields,
 * detaches each stored listener and clears target, and a second call throws IllegalStateException.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class CoinSignInActivity_ViewBinding<T extends CoinSignInActivity> implements Unbinder {
  /**
   * Held so unbind can clear the target's fields, and set to null at the end of unbind, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in a field like this so unbind can remove its listener. The
   * anonymous listeners capture target, so a listener left attached would keep the activity
   * reachable from its view.
   */
  private View view2131493739;

  private View view2131493985;

  private View view2131493424;

  private View view2131493425;

  private View view2131493421;

  private View view2131493422;

  private View view2131493423;

  @UiThread
  public CoinSignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the quoted string names the field in that error message.
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", AppCompatTextView.class);
    target.mTvSignInNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_number, "field 'mTvSignInNumber'", AppCompatTextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", AppCompatTextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIv3Gift = Utils.findRequiredViewAsType(source, R.id.iv_3_gift, "field 'mIv3Gift'", AppCompatImageView.class);
    target.mIv7Gift = Utils.findRequiredViewAsType(source, R.id.iv_7_gift, "field 'mIv7Gift'", AppCompatImageView.class);
    target.mIv12Gift = Utils.findRequiredViewAsType(source, R.id.iv_12_gift, "field 'mIv12Gift'", AppCompatImageView.class);
    target.mIv21Gift = Utils.findRequiredViewAsType(source, R.id.iv_21_gift, "field 'mIv21Gift'", AppCompatImageView.class);
    target.mIv28Gift = Utils.findRequiredViewAsType(source, R.id.iv_28_gift, "field 'mIv28Gift'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onMIvTitleBackClicked'");
    view2131493739 = view;
    // All DebouncingOnClickListener instances share one enabled flag, so a burst of taps on any of
    // these views delivers only the first until the flag is reset on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvTitleBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onMTvTitleRightClicked'");
    view2131493985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTitleRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3_container, "method 'onMFl3ContainerClicked'");
    view2131493424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFl3ContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_7_container, "method 'onMFl7ContainerClicked'");
    view2131493425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFl7ContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_12_container, "method 'onMFl12ContainerClicked'");
    view2131493421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFl12ContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_21_container, "method 'onMFl21ContainerClicked'");
    view2131493422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFl21ContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_28_container, "method 'onMFl28ContainerClicked'");
    view2131493423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFl28ContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleText = null;
    target.mTvSignInNumber = null;
    target.mTvMonth = null;
    target.mRv = null;
    target.mIv3Gift = null;
    target.mIv7Gift = null;
    target.mIv12Gift = null;
    target.mIv21Gift = null;
    target.mIv28Gift = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // handlers that reference target.
    view2131493739.setOnClickListener(null);
    view2131493739 = null;
    view2131493985.setOnClickListener(null);
    view2131493985 = null;
    view2131493424.setOnClickListener(null);
    view2131493424 = null;
    view2131493425.setOnClickListener(null);
    view2131493425 = null;
    view2131493421.setOnClickListener(null);
    view2131493421 = null;
    view2131493422.setOnClickListener(null);
    view2131493422 = null;
    view2131493423.setOnClickListener(null);
    view2131493423 = null;

    this.target = null;
  }
}
