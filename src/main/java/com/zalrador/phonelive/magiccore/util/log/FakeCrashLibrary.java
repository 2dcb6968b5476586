package com.zalrador.phonelive.magiccore.util.log;

import android.util.Log;

/**
 * Stand-in for a crash reporting service (none is used): what CrashReportingTree reports goes to
 * the system log under the tag "FakeCrashLibrary".
 */
public final class FakeCrashLibrary {

    private static final String TAG = "FakeCrashLibrary";

    private FakeCrashLibrary() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, TAG, tag + ": " + message);
    }

    public static void logWarning(Throwable t) {
        Log.w(TAG, "warning", t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }
}
