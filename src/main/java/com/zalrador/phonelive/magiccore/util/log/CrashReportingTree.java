/*
 * Timber tree that drops VERBOSE and DEBUG messages and passes every other message to
 * FakeCrashLibrary.log. A throwable is also reported through logError for ERROR or logWarning for
 * WARN, but not for INFO or ASSERT.
 */
package com.zalrador.phonelive.magiccore.util.log;

import android.support.annotation.NonNull;
import android.util.Log;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        FakeCrashLibrary.log(priority, tag, message);
        if (t != null) {
            if (priority == Log.ERROR) {
                FakeCrashLibrary.logError(t);
            } else if (priority == Log.WARN) {
                FakeCrashLibrary.logWarning(t);
            }
        }

    }
}
