/*
 * Settings screen that shows the current cache size and app version, and hides the change-password
 * row when the account has no phone number. Each row's click opens another screen: feedback,
 * password change, the about page or the agreement page. The clear-cache row wipes the cache, and
 * the logoff button clears the account and returns to sign-in. onCreate inflates the layout, binds
 * views and only then fills them, and onDestroy releases the binding.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.util.common.CacheUtil;
import com.zalrador.phonelive.magiccore.util.common.PackageManagerUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.UserFeedBackActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;

public class SetUpActivity extends BaseActivity {

  @BindView(R.id.delegate_title_iv_left_back)
  AppCompatImageView mDelegateTitleIvLeftBack;
  @BindView(R.id.delegate_title_tv_title)
  AppCompatTextView mDelegateTitleTvTitle;
  @BindView(R.id.delegate_title_rl_container)
  RelativeLayout mDelegateTitleRlContainer;
  @BindView(R.id.delegate_set_up_rl_wifi)
  RelativeLayout mDelegateSetUpRlWifi;
  @BindView(R.id.delegate_set_up_rl_password)
  RelativeLayout mDelegateSetUpRlPassword;
  @BindView(R.id.delegate_set_up_rl_clear_cache)
  RelativeLayout mDelegateSetUpRlClearCache;
  @BindView(R.id.delegate_set_up_rl_check_version)
  RelativeLayout mDelegateSetUpRlCheckVersion;
  @BindView(R.id.delegate_set_up_rl_about_us)
  RelativeLayout mDelegateSetUpRlAboutUs;
  @BindView(R.id.delegate_set_up_rl_protocol)
  RelativeLayout mDelegateSetUpRlProtocol;
  @BindView(R.id.delegate_set_up_tv_logoff)
  AppCompatTextView mDelegateSetUpTvLogoff;
  /**
   * Returned by ButterKnife.bind and released in onDestroy so the bound views and listeners are
   * let go.
   */
  Unbinder mUnbinder;
  @BindView(R.id.delegate_set_up_tv_cache_size) AppCompatTextView mCacheSzie;
  @BindView(R.id.delegate_set_up_tv_version) AppCompatTextView mVersion;

  /**
   * Starts the screen with no extras, since everything it shows is read from local utilities at
   * creation.
   */
  public static void startAct(Context context){
    Intent intent = new Intent(context,SetUpActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before bind, and bind must run before findView and initView, because
    // both of those write to bound fields.
    setContentView(R.layout.delegate_set_up);
    mUnbinder = ButterKnife.bind(this);
    findView();
    initView();
  }

  private void initView() {
    // One catch covers all three lookups, so if reading the cache size throws, the version text
    // and the password row visibility keep their layout defaults.
    try {
      String totalCacheSize = CacheUtil.getTotalCacheSize(this);
      mCacheSzie.setText(totalCacheSize);
      String version = PackageManagerUtil.getVersion(this);
      mVersion.setText(String.format("%s",version));
      String phone = AccountManager.getPhone();
      // TextUtils.isEmpty treats null and "" alike, so an account with no stored phone never sees
      // the password row.
      if (TextUtils.isEmpty(phone)){
        mDelegateSetUpRlPassword.setVisibility(View.GONE);
      }else{
        mDelegateSetUpRlPassword.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void findView (){
    mDelegateTitleTvTitle.setText("设置");
  }

  @OnClick(R.id.delegate_title_iv_left_back)
  public void onMDelegateTitleIvLeftBackClicked() {
    finish();
  }

  @OnClick(R.id.delegate_set_up_rl_wifi)
  public void onMDelegateSetUpRlWifiClicked() {
  }

  /**
   * This row has no matching field; it is bound for clicks only.
   */
  @OnClick(R.id.delegate_set_up_rl_feed_back)
  public void onMDelegateFeedBackClicked() {
    startActivity(new Intent(this, UserFeedBackActivity.class));
  }

  @OnClick(R.id.delegate_set_up_rl_password)
  public void onMDelegateSetUpRlPasswordClicked() {
    ChangePasswordActivity.startActivity(this);
  }

  @OnClick(R.id.delegate_set_up_rl_clear_cache)
  public void onMDelegateSetUpRlClearCacheClicked() {
    CacheUtil.clearAllCache(this);
    // The label is set to a fixed text rather than recomputed, so it shows "0k" even if some cache
    // survived the clear.
    mCacheSzie.setText("0k");
  }

  @OnClick(R.id.delegate_set_up_rl_check_version)
  public void onMDelegateSetUpRlCheckVersionClicked() {
  }

  @OnClick(R.id.delegate_set_up_rl_about_us)
  public void onMDelegateSetUpRlAboutUsClicked() {
    ProtocolActivity.startActivity(this,"示例应用","http://m.app.example/app/about.html");
  }

  @OnClick(R.id.delegate_set_up_rl_protocol)
  public void onMDelegateSetUpRlProtocolClicked() {

    ProtocolActivity.startActivity(this,"用户协议","http://m.app.example/app/agreement.html");
  }

  @OnClick(R.id.delegate_set_up_tv_logoff)
  public void onMDelegateSetUpTvLogoffClicked() {
    // The session id is read before AccountManager.logoff runs below, so the quit request carries
    // the session being ended.
    String sessionId = AccountManager.getSessionId();
    // The request is sent without waiting for a reply; local logout continues whether or not the
    // server call succeeds.
    RestClient.builder()
        .url("api/user/quit")
        .params("session_id", sessionId)
        .build()
        .post();
    // VIP time and type are reset to "" and -1 explicitly before logoff.
    AccountManager.setVipTime("");
    AccountManager.setVipType(-1);
    AccountManager.logoff();
    // Subscribers tagged "logoff_success" are notified with an empty payload.
    RxBus.get().post("logoff_success", "");
    ToastUtil.showShortToast(getString(R.string.quit_success));
    // Sign-in is opened before finish, so pressing back from sign-in does not return to this
    // settings screen.
    startActivity(new Intent(this, SignInActivity.class));
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unbind throws if called twice, so it must stay the only release of mUnbinder.
    mUnbinder.unbind();
  }
}
