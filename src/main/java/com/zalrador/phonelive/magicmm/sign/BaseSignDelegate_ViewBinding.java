/*
 * Wires the back button of a BaseSignDelegate view to onClickBack through a debouncing click
 * listener, and removes it again in unbind.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class BaseSignDelegate_ViewBinding<T extends BaseSignDelegate> implements Unbinder {
  protected T target;

  private View view2131493890;

  @UiThread
  public BaseSignDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks sign_iv_back, so every layout bound this way
    // must contain it.
    view = Utils.findRequiredView(source, R.id.sign_iv_back, "method 'onClickBack'");
    view2131493890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131493890.setOnClickListener(null);
    view2131493890 = null;

    this.target = null;
  }
}
