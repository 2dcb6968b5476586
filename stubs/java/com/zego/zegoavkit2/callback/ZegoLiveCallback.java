/*
 * Stand-in for the Zego live-streaming SDK (not served by any registry): the engine's callback.
 * The stand-in only ever calls onLoginChannel (with a failure state).
 */
package com.zego.zegoavkit2.callback;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKitCommon;

import java.util.HashMap;

public interface ZegoLiveCallback {
    void onLoginChannel(String channel, int state);

    void onPublishSucc(String streamID, String channel, HashMap<String, Object> info);

    void onPublishStop(int state, String channel, String streamID);

    void onPlaySucc(String streamID, String channel);

    void onPlayStop(int state, String channel, String streamID);

    void onPublishQulityUpdate(String channel, int quality, double videoFPS, double videoBitrate);

    void onPlayQualityUpdate(String channel, int quality, double videoFPS, double videoBitrate);

    void onMixStreamConfigUpdate(int state, String channel, HashMap<String, Object> info);

    void onVideoSizeChanged(String channel, int width, int height);

    void onCaptureVideoSize(int width, int height);

    void onTakeLocalViewSnapshot(Bitmap bitmap);

    void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex index);

    AuxData onAuxCallback(int dataLength);
}
