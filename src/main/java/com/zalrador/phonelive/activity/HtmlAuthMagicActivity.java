/*
 * Displays the magician protocol page from BaseApi.URL_MAGIC_PROTOCOL in a WebView, with one
 * button to apply for authentication. Pressing the button disables it and calls applyAuth through
 * the user API of UserInfoPresenter. On success it shows the returned text, posts
 * ApplyAuthEvent(true) and finishes. On error it shows the exception message and enables the
 * button again.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.event.ApplyAuthEvent;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;

public class HtmlAuthMagicActivity extends BaseActivity {
    private WebView mWebView;
    private TextView mTvShare;
    private UserInfoPresenter presenter;
    private String url = BaseApi.URL_MAGIC_PROTOCOL;

    public static void launch(Context from) {
        Intent intent = new Intent(from, HtmlAuthMagicActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html_auth_magic;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("魔术师协议");
        initViews();
        initOnClickListener();
        loadUrlWebView();
    }

    public void initViews() {
        mWebView = (WebView) findViewById(R.id.webView);
        mTvShare = (TextView) findViewById(R.id.tv_share);
        // The presenter is built with a null view callback, and only its getUserApi is used here.
        presenter = new UserInfoPresenter(getActivity(), null);
    }

    private void getData() {
        presenter.getUserApi().applyAuth().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showshort(getActivity(), e.getMessage());
                mTvShare.setEnabled(true);
            }

            @Override
            public void onNext(String info) {
                ToastUtils.showshort(getActivity(), info);
                EventBus.getDefault().post(new ApplyAuthEvent(true));
                finish();
            }
        });
    }

    private void initOnClickListener() {
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops a second tap from sending another application
                // while one is pending. onError turns it back on, while success closes the screen
                // instead.
                mTvShare.setEnabled(false);
                getData();
            }
        });
    }

    /* 加载h5 */
    private void loadUrlWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView instead of going to an outside browser. Returning
                // true tells the WebView that the load was handled.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        // The page reloads each time the activity pauses, so it is fetched fresh when the user
        // comes back.
        mWebView.reload();
        super.onPause();
    }
}
