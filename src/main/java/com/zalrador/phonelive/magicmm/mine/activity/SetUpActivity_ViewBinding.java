/*
 * Connects the settings activity's title bar, its setting rows, the logoff button and two info
 * labels to the activity's fields, and wires click listeners from nine views to the matching
 * activity methods. Most clickable views are both stored in a field and given a listener. The
 * feedback row only gets a listener, while the cache-size and version labels are only stored. The
 * constructor fails immediately if any required view is missing or has the wrong type. unbind
 * nulls the twelve target fields, detaches all nine listeners, and throws if the bindings were
 * already cleared.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then rejects any further unbind.
   */
  protected T target;

  /**
   * Back icon, kept so its listener can be removed in unbind.
   */
  private View view2131493233;

  /**
   * Wifi row, kept for listener removal.
   */
  private View view2131493220;

  /**
   * Password row, kept for listener removal.
   */
  private View view2131493218;

  /**
   * Clear-cache row, kept for listener removal.
   */
  private View view2131493216;

  /**
   * Check-version row, kept for listener removal.
   */
  private View view2131493215;

  /**
   * About-us row, kept for listener removal.
   */
  private View view2131493214;

  /**
   * Agreement row, kept for listener removal.
   */
  private View view2131493219;

  /**
   * Logoff text, kept for listener removal.
   */
  private View view2131493222;

  /**
   * Feedback row; this is the only reference to it, since the activity has no field for it.
   */
  private View view2131493217;

  @UiThread
  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack' and method 'onMDelegateTitleIvLeftBackClicked'");
    target.mDelegateTitleIvLeftBack = Utils.castView(view, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack'", AppCompatImageView.class);
    view2131493233 = view;
    // Every listener here is a debouncing one, so a fast double tap triggers its handler only
    // once, for example only one logoff request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateTitleIvLeftBackClicked();
      }
    });
    // Title text and container need no clicks, so one typed lookup per field is enough.
    target.mDelegateTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mDelegateTitleTvTitle'", AppCompatTextView.class);
    target.mDelegateTitleRlContainer = Utils.findRequiredViewAsType(source, R.id.delegate_title_rl_container, "field 'mDelegateTitleRlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_wifi, "field 'mDelegateSetUpRlWifi' and method 'onMDelegateSetUpRlWifiClicked'");
    target.mDelegateSetUpRlWifi = Utils.castView(view, R.id.delegate_set_up_rl_wifi, "field 'mDelegateSetUpRlWifi'", RelativeLayout.class);
    view2131493220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpRlWifiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_password, "field 'mDelegateSetUpRlPassword' and method 'onMDelegateSetUpRlPasswordClicked'");
    target.mDelegateSetUpRlPassword = Utils.castView(view, R.id.delegate_set_up_rl_password, "field 'mDelegateSetUpRlPassword'", RelativeLayout.class);
    view2131493218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpRlPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_clear_cache, "field 'mDelegateSetUpRlClearCache' and method 'onMDelegateSetUpRlClearCacheClicked'");
    target.mDelegateSetUpRlClearCache = Utils.castView(view, R.id.delegate_set_up_rl_clear_cache, "field 'mDelegateSetUpRlClearCache'", RelativeLayout.class);
    view2131493216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpRlClearCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_check_version, "field 'mDelegateSetUpRlCheckVersion' and method 'onMDelegateSetUpRlCheckVersionClicked'");
    target.mDelegateSetUpRlCheckVersion = Utils.castView(view, R.id.delegate_set_up_rl_check_version, "field 'mDelegateSetUpRlCheckVersion'", RelativeLayout.class);
    view2131493215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpRlCheckVersionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_about_us, "field 'mDelegateSetUpRlAboutUs' and method 'onMDelegateSetUpRlAboutUsClicked'");
    target.mDelegateSetUpRlAboutUs = Utils.castView(view, R.id.delegate_set_up_rl_about_us, "field 'mDelegateSetUpRlAboutUs'", RelativeLayout.class);
    view2131493214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpRlAboutUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_protocol, "field 'mDelegateSetUpRlProtocol' and method 'onMDelegateSetUpRlProtocolClicked'");
    target.mDelegateSetUpRlProtocol = Utils.castView(view, R.id.delegate_set_up_rl_protocol, "field 'mDelegateSetUpRlProtocol'", RelativeLayout.class);
    view2131493219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpRlProtocolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_set_up_tv_logoff, "field 'mDelegateSetUpTvLogoff' and method 'onMDelegateSetUpTvLogoffClicked'");
    target.mDelegateSetUpTvLogoff = Utils.castView(view, R.id.delegate_set_up_tv_logoff, "field 'mDelegateSetUpTvLogoff'", AppCompatTextView.class);
    view2131493222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateSetUpTvLogoffClicked();
      }
    });
    // The cache-size and version labels are assigned here, before the activity's initView writes
    // text to them.
    target.mCacheSzie = Utils.findRequiredViewAsType(source, R.id.delegate_set_up_tv_cache_size, "field 'mCacheSzie'", AppCompatTextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.delegate_set_up_tv_version, "field 'mVersion'", AppCompatTextView.class);
    // The description names only the method because no field is bound; the view is still kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.delegate_set_up_rl_feed_back, "method 'onMDelegateFeedBackClicked'");
    view2131493217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateFeedBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a repeated unbind would fail with a null dereference on the first view
    // field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Twelve fields are cleared; the feedback row has no field and is handled only in the listener
    // section.
    target.mDelegateTitleIvLeftBack = null;
    target.mDelegateTitleTvTitle = null;
    target.mDelegateTitleRlContainer = null;
    target.mDelegateSetUpRlWifi = null;
    target.mDelegateSetUpRlPassword = null;
    target.mDelegateSetUpRlClearCache = null;
    target.mDelegateSetUpRlCheckVersion = null;
    target.mDelegateSetUpRlAboutUs = null;
    target.mDelegateSetUpRlProtocol = null;
    target.mDelegateSetUpTvLogoff = null;
    target.mCacheSzie = null;
    target.mVersion = null;

    // All nine stored views drop their listeners, which release their captured reference to
    // target.
    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493220.setOnClickListener(null);
    view2131493220 = null;
    view2131493218.setOnClickListener(null);
    view2131493218 = null;
    view2131493216.setOnClickListener(null);
    view2131493216 = null;
    view2131493215.setOnClickListener(null);
    view2131493215 = null;
    view2131493214.setOnClickListener(null);
    view2131493214 = null;
    view2131493219.setOnClickListener(null);
    view2131493219 = null;
    view2131493222.setOnClickListener(null);
    view2131493222 = null;
    view2131493217.setOnClickListener(null);
    view2131493217 = null;

    // Nulling target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
