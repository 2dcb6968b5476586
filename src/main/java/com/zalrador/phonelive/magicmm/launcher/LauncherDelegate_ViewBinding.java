/*
 * Binds the launcher screen's VideoPlayerView onto the target's field, looking it up by id in the
 * given root view, and clears that field again on unbind.
 */
package com.zalrador.phonelive.magicmm.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.zalrador.phonelive.magicmm.R;

public class LauncherDelegate_ViewBinding<T extends LauncherDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public LauncherDelegate_ViewBinding(T target, View source) {
    this.target = target;

    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.launcher_vpv, "field 'videoPlayerView'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayerView = null;

    this.target = null;
  }
}
