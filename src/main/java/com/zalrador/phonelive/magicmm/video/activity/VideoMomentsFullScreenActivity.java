/*
 * Full-screen, one-at-a-time video feed of moments backed by a DiscreteScrollView, filled page by
 * page from a list request whose filters come from the launching intent. The first request uses
 * the starting page and the moments id passed in. Later pages come from the adapter's load-more
 * callback: mPageNo is advanced before each call and stepped back on failure so the same page is
 * retried. When the current item changes, the previous holder's player is destroyed and the new
 * one's started, and lifecycle calls pause, resume and destroy that player. RxBus login or update
 * events mark the data stale so the next onResume reloads from the starting page.
 */
package com.zalrador.phonelive.magicmm.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQShareListener;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollLayoutManager;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.adapter.VideoMomentsFullScreenAdapter;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoOperateProxy;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 动态-全屏视频
 *
 */
public class VideoMomentsFullScreenActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, VideoMomentsFullScreenAdapter.ViewPagerChangeListener {

    /**
     * Filter values copied from the intent and sent unchanged with every list request; missing int
     * extras default to -1.
     */
    private int mType;
    private String mTopicId; //话题id
    private int mSort;
    private String mUserId; //用户id
    private int mFrom;
    /**
     * Page the feed starts from, defaulting to 1; each reload resets mPageNo to it.
     */
    private int mResPageNo;

    /**
     * Holder of the item whose player is running; null until the scroll view first reports a
     * current item.
     */
    private BaseViewHolder mViewHolder;
    private VideoMomentsFullScreenAdapter mFullScreenAdapter;
    protected ArrayList<MomentsEntity> mMomentsEntityData = new ArrayList<>();
    DiscreteScrollView mRecyclerView;

    private int mPageNo;
    /**
     * Starts at -1 so the first reported position always differs and starts playback.
     */
    private int mCurPosition = -1;
    /**
     * mUpdateData asks onResume to reload. mUpdateReq remembers that a reload is pending, so a
     * failed request still refreshes the adapter.
     */
    private boolean mUpdateData = false;
    private boolean mUpdateReq = false;
    /**
     * True until the first non-empty page arrives. While true, requests reuse the same page number
     * and still carry mMomentsId.
     */
    private boolean mIsFirst = true;
    private String mMomentsId;
    /**
     * Inner ViewPager of the current item and its selected page, as reported by the adapter; read
     * by the back-key handling.
     */
    private ViewPager mAdapterViewPager;
    private int mAdapterViewPagerPosition;

    /**
     * The extra keys here must match those read in onCreate. pageNo is the first page requested,
     * and momentsId is sent until the first non-empty page arrives.
     */
    public static void startVideoMomentsFullScreenActivity(Context context,
                                                           int type,
                                                           String topicId,
                                                           int sort,
                                                           String userId,
                                                           int from,
                                                           int pageNo,
                                                           String momentsId) {
        Intent intent = new Intent(context, VideoMomentsFullScreenActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("sort", sort);
        intent.putExtra("user_id", userId);
        intent.putExtra("from", from);
        intent.putExtra("page_no", pageNo);
        intent.putExtra("moments_id", momentsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_video_moments_full_screen);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();
        StatusBarCompat.translucentStatusBar(this, true);
        mType = getIntent().getIntExtra("type", -1);
        mTopicId = getIntent().getStringExtra("topic_id");
        mSort = getIntent().getIntExtra("sort", -1);
        mUserId = getIntent().getStringExtra("user_id");
        mFrom = getIntent().getIntExtra("from", -1);
        mResPageNo = getIntent().getIntExtra("page_no", 1);
        mMomentsId = getIntent().getStringExtra("moments_id");
        // Order matters: the adapter must exist before initData, since firstRequestData registers
        // the load-more listener on it.
        findView();
        initView();
        initData();
        RxBus.get().register(this);
    }

    private void findView() {
        mRecyclerView = (DiscreteScrollView) findViewById(R.id.rv);
    }

    private void initView() {
        // The adapter is a separate RxBus subscriber and is unregistered in onDestroy alongside
        // the activity.
        mFullScreenAdapter = new VideoMomentsFullScreenAdapter(mRecyclerView);
        RxBus.get().register(mFullScreenAdapter);
        mFullScreenAdapter.setViewPagerChangeListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mFullScreenAdapter);
        mRecyclerView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // This guard stops repeated callbacks for the same position from restarting
                // playback. Example: moving from 0 to 1 destroys the player in holder 0, stores
                // holder 1, starts it, then records 1.
                if (mCurPosition != adapterPosition) {
                    final FullScreenVideoOperateProxy proxy = FullScreenVideoOperateProxy.create(mViewHolder);
                    proxy.onDestroy();
                    mViewHolder = (BaseViewHolder) viewHolder;
                    FullScreenVideoOperateProxy.create(mViewHolder).startPlayer();
                    mCurPosition = adapterPosition;
                }
            }
        });
    }

    /**
     * 登录成功或动态更新
     */
    @Subscribe(tags = {
            @Tag("login_success"),
            @Tag("update_dynamic")
    }, thread = EventThread.IO)
    public void userInfoUpdate(String msg) {
        // Runs on an IO thread, so it only sets flags; the reload itself happens in the next
        // onResume. Clearing the stored ViewPager stops the back key from acting on a page built
        // from the old data.
        mUpdateData = true;
        mUpdateReq = true;
        mAdapterViewPager = null;
        mAdapterViewPagerPosition = 0;
    }

    private void initData() {
        firstRequestData();
    }

    /**
     * Starts over with a fresh list, the page reset to the starting page and first-request mode
     * on. The new list reaches the adapter only on a non-empty response, so until then the adapter
     * keeps showing the old data.
     */
    protected void firstRequestData() {
        mIsFirst = true;
        mMomentsEntityData = new ArrayList<>();
        mPageNo = mResPageNo;
        requestMomentsList();
        mFullScreenAdapter.setOnLoadMoreListener(this);
    }

    private void requestMomentsList() {
        // Example with starting page 3: the first call sends 3, and each later load-more sends 4,
        // 5 and so on. A failed page 4 steps back to 3 in notifyOver, so the next attempt sends 4
        // again.
        if (!mIsFirst) mPageNo++;

        RestClient.builder()
                .url("api/moments/video/list")
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .params("type", mType)
                .params("topic_id", mTopicId)
                .params("sort", mSort)
                .params("user_id", mUserId)
                .params("from", mFrom)
                .params("moments_id", mMomentsId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final MmEntity<MomentsEntity> momentsEntity =
                                JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                                });
                        final List<MomentsEntity> entityList = momentsEntity.getData();

                        // Success ends any pending reload, even when the returned list is empty.
                        mUpdateReq = false;
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {
                                mIsFirst = false;
                                // Clearing the moments id means later pages are requested without
                                // it.
                                mMomentsId = "";
                                mMomentsEntityData.addAll(entityList);
                                mFullScreenAdapter.setNewData(mMomentsEntityData);
                                // A single result is treated as the whole feed, so load-more is
                                // ended right away.
                                if (mMomentsEntityData.size() == 1) mFullScreenAdapter.loadMoreEnd(true);
                            } else {
                                final int size = mFullScreenAdapter.getData().size();  // 保存添加数据前的size
                                mFullScreenAdapter.addData(entityList);
                                // The count from before appending lets returnCurPosition detect a
                                // scroll view resting beyond the old last item.
                                returnCurPosition(size);
                                mFullScreenAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page stops load-more; mPageNo keeps its advanced value
                            // since this is not a failure.
                            mFullScreenAdapter.loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        notifyOver();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        notifyOver();
                        LoginUntil.Logoff(VideoMomentsFullScreenActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * If the current position equals the old item count, the view sits one past the last old item,
     * so it is moved back one and snapped. Example: with 10 old items, a current position of 10
     * becomes 9.
     */
    private void returnCurPosition(int size) {
        final DiscreteScrollLayoutManager layoutManager = mRecyclerView.getLayoutManager();
        final int currentPosition = layoutManager.getCurrentPosition();
        if (size == currentPosition) {
            layoutManager.setCurrentPosition(currentPosition - 1);
            layoutManager.returnToCurrentPosition();
        }
    }

    /**
     * Undoes the page advance made in requestMomentsList, except for a first request, which never
     * advanced. Marks load-more as failed so it can be retried, and refreshes the adapter once if
     * a reload was pending.
     */
    private void notifyOver() {
        if (!mIsFirst) mPageNo--;
        mFullScreenAdapter.loadMoreFail();
        if (mUpdateReq) {
            mUpdateReq = false;
            mFullScreenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestMomentsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending reload from an RxBus event is consumed here only once.
        if (mUpdateData) {
            mUpdateData = false;
            firstRequestData();
        }
        // Resumes the player of the stored holder, which may still be null before the first item
        // is reported.
        final FullScreenVideoOperateProxy proxy = FullScreenVideoOperateProxy.create(mViewHolder);
        proxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        final FullScreenVideoOperateProxy proxy = FullScreenVideoOperateProxy.create(mViewHolder);
        proxy.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QQ空间分享回调
        if (requestCode == 10103) Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        else if (requestCode == 10104) Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        // Called for every request code, including the two forwarded above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both RxBus subscribers registered in onCreate and initView are removed, then the current
        // player is torn down.
        RxBus.get().unregister(this);
        RxBus.get().unregister(mFullScreenAdapter);
        FullScreenVideoOperateProxy.create(mViewHolder).onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final ViewPager adapterViewPager = mAdapterViewPager;
        // Back on the second inner page returns to the first page and consumes the key; any other
        // case falls through to default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && adapterViewPager != null && mAdapterViewPagerPosition == 1) {
            adapterViewPager.setCurrentItem(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPageSelected(ViewPager vp, int position) {
        // Called by the adapter; the values are read by onKeyDown and reset by userInfoUpdate.
        mAdapterViewPager = vp;
        mAdapterViewPagerPosition = position;
    }

}
