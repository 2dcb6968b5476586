/*
 * Holds a view target and fills its videoPlayerView from the launcher_vpv view of the given
 * source; Utils throws if that view is missing or of another type. unbind clears the field and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.zalrador.phonelive.magicmm.video.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.zalrador.phonelive.magicmm.R;

public class VideoDelegate_ViewBinding<T extends VideoDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public VideoDelegate_ViewBinding(T target, View source) {
    this.target = target;

    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.launcher_vpv, "field 'videoPlayerView'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayerView = null;

    this.target = null;
  }
}
