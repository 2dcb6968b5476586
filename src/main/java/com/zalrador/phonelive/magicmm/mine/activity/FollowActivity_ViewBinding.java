/*
 * Binds FollowActivity's annotated view fields and its two title-bar click handlers from the
 * inflated layout, and clears them again in unbind. The constructor looks up each required view by
 * id and stores it in the target's field. For the back and right title views it also installs
 * click listeners that call the matching activity methods. unbind nulls those fields, removes the
 * two listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class FollowActivity_ViewBinding<T extends FollowActivity> implements Unbinder {
  /**
   * Held until unbind; its null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View ivBackView;

  /**
   * Kept so unbind can remove the right title view's click listener.
   */
  private View tvRightView;

  @UiThread
  public FollowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.delegate_complete_title_iv_back, "field 'mDelegateCompleteTitleIvBack' and method 'onMDelegateCompleteTitleIvBackClicked'");
    target.mDelegateCompleteTitleIvBack = Utils.castView(view, R.id.delegate_complete_title_iv_back, "field 'mDelegateCompleteTitleIvBack'", AppCompatImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive too close together
    // before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateCompleteTitleIvBackClicked();
      }
    });
    target.mDelegateCompleteTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_complete_title_tv_title, "field 'mDelegateCompleteTitleTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.delegate_complete_title_tv_right, "field 'mDelegateCompleteTitleTvRight' and method 'onMDelegateCompleteTitleTvRightClicked'");
    target.mDelegateCompleteTitleTvRight = Utils.castView(view, R.id.delegate_complete_title_tv_right, "field 'mDelegateCompleteTitleTvRight'", AppCompatTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateCompleteTitleTvRightClicked();
      }
    });
    target.mDelegateFollowTvTip = Utils.findRequiredViewAsType(source, R.id.delegate_follow_tv_tip, "field 'mDelegateFollowTvTip'", AppCompatTextView.class);
    target.mDelegateFollowRv = Utils.findRequiredViewAsType(source, R.id.delegate_follow_rv, "field 'mDelegateFollowRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of hitting the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelegateCompleteTitleIvBack = null;
    target.mDelegateCompleteTitleTvTitle = null;
    target.mDelegateCompleteTitleTvRight = null;
    target.mDelegateFollowTvTip = null;
    target.mDelegateFollowRv = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
