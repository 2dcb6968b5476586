/*
 * Butter Knife view binding. The constructor looks up one RecyclerView in the source view and
 * writes it into the delegate's field, and unbind clears that field and drops the delegate, so
 * unbind only makes sense after the constructor has run.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

/**
 * Binds delegate_official_rv_container to OfficialDelegate's mRecyclerView.
 */
public class OfficialDelegate_ViewBinding<T extends OfficialDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public OfficialDelegate_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and the
    // quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delegate_official_rv_container, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
