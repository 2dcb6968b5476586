/*
 * Performs one Weibo share per launch. It reads title, text, target URL and image URL from the
 * launching Intent and quits early if the Weibo client is missing or all three text fields are
 * empty. Otherwise it downloads and scales the image on a worker thread, then posts the share
 * through Magic.getHandler(). The Weibo client's result comes back in onNewIntent, where success
 * reports the share through ShareCountHandler, and every outcome finishes the activity.
 */
package com.zalrador.phonelive.magiccore.ui.shareandlogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.common.PackageManagerUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;

public class WeiboShareActivity extends AppCompatActivity {
    /**
     * 单独分享微博使用
     */
    public WbShareHandler mShareHandler;
    /**
     * 分享需要的参数
     */
    private String mTitle;
    private String mText;
    private String mTargetUrl;
    private String mImageUrl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.e("===   onCreate");
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mText = intent.getStringExtra("text");
        mTargetUrl = intent.getStringExtra("target_url");
        mImageUrl = intent.getStringExtra("image_url");
        // The client check comes first, so with no Weibo app the activity closes even when the
        // extras are valid.
        if (!PackageManagerUtil.isWbInstall(this)) {
            ToastUtil.showShortToast("未安装微博客户端");
            finish();
            return;
        }
        // The image URL is not part of this check; a missing image fails later in the download
        // step instead.
        if (TextUtils.isEmpty(mTitle)
                && TextUtils.isEmpty(mText)
                && TextUtils.isEmpty(mTargetUrl)) {
            finish();
            return;
        }
        mShareHandler = new WbShareHandler(this);
        // The app is registered with the share handler before any message is built or sent.
        mShareHandler.registerApp();
        if (mShareHandler != null) {
            // 在子线程下载图片，再回到主线程分享
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    TextObject textObject = new TextObject();
                    ImageObject imageObject = new ImageObject();
                    try {
                        // Network access stays off the main thread. An IOException here, including
                        // one from a null or malformed URL, shares nothing and closes the activity.
                        InputStream in = new URL(mImageUrl)
                                .openStream();
                        Bitmap bmp;
                        // The finally block closes the stream even if decoding throws.
                        try {
                            bmp = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        // decodeStream returns null for data it cannot decode, so this turns that
                        // case into the same IOException path as a failed download.
                        if (bmp == null) {
                            throw new IOException("image decode failed");
                        }
                        // The image is always scaled to 100x100, without keeping its aspect ratio.
                        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                        // createScaledBitmap can return the same object when the size already
                        // matches, so only a distinct original is recycled.
                        if (bitmap != bmp) {
                            bmp.recycle();
                        }
                        imageObject.setImageObject(bitmap);
                        textObject.title = mTitle;

                        // The text and the URL are joined with no separator, so "Hi" and "x" give
                        // "Hix"; a null mText would appear as the word null.
                        textObject.text = mText + mTargetUrl;

                        textObject.actionUrl = mTargetUrl;

                        weiboMessage.textObject = textObject;

                        weiboMessage.imageObject = imageObject;

                        Magic.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The message is built completely on the worker thread and only
                                // this call runs through the handler.
                                mShareHandler.shareMessage(weiboMessage, true);

                            }
                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                        Magic.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast("分享失败");
                                finish();
                            }
                        });
                    }
                }
            }).start();
        } else {
            Timber.w("wbLogin: 未初始化WbShareHandler");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("===   onResume");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.e("===   onNewIntent");
        // doResultIntent reads the Weibo client's result from the returning Intent and calls
        // exactly one of the three callbacks below.
        mShareHandler.doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                // Only a successful share reaches the server, using the ids held by
                // ShareParamsHolder.
                ShareCountHandler.create(ShareParamsHolder.getInstance().getMomentsId(),
                        ShareParamsHolder.getInstance().getSessionId()).plus();
                finish();
            }

            @Override
            public void onWbShareCancel() {
                ToastUtil.showShortToast("取消分享");
                finish();
            }

            @Override
            public void onWbShareFail() {
                ToastUtil.showShortToast("分享失败");
                finish();
            }
        });
    }


}
