/*
 * Enum holding the single constant HAS_FIRST_LAUNCHER_APP.
 */
package com.zalrador.phonelive.magiccore.ui.launcher;

public enum ScrollLauncherTag {
    HAS_FIRST_LAUNCHER_APP
}
