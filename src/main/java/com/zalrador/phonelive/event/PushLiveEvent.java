/*
 * Carries a push string fixed at construction and exposed read-only through getPushString.
 */
package com.zalrador.phonelive.event;

public class PushLiveEvent {

    private int PushLiveType;

    public String getPushString() {
        return pushString;
    }

    private String pushString;


    public PushLiveEvent(String mPushString){
        pushString=mPushString;
    }
}
