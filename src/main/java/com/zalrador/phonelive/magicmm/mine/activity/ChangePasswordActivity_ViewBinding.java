/*
 * Connects a ChangePasswordActivity to its layout. The constructor finds seven views by id and
 * assigns them to the activity's fields. Four of them get click listeners that call the activity's
 * @OnClick methods. Those four views are also kept here, so unbind can remove their listeners
 * after clearing the fields; unbind works only once.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

/**
 * ButterKnife.bind(this) in the activity's onCreate returns an instance of this class, which the
 * activity keeps as mUnbinder.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Only views with listeners are stored, since they alone need anything undone besides nulling
   * the activity field.
   */
  private View ivBackView;

  private View tvCountDownView;

  private View ivShowPwdView;

  private View tvSignUpView;

  /**
   * A missing id or a view of the wrong class throws with the quoted field and method names, so
   * the layout must contain every one of these ids with the declared types.
   */
  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delegate_change_password_iv_back, "field 'mDelegateChangePasswordIvBack' and method 'onMDelegateChangePasswordIvBackClicked'");
    target.mDelegateChangePasswordIvBack = Utils.castView(view, R.id.delegate_change_password_iv_back, "field 'mDelegateChangePasswordIvBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateChangePasswordIvBackClicked();
      }
    });
    target.mDelegateChangePasswordTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.delegate_change_password_tv_phone_number, "field 'mDelegateChangePasswordTvPhoneNumber'", AppCompatTextView.class);
    target.mDelegateChangePasswordEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.delegate_change_password_et_verification_code, "field 'mDelegateChangePasswordEtVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.delegate_change_password_tv_count_down, "field 'mDelegateChangePasswordTvCountDown' and method 'onMDelegateChangePasswordTvCountDownClicked'");
    target.mDelegateChangePasswordTvCountDown = Utils.castView(view, R.id.delegate_change_password_tv_count_down, "field 'mDelegateChangePasswordTvCountDown'", AppCompatTextView.class);
    tvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateChangePasswordTvCountDownClicked();
      }
    });
    target.mDelegateChangePasswordEtPwd = Utils.findRequiredViewAsType(source, R.id.delegate_change_password_et_pwd, "field 'mDelegateChangePasswordEtPwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.delegate_change_password_iv_show_pwd, "field 'mDelegateChangePasswordIvShowPwd' and method 'onMDelegateChangePasswordIvShowPwdClicked'");
    target.mDelegateChangePasswordIvShowPwd = Utils.castView(view, R.id.delegate_change_password_iv_show_pwd, "field 'mDelegateChangePasswordIvShowPwd'", AppCompatImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateChangePasswordIvShowPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_change_password_tv_sign_up, "field 'mDelegateChangePasswordTvSignUp' and method 'onMDelegateChangePasswordTvSignUpClicked'");
    target.mDelegateChangePasswordTvSignUp = Utils.castView(view, R.id.delegate_change_password_tv_sign_up, "field 'mDelegateChangePasswordTvSignUp'", AppCompatTextView.class);
    tvSignUpView = view;
    // The debounced listener drops clicks arriving before it re-enables on a later main-thread
    // pass, so a double tap on submit calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDelegateChangePasswordTvSignUpClicked();
      }
    });
  }

  /**
   * The activity calls this in onDestroy before cancelling its timer, which is why onTimer checks
   * its view field for null. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDelegateChangePasswordIvBack = null;
    target.mDelegateChangePasswordTvPhoneNumber = null;
    target.mDelegateChangePasswordEtVerificationCode = null;
    target.mDelegateChangePasswordTvCountDown = null;
    target.mDelegateChangePasswordEtPwd = null;
    target.mDelegateChangePasswordIvShowPwd = null;
    target.mDelegateChangePasswordTvSignUp = null;

    // Removing listeners breaks the path from each view back to target through the captured
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;

    // Nulled last, marking the bindings cleared for the guard above.
    this.target = null;
  }
}
