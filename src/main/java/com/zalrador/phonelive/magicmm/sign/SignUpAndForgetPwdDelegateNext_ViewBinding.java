/*
 * Binds the phone-entry step's views to a SignUpAndForgetPwdDelegateNext. The phone input,
 * introduction text and agreement line are assigned to the target's fields. Debounced click
 * listeners send taps on the agreement line to onClickLink and on the continue button to
 * onClickSignUp. unbind, called once after the constructor, clears those fields and detaches both
 * listeners.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class SignUpAndForgetPwdDelegateNext_ViewBinding<T extends SignUpAndForgetPwdDelegateNext> extends BaseSignDelegate_ViewBinding<T> {
  private View userProtocolView;
  private View signUpView;

  @UiThread
  public SignUpAndForgetPwdDelegateNext_ViewBinding(final T target, View source) {
    super(target, source);

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.sign_up_next_and_forget_pwd_et_phone, "field 'mPhone'", AppCompatEditText.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.sign_up_and_forget_pwd_tv_introduction, "field 'mIntroduction'", TextView.class);
    View view;
    // The agreement line is both a field and a click target, so it is found once and cast, and the
    // same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.sign_up_next_and_forget_pwd_tv_user_protocol, "field 'mUserProtocol' and method 'onClickLink'");
    target.mUserProtocol = Utils.castView(view, R.id.sign_up_next_and_forget_pwd_tv_user_protocol, "field 'mUserProtocol'", TextView.class);
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_next_and_forget_pwd_tv_sign_up, "method 'onClickSignUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below are cleared on the same target.
    T target = this.target;
    super.unbind();

    target.mPhone = null;
    target.mIntroduction = null;
    target.mUserProtocol = null;

    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
