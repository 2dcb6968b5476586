/*
 * Single-method callback that receives an OnLauncherFinishTag value.
 */
package com.zalrador.phonelive.magiccore.ui.launcher;

public interface ILauncherListener {
    void onLauncherFinish(OnLauncherFinishTag tag);
}
