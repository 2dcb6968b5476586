/*
 * A do-not-disturb screen with two switches, both set from stored preferences before any listener
 * is attached. The first switch stops or resumes JPush and stores the choice. The second applies
 * sound and vibration to JPushHelper at once, then asks RongIM to set or remove notification quiet
 * hours. Its preferences are written only when RongIM succeeds; on error the JPushHelper settings
 * and the switch are reverted.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.hepler.JPushHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import z.ld.utils.widget.SwitchButton;

public class MineSettingNoDisturbActivity extends BaseActivity {

    private SwitchButton mSvNoMsg;
    private SwitchButton mSvVoiceVibration;

    public static void launch(Context context) {

        Intent intent = new Intent(context, MineSettingNoDisturbActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_disturb;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("免打扰");
        initViews();
        initOnClick();
    }

    public void initViews() {
        mSvNoMsg = (SwitchButton) findViewById(R.id.sv_no_msg);
        mSvVoiceVibration = (SwitchButton) findViewById(R.id.sv_voice_vibration);
        // Switch states are set here, before initOnClick attaches listeners. Setting them does not
        // start push calls or RongIM requests.
        boolean isJPust = MsXsApplication.getInstance().getAppPreferences().isJPush();
        boolean isSound = MsXsApplication.getInstance().getAppPreferences().isSound();
        mSvNoMsg.setChecked(isJPust);
        mSvVoiceVibration.setChecked(isSound);
    }

    private void initOnClick() {
        mSvNoMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on resumes push and stores true; turning it off stops push
                // and stores false.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                    MsXsApplication.getInstance().getAppPreferences().setJPush(true);
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                    MsXsApplication.getInstance().getAppPreferences().setJPush(false);
                }
            }
        });

        mSvVoiceVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A reference to this listener is kept so the error handlers can reattach it after
                // detaching it.
                final CompoundButton.OnCheckedChangeListener listener = this;
                // Sound and vibration always share the switch value and are applied before RongIM
                // answers, so they take effect even if the request later fails.
                JPushHelper.getInstance(getApplicationContext())
                        .setSound(isChecked)
                        .setVibrate(isChecked)
                        .create();
                if (isChecked) {
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            // Stored preferences change only when the server call succeeds; on
                            // error they keep their old values and the switch is moved back.
                            MsXsApplication.getInstance().getAppPreferences().setSound(true);
                            MsXsApplication.getInstance().getAppPreferences().setVibration(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Local notification settings go back to off to match the switch being
                            // moved back.
                            JPushHelper.getInstance(getApplicationContext())
                                    .setSound(false)
                                    .setVibrate(false)
                                    .create();
                            // The listener is detached while the switch is reset. Otherwise
                            // setChecked would fire this handler again and start another RongIM
                            // request.
                            mSvVoiceVibration.setOnCheckedChangeListener(null);
                            mSvVoiceVibration.setChecked(false);
                            mSvVoiceVibration.setOnCheckedChangeListener(listener);
                        }
                    });
                } else {
                    // Quiet hours start at midnight and span 1439 minutes (23 h 59 min), so
                    // notifications are silenced for almost the whole day.
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 1439,
                            new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    MsXsApplication.getInstance().getAppPreferences().setSound(false);
                                    MsXsApplication.getInstance().getAppPreferences().setVibration(false);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // Sound and vibration are turned back on, because the attempt
                                    // to silence failed.
                                    JPushHelper.getInstance(getApplicationContext())
                                            .setSound(true)
                                            .setVibrate(true)
                                            .create();
                                    mSvVoiceVibration.setOnCheckedChangeListener(null);
                                    mSvVoiceVibration.setChecked(true);
                                    mSvVoiceVibration.setOnCheckedChangeListener(listener);
                                }
                            });
                }

            }
        });
    }
}
