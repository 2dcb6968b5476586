/*
 * When the view is bound, starts the launcher video and posts FINISH on the root view to run three
 * seconds later. FINISH calls checkAccount, whose callback reports SIGNED or NOT_SIGNED to the
 * hosting activity when that activity implements ILauncherListener. onDestroyView removes the
 * pending FINISH and releases the player, so leaving before the delay ends skips the account
 * check.
 */
package com.zalrador.phonelive.magicmm.launcher;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import drarilix.ycj.videolibrary.video.ManualPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.zalrador.phonelive.magiccore.app.IUserChecker;
import com.zalrador.phonelive.magiccore.ui.launcher.ILauncherListener;
import com.zalrador.phonelive.magiccore.ui.launcher.OnLauncherFinishTag;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

/**
 * 启动页: plays the launcher video, then checks the account and tells the activity (an
 * ILauncherListener) whether the user is signed in.
 */
public class LauncherDelegate extends MagicDelegate {

    /**
     * How long the launcher video shows before the account check, in ms.
     */
    private static final long LAUNCHER_TIME = 3000;

    @BindView(R.id.launcher_vpv)
    VideoPlayerView videoPlayerView;

    private ManualPlayer mPlayer = null;
    private ILauncherListener mILauncherListener = null;

    /**
     * A single field instance lets onDestroyView remove exactly the callback that onBindView
     * posted.
     */
    private final Runnable FINISH = new Runnable() {
        @Override
        public void run() {
            checkAccount();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity does not implement ILauncherListener, the listener stays null and both
        // account callbacks do nothing.
        if (context instanceof ILauncherListener) {
            mILauncherListener = (ILauncherListener) context;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mPlayer = new ManualPlayer(getProxyActivity(), videoPlayerView);
        // The video is the app's raw resource "launcher".
        mPlayer.setPlayUri(String.format("android.resource://%s/raw/launcher", getContext().getPackageName()));
        mPlayer.startPlayer();
        // The delay is counted from view binding, just after startPlayer is called.
        rootView.postDelayed(FINISH, LAUNCHER_TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.onPause();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while getView() still returns the root view that FINISH
        // was posted on.
        getView().removeCallbacks(FINISH);
        // mPlayer is still null if onBindView never ran.
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        super.onDestroyView();
    }

    private void checkAccount() {
        // AccountManager.checkAccount decides which of the two callbacks fires; each one only
        // forwards its tag.
        AccountManager.checkAccount(new IUserChecker() {
            @Override
            public void onSignIn() {
                if (mILauncherListener != null) {
                    mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED);
                }
            }

            @Override
            public void onNotSignIn() {
                if (mILauncherListener != null) {
                    mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                }
            }
        });
    }
}
