/*
 * Shows a QR code for the string given to the constructor, on a full-screen transparent dialog
 * that closes on any tap on its root view. The bitmap is built 200 ms after onCreate through the
 * handler from Magic.getHandler(). It is sized to the image view's current width and height.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.common.ZXingUtils;

/**
 * 二维码图层
 */
public class ZXingDialog extends AppCompatDialog {

    /**
     * Text encoded into the QR code by ZXingUtils.createQRImage.
     */
    private String mUrl;

    public ZXingDialog(Context context, String url) {
        super(context, R.style.getMbDialog);
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature is called before setContentView, as the window requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_zxing, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final AppCompatImageView ivTwoCode = (AppCompatImageView) view.findViewById(R.id.iv);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟生成，使图片控件已有宽高
                Bitmap qrImage = ZXingUtils.createQRImage(mUrl,
                        ivTwoCode.getWidth(), ivTwoCode.getHeight());
                // The size passed is the view's pixel size, so the image matches the view; for
                // example, a 600 pixel square view gets a 600 by 600 image.
                ivTwoCode.setImageBitmap(qrImage);
            }
        }, 200);
    }
}
