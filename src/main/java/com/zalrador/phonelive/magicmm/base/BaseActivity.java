/*
 * AppCompatActivity subclass whose only override, onDestroy, just calls the superclass.
 */
package com.zalrador.phonelive.magicmm.base;

import android.support.v7.app.AppCompatActivity;

/**
 * @项目名: MagicMM
 * @描述: TODO(Activity基类)
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
