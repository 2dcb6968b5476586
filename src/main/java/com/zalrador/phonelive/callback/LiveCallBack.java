/*
 * Stream events: publishing or playing succeeded or stopped, each with a stream ID and data, plus
 * a stream's video size changes.
 */
package com.zalrador.phonelive.callback;

import java.util.HashMap;

public interface LiveCallBack {
    void onPublishSucc(String streamID,String data,HashMap<String,Object> info);

    void onPublishStop(int total,String streamID,String data);

    void onPlaySucc(String streamID,String data);

    void onPlayStop(int total,String streamID,String data);

    void onVideoSizeChanged(String streamID,int width,int height);
}
