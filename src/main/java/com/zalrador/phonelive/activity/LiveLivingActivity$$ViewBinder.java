/*
 * Wires the img_switch view of a LiveLivingActivity to its Switch method through a debouncing
 * click listener. The view is found as required, and unbind does nothing, so the listener stays
 * attached to the view.
 */
package com.zalrador.phonelive.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrador.phonelive.R;

public class LiveLivingActivity$$ViewBinder<T extends com.zalrador.phonelive.activity.LiveLivingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_switch, "method 'Switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Switch();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
