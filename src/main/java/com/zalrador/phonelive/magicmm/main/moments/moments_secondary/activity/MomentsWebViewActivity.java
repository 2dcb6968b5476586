/*
 * Shows a moment's page in a WebView. A bottom bar handles praise, comments and collection, and a
 * title bar has back, share and report. The moment id, praise and collection flags, and counts
 * come from Intent extras. onCreate finds the views, draws the first state with initView, sets up
 * the WebView and loads its page, attaches listeners, and finally builds the praise and collection
 * handlers over the bar's text and icon views. Every action except back needs sign-in. The same
 * page is loaded whatever moment id is given; the extras feed only the bar and the handlers.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalrador.phonelive.magiccore.ui.dialog.FeedbackDialog;
import com.zalrador.phonelive.magicmm.moments.handler.MomentsFeedbackHandler;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsPraiseHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class MomentsWebViewActivity extends BaseActivity implements View.OnClickListener {
    public static int REQUEST_CODE = 333;

    private WebView mWebView;
    private LinearLayoutCompat mLlPraise;
    private LinearLayoutCompat mLlMsg;
    private LinearLayoutCompat mLlLike;
    private AppCompatTextView mTvPraise;
    private AppCompatTextView mTvMsg;
    private AppCompatTextView mTvCollection;
    private AppCompatImageView mIvPraise;
    private AppCompatImageView mIvMsg;
    private AppCompatImageView mIvCollection;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvShare;
    private AppCompatImageView mIvFeedback;
    private String mSessionId;
    private String mMomentsId;
    private MomentsPraiseHandler mPraiseHandler;
    private MomentsCollectionHandler mCollectionHandler;
    /**
     * These keep the values from the launch Intent. Later changes to praise and collection are
     * shown through the handlers and are not written back here.
     */
    private boolean mCollection;
    private boolean mPraise;
    private int mCollectionCount;
    private int mPraiseCount;
    private int mCommentCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title bar with back, share and report, so the activity's
        // action bar is hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.delegate_webview);
        mWebView = (WebView) findViewById(R.id.delegate_webview_wv);
        mLlPraise = (LinearLayoutCompat) findViewById(R.id.delegate_webview_praise);
        mLlMsg = (LinearLayoutCompat) findViewById(R.id.delegate_webview_msg);
        mLlLike = (LinearLayoutCompat) findViewById(R.id.delegate_webview_like);
        mTvPraise = (AppCompatTextView) findViewById(R.id.delegate_webview_tv_praise);
        mTvMsg = (AppCompatTextView) findViewById(R.id.delegate_webview_tv_msg);
        mTvCollection = (AppCompatTextView) findViewById(R.id.delegate_webview_tv_like);
        mIvPraise = (AppCompatImageView) findViewById(R.id.delegate_webview_iv_praise);
        mIvMsg = (AppCompatImageView) findViewById(R.id.delegate_webview_iv_msg);
        mIvCollection = (AppCompatImageView) findViewById(R.id.delegate_webview_iv_like);
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_title_iv_left_back);
        mIvShare = (AppCompatImageView) findViewById(R.id.delegate_title_iv_share);
        mIvFeedback = (AppCompatImageView) findViewById(R.id.delegate_title_iv_feedback);
        mSessionId = AccountManager.getSessionId();
        Intent intent = getIntent();
        // A missing moments_id gives null. Missing boolean extras give false, and missing int
        // extras give 0.
        mMomentsId = intent.getStringExtra("moments_id");
        mCollection = intent.getBooleanExtra("collection", false);
        mPraise = intent.getBooleanExtra("praised", false);
        mCollectionCount = intent.getIntExtra("collection_count", 0);
        mPraiseCount = intent.getIntExtra("praised_count", 0);
        mCommentCount = intent.getIntExtra("comment_count", 0);
        // initView needs the views and the extras read above. The handlers are created last but
        // still inside onCreate, before any click can be delivered.
        initView();
        initWebView();
        initListener();
        // The praise and collection handlers take over the text and icon views that initView has
        // just filled, starting from the launch state and counts.
        mPraiseHandler = MomentsPraiseHandler.create(this, mTvPraise, mIvPraise, mSessionId, mMomentsId, 0, 0, mPraise, mPraiseCount);
        mCollectionHandler = MomentsCollectionHandler.create(this, mTvCollection, mIvCollection, mSessionId, mMomentsId, 0, 0, mCollection, mCollectionCount);
    }

    private void initView() {
        // Praised uses the shared moments icon. Unpraised uses a WebView-specific icon, so mPraise
        // false shows icon_webview_no_praise.
        mIvPraise.setImageDrawable(mPraise ? getResources().getDrawable(R.mipmap.icon_moments_praise) : getResources().getDrawable(R.mipmap.icon_webview_no_praise));
        mIvCollection.setImageDrawable(mCollection ? getResources().getDrawable(R.mipmap.icon_moments_like) : getResources().getDrawable(R.mipmap.icon_webview_no_like));
        // The count is formatted as text because TextView.setText(int) would treat the number as a
        // string-resource id.
        mTvPraise.setText(String.format("%s", mPraiseCount));
        mTvMsg.setText(String.format("%s", mCommentCount));
        mTvCollection.setText(String.format("%s", mCollectionCount));
    }

    private void initListener() {
        mLlPraise.setOnClickListener(this);
        mLlMsg.setOnClickListener(this);
        mLlLike.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvFeedback.setOnClickListener(this);
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持javaScript
        //重点， 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        //其他细节操作
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");  //设置编码格式

        mWebView.loadUrl("http://i.u148.net/article/142161.html");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Signed-out users get none of these actions; only the back check below still applies to
        // them.
        if (AccountManager.isSignIn(this)) {
            if (id == R.id.delegate_webview_praise) {
                //点赞操作
                mPraiseHandler.praise();
            } else if (id == R.id.delegate_webview_msg) {

            } else if (id == R.id.delegate_webview_like) {
                //收藏操作
                mCollectionHandler.collection();
            } else if (id == R.id.delegate_title_iv_share) {
                //分享操作
                new ShareDialog(this).show();
            } else if (id == R.id.delegate_title_iv_feedback) {
                //举报操作
                MomentsFeedbackHandler.create(new FeedbackDialog(this), mMomentsId).show();
            }
        }
        // This is checked outside the sign-in block, so back always closes the screen.
        if (id == R.id.delegate_title_iv_left_back) {
            finish();
        }
    }


}
