/*
 * Stand-in for the Umeng share SDK (not served by any registry): the SDK's application context,
 * set when share is initialised (ShareUtils.initShare) or UMShareAPI.get is first called.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
