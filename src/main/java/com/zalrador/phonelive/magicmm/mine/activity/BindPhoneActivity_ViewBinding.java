/*
 * Wires a BindPhoneActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in the matching activity field. Where the activity has a handler, it
 * also attaches a click listener that forwards to that handler. The layout holds two groups of
 * views, named previous and next, each with its own back button and container, plus password entry
 * views bound from next ids. Clickable views are also kept in private fields, so unbind can detach
 * their listeners and clear every activity field; unbind works only once.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

/**
 * T is bounded by BindPhoneActivity, so a subclass can be bound with the same code; only fields
 * and methods that T inherits are touched.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Holds the clicked view itself rather than relying on the activity field, because unbind nulls
   * the activity fields first and still needs these to remove listeners; the other four View
   * fields follow the same pattern.
   */
  private View previousIvBackView;

  private View previousTvNextView;

  private View nextIvBackView;

  private View nextTvCountDownView;

  private View nextTvCompleteView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where the view also needs a listener, because the
    // untyped View reference is what gets kept for unbind.
    view = Utils.findRequiredView(source, R.id.delegate_bind_phone_previous_iv_back, "field 'mDelegateBindPhonePreviousIvBack' and method 'onMDelegateBindPhonePreviousIvBackClicked'");
    target.mDelegateBindPhonePreviousIvBack = Utils.castView(view, R.id.delegate_bind_phone_previous_iv_back, "field 'mDelegateBindPhonePreviousIvBack'", AppCompatImageView.class);
    previousIvBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateBindPhonePreviousIvBackClicked();
      }
    });
    // Views without a handler need only the typed lookup; unbind just nulls their fields.
    target.mDelegateBindPhonePreviousTvIntroduction = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_previous_tv_introduction, "field 'mDelegateBindPhonePreviousTvIntroduction'", AppCompatTextView.class);
    target.mDelegateBindPhonePreviousEtPhone = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_previous_et_phone, "field 'mDelegateBindPhonePreviousEtPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.delegate_bind_phone_previous_tv_next, "field 'mDelegateBindPhonePreviousTvNext' and method 'onMDelegateBindPhonePreviousTvNextClicked'");
    target.mDelegateBindPhonePreviousTvNext = Utils.castView(view, R.id.delegate_bind_phone_previous_tv_next, "field 'mDelegateBindPhonePreviousTvNext'", AppCompatTextView.class);
    previousTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateBindPhonePreviousTvNextClicked();
      }
    });
    target.mDelegateBindPhonePreviousLlContainer = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_previous_ll_container, "field 'mDelegateBindPhonePreviousLlContainer'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.delegate_bind_phone_next_iv_back, "field 'mDelegateBindPhoneNextIvBack' and method 'onMDelegateBindPhoneNextIvBackClicked'");
    target.mDelegateBindPhoneNextIvBack = Utils.castView(view, R.id.delegate_bind_phone_next_iv_back, "field 'mDelegateBindPhoneNextIvBack'", AppCompatImageView.class);
    nextIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateBindPhoneNextIvBackClicked();
      }
    });
    target.mDelegateBindPhoneNextTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_tv_phone_number, "field 'mDelegateBindPhoneNextTvPhoneNumber'", AppCompatTextView.class);
    target.mDelegateBindPhoneNextEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_et_verification_code, "field 'mDelegateBindPhoneNextEtVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.delegate_bind_phone_next_tv_count_down, "field 'mDelegateBindPhoneNextTvCountDown' and method 'onMDelegateBindPhoneNextTvCountDownClicked'");
    target.mDelegateBindPhoneNextTvCountDown = Utils.castView(view, R.id.delegate_bind_phone_next_tv_count_down, "field 'mDelegateBindPhoneNextTvCountDown'", AppCompatTextView.class);
    nextTvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateBindPhoneNextTvCountDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_bind_phone_next_tv_complete, "field 'mDelegateBindPhoneNextTvComplete' and method 'onMDelegateBindPhoneNextTvCompleteClicked'");
    target.mDelegateBindPhoneNextTvComplete = Utils.castView(view, R.id.delegate_bind_phone_next_tv_complete, "field 'mDelegateBindPhoneNextTvComplete'", AppCompatTextView.class);
    nextTvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateBindPhoneNextTvCompleteClicked();
      }
    });
    target.mDelegateBindPhoneNextLlContainer = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_ll_container, "field 'mDelegateBindPhoneNextLlContainer'", LinearLayoutCompat.class);
    // These password views take ids from the next group, so they sit in the same step as the
    // verification code entry.
    target.mTvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_tv_password_title, "field 'mTvPasswordTitle'", AppCompatTextView.class);
    target.mRlPasswordContainer = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_rl_password_container, "field 'mRlPasswordContainer'", RelativeLayout.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_et_pwd, "field 'mEtPwd'", AppCompatEditText.class);
    target.mIvShowPwd = Utils.findRequiredViewAsType(source, R.id.delegate_bind_phone_next_iv_show_pwd, "field 'mIvShowPwd'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code that reads these fields sees null, so any late work on them needs
    // a null check.
    target.mDelegateBindPhonePreviousIvBack = null;
    target.mDelegateBindPhonePreviousTvIntroduction = null;
    target.mDelegateBindPhonePreviousEtPhone = null;
    target.mDelegateBindPhonePreviousTvNext = null;
    target.mDelegateBindPhonePreviousLlContainer = null;
    target.mDelegateBindPhoneNextIvBack = null;
    target.mDelegateBindPhoneNextTvPhoneNumber = null;
    target.mDelegateBindPhoneNextEtVerificationCode = null;
    target.mDelegateBindPhoneNextTvCountDown = null;
    target.mDelegateBindPhoneNextTvComplete = null;
    target.mDelegateBindPhoneNextLlContainer = null;
    target.mTvPasswordTitle = null;
    target.mRlPasswordContainer = null;
    target.mEtPwd = null;
    target.mIvShowPwd = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    previousIvBackView.setOnClickListener(null);
    previousIvBackView = null;
    previousTvNextView.setOnClickListener(null);
    previousTvNextView = null;
    nextIvBackView.setOnClickListener(null);
    nextIvBackView = null;
    nextTvCountDownView.setOnClickListener(null);
    nextTvCountDownView = null;
    nextTvCompleteView.setOnClickListener(null);
    nextTvCompleteView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
