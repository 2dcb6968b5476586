/*
 * Shows the invite-reward screen, loads the user's referral statistics and invite code from the
 * user API, and shares an invite link to WeChat Moments, WeChat, Sina Weibo or QQ. onInitialize
 * wires the views, the header button and the click listeners, and onResume runs initData on every
 * return to the foreground, so the counts are fetched again each time. The invite code and share
 * title live in fields that initData fills and that the share handler and header button read
 * later. Share results return through onActivityResult to the share SDK, whose listener shows a
 * toast.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zd.umshare.ShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;

public class UserInviteAwardActivity extends BaseActivity {


    /**
     * Built in initViews; initData calls it from onResume, so initViews must have run before the
     * first initData.
     */
    private UserInfoPresenter presenter;
    /**
     * Invite code filled asynchronously by the getInviteCode response; it stays null until that
     * response arrives, and both the share link and the invite-code screen read it at click time.
     */
    private String code;
    private String content;
    private String title;
    private String name;

    private TextView mTvInvitePercent;
    private TextView mTvShareCircle;
    private TextView mTvShareWx;
    private TextView mTvShareSina;
    private TextView mTvShareQq;
    private TextView mTvAwardRule;
    private TextView mTvRecommendInfo;
    private TextView mTvRight;


    public static void launch(Context context){
        Intent intent = new Intent(context, UserInviteAwardActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_award;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("邀请有奖");
        initViews();
        addRightView();
        initOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    public void initViews() {
        mTvInvitePercent= (TextView) findViewById(R.id.tv_invite_percent);
        mTvAwardRule= (TextView) findViewById(R.id.tv_award_rule);
        mTvRecommendInfo = (TextView) findViewById(R.id.tv_recommendInfo);

        mTvShareCircle = (TextView) findViewById(R.id.tv_share_circle);
        mTvShareWx = (TextView) findViewById(R.id.tv_share_wx);
        mTvShareSina = (TextView) findViewById(R.id.tv_share_sina);
        mTvShareQq = (TextView) findViewById(R.id.tv_share_qq);

        String string = "您将获得 <font color=\"#f15e5e\">1%</font> 的魔币奖励!";
        mTvInvitePercent.setText(Html.fromHtml(string));

        // The second argument is passed as null, and this screen reads results only through the
        // returned API observables.
        presenter = new UserInfoPresenter(getActivity(), null);
    }

    private void initData() {
        // The two requests are subscribed independently, so either can fail or finish first
        // without affecting the other.
        presenter.getUserApi().getRecommendInfo()
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(getActivity(), "邀请信息加载失败");
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // getString throws JSONException when a key is missing, so a partial
                            // response leaves the previous text unchanged instead of showing a
                            // half-filled line.
                            JSONObject object = new JSONObject(s);
                            String magicCoin = object.getString("magicCoin");
                            String recommendNum = object.getString("recommendNum");
                            String string = getResources().getString(R.string.string_invite_recommend);
                            // The format string receives the recommend count as its first argument
                            // and the coin total as its second; the empty-string prefixes turn
                            // each value into text before formatting.
                            mTvRecommendInfo.setText(String.format(string, ""+recommendNum,"" +magicCoin));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        presenter.getUserApi().getInviteCode()
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(getActivity(), "邀请码获取失败");
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Overwrites any earlier code, so each resume refreshes the value used
                            // by later share and header clicks.
                            code = object.getString("recommendCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Title and content are rebuilt on every resume, so a name change made elsewhere shows up
        // in the next share.
        name = MsXsApplication.getInstance().getUserBean().getName();
        // An empty or null name falls back to a fixed title, while a name such as Amy becomes
        // 「Amy」 followed by the resource suffix.
        if (TextUtils.isEmpty(name)){
            title = "你的朋友";
        }else{
            title = "「" + name + "」" +getResources().getString(R.string.string_share_recommend_title);
        }
        content = getResources().getString(R.string.String_share_recommend);
    }

    private void addRightView(){
        // Inflated with no parent, so the header bar supplies the layout params that the cast
        // below relies on.
        View rightView = LayoutInflater.from(getActivity()).inflate(R.layout.view_textview_comment, null);
        mTvRight = (TextView) rightView.findViewById(R.id.tv);
        mTvRight.setText("邀请码");
        rightView = getHeadBarView().addRightItem(rightView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInviteCodeActivity.launch(getActivity(),code);
            }
        });
        // The cast only works if the header bar's container gives this item LinearLayout params,
        // otherwise it throws ClassCastException; the 30 is a raw pixel right margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightView.getLayoutParams();
        layoutParams.setMargins(0,0,30,0);
        rightView.setLayoutParams(layoutParams);
    }

    public void initOnClick(){
        mTvShareCircle.setOnClickListener(shareOnClick);
        mTvShareWx.setOnClickListener(shareOnClick);
        mTvShareQq.setOnClickListener(shareOnClick);
        mTvShareSina.setOnClickListener(shareOnClick);
        mTvAwardRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.launch(getActivity(), "奖励规则", BaseApi.URL_RECOMMEND_RULE);
            }
        });
    }
    /**
     * Handles all four share buttons in one listener by view id, passing the same title, content,
     * link and image to each channel and changing only the target platform.
     */
    View.OnClickListener shareOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_share_circle:
                    // isFastDoubleClick drops a second tap that follows quickly, so one press does
                    // not open two share sessions; exceptions from the share call are logged and
                    // swallowed, so a failed share does nothing visible.
                    if (!DoubleClickUtils.isFastDoubleClick()){
                        try {
                            ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,
                                    title,
                                    content,
                                    BaseApi.URL_SHARE_RECOMMEND + code,
                                    "http://storage.example/201611281741_f62035877e11.png", umShareListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.tv_share_wx:
                    if (!DoubleClickUtils.isFastDoubleClick()){
                        try {
                            ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN,
                                    title,
                                    content,
                                    BaseApi.URL_SHARE_RECOMMEND + code,
                                    "http://storage.example/201611281741_f62035877e11.png", umShareListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.tv_share_sina:
                    if (!DoubleClickUtils.isFastDoubleClick()){
                        try {
                            ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.SINA,
                                    title,
                                    content,
                                    BaseApi.URL_SHARE_RECOMMEND + code,
                                    "http://storage.example/201611281741_f62035877e11.png", umShareListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.tv_share_qq:
                    if (!DoubleClickUtils.isFastDoubleClick()){
                        try {
                            ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.QQ,
                                    title,
                                    content,
                                    BaseApi.URL_SHARE_RECOMMEND + code,
                                    "http://storage.example/201611281741_f62035877e11.png", umShareListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Shared by all four channels; only success and error show a toast, while start and cancel are
     * ignored.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish the callback from the platform app
        // it opened; without this, umShareListener may never be told of the outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
