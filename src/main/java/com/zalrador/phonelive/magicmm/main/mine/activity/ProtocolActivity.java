/*
 * Shows a web page full screen with its own title bar. startActivity packs a title and a URL into
 * the Intent, and onCreate reads both back to set the title text and load the page; the back icon
 * only finishes the activity.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;

/**
 * 网页: shows the page at the extra "url" under the title of the extra "title".
 */
public class ProtocolActivity extends BaseActivity {

    /**
     * Use this rather than building the Intent by hand, since onCreate reads exactly the extras
     * "title" and "url".
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system action bar is hidden because the layout supplies its own title row and back
        // button.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.delegate_recharge_protocol);
        AppCompatTextView title = findViewById(R.id.delegate_title_tv_title);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.delegate_title_iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.delegate_recharge_protocol_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing "url" extra gives null here, because getStringExtra returns null for absent
        // keys.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
