/*
 * Full-screen dialog shown to a new user: it inflates dialog_get_mb over a transparent window that
 * fills the screen, and its close icon dismisses it through cancel().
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

import com.zalrador.phonelive.magiccore.R;

/**
 * 新用户赠送米粒
 */
public class GetMbDialog extends AppCompatDialog {

    public GetMbDialog(Context context) {
        super(context, R.style.getMbDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, because the window rejects feature
        // requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_get_mb, null);
        setContentView(view);
        // The transparent background and the MATCH_PARENT size let the inflated layout cover the
        // whole screen with no default dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }
}
