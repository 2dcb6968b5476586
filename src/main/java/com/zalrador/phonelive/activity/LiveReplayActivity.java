/*
 * Plays a recorded live show on a full-screen page. launch finishes any LivePlayActivity the app
 * manager returns, then passes the live id. Each onResume sends users to login or name setup first
 * and otherwise fetches the replay details. A successful fetch starts the video, fills the
 * LiveHeadFragment with host and count data, and fires a separate request that adds one to the
 * replay count. onPause releases all videos and onDestroy stops the head fragment's top list.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.fragment.LiveHeadFragment;
import com.zalrador.phonelive.presenter.CollectionPresenter;
import com.zalrador.phonelive.presenter.LivePresenter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import rx.Subscriber;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.LogUtils;

/**
 * 直播回放页面
 */
public class LiveReplayActivity extends BaseActivity {
    private JCVideoPlayerStandard mLiveVideo;
    private String mLiveId;
    private LiveHeadFragment mFragmentHead;
    private CollectionPresenter presenter;
    private LivePresenter livePresenter;

    public static void launch(Context context, String liveId) {
        // Looked up by its name string; a matching activity is finished before the replay screen
        // starts.
        Activity activity=AppUtils.getAppManager().ExistActivity("LivePlayActivity");
        if(activity!=null){
            activity.finish();
        }
        Intent intent = new Intent(context, LiveReplayActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //保持常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag is applied before super.onCreate, so the window carries it from
        // the start.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // The player takes the whole screen, so the top line and header bar are hidden.
        mTopLine.setVisibility(View.GONE);
        getHeadBarView().setVisibility(View.GONE);
        initViews();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or name setup triggers the fetch, and
        // each later resume fetches and restarts playback after onPause released it.
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(getActivity());
        } else if (MsXsApplication.getInstance().isLogin() && TextUtils.isEmpty(MsXsApplication.getInstance().getUserBean().getName())) {
            UserAddNameActivity.launch(getActivity());
        } else {
            getLiveReplayDetails();
        }


    }

    public void initViews() {
        mLiveVideo = (JCVideoPlayerStandard) findViewById(R.id.liveVideo);
        mLiveVideo.setShowTop(false);
        mLiveVideo.widthRatio = 0;
        mLiveVideo.heightRatio = 0;
        mFragmentHead = (LiveHeadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_head);
        // Marks the head fragment as showing a replay before any data reaches it.
        mFragmentHead.isReplay=true;
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Expects the liveId extra that launch always adds.
        mLiveId = bundle.getString("liveId");
        // Built with no list view because it is only used for addReplayCount.
        presenter = new CollectionPresenter(getActivity(), null);
        livePresenter = new LivePresenter(getActivity());

    }

    private void getLiveReplayDetails() {
        // On success the view count is bumped, the video set up and started, and the head fragment
        // filled; an error only logs and shows a toast, leaving the player unset.
        livePresenter.getApi().getLiveDetails(mLiveId + "").subscribe(new Subscriber<LiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("liveReplay_details", e.getMessage());
                Toast.makeText(LiveReplayActivity.this, "回放加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(LiveBean liveBean) {
                // Fired on its own; a failure here is only logged and does not affect playback.
                addReplayCount(liveBean.getLiveId() + "");//增加观看次数
                mLiveVideo.setUp(liveBean.getReplayUrl(),
                        2,
                        liveBean.getTitle());
                mLiveVideo.startPlayLogic();
                //对主播信息进行设置
                mFragmentHead.headFragmentInit(liveBean);
                mFragmentHead.getAuthInfo(liveBean.getPublishId() + "", liveBean.getChannelId());
                mFragmentHead.setPlayCount(liveBean.getVirtualNums() + liveBean.getPv());

            }
        });

    }

    private void addReplayCount(String liveId) {
        presenter.getApi().addReplayCount(liveId).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               LogUtils.e("liveReplay_addCount",e.getMessage());
            }

            @Override
            public void onNext(String s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, while the fragment is still attached.
        mFragmentHead.stopTopList();
        super.onDestroy();
    }
}
