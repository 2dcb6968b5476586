/*
 * Stand-in for the Umeng share wrapper library com.zd.umshare (not served by any registry).
 * The share clients (WeChat, QQ, Weibo through Umeng) are not in this build, so nothing is
 * shared: ShareAction reports onStart, then onError with "not installed" through the listener
 * the caller passes.
 */
package com.zd.umshare;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

public class ShareUtils {

    public static void initShare(Context context) {
        DeviceConfig.context = context.getApplicationContext();
    }

    public static void ShareAction(Activity activity, SHARE_MEDIA platform, String title, String content,
                                   String url, String imageUrl, UMShareListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new Throwable("没有安装应用: " + platform + " share client is not installed"));
    }
}
