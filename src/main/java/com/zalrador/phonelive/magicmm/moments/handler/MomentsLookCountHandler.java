/*
 * Reports one view of a moment by sending a GET with the moment id and the session id read at call
 * time. No callbacks are attached, so the reply and any failure are ignored.
 */
package com.zalrador.phonelive.magicmm.moments.handler;

import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class MomentsLookCountHandler {
    private String mMomentsId;


    private MomentsLookCountHandler(String momentsId) {
        mMomentsId = momentsId;
    }


    public static MomentsLookCountHandler create(String momentsId) {
        return new MomentsLookCountHandler(momentsId);
    }


    public void plus() {
        RestClient
                .builder()
                .url("api/moments/look/count")
                .params("moments_id", mMomentsId)
                .params("session_id", AccountManager.getSessionId())
                .build()
                .get();
    }
}
