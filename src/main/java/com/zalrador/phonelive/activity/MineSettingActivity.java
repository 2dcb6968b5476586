/*
 * A settings screen that shows the app version, the cache size and a logout button, and sends each
 * row tap to its own action. onInitialize runs the setup in a fixed order: it finds the views,
 * attaches the listeners, fills the cache label, and shows the logout button only when a user is
 * logged in. Confirming logout stops push and clears the stored session values. It then posts
 * events on the default EventBus and closes the screen. Clearing the cache deletes files under the
 * app cache directory and then recomputes the label; the remaining rows open web pages or other
 * activities.
 */
package com.zalrador.phonelive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.UnReadMessageEvent;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.UpdateHelper;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.three.rongyun.RongYunUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

import z.ld.utils.utils.AppFileUtils;
import z.ld.utils.utils.DataCleanManager;

public class MineSettingActivity extends BaseActivity {

    private TextView mTvVersion;
    private LinearLayout mLayoutVersion;
    private TextView mTvCache;
    private LinearLayout mLayoutCache;
    private LinearLayout mLayoutAbout;
    private LinearLayout mLayoutAgreement;
    private TextView mBtnLoginOut;
    private LinearLayout mLayoutUpdatePwd;
    private LinearLayout mLayoutNoDisturb;

    /**
     * Built while the activity object is constructed, so getActivity() is evaluated then. Both
     * callbacks are empty, so this screen takes no action when the helper reports a new version or
     * a cancelled update.
     */
    private UpdateHelper updateHelper = new UpdateHelper(getActivity(),new UpdateHelper.UpdateCallBack() {
        @Override
        public void hasNewVersion(boolean hasNewNersion) {
        }
        @Override
        public void cancelUpdate() {
        }
    });
    /**
     * Created in initViews and used only by the logout click handler, so initViews must run before
     * any logout tap.
     */
    private DialogHelper helper;

    public static void launch(Context context) {

        Intent intent = new Intent(context, MineSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("设置");
        initViews();
        initOnClick();
        initCacheSize();
        bindView();
    }

    public void initViews() {
        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mLayoutVersion = (LinearLayout) findViewById(R.id.layout_version);
        mTvCache = (TextView) findViewById(R.id.tv_cache);
        mLayoutCache = (LinearLayout) findViewById(R.id.layout_cache);
        mLayoutAbout = (LinearLayout) findViewById(R.id.layout_about);
        mLayoutAgreement = (LinearLayout) findViewById(R.id.layout_agreement);
        mBtnLoginOut = (TextView) findViewById(R.id.btn_loginOut);
        mLayoutUpdatePwd = (LinearLayout) findViewById(R.id.layout_update_pwd);
        mLayoutNoDisturb = (LinearLayout) findViewById(R.id.layout_NoDisturb);
        helper = new DialogHelper(getActivity());
        try {
            // The label reads "有最新版本" only when Constants.APP_VERSION is strictly greater than the
            // helper's value; otherwise it shows the name from getAPKName. If
            // NameNotFoundException is thrown, the label keeps its layout text.
            if (Constants.APP_VERSION >updateHelper.getOldVersion()){
                mTvVersion.setText("有最新版本");
            }else {
                mTvVersion.setText("当前版本:"+updateHelper.getAPKName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void bindView() {
        // With no logged-in user the button is GONE, so the confirmation dialog below cannot be
        // opened.
        if (!MsXsApplication.getInstance().isLogin()) {
            mBtnLoginOut.setVisibility(View.GONE);
        } else {
            mBtnLoginOut.setVisibility(View.VISIBLE);
        }
    }

    private void initOnClick(){
        mBtnLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginOut() supplies the confirmation dialog. Only the positive button clears the
                // session; the negative one just dismisses.
                helper.LoginOut().setOnClickListener(new DialogHelper.Click() {
                    @Override
                    public void positiveButtonClickListener(Dialog dialog) {
                        RongYunUtils.LoginOut();
                        JPushInterface.stopPush(getApplicationContext());
                        // The session is cleared by overwriting, not removing, values: both tokens
                        // become empty strings, the user becomes a fresh UserBean, and the live
                        // flag becomes false.
                        MsXsApplication.getInstance().getAppPreferences().setToken("");
                        MsXsApplication.getInstance().getAppPreferences().setUserBean(new UserBean());
                        MsXsApplication.getInstance().getAppPreferences().setRongYunToken("");
                        MsXsApplication.getInstance().getAppPreferences().setLiveShow(false);
                        // Subscribers on the default EventBus receive a logged-out LoginEvent and
                        // an unread count of 0.
                        EventBus.getDefault().post(new LoginEvent(false));
                        EventBus.getDefault().post(new UnReadMessageEvent(0));
                        // The dialog is dismissed before finish() so it is not left attached to
                        // the closing activity.
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void negativeButtonClickListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        mLayoutCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only files are deleted; the cache directory and its subdirectories remain. The
                // size label is then recomputed from what is left.
                deleteFilesByDirectory(new File(AppFileUtils.getAppFileCache(getActivity())));
                initCacheSize();
            }
        });

        mLayoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.launch(getActivity(), "关于我们", BaseApi.URL_ABOUT_US);
            }
        });

        mLayoutAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.launch(getActivity(), "使用协议", BaseApi.URL_USER_AGREEMENT);
            }
        });

        mLayoutVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdate();
            }
        });

        mLayoutUpdatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUpDatePwdActivity.launch(getActivity());
            }
        });

        mLayoutNoDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineSettingNoDisturbActivity.launch(getActivity());
            }
        });
    }

    /**
     * Acts only when the same version comparison as in initViews holds. Otherwise, or when the
     * lookup throws, the tap does nothing.
     */
    private void showUpdate(){
        try {
            if (Constants.APP_VERSION >updateHelper.getOldVersion()){
                updateHelper.getNewVerison();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initCacheSize() {
        // Fallback shown when the lookup throws, giving the label "清除缓存(0M)".
        String str = "0M";
        try {
            String str1 = AppFileUtils.getAppFileCache(getActivity());
            str = DataCleanManager.getCacheSize(new File(str1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvCache.setText("清除缓存(" + str + ")");
    }


    /**
     * Walks the tree depth-first and deletes every plain file. A null, missing or non-directory
     * argument is ignored. The result of delete() is not checked, so files that cannot be deleted
     * stay without any signal.
     */
    private void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // listFiles() returns null when the directory cannot be read; returning here keeps the
            // loop from iterating null.
            if (directory.listFiles() == null) {
                return;
            }
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    item.delete();
                }
            }
        }
    }
}
