/*
 * Process-wide singleton that carries the current share's moments id and session id from where a
 * share starts to the callbacks that report it. It also keeps a share count.
 */
package com.zalrador.phonelive.magiccore.ui.shareandlogin;

public class ShareParamsHolder {
    private String mMomentsId;
    private String mSessionId;
    /**
     * Starts at -1 until a setter changes it; in this package, the Weibo login success path and a
     * share reply with data both set it to 1.
     */
    private int mShareCount = -1;

    private ShareParamsHolder() {
    }

    public int getShareCount() {
        return mShareCount;
    }

    public void setShareCount(int shareCount) {
        this.mShareCount = shareCount;
    }

    public static ShareParamsHolder getInstance() {
        return Holder.INSTANCE;
    }


    private static class Holder {
        private static final ShareParamsHolder INSTANCE = new ShareParamsHolder();
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Returns this, so both ids can be set in one chained call.
     */
    public ShareParamsHolder setSessionId(String sessionId) {
        this.mSessionId = sessionId;
        return this;
    }

    public String getMomentsId() {
        return mMomentsId;
    }

    public ShareParamsHolder setMomentsId(String momentsId) {
        this.mMomentsId = momentsId;
        return this;
    }


}
