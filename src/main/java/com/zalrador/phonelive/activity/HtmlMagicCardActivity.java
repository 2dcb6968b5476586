/*
 * Shows a magician's card page in a WebView and can let the user share it to WeChat Moments,
 * WeChat, Sina Weibo or QQ through Umeng ShareUtils. launch passes a user id, avatar, name and a
 * flag that decides whether the share button is visible. initData must run before loadUrlWebView,
 * because it appends the user id to url. The WebView loads url with showDownload=0 added, while
 * the shared link is url without that parameter.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.net.api.BaseApi;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zd.umshare.ShareUtils;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;

public class HtmlMagicCardActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mTvShare;
    private GearCustomDialog shareDialog;
    /**
     * Read from the isShow extra, which defaults to false. When true, the share button is visible.
     */
    private boolean isShow;
    private String userId;
    private String avatar;
    private String name;
    /**
     * Starts as the card endpoint ending in recommendCode=. initData appends userId once, so
     * userId 42 gives SERVER_URL + /api/cardcase/get?recommendCode=42.
     */
    private String url = BaseApi.SERVER_URL+"/api/cardcase/get?recommendCode=";


    /* 魔术师名片 */
    public static void launch(Context from, String userId, String avatar, String name, boolean isShow) {
        Intent intent = new Intent(from, HtmlMagicCardActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("name", name);
        intent.putExtra("isShow", isShow);
        from.startActivity(intent);
    }

    public static void launch(Context from, String userId, String avatar, String name) {
        // The four-argument form passes false, so the share button stays hidden.
        launch(from,userId,avatar,name,false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html_card;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
        loadUrlWebView();
    }

    public void initViews() {
        mWebView = (WebView) findViewById(R.id.webView);
        mTvShare = (TextView) findViewById(R.id.tv_share);
    }

    private void initData() {
        userId = getIntent().getStringExtra("userId");
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("name");
        isShow = getIntent().getBooleanExtra("isShow", false);
        // A missing name extra shows up as the text null in the title, because Java string
        // concatenation renders a null reference as null.
        setBarTitle(name + "的名片");
        // This changes the field itself, so it must run exactly once, before loadUrlWebView and
        // before any share reads url. A null userId appends the text null.
        url = url+userId;
        if (isShow) {
            mTvShare.setVisibility(View.VISIBLE);
        } else {
            mTvShare.setVisibility(View.GONE);
        }
    }

    private void initOnClickListener() {
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog();
            }
        });
    }

    /* 加载h5 */
    private void loadUrlWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Only the displayed page gets &showDownload=0; the share actions below send the plain
        // url.
        mWebView.loadUrl(url+"&showDownload=0");
    }

    public void ShareDialog() {
        // A fresh sheet view and listener are built on every button press. shareDialog keeps the
        // latest dialog so the listener can dismiss it.
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_share, null);
        TextView mTvWXC = (TextView) view.findViewById(R.id.tv_share_circle);
        TextView mTvWX = (TextView) view.findViewById(R.id.tv_share_wx);
        TextView mTvSina = (TextView) view.findViewById(R.id.tv_share_sina);
        TextView mTvQQ = (TextView) view.findViewById(R.id.tv_share_qq);
        View.OnClickListener shareOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_share_circle:
                        // A quick repeated tap fails the isFastDoubleClick check and skips the
                        // share, but the sheet still closes below.
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, "我是魔术师[" + name + "]", "我的魔术师名片，点开看我的详细介绍", url, avatar, umShareListener);
                            } catch (Exception e) {
                                // Exceptions from the share call are only printed, and the click
                                // goes on to dismiss the sheet.
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_wx:
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN, "我是魔术师[" + name + "]", "我的魔术师名片，点开看我的详细介绍", url, avatar, umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_sina:
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.SINA, "我是魔术师[" + name + "]", "我的魔术师名片，点开看我的详细介绍", url, avatar, umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_qq:
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.QQ, "我是魔术师[" + name + "]", "我的魔术师名片，点开看我的详细介绍", url, avatar, umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                // Runs after every click on any of the four targets, so one tap closes the sheet
                // whether or not sharing began.
                shareDialog.dismiss();
            }
        };
        mTvWX.setOnClickListener(shareOnClick);
        mTvSina.setOnClickListener(shareOnClick);
        mTvWXC.setOnClickListener(shareOnClick);
        mTvQQ.setOnClickListener(shareOnClick);
        // The dialog is created and assigned to shareDialog before show, so the sheet cannot be
        // tapped while shareDialog still points elsewhere.
        shareDialog = new GearCustomDialog.Builder(getActivity())
                .setContentView(view)
                .setBottomUp(true)
                .create();
        shareDialog.show();
    }

    @Override
    protected void onPause() {
        // Reloads the card each time the activity pauses, such as when another app comes to the
        // front for sharing.
        mWebView.reload();
        super.onPause();
    }

    /**
     * Used by all four share targets. A result or error shows a centered toast, while start and
     * cancel do nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showCenter(getActivity(), "分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showCenter(getActivity(), "分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
