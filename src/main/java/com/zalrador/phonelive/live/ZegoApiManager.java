package com.zalrador.phonelive.live;

import android.content.Context;

import com.zego.zegoavkit2.ZegoAVKit;

/**
 * Holds the one Zego AVKit engine of the process. The application creates and initialises it in
 * initSDK; the live screens take it through getZegoAVKit; leaving the program releases it.
 */
public class ZegoApiManager {

    /**
     * The app id and sign key issued by Zego for this app (placeholders: fill in your own).
     */
    private static final long APP_ID = 0L; // YOUR_ZEGO_APP_ID
    private static final byte[] SIGN_KEY = new byte[32]; // YOUR_ZEGO_SIGN_KEY

    private static ZegoApiManager sInstance;

    private ZegoAVKit mZegoAVKit;

    private ZegoApiManager() {
    }

    public static synchronized ZegoApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoApiManager();
        }
        return sInstance;
    }

    /**
     * Creates the engine and initialises it with the app id and sign key. A second call while the
     * engine exists does nothing.
     */
    public void initSDK(Context context) {
        if (mZegoAVKit != null) {
            return;
        }
        mZegoAVKit = new ZegoAVKit();
        mZegoAVKit.init(APP_ID, SIGN_KEY, context.getApplicationContext());
    }

    /**
     * The engine created by initSDK, or null before it and after releaseSDK.
     */
    public ZegoAVKit getZegoAVKit() {
        return mZegoAVKit;
    }

    /**
     * Releases the engine; initSDK may create it again.
     */
    public void releaseSDK() {
        if (mZegoAVKit != null) {
            mZegoAVKit.unInit();
            mZegoAVKit = null;
        }
    }
}
