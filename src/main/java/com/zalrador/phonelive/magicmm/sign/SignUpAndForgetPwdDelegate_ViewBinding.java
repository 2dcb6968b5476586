/*
 * Binds the code-and-password step's views to a SignUpAndForgetPwdDelegate. Five views are
 * assigned to the target's fields. The countdown label, show-password icon and submit button get
 * debounced listeners that call clickCountDown, clickShowPwd and clickSignUp. unbind clears every
 * field set here, which is what makes the delegate's onTimer skip its updates once the view is
 * gone, and detaches the three listeners.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class SignUpAndForgetPwdDelegate_ViewBinding<T extends SignUpAndForgetPwdDelegate> extends BaseSignDelegate_ViewBinding<T> {
  private View countDownView;
  private View showPwdView;
  private View signUpView;

  @UiThread
  public SignUpAndForgetPwdDelegate_ViewBinding(final T target, View source) {
    super(target, source);

    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_and_forget_pwd_tv_phone_number, "field 'mPhoneNumber'", AppCompatTextView.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.sign_up_and_forget_pwd_et_verification_code, "field 'mVerificationCode'", AppCompatEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.sign_up_and_forget_pwd_et_pwd, "field 'mPassword'", AppCompatEditText.class);
    View view;
    // The countdown label is both the view onTimer writes to and the resend button, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.sign_up_and_forget_pwd_tv_count_down, "field 'mCountDown' and method 'clickCountDown'");
    target.mCountDown = Utils.castView(view, R.id.sign_up_and_forget_pwd_tv_count_down, "field 'mCountDown'", AppCompatTextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_and_forget_pwd_iv_show_pwd, "field 'mShowPwd' and method 'clickShowPwd'");
    target.mShowPwd = Utils.castView(view, R.id.sign_up_and_forget_pwd_iv_show_pwd, "field 'mShowPwd'", AppCompatImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_and_forget_pwd_tv_sign_up, "method 'clickSignUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the clears below act on the same delegate.
    T target = this.target;
    super.unbind();

    target.mPhoneNumber = null;
    target.mVerificationCode = null;
    target.mPassword = null;
    target.mCountDown = null;
    target.mShowPwd = null;

    // Each listener is detached before its reference is dropped, so the views stop holding
    // listeners that capture the target.
    countDownView.setOnClickListener(null);
    countDownView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
