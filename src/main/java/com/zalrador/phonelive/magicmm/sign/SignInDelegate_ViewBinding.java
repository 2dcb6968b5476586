/*
 * Wires the sign-in screen's views to a SignInDelegate. The constructor looks up the phone and
 * password inputs and the show-password icon by id and stores them in the target's fields. It then
 * attaches debounced click listeners that forward taps on seven views to the matching handler
 * methods. Each clickable view is also kept in a private field so unbind can detach its listener
 * later. The base binding runs first in both directions, and unbind is meant to follow the
 * constructor once, leaving the target's view fields null.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magicmm.R;

public class SignInDelegate_ViewBinding<T extends SignInDelegate> extends BaseSignDelegate_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; the target's own fields hold just the two inputs
   * and the show-password icon.
   */
  private View showPwdView;
  private View signInView;
  private View wechatView;
  private View qqView;
  private View wbView;
  private View forgetPwdView;
  private View signUpView;

  @UiThread
  public SignInDelegate_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, naming this description, if the id is missing from the layout
    // or the view is not an AppCompatEditText, so a layout mismatch fails at bind time rather than
    // later as a null field.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.sign_in_et_phone, "field 'mPhone'", AppCompatEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.sign_in_et_pwd, "field 'mPassword'", AppCompatEditText.class);
    View view;
    // The show-password icon is both a field and a click target, so it is found once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.sign_in_iv_show_pwd, "field 'mShowPwd' and method 'onClickShowPwd'");
    target.mShowPwd = Utils.castView(view, R.id.sign_in_iv_show_pwd, "field 'mShowPwd'", AppCompatImageView.class);
    showPwdView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv_sign_in, "method 'onClickSignIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv_sign_in_wx, "method 'onClickWeChat'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv_sign_in_qq, "method 'onClickQq'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv_sign_in_wb, "method 'onClickWb'");
    wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWb();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv_forget_pwd, "method 'onClickForgetPwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv_sign_up, "method 'onClickSignUp'");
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
    // The target is read before super.unbind() so the clears below still act on the same delegate,
    // whatever the base unbind does with this.target.
    T target = this.target;
    super.unbind();

    target.mPhone = null;
    target.mPassword = null;
    target.mShowPwd = null;

    // Each listener is cleared before its reference is dropped, so the views stop holding the
    // anonymous listeners, which capture the target.
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wbView.setOnClickListener(null);
    wbView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
