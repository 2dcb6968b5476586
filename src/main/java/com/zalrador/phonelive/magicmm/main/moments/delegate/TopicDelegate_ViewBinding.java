/*
 * Fills TopicDelegate's list and refresh-layout fields from the root view given to the
 * constructor. It keeps the delegate until unbind, which clears the two fields before dropping the
 * target.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

/**
 * Binds the list and the refresh layout of delegate_topic to TopicDelegate.
 */
public class TopicDelegate_ViewBinding<T extends TopicDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public TopicDelegate_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_delegate_topic, "field 'mRecyclerView'", RecyclerView.class);
    // Both ids are looked up in the same source, so the list and the refresh layout must both be
    // in it; a missing one throws.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_delegate_topic, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSrl = null;

    this.target = null;
  }
}
