/*
 * Shows a full-screen dialog over a transparent window with two buttons. One opens an in-app page
 * for the url given to the constructor. The other dismisses the dialog. The go button acts only
 * for a signed-in account: it appends the session id to the url and closes the dialog after
 * launching the page.
 */
package com.zalrador.phonelive.magicmm.base.common;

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
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class LotteryDrawDialog extends AppCompatDialog {

    private String mUrl;

    public LotteryDrawDialog(Context context, String url) {
        super(context, R.style.getMbDialog);
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so this call comes
        // first; the background and layout are set after the content is in place.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lottery_draw, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);

        view.findViewById(R.id.iv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountManager.isSignIn(getContext())) {
                    // With mUrl "base" and session id "abc", the page opens at "base?id=abc". When
                    // no account is signed in, the click does nothing and the dialog stays open.
                    ProtocolActivity.startActivity(getContext(), "魔币活动", String
                            .format("%s?id=%s", mUrl, AccountManager.getSessionId()));
                    cancel();
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
