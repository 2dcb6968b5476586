/*
 * Shows a vertically paged list of video moments, fetched page by page from api/moments/video/list
 * using filters taken from the fragment arguments. firstRequestData resets the list and the page
 * number, and the adapter's load-more callback fetches the pages after that. The success, failure
 * and error handlers keep the page number, the cached list and the load-more footer in step. When
 * a paged item becomes current, its holder's player becomes the current player and is started.
 * Login and update events on RxBus only set flags, and the reload runs in onResume; follow events
 * update the cached entries and the current holder.
 */
package com.zalrador.phonelive.magicmm.video.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drarilix.ycj.videolibrary.video.ManualPlayer;
import drarilix.ycj.videolibrary.video.VideoPlayerManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollLayoutManager;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoAdapter;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoHandler;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        FullScreenVideoHandler.ClickCivHeadListener {


    /**
     * Cached moments in adapter order. Positions from the scroll view index into this list, so
     * getCurMoments and the item listener check them against its size.
     */
    protected ArrayList<MomentsEntity> mMomentsEntityData = new ArrayList<>();
    private int mType;    // 拉取动态对应 tag
    private int mSort;    // 拉取动态对应排序
    private String mUserId;    // 拉取动态对应用户
    private int mFrom;    // 哪一个界面跳转过来的
    private String mTopicId;    // 拉取动态对应话题
    private DiscreteScrollView mDiscreteScrollView;
    private FullScrVideoAdapter mFullScreenAdapter;
    /**
     * Page number of the last request. mResPageNo is the page a reset starts from.
     */
    private int mPageNo;    // 页码
    private int mResPageNo;    // 起始页码
    /**
     * mUpdateData triggers a full reload in the next onResume. mUpdateReq stays true until that
     * reload gets an answer, so a failed answer still refreshes the emptied list.
     */
    private boolean mUpdateData = false;        // 是否更新数据
    private boolean mUpdateReq = false;        // 是否更新数据
    private ManualPlayer mCurPlayer;    // 当前播放器
    private FullScrVideoAdapter.FullVideoHolder mCurVideoHolder;    // 当前界面
    /**
     * Position whose video was last started. It is -1 until one has started, which makes
     * getCurMoments return null.
     */
    private int mOldPosition = -1;    // 当前界面控件位置

    private String mMomentsId;    // 拉取动态对应的 动态 id
    private FullScreenVideoHandler.ClickCivHeadListener mHeadListener;
    /**
     * While this is true, requestMomentsList keeps mPageNo unchanged, and a successful answer
     * fills the list instead of appending to it.
     */
    private boolean mIsFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Order matters here. Arguments are read before initData's request uses them, and the
        // adapter must exist before initData clears and notifies it.
        initParams();

        View view = inflater.inflate(R.layout.delegate_full_screen_fragment, container, false);

        initView(view);

        initData();

        // Registered once per view creation and released in onDestroy.
        RxBus.get().register(this);
        return view;
    }

    private void initParams() {
        // getArguments must be non-null here. Missing ints default to -1 and the start page to 1;
        // missing strings are null.
        Bundle arguments = getArguments();
        mType = arguments.getInt("type", -1);
        mTopicId = arguments.getString("topic_id");
        mSort = arguments.getInt("sort", -1);
        mUserId = arguments.getString("user_id");
        mFrom = arguments.getInt("from", -1);
        mResPageNo = arguments.getInt("page_no", 1);
        mMomentsId = arguments.getString("moments_id");
    }

    private void initView(View view) {
        mDiscreteScrollView = view.findViewById(R.id.sv);
        mFullScreenAdapter = new FullScrVideoAdapter(getContext(), R.layout.item_full_screen_video);
        mDiscreteScrollView.setHasFixedSize(true);
        mDiscreteScrollView.setAdapter(mFullScreenAdapter);

        mDiscreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                // The instanceof check also excludes null. Only a video row becomes the current
                // one, not the load-more row after them.
                if (viewHolder instanceof FullScrVideoAdapter.FullVideoHolder && adapterPosition < mMomentsEntityData.size()) {
                    setCurVideoHolder(((FullScrVideoAdapter.FullVideoHolder) viewHolder));
                }
                // Starts playback once per new position, so reselecting the same position does
                // nothing. It uses the player set just above. The range check skips the load-more
                // row, whose position equals the list size.
                if (mOldPosition != adapterPosition && mMomentsEntityData.size() > adapterPosition && adapterPosition >= 0) {
                    mOldPosition = adapterPosition;
                    mCurPlayer.startPlayer();
                }
            }
        });
    }

    /**
     * Also makes this fragment the holder's head listener, so head taps reach clickCivHead and
     * then mHeadListener.
     */
    private void setCurVideoHolder(FullScrVideoAdapter.FullVideoHolder viewHolder) {
        mCurVideoHolder = viewHolder;
        mCurPlayer = mCurVideoHolder.userPlayer;
        mCurVideoHolder.videoHandler.setHeadListener(this);

    }

    public MomentsEntity getCurMoments() {
        return (mOldPosition >= 0 && mOldPosition < mMomentsEntityData.size()) ? mMomentsEntityData.get(mOldPosition) : null;
    }

    public ManualPlayer getCurPlayer() {
        return mCurPlayer;
    }

    /**
     * Runs on an IO thread, so it only sets flags; the reload itself happens in onResume.
     */
    @Subscribe(tags = {@Tag("login_success"), @Tag("update_dynamic")}, thread = EventThread.IO)
    public void userInfoUpdate(String msg) {
        mUpdateData = true;
        mUpdateReq = true;
    }

    @Subscribe(tags = {@Tag("dynamic_follow_success")}, thread = EventThread.MAIN_THREAD)
    public void followSuccess(String msg) {
        // For example, "42,true" gives user id 42 and isFollow true. Any second part other than
        // exactly "true" counts as false, and a message without a comma is ignored.
        String[] pars = msg.split(",");
        if (pars.length > 1) {    // 消息格式：用户 id,是否关注

            boolean isFollow = pars[1].equals("true");
            updateFollowData(pars[0], isFollow);
            if (mCurVideoHolder != null && mCurVideoHolder.videoHandler != null) {
                mCurVideoHolder.videoHandler.changeFollow(isFollow);
            }
        }
    }

    /**
     * A null userId matches no entry. Every cached entry of that user is updated, not only the
     * current one.
     */
    private void updateFollowData(String userId, boolean isFollowed) {
        for (int i = 0; i < mMomentsEntityData.size(); i++) {
            String user_id = mMomentsEntityData.get(i).getUser_id();
            boolean followed = mMomentsEntityData.get(i).isFollowed();
            // Cached entries of this user take the new follow state. The current holder also
            // receives both states.
            if ((userId != null && userId.equals(user_id)) && followed != isFollowed) {
                mMomentsEntityData.get(i).setFollowed(isFollowed);
            }
        }
    }

    private void initData() {
        firstRequestData();
    }

    /**
     * Clearing and notifying first empties the screen before the answer arrives. With mIsFirst
     * set, the request uses page mResPageNo as is, for example page 1, and later load-more calls
     * ask for 2, 3 and so on.
     */
    protected void firstRequestData() {
        mIsFirst = true;
        mMomentsEntityData.clear();
        mFullScreenAdapter.notifyDataSetChanged();
        mPageNo = mResPageNo;
        requestMomentsList();
        mFullScreenAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        requestMomentsList();
    }

    /**
     * 获取动态列表
     */
    private void requestMomentsList() {
        // mPageNo is raised before the call, and notifyOver lowers it again if the call fails.
        if (!mIsFirst)
            mPageNo++;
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

                        MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response,
                                new TypeReference<MmEntity<MomentsEntity>>() {
                                });

                        List<MomentsEntity> entityList = momentsEntity.getData();
                        // Any answer ends the pending reload, so notifyOver will not refresh the
                        // list again for it.
                        mUpdateReq = false;
                        if (entityList != null && entityList.size() > 0) {

                            if (mIsFirst) {
                                mIsFirst = false;
                                // The moments id only shapes the first page. Clearing it keeps
                                // later pages from being tied to it.
                                mMomentsId = "";
                                mMomentsEntityData.addAll(entityList);
                                mFullScreenAdapter.setNewData(mMomentsEntityData);
                                // A first page with one item ends load-more at once, with the
                                // footer gone.
                                if (mMomentsEntityData.size() == 1)
                                    mFullScreenAdapter.loadMoreEnd(true);
                            } else {
                                mFullScreenAdapter.addData(entityList);
                                mFullScreenAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page, first or later, ends load-more. mIsFirst stays true
                            // after an empty first page.
                            int size = mFullScreenAdapter.getData().size();
                            returnCurPosition(size);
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
                        // Besides failing the load-more, the error code and message are handed to
                        // LoginUntil.Logoff together with the context.
                        LoginUntil.Logoff(getContext(), code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * If the current position is the last video row, it steps back one and snaps there. For
     * example, size 5 with current position 4 moves to 3; any other position is left alone.
     */
    private void returnCurPosition(int size) {
        DiscreteScrollLayoutManager layoutManager =
                (DiscreteScrollLayoutManager) mDiscreteScrollView.getLayoutManager();
        int currentPosition = layoutManager.getCurrentPosition();
        Log.e("FullScreenVideo", "returnCurPosition: " + currentPosition + "       " + size);
        if (size == currentPosition + 1) {
            layoutManager.setCurrentPosition(currentPosition - 1);
            layoutManager.returnToCurrentPosition();
        }
    }

    private void notifyOver() {
        // The failed page is requested again on retry.
        if (!mIsFirst)
            mPageNo--;
        mFullScreenAdapter.loadMoreFail();
        // A reload cleared the list before this answer came, so the adapter is notified to show
        // the emptied state.
        if (mUpdateReq) {
            mUpdateReq = false;
            mFullScreenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any number of update events received while away turn into one full reload from the start
        // page.
        if (mUpdateData) {
            mUpdateData = false;
            firstRequestData();
        }
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player manager first, then stops event delivery after the fragment's own
        // teardown.
        VideoPlayerManager.getInstance().onDestroy();
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    public void setHeadListener(FullScreenVideoHandler.ClickCivHeadListener headListener) {
        this.mHeadListener = headListener;
    }

    /**
     * Forwards head taps from the current video holder. Nothing happens until setHeadListener has
     * been called.
     */
    @Override
    public void clickCivHead() {
        if (mHeadListener != null) {
            mHeadListener.clickCivHead();
        }
    }
}
