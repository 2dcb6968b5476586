/*
 * Binds CoinDetailListActivity's title text view and list to their layout views and routes
 * back-button clicks to onViewClicked; unbind undoes both. The binding keeps the target and the
 * back-button view, so the listener can be detached later.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class CoinDetailListActivity_ViewBinding<T extends CoinDetailListActivity> implements Unbinder {
  protected T target;

  private View view2131493233;

  @UiThread
  public CoinDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.mDelegateTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mDelegateTitleTvTitle'", AppCompatTextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "method 'onViewClicked'");
    view2131493233 = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelegateTitleTvTitle = null;
    target.mRv = null;

    view2131493233.setOnClickListener(null);
    view2131493233 = null;

    this.target = null;
  }
}
