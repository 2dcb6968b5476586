/*
 * Wires an OldDynamicDelegate to its inflated layout. The constructor looks up each required view
 * in source, casts it and stores it in the target's fields. It also attaches debounced click
 * listeners that call clickHot, clickRecent or clickTopic. It keeps its own references to those
 * three clickable views so unbind can later detach their listeners. The required order is the
 * constructor, then a single unbind; a second unbind throws.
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

public class OldDynamicDelegate_ViewBinding<T extends OldDynamicDelegate> implements Unbinder {
  /**
   * Holds the bound delegate until unbind clears it; null here marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the target's mTvHot field is nulled
   * separately.
   */
  private View tvHotView;

  private View tvRecentView;

  private View tvTopicView;

  @UiThread
  public OldDynamicDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.pfl_root = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'pfl_root'", PtrClassicFrameLayout.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.vp_scroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'vp_scroll'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delegate_dynamic_head_rv_ad, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field cast and the click binding, and the description names both,
    // so a missing view fails with a message naming the field and the method.
    View view = Utils.findRequiredView(source, R.id.delegate_dynamic_tv_hot, "field 'mTvHot' and method 'clickHot'");
    target.mTvHot = Utils.castView(view, R.id.delegate_dynamic_tv_hot, "field 'mTvHot'", AppCompatTextView.class);
    tvHotView = view;
    // The debounced listener forwards the tap to the delegate and suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_dynamic_tv_recent, "field 'mTvRecent' and method 'clickRecent'");
    target.mTvRecent = Utils.castView(view, R.id.delegate_dynamic_tv_recent, "field 'mTvRecent'", AppCompatTextView.class);
    tvRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecent();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_dynamic_tv_topic, "field 'mTvTopic' and method 'clickTopic'");
    target.mTvTopic = Utils.castView(view, R.id.delegate_dynamic_tv_topic, "field 'mTvTopic'", AppCompatTextView.class);
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopic();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the saved click views below would already be null
    // and setOnClickListener would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pfl_root = null;
    target.sl_root = null;
    target.vp_scroll = null;
    target.mRecyclerView = null;
    target.mTvHot = null;
    target.mTvRecent = null;
    target.mTvTopic = null;

    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvRecentView.setOnClickListener(null);
    tvRecentView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;

    // Cleared last so the null check above catches any later unbind call.
    this.target = null;
  }
}
