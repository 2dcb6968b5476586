/*
 * Holds the delegate from construction until unbind, which sets its list field and then the held
 * target to null; the constructor needs the inflated root view as its source.
 */
package com.zalrador.phonelive.magicmm.base.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

/**
 * Binds recycleView to BaseDynamicDelegate's mRecycleView. Subclasses without their own
 * binding are bound through this one.
 */
public class BaseDynamicDelegate_ViewBinding<T extends BaseDynamicDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public BaseDynamicDelegate_ViewBinding(T target, View source) {
    this.target = target;

    // Throws instead of returning null when source lacks recycleView or that view is not a
    // RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    this.target = null;
  }
}
