/*
 * Builds a new map of parameters for network requests on each call. It holds the SDK level, the
 * device brand, PhoneUtil.getVersion(), the device UUID string as token, and a fixed registerWay
 * of "app".
 */
package com.zalrador.phonelive.magiccore.util.net;

import android.os.Build;

import com.zalrador.phonelive.magiccore.util.common.DeviceUuidFactory;
import com.zalrador.phonelive.magiccore.util.common.PhoneUtil;

import java.util.WeakHashMap;

/**
 * @项目名: MagicMM
 * @描述: TODO(网络交互工具类)
 */
public class NetUtil {
    public static WeakHashMap<String, Object> getPhoneCommonParams() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("os", Build.VERSION.SDK_INT);
        params.put("mobileType", Build.BRAND);
        params.put("version", PhoneUtil.getVersion());
        params.put("token", DeviceUuidFactory.getInstance().getDeviceUuid().toString());
        params.put("registerWay", "app");
        return params;
    }
}
