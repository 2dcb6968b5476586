package com.zalrador.phonelive.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.R;

/**
 * Connects the camera switch (img_switch) to Switch() and removes the listener again in unbind.
 */
public class LiveLivingActivity_ViewBinding<T extends LiveLivingActivity> implements Unbinder {
  protected T target;

  private View viewImgSwitch;

  @UiThread
  public LiveLivingActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLivingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_switch, "method 'Switch'");
    viewImgSwitch = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Switch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewImgSwitch.setOnClickListener(null);
    viewImgSwitch = null;

    this.target = null;
  }
}
