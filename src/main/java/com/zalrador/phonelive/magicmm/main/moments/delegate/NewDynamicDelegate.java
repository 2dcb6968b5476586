/*
 * Shows moments one per page in a DiscreteScrollView, loading them ten at a time from the moments
 * list endpoint and playing the video of whichever item is current. firstRequestData clears the
 * list and bumps a request sequence number, so responses to earlier requests are dropped;
 * onLoadMoreRequested appends later pages through the same requestMomentsList. Playback is started
 * from the item-changed listener, from visibility changes, from onResume and after a first page
 * arrives. These paths are gated by the visibility flag, the main index and the click flags set
 * from outside. RxBus events either mark the data stale, which reloads it on the next resume, or
 * update follow state in place; registration in onCreate is undone in onDestroy.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import drarilix.ycj.videolibrary.video.ManualPlayer;
import drarilix.ycj.videolibrary.video.VideoPlayerManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.app.Magic;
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
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.pay.entity.AccountMBEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoAdapter;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the adapter's load-more listener and the SwipeRefreshLayout's refresh listener,
 * and both paths lead into requestMomentsList.
 */
public class NewDynamicDelegate extends MagicDelegate implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sv)
    DiscreteScrollView mDiscreteScrollView;

    private FullScrVideoAdapter mFullScreenAdapter;
    /**
     * Positions reported by the scroll view index this list, for the avatar click and the bounds
     * check before playback.
     */
    protected ArrayList<MomentsEntity> mMomentsEntityData = new ArrayList<>();

    /**
     * Set by the bus events and consumed in onResume, which then reloads instead of resuming the
     * video.
     */
    private boolean mUpdateData = false;   //更新数据
    /**
     * Cleared by any successful list response; if still set when a request fails, notifyOver
     * redraws the adapter.
     */
    private boolean mUpdateReq = false;     //正在更新中
    /**
     * Small refresh state: onRefresh or a stale resume moves 0 to 1, the first page arriving moves
     * 1 to 2, and the next item change while visible plays and resets to 0; notifyOver also resets
     * it to 0.
     */
    private int mIsRefresh;

    /**
     * Page number of the last requested page; reset to 0 and pre-incremented, so a reload asks for
     * page 1.
     */
    private int mPageNo;
    /**
     * Generation counter: callbacks compare their captured copy with it and ignore themselves once
     * a newer reload has started.
     */
    private int mRequestSeq;

    /**
     * Position at which playback was last started; -1 makes the first item change count as new.
     */
    private int mOldPosition = -1;
    /**
     * True until the first non-empty page of the current load arrives; chooses between replacing
     * and appending data.
     */
    private boolean mIsFirst = true;
    /**
     * Set when becoming visible could not start playback; the first page arriving then starts the
     * player after a delay.
     */
    private boolean mVisibleFirst;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Player and holder of the current item, replaced in setCurVideoHolder each time the snapped
     * item changes.
     */
    private ManualPlayer mCurPlayer;
    private FullScrVideoAdapter.FullVideoHolder mCurVideoHolder;

    /**
     * 是否可见
     */
    private boolean mIsVisibleToUser;
    /**
     * When true, the next visible hint skips autoplay once and clears it again.
     */
    private boolean mIsClickButton = false;

    /**
     * onVideoResume starts playback only when this equals 1.
     */
    private int mMainIndex;

    public void setMainIndex(int mMainIndex) {
        this.mMainIndex = mMainIndex;
    }

    public void setClickButton() {
        this.mIsClickButton = true;
    }

    /**
     * Together with mClickDyn, when both are true becoming visible starts playback even with an
     * empty list or a pending click flag.
     */
    private boolean mClickTalk = false;

    public void setClickTalk(boolean mClickTalk) {
        this.mClickTalk = mClickTalk;
    }

    private boolean mClickDyn = false;

    public void setClickDyn(boolean mClickDyn) {
        this.mClickDyn = mClickDyn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists, so the update events can set their flags
        // at any time until onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_full_screen_mom_fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView must run first because firstRequestData notifies the adapter that initView
        // creates.
        initView(rootView);
        initData();
    }

    private void initView(View view) {
        mDiscreteScrollView = (DiscreteScrollView) view.findViewById(R.id.sv);
        mFullScreenAdapter = new FullScrVideoAdapter(getContext(), R.layout.item_full_screen_moments_video);

        mDiscreteScrollView.setHasFixedSize(true);
        mDiscreteScrollView.setAdapter(mFullScreenAdapter);


        mDiscreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
                Log.e("LinLin", "==============         111");
                // Only video holders replace the current player; other holder types leave the
                // previous one in place.
                if (viewHolder != null && viewHolder instanceof FullScrVideoAdapter.FullVideoHolder) {
                    setCurVideoHolder((FullScrVideoAdapter.FullVideoHolder) viewHolder, adapterPosition);
                }

                // After a refresh's first page has arrived (state 2), the first item change while
                // visible plays the new current video and ends the refresh state.
                if (mIsRefresh == 2 && mIsVisibleToUser) {
                    Log.e("LinLin", "==============         333");
                    mIsRefresh = 0;
                    mCurPlayer.startPlayer();
                }

                // Starts playback once per new position, skipping repeated callbacks for the same
                // position and positions past the loaded data.
                if (mOldPosition != adapterPosition && mMomentsEntityData.size() > adapterPosition && adapterPosition >= 0) {
                    mOldPosition = adapterPosition;
                    mCurPlayer.startPlayer();
                    Log.e("LinLin", "==============         444");
                }
            }
        });


        mSrl.setProgressViewOffset(true, 120, 300);
        mSrl.setOnRefreshListener(this);
    }


    /**
     * The avatar click captures this adapter position and reads the user fields from
     * mMomentsEntityData at that index.
     */
    private void setCurVideoHolder(FullScrVideoAdapter.FullVideoHolder viewHolder, final int position) {
        Log.e("LinLin", "==============         222");
        mCurVideoHolder = viewHolder;
        mCurPlayer = mCurVideoHolder.userPlayer;
        mCurVideoHolder.videoHandler.setHeadListener(new FullScreenVideoHandler.ClickCivHeadListener() {
            @Override
            public void clickCivHead() {
                UserHomePageActivity.startUserHomePageActivity(getContext(),
                        mMomentsEntityData.get(position).getUser_id(), AccountManager.getSessionId(), mMomentsEntityData.get(position).getUser_name(), mMomentsEntityData.get(position).getUser_image_url());
            }
        });
    }

    /**
     * Runs on the IO thread and only sets flags; the reload itself happens later in onResume.
     */
    @Subscribe(tags = {@Tag("login_success"),
            @Tag("logoff_success"),
            @Tag("update_dynamic")}, thread = EventThread.IO)
    public void userInfoUpdate(String msg) {
        mUpdateData = true;
        mUpdateReq = true;
    }

    @Subscribe(tags = {@Tag("dynamic_follow_success")}, thread = EventThread.MAIN_THREAD)
    public void followSuccess(String msg) {
        // Expects "userId,flag", e.g. "42,true"; only the literal "true" means followed, and
        // messages without a comma are ignored.
        String[] split = msg.split(",");
        if (split.length > 1) {
            boolean isFollow = split[1].equals("true");
            updateFollowData(split[0], isFollow);

            // Only the current holder's view is changed directly here; the stored entries are
            // updated just above.
            if (mCurVideoHolder != null && mCurVideoHolder.videoHandler != null) {
                mCurVideoHolder.videoHandler.changeFollow(isFollow);
            }
        }
    }

    /**
     * Switches entries to followed or unfollowed. The current holder also receives
     * changeFollow.
     */
    private void updateFollowData(String userId, boolean isFollow) {
        for (int i = 0; i < mMomentsEntityData.size(); i++) {
            String user_id = mMomentsEntityData.get(i).getUser_id();
            boolean followed = mMomentsEntityData.get(i).isFollowed();
            // Every entry by that user is updated, not only the first; a null id matches nothing.
            if (userId != null && userId.equals(user_id)) {
                if (followed != isFollow) {
                    mMomentsEntityData.get(i).setFollowed(isFollow);
                }
            }
        }
    }

    private void initData() {
        firstRequestData();
    }

    protected void firstRequestData() {
        mIsFirst = true;
        // Bumping the sequence before clearing makes responses still in flight from the previous
        // load return early.
        mRequestSeq++;
        mMomentsEntityData.clear();
        mFullScreenAdapter.notifyDataSetChanged();
        mPageNo = 0;
        // Also refreshes the stored balance and re-attaches the load-more listener on every
        // reload.
        requestMomentsList();
        requestMdCount();
        mFullScreenAdapter.setOnLoadMoreListener(this);
    }

    private void requestMdCount() {
        RestClient.builder()
                .url("api/account")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Only the first data element is read; its float is stored as text, e.g.
                        // 12.5f becomes "12.5". Errors are ignored and no failure handler is set.
                        MmEntity<AccountMBEntity> mbEntity = JSON.parseObject(response, new TypeReference<MmEntity<AccountMBEntity>>() {
                        });
                        if (mbEntity.getData() != null && mbEntity.getData().size() > 0) {
                            AccountMBEntity accountMBEntity = mbEntity.getData().get(0);
                            float magb = accountMBEntity.getMagb();    //魔豆
                            AccountManager.setTotalMAGB(String.format("%s", magb));
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                }).build().post();
    }


    @Override
    public void onLoadMoreRequested() {
        // Shares the page counter and sequence number with the first load.
        requestMomentsList();
    }

    private void requestMomentsList() {
        // A failed request rolls this back, so the next load-more asks for the same page again.
        mPageNo++;
        // Captured so the callbacks can tell whether a reload started while this request was
        // pending.
        final int seq = mRequestSeq;
        RestClient.builder()
                .url("api/moments/list")
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .params("type", 0)
                .params("topic_id", "")
                .params("sort", 1)
                .params("is_video", 0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                        });
                        List<MomentsEntity> entityList = momentsEntity.getData();
                        // Any fresh response ends the pending update, whether or not it carries
                        // entries.
                        mUpdateReq = false;
                        if (entityList != null && entityList.size() > 0) {
                            // The first non-empty page stops the spinner and replaces the adapter
                            // data with the shared list.
                            if (mIsFirst) {
                                mIsFirst = false;
                                if (mSrl != null) {
                                    mSrl.setRefreshing(false);
                                }
                                mMomentsEntityData.addAll(entityList);
                                mFullScreenAdapter.setNewData(mMomentsEntityData);
                                // A first page of only one item ends load-more at once.
                                if (mMomentsEntityData.size() == 1) {
                                    mFullScreenAdapter.loadMoreEnd(true);
                                }
                                // Moves the refresh state from 1 to 2 so the next item change
                                // starts playback.
                                if (mIsRefresh == 1) {
                                    mIsRefresh++;
                                }
                                if (mVisibleFirst) {
                                    mVisibleFirst = false;
                                    if (mCurPlayer != null) {
                                        // The player is checked again inside the Runnable because
                                        // onDestroy can clear it during the 200 ms delay.
                                        Magic.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mCurPlayer != null) {
                                                    mCurPlayer.startPlayer();
                                                }
                                            }
                                        }, 200);
                                    }
                                }
                                Log.e("LinLin", "==============         555");
                            } else {
                                // Later pages are appended and the load-more state released for
                                // the next page.
                                mFullScreenAdapter.addData(entityList);
                                mFullScreenAdapter.loadMoreComplete();
                            }
                        } else {
                            // A null or empty page ends loading; if the user stands on the last
                            // item, returnCurPosition steps back one, then load-more is switched
                            // off.
                            if (mIsFirst && mSrl != null) {
                                mSrl.setRefreshing(false);
                            }
                            int size = mFullScreenAdapter.getData().size();
                            returnCurPosition(size);
                            mFullScreenAdapter.loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Stale failures leave the page counter untouched so they cannot undo a
                        // newer load's rollback.
                        if (seq == mRequestSeq) {
                            mPageNo--;
                            notifyOver();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (seq == mRequestSeq) {
                            mPageNo--;
                            notifyOver();
                        }
                        // Called for every error, including stale ones, with the server's code and
                        // message.
                        LoginUntil.Logoff(getContext(), code, msg);
                    }
                }).build().post();
    }


    /**
     * 没有更多数据时，若当前停在最后一项则退回到上一项
     *
     * @param size 总长度
     */
    private void returnCurPosition(int size) {
        DiscreteScrollLayoutManager layoutManager = mDiscreteScrollView.getLayoutManager();
        // Example: with 5 items and current position 4, the view moves to 3 and snaps there;
        // position 0 never moves.
        int currentPosition = layoutManager.getCurrentPosition();
        if (size == currentPosition + 1 && currentPosition > 0) {
            layoutManager.setCurrentPosition(currentPosition - 1);
            layoutManager.returnToCurrentPosition();
        }
    }

    private void notifyOver() {
        // Shared end of failed requests: marks load-more failed, clears the refresh state and
        // stops the spinner.
        mFullScreenAdapter.loadMoreFail();
        mIsRefresh = 0;
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }
        // A pending update request that failed still redraws whatever data is held.
        if (mUpdateReq && mFullScreenAdapter != null) {
            mUpdateReq = false;
            mFullScreenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses through the shared VideoPlayerManager rather than the current player reference.
        VideoPlayerManager.getInstance().onPause(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Stale data from bus events is reloaded like a pull-to-refresh, which also raises the
        // refresh state.
        if (mUpdateData) {
            mUpdateData = false;
            mIsRefresh++;
            firstRequestData();
        } else {
            onVideoResume();
        }
    }

    /**
     * Resumes only while visible and when the main index is 1.
     */
    public void onVideoResume() {
        if (mCurPlayer != null && mIsVisibleToUser) {
            if (mMainIndex == 1) {
                mCurPlayer.startPlayer();
            }
        }
    }

    public void onVideoPause() {
        VideoPlayerManager.getInstance().onPause(true);
    }


    //判断视图是否是可见的
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e("LinLin", "==============         666      " + (mClickDyn && mClickTalk));
        // Stored before the player check so the item-changed listener and onVideoResume see it
        // even when no player exists yet.
        this.mIsVisibleToUser = isVisibleToUser;

        if (mCurPlayer != null) {
            if (isVisibleToUser) {
                // Plays when data is loaded and no click flag is pending, or when both click flags
                // are set.
                if ((mMomentsEntityData.size() > 0 && !mIsClickButton) || (mClickDyn && mClickTalk)) {
                    mCurPlayer.startPlayer();
                } else {
                    Log.e("LinLin", "==============         777   ");
                    // Consumes the click flag and leaves it to the first page arrival to start the
                    // video.
                    mIsClickButton = false;
                    mVisibleFirst = true;
                }
                Log.e("LinLin", "==============         888     " + mMomentsEntityData.size());

            } else {
                // Hiding pauses only the current player.
                mCurPlayer.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        VideoPlayerManager.getInstance().onDestroy();
        // Clearing the player makes a still-pending delayed start do nothing.
        mCurPlayer = null;
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Marks the refresh (0 to 1) before reloading so the first page can advance it.
        mIsRefresh++;
        firstRequestData();
    }

}
