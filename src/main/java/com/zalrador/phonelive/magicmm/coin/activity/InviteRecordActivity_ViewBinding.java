/*
 * Looks up the back icon, the title text and the list in the inflated layout, stores them in the
 * activity's fields, and sends clicks on the back icon to the activity's onViewClicked. unbind
 * undoes all of it. The constructor must run after the layout exists, because each lookup is
 * required and throws when its id is missing.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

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

/**
 * Binds the title bar and the list to InviteRecordActivity fields, and the back button to its
 * onViewClicked handler.
 */
public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can take the listener off the same view after the activity's field has
   * already been set to null.
   */
  private View backView;

  @UiThread
  public InviteRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack' and method 'onViewClicked'");
    target.mDelegateTitleIvLeftBack = Utils.castView(view, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack'", AppCompatImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mDelegateTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mDelegateTitleTvTitle'", AppCompatTextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelegateTitleIvLeftBack = null;
    target.mDelegateTitleTvTitle = null;
    target.mRv = null;

    // Removing the listener lets the view drop the anonymous listener, which holds a reference to
    // target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
