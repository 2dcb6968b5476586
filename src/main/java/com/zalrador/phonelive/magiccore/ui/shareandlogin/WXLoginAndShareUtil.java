package com.zalrador.phonelive.magiccore.ui.shareandlogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.common.PackageManagerUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;

/**
 * WeChat login and sharing of a web page to a chat or to Moments, through the WeChat SDK. WeChat
 * answers in wxapi.WXEntryActivity.
 */
public class WXLoginAndShareUtil {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Side of the share's thumbnail in pixels; WeChat takes a thumbnail of at most 32 KB.
     */
    private static final int THUMB_SIZE = 100;

    private final Context CONTEXT;
    private IWXAPI mWxApi;

    private WXLoginAndShareUtil(Context context) {
        this.CONTEXT = context;
        mWxApi = WXAPIFactory.createWXAPI(Magic.getApplicationContext(), APP_ID, true);
        mWxApi.registerApp(APP_ID);
    }

    public static WXLoginAndShareUtil create(Context context) {
        return new WXLoginAndShareUtil(context);
    }

    public void wxLogin() {
        if (!isWxInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "magic_wx_login";
        mWxApi.sendReq(req);
    }

    /**
     * Shares the page targetUrl; timeline true sends it to Moments, false to a chat. The picture at
     * imageUrl is fetched on a thread of its own and becomes the thumbnail; the share is sent on
     * the main thread, without a thumbnail if the picture can't be had.
     */
    public void wxShare(final String title, final String targetUrl, final String content,
                        final String imageUrl, final boolean timeline) {
        if (!isWxInstalled()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(targetUrl));
                message.title = title;
                message.description = content;
                try (InputStream in = new URL(imageUrl).openStream()) {
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    if (bmp != null) {
                        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
                        thumb.recycle();
                        message.thumbData = out.toByteArray();
                    }
                } catch (IOException e) {
                    Timber.w(e, "wxShare: no thumbnail");
                }
                Magic.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = message;
                        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline
                                : SendMessageToWX.Req.WXSceneSession;
                        if (mWxApi != null) {
                            mWxApi.sendReq(req);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Lets go of the SDK; login and share do nothing afterwards.
     */
    public void detach() {
        if (mWxApi != null) {
            mWxApi.detach();
            mWxApi = null;
        }
    }

    private boolean isWxInstalled() {
        if (mWxApi == null) {
            return false;
        }
        if (!PackageManagerUtil.isWxInstall(CONTEXT)) {
            ToastUtil.showShortToast("未安装微信客户端");
            return false;
        }
        return true;
    }
}
