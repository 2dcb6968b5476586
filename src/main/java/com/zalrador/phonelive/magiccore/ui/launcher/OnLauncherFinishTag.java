/*
 * The two outcomes passed to ILauncherListener.onLauncherFinish.
 */
package com.zalrador.phonelive.magiccore.ui.launcher;

public enum OnLauncherFinishTag {
    SIGNED,//已经注册
    NOT_SIGNED//没有注册
}
