/*
 * Hosts another user's profile page. The user id, session id, name and name URL come from the
 * intent, and building and loading the page is handed to UserHomeHandler, which draws into a frame
 * container. RxBus events for login, dynamic updates and follow changes set a flag, and the next
 * onResume uses it to reload the comments and the follow button once. Follow changes, whether from
 * the handler callback or from the bus, are reported to the launching activity through setResult
 * with RESULT_CODE and an "is_follow" extra.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ContentFrameLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.mine.handler.UserHomeHandler;

import qiu.niorgai.StatusBarCompat;

/**
 * 用户主页
 */
public class UserHomePageActivity extends BaseActivity implements MomentsFollowHandler.SuccessFollowCallback {
  private ContentFrameLayout mFlContainer;

  private String mUserId;
  private String mSessionId;
  private String mUserName;
  private String mUserNameUrl;
  UserHomeHandler mUserHomeHandler;
  /**
   * Result code passed to every setResult call here; callers compare against it in
   * onActivityResult.
   */
  public static final int RESULT_CODE = 100;

  /**
   * The four extra keys must match the ones read in onCreate, or the handler receives null values.
   */
  public static void startUserHomePageActivity(Context context, String userId, String sessionId,
      String userName, String userNameUrl) {
    Intent intent = new Intent(context, UserHomePageActivity.class);
    intent.putExtra("user_id", userId);
    intent.putExtra("session_id", sessionId);
    intent.putExtra("user_name", userName);
    intent.putExtra("user_name_url", userNameUrl);
    context.startActivity(intent);
  }

  /**
   * Same extras as the plain launcher, but the caller gets the follow result back under
   * requestCode.
   */
  public static void startUserHomePageActivityForResult(Activity context, String userId, String sessionId,
      String userName, String userNameUrl,int requestCode) {
    Intent intent = new Intent(context, UserHomePageActivity.class);
    intent.putExtra("user_id", userId);
    intent.putExtra("session_id", sessionId);
    intent.putExtra("user_name", userName);
    intent.putExtra("user_name_url", userNameUrl);
    context.startActivityForResult(intent,requestCode);
  }

  /**
   * Dirty flag set by bus events and cleared by the first onResume that acts on it.
   */
  private boolean mUpdateData = false;
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
    // The status bar is made translucent before the layout is set, with the action bar already
    // hidden.
    StatusBarCompat.translucentStatusBar(this, true);//透明状态栏
    setContentView(R.layout.delegate_user_home_page);
    mUserId = getIntent().getStringExtra("user_id");
    mSessionId = getIntent().getStringExtra("session_id");
    mUserName = getIntent().getStringExtra("user_name");
    mUserNameUrl = getIntent().getStringExtra("user_name_url");
    mFlContainer = (ContentFrameLayout) findViewById(R.id.delegate_user_home_page_fl_container);
    mUserHomeHandler = UserHomeHandler.create(this, mFlContainer, mUserId, mSessionId, mUserName,
        mUserNameUrl,1);
    // The follow callback is registered before initData so follow results from the handler reach
    // setFollowBack.
    mUserHomeHandler.setFollowCallback(this);
    mUserHomeHandler.initData();

    // Registered only after the handler exists because the subscribers depend on it; the
    // registration is removed in onDestroy.
    RxBus.get().register(this);
  }

  @Override protected void onResume() {
    super.onResume();
   // Check-and-clear merges events, so two "update_dynamic" posts received while away lead to just
   // one reload on return.
   if (mUpdateData){
      mUpdateData = false;
      //更新数据
      mUserHomeHandler.initRequestComments();
      mUserHomeHandler.showFollowVisibility();
    }
  }

  @Subscribe(
      tags = {
          @Tag("login_success"),
          @Tag("update_dynamic")
      },
      thread = EventThread.IO
  )
  public void userInfoUpdate(String msg) {
    mUpdateData = true;
  }

  @Subscribe(
      tags = {
          @Tag("dynamic_follow_success")
      },
      thread = EventThread.MAIN_THREAD
  )
  public void followSuccess(String msg) {
    //刷新关注按钮和评论列表
    mUpdateData = true;
    // The payload is comma-separated with the follow state in the second part; "x,true" calls
    // setFollowBack(true), "x,no" calls setFollowBack(false), and a payload with no comma only
    // marks data for refresh.
    String[] split = msg.split(",");
    if (split.length > 1) {
      boolean aBoolean = split[1].equals("true");
      setFollowBack(aBoolean);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
  }

  @Override
  public void success(boolean isFollow) {
    setFollowBack(isFollow);
  }

  /**
   * Each call replaces the pending result, so whatever was set last before the activity finishes
   * is what the caller receives.
   */
  private void setFollowBack (boolean isFollow){
    Intent intent = new Intent();
    intent.putExtra("is_follow",isFollow);
    setResult(RESULT_CODE,intent);
  }
}
