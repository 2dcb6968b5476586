/*
 * Shows a static screen with the activity_sao_sao layout under the title "扫一扫". launch starts it
 * from any context, and the screen sets up no views, listeners or data of its own.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;

public class MineSaoSaoFailureActivity extends BaseActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, MineSaoSaoFailureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sao_sao;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("扫一扫");
    }
}
