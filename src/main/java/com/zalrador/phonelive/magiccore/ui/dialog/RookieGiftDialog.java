/*
 * Full-screen gift notice for a new user that shows the amount passed to the constructor. The
 * layout fills a transparent window, and a tap anywhere on it cancels the dialog. The amount is
 * written into tv_mb 200 ms after onCreate, through the handler from Magic.getHandler().
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.app.Magic;

/**
 * 新用户赠送米粒
 */
public class RookieGiftDialog extends AppCompatDialog {

    /**
     * Amount text to display; the value "0" means the layout's own text is left in place.
     */
    private String mMb;

    public RookieGiftDialog(Context context, String mb) {
        super(context, R.style.getMbDialog);
        mMb = mb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rookie_gift, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TextView tv = (TextView) view.findViewById(R.id.tv_mb);
                // For example, mb "50" replaces the text with 50, while "0" skips setText. tv is
                // also checked because the lookup may find nothing.
                if (!"0".equals(mMb) && tv != null) {
                    tv.setText(mMb);
                }
            }
        }, 200);
    }
}
