/*
 * Binds SearchActivity's three views from a root view into its fields and wires the cancel button
 * to onViewClicked, then undoes all of it on unbind. A view absent from the layout makes the
 * constructor fail through the required-view lookups.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDelSearchEtSearch = Utils.findRequiredViewAsType(source, R.id.del_search_et_search, "field 'mDelSearchEtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.del_search_tv_cancel, "field 'mDelSearchTvCancel' and method 'onViewClicked'");
    target.mDelSearchTvCancel = Utils.castView(view, R.id.del_search_tv_cancel, "field 'mDelSearchTvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mDelSearchRvContent = Utils.findRequiredViewAsType(source, R.id.del_search_rv_content, "field 'mDelSearchRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelSearchEtSearch = null;
    target.mDelSearchTvCancel = null;
    target.mDelSearchRvContent = null;

    // cancelView is kept only so its listener can be cleared here.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
