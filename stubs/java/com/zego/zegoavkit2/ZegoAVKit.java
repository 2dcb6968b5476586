/*
 * Stand-in for the Zego live-streaming SDK (not served by any registry): the engine. There is
 * no streaming engine or server in this build, so no stream is published or played: logging in
 * to a channel is answered with a failure state through ZegoLiveCallback.onLoginChannel (on the
 * main thread), and the calls that would follow a successful login (publish, play, preview) do
 * nothing.
 */
package com.zego.zegoavkit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

public class ZegoAVKit {
    /**
     * The state onLoginChannel reports: not 0, which means success.
     */
    private static final int LOGIN_FAILED = 1;

    private ZegoLiveCallback mCallback;

    public ZegoAVKit() {
    }

    /**
     * No engine to start: answers false.
     */
    public boolean init(long appId, byte[] signKey, Context context) {
        return false;
    }

    public void unInit() {
        mCallback = null;
    }

    public void setZegoLiveCallback(ZegoLiveCallback callback) {
        mCallback = callback;
    }

    /**
     * Answers through the callback registered when the answer is delivered.
     */
    public void loginChannel(ZegoUser user, final String channel) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onLoginChannel(channel, LOGIN_FAILED);
                }
            }
        });
    }

    public void logoutChannel() {
    }

    public void enableBeautifying(int feature) {
    }

    public void setFrontCam(boolean front) {
    }

    public void startPublish(String title, String streamId) {
    }

    public void stopPublish() {
    }

    public void setLocalView(View view) {
    }

    public void setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode mode) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex index, ZegoAVKitCommon.ZegoVideoViewMode mode) {
    }

    public void setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex index, View view) {
    }

    public void startPlayStream(String streamId, ZegoAVKitCommon.ZegoRemoteViewIndex index) {
    }

    public void stopPlayStream(String streamId) {
    }
}
