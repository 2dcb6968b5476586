package com.zalrador.phonelive.magicmm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.zalrador.phonelive.magiccore.ui.launcher.ILauncherListener;
import com.zalrador.phonelive.magiccore.ui.launcher.OnLauncherFinishTag;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQShareListener;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.base.ProxyActivity;
import com.zalrador.phonelive.magicmm.launcher.LauncherDelegate;
import com.zalrador.phonelive.magicmm.main.MmBottomDelegate;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;
import com.tencent.tauth.Tencent;

/**
 * The start of the magic part: shows the launcher, then the bottom tabs (MmBottomDelegate) when
 * signed in. Not signed in, it opens sign-in first and goes on to the tabs when that succeeds;
 * leaving sign-in closes it.
 */
public class MagicActivity extends ProxyActivity implements ILauncherListener {

    private static final int REQUEST_SIGN_IN = 0x10;

    @Override
    public MagicDelegate setRootDelegate() {
        return new LauncherDelegate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onLauncherFinish(OnLauncherFinishTag tag) {
        switch (tag) {
            case SIGNED:
                showBottom();
                break;
            case NOT_SIGNED:
                startActivityForResult(new Intent(this, SignInActivity.class), REQUEST_SIGN_IN);
                break;
            default:
                break;
        }
    }

    /**
     * The launcher gives way to the tabs; Back from the tabs then finishes.
     */
    private void showBottom() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.delegate_container, new MmBottomDelegate())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            if (resultCode == SignInActivity.RESULT_CODE) {
                showBottom();
            } else {
                finish();
            }
        } else if (requestCode == 10103 || requestCode == 10104) {
            // QQ and Qzone shares started from the tabs answer here.
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        }
    }
}
