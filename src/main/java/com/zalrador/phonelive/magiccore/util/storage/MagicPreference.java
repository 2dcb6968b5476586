/*
 * Stores and reads string, float and boolean values by key in the private preferences file
 * "magic_profile". Each call looks up the file through the application context, and writes use
 * apply.
 */
package com.zalrador.phonelive.magiccore.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrador.phonelive.magiccore.app.Magic;

/**
 * The magic part's stored values: texts, numbers and flags in one preferences file of its own.
 * A value never stored reads as "", 0 or false.
 */
public final class MagicPreference {

    private static final String PREFERENCES_NAME = "magic_profile";

    private static SharedPreferences getPreferences() {
        return Magic.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void addCustomAppProfile(String key, String value) {
        // apply updates the values in memory at once, so a get right after it already sees the
        // value, and the file is written in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void addCustomAppProfile(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * A key must be read with the same type it was stored with; reading a key stored as a float
     * with this method throws ClassCastException.
     */
    public static String getCustomAppProfile(String key) {
        return getPreferences().getString(key, "");
    }

    public static float getCustomAppProfileFloat(String key) {
        return getPreferences().getFloat(key, 0f);
    }

    public static void setAppFlag(String key, boolean flag) {
        getPreferences().edit().putBoolean(key, flag).apply();
    }

    public static boolean getAppFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }
}
