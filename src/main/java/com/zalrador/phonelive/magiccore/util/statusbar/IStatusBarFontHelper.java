/*
 * Sets an activity's status bar light mode from a dark flag, returning a boolean.
 */
package com.zalrador.phonelive.magiccore.util.statusbar;

import android.app.Activity;

public interface IStatusBarFontHelper {
    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
