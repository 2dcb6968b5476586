/*
 * Connects InviteFriendActivity's view fields and click handlers to an inflated layout, and later
 * detaches them. The constructor looks up nine views under source by id and stores each on the
 * target. For eight of them it also installs a listener that forwards taps to a handler method on
 * the target; the title text gets no listener. unbind reverses this exactly once, nulling the
 * target's fields and removing the listeners, and it throws on a second call.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of the eight View fields keeps one clickable view, so unbind can remove its listener even
   * after the target's own fields have been cleared.
   */
  private View leftBackView;

  private View qqView;

  private View wxView;

  private View momentsView;

  private View zoneView;

  private View wbView;

  private View inviteView;

  private View inviteNumberView;

  /**
   * Must run on the UI thread after the target's layout has been inflated into source.
   * findRequiredView throws if an id is absent, and the description string names the field and
   * method in that error. A layout that lacks one of these views therefore fails here rather than
   * later with a null field.
   */
  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same local variable is reused for every lookup, so each view is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack' and method 'onMDelegateTitleIvLeftBackClicked'");
    target.mDelegateTitleIvLeftBack = Utils.castView(view, R.id.delegate_title_iv_left_back, "field 'mDelegateTitleIvLeftBack'", AppCompatImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateTitleIvLeftBackClicked();
      }
    });
    // Bound without a click listener, so it has no View field here and unbind only nulls it on the
    // target.
    target.mDelegateTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.delegate_title_tv_title, "field 'mDelegateTitleTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQq' and method 'onMTvQqClicked'");
    target.mTvQq = Utils.castView(view, R.id.tv_qq, "field 'mTvQq'", AppCompatTextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvQqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onMTvWxClicked'");
    target.mTvWx = Utils.castView(view, R.id.tv_wx, "field 'mTvWx'", AppCompatTextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moments, "field 'mTvMoments' and method 'onMTvMomentsClicked'");
    target.mTvMoments = Utils.castView(view, R.id.tv_moments, "field 'mTvMoments'", AppCompatTextView.class);
    momentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMomentsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'mTvZone' and method 'onMTvZoneClicked'");
    target.mTvZone = Utils.castView(view, R.id.tv_zone, "field 'mTvZone'", AppCompatTextView.class);
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvZoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "field 'mTvWb' and method 'onMTvWbClicked'");
    target.mTvWb = Utils.castView(view, R.id.tv_wb, "field 'mTvWb'", AppCompatTextView.class);
    wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvWbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'mIvInvite' and method 'onMIvInviteClicked'");
    target.mIvInvite = Utils.castView(view, R.id.iv_invite, "field 'mIvInvite'", AppCompatImageView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_number, "field 'mTvInviteNumber' and method 'onMTvInviteNumberClicked'");
    target.mTvInviteNumber = Utils.castView(view, R.id.tv_invite_number, "field 'mTvInviteNumber'", AppCompatTextView.class);
    inviteNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvInviteNumberClicked();
      }
    });
  }

  /**
   * Call once, from the target's teardown; a subclass that overrides this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelegateTitleIvLeftBack = null;
    target.mDelegateTitleTvTitle = null;
    target.mTvQq = null;
    target.mTvWx = null;
    target.mTvMoments = null;
    target.mTvZone = null;
    target.mTvWb = null;
    target.mIvInvite = null;
    target.mTvInviteNumber = null;

    // Detaching the listeners stops the views from holding the anonymous classes, which capture
    // the target.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    momentsView.setOnClickListener(null);
    momentsView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
    wbView.setOnClickListener(null);
    wbView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    inviteNumberView.setOnClickListener(null);
    inviteNumberView = null;

    // Cleared last, so the null check at the top catches any later call.
    this.target = null;
  }
}
