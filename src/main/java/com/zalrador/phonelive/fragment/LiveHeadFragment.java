/*
 * Runs the header strip of a live, replay or playback screen: anchor avatar and name, viewer
 * count, follow button, coin counter and a horizontal row of top viewers. headFragmentInit must be
 * called before the other features are used. It stores the LiveBean that getTopList, the coin
 * click and MCoinRunnable read, works out the viewer and anchor ids, and starts the first top-list
 * fetch unless isReplay is set. The top list then reloads page 1 every 10 seconds through handler
 * and topListRunnable. That reload is paused while the row scrolls, and the row grows by one page
 * when scrolling stops on its last item. Network results arrive through RxJava Subscribers that
 * update the views directly, and most onError handlers do nothing.
 */
package com.zalrador.phonelive.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.LiveGxListActivity;
import com.zalrador.phonelive.activity.LiveLivingActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.adapter.LiveHeadListAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.bean.LiveAudienceBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.event.LiveOutEvent;
import com.zalrador.phonelive.event.PlayOutEvent;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.presenter.LivePresenter;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.widget.SimpleLoadRecycleView;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.CircleImageView;

public class LiveHeadFragment extends BaseFragment {

    private LivePresenter LiPresenter;
    public RelativeLayout mLayoutAnchor;
    public CircleImageView mIvPublish;
    private LiveHeadListAdapter adapter;
    private UserInfoPresenter userInfoPresenter;
    private DialogHelper helper;
    public TextView mTvName, mTvPeo;
    private ImageView mIvAttention;
    private Dialog attentionDialog;
    public RelativeLayout mLayoutCoin;
    private TextView mTvCoin;
    public SimpleLoadRecycleView mRv;
    public ImageView mIvRightClose;
    private UserBean userBean;

    /**
     * Viewer count from the last getLiveAudience result, possibly raised by one for the local
     * viewer; OutLive shows it and getOnline returns it.
     */
    private int online = 0;
    /**
     * Set once the local viewer has been added to a count, so that +1 is applied only once.
     */
    private boolean isFirstJoin = false;
    /**
     * While true, the +1 for the local viewer is never applied; only outside code sets it.
     */
    public boolean isLive = false;
    /**
     * Logged-in viewer's id, empty until headFragmentInit finds a stored user.
     */
    String userId = "";
    /**
     * Anchor id as text; follow requests and AttentionEvent filtering compare against it.
     */
    String targetUserId = "";
    /**
     * Top-list page to request next; topListRunnable resets it to 1 and a failed later page steps
     * it back.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    public boolean isReplay;
    /**
     * Created with the fragment and used only to schedule topListRunnable.
     */
    public Handler handler = new Handler();
    /**
     * Running coin total shown in mTvCoin and passed as text to the contribution list screen.
     */
    private int totalCoin;
    private LiveBean liveBean;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_head;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initViews must run first, because initOnClick attaches listeners to the views and
        // adapter it creates.
        initViews();
        initOnClick();
    }

    public void initViews() {
        mIvPublish = (CircleImageView) getView().findViewById(R.id.iv_publish);
        mTvName = (TextView) getView().findViewById(R.id.tv_name);
        mTvPeo = (TextView) getView().findViewById(R.id.tv_peo);
        mIvAttention = (ImageView) getView().findViewById(R.id.iv_attention);
        mIvRightClose = (ImageView) getView().findViewById(R.id.iv_right_close);

        mIvPublish.setUseDefaultStyle(false);

        helper = new DialogHelper(getActivity());
        adapter = new LiveHeadListAdapter(getActivity());

        mLayoutAnchor = (RelativeLayout) getView().findViewById(R.id.layout_anchor);

        LiPresenter = new LivePresenter(getActivity());

        userInfoPresenter = new UserInfoPresenter(getActivity(), null);

        mTvCoin = (TextView) getView().findViewById(R.id.tv_coin);
        mLayoutCoin = (RelativeLayout) getView().findViewById(R.id.layout_coin);

        mRv = (SimpleLoadRecycleView) getView().findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The top viewers form one horizontal row, and the scroll listener below pages along it.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(layoutManager);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setAdapter(adapter);
    }

    private void initOnClick() {
        mIvRightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What close does depends on the host. A live host goes through the OutLive
                // confirm with the current count, a replay host finishes, and any other host
                // receives a PlayOutEvent.
                Activity activity = getActivity();
                if (activity instanceof LiveLivingActivity) {
                    OutLive("" + online);
                } else if (activity instanceof LiveReplayActivity) {
                    activity.finish();
                } else {
                    EventBus.getDefault().post(new PlayOutEvent(true));
                }
            }
        });
        mLayoutAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userBean stays null until getUserInfo succeeds, which happens only for a
                // logged-in viewer who is not the anchor; otherwise the tap does nothing.
                if (userBean != null) {
                    attentionDialog = helper.AttentionDialog(userBean);
                    attentionDialog.show();
                }
            }
        });
        mIvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  获取用户信息之后 判断是否是自己   关注
                if (!userId.equals(targetUserId)) {
                    attention();
                }
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                // Stopping idle on the last item loads the next page and cancels the pending
                // reload; getTopList restarts the timer once its answer arrives. Example: 10 items
                // with last visible position 9 = 10 - 1 requests page 2.
                if ((visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleItemPosition == totalItemCount - 1)) {
                    stopTopList();
                    pageNumber++;
                    getTopList();
                } else {
                    // Any other idle stop resumes the 10 second reload, and dragging or flinging
                    // holds it off so a page-1 reload does not replace the row while it moves.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        startTopList();
                    } else {
                        stopTopList();
                    }
                }
            }
        });
        adapter.setListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // A tapped top viewer is fetched relative to the current viewer and shown in the
                // same attention dialog the anchor area uses.
                getUserToUser(userId, adapter.getData(position).getUserId());
            }
        });
        mLayoutCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the channel, the anchor id and the current totalCoin, all taken from
                // state set by headFragmentInit and getAuthInfo.
                LiveGxListActivity.launch(getActivity(), liveBean.getChannelId(), liveBean.getPublishId() + "", totalCoin + "");
            }
        });
    }

    public Runnable MCoinRunnable = new Runnable() {
        @Override
        public void run() {
            userInfoPresenter.getUserApi().getCoin(liveBean.getPublishId() + "").subscribe(new Subscriber<MCoinBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MCoinBean mCoinBean) {
                    // Overwrites totalCoin with the fetched value instead of adding to it as
                    // setMCoin does.
                    totalCoin = Integer.valueOf(mCoinBean.getMagicCoin());
                    mTvCoin.setText("魔币：" + totalCoin + " >");
                }
            });
        }
    };

    public void OutLive(String online) {
        // Only the positive button posts LiveOutEvent; both buttons dismiss the dialog.
        helper.OutLiveDialog(online).setOnClickListener(new DialogHelper.Click() {
            @Override
            public void positiveButtonClickListener(Dialog dialog) {
                dialog.dismiss();
                EventBus.getDefault().post(new LiveOutEvent(true));
            }

            @Override
            public void negativeButtonClickListener(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    public void headFragmentInit(LiveBean liveBean) {
        // A CreateLiveBean names the anchor by a user id string, which is copied into publishId so
        // getTopList and the coin calls can read getPublishId for both bean kinds. For example,
        // "42" gives publishId 42, and an empty id leaves publishId untouched.
        if (liveBean instanceof CreateLiveBean) {
            targetUserId = ((CreateLiveBean) liveBean).getUserId();
            // This local shadows the field, which is why this.userId is written out below.
            String userId = ((CreateLiveBean) liveBean).getUserId();
            if (!TextUtils.isEmpty(userId)) {
                liveBean.setPublishId(Integer.valueOf(userId));
            }
            // Only a stored user sets this.userId; without one it stays empty and no follow state
            // is fetched. A viewer watching their own stream has the follow button hidden.
            if (MsXsApplication.getInstance().getAppPreferences().getUserBean() != null) {
                this.userId = MsXsApplication.getInstance().getUserBean().getUserId();
                if (!this.userId.equals(targetUserId)) {
                    getUserInfo(this.userId, targetUserId);
                } else {
                    mIvAttention.setVisibility(View.GONE);
                }
            }
        } else {
            targetUserId = liveBean.getPublishId() + "";
            if (MsXsApplication.getInstance().getAppPreferences().getUserBean() != null) {
                this.userId = MsXsApplication.getInstance().getUserBean().getUserId();
                if (!this.userId.equals(targetUserId)) {
                    getUserInfo(this.userId, targetUserId);
                } else {
                    mIvAttention.setVisibility(View.GONE);
                }
            }
        }
        // Stored before getTopList, because the request reads the channel and publish id from it.
        this.liveBean = liveBean;
        Glide.with(getActivity()).load(liveBean.getPublishAvatar())
                .error(R.mipmap.img_avatar_default)
                .into(mIvPublish);
        mTvName.setText(liveBean.getPublishName());
        // Replays skip the top list, so no reload timer is ever started for them.
        if (!isReplay) {
            getTopList();
        }
    }

    public void setPlayCount(int count) {
        mTvPeo.setText(count + "人");
    }

    /*
     *      当前观看人数  +  第一次进入直播间人数 + 本身
     * */
    public void getLiveAudience(String publishId, String title) {
        // Only onNext acts, so a failed request leaves the shown count as it was.
        LiPresenter.getApi().getLiveAudience(publishId, title).subscribe(new Subscriber<LiveAudienceBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(LiveAudienceBean userBeen) {
                setOnLinePeo(userBeen);
            }
        });
    }

    private void setOnLinePeo(LiveAudienceBean userBeen) {
        online = userBeen.getVirtualNums();
        // A negative count is clamped to 1.
        if (online < 0) online = 1;
        // The first result for a non-live viewer adds the local viewer once: 5 is shown and stored
        // as 6. Later results are shown as received.
        if (!isFirstJoin && !isLive) {
            setPlayCount(online + 1);
            online++;
            isFirstJoin = true;
        } else {
            setPlayCount(online);
        }
    }

    private void getUserInfo(String userId, String targetId) {
        // An attention value of 1 means already followed, so the button hides; any other value
        // shows it. The bean is also kept for the anchor-area dialog.
        userInfoPresenter.getUserApi().getUserDisplayInfo(userId, targetId).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserBean bean) {
                userBean = bean;
                if (userBean.getAttention() == 1) {
                    mIvAttention.setVisibility(View.GONE);
                } else {
                    mIvAttention.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getUserToUser(String userId, String targetId) {
        // Unlike getUserInfo, this leaves userBean and the follow button untouched and only opens
        // the dialog.
        userInfoPresenter.getUserApi().getUserDisplayInfo(userId, targetId).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserBean bean) {
                attentionDialog = helper.AttentionDialog(bean);
                attentionDialog.show();
            }
        });
    }

    //  获取用户直播权限
    public void getAuthInfo(String publishId, String channelId) {
        // A successful answer reveals the coin area, which setMCoin needs before it counts
        // anything.
        LiPresenter.getApi().getLiveMaster(publishId, channelId).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserBean bean) {
                mLayoutCoin.setVisibility(View.VISIBLE);
                // totalCoin is zeroed so that setMCoin, now allowed because the layout was just
                // made visible, shows exactly the fetched amount (0 + 120 shows 120). The next
                // line assigns the same value again.
                totalCoin = 0;
                setMCoin(bean.getMagicCoin());
                totalCoin = bean.getMagicCoin();
            }
        });
    }

    public void setMCoin(int coin) {
        // Coins are counted only while the coin area is visible, that is after getAuthInfo
        // succeeded, and earlier calls are dropped. Example: a total of 120 plus 30 shows 150.
        if (mLayoutCoin != null && mLayoutCoin.getVisibility() == View.VISIBLE) {
            totalCoin += coin;
            mTvCoin.setText("魔币：" + totalCoin + " >");
        }
    }

    public int getOnline() {
        return online;
    }

    private void attention() {
        // The button stays disabled while a request is in flight so repeated taps cannot send
        // duplicate follows. Login redirect, success and error all re-enable it.
        mIvAttention.setEnabled(false);
        if (!MsXsApplication.getInstance().isLogin()) {
            mIvAttention.setEnabled(true);
            // A viewer who is not logged in is sent to login instead of following.
            UserLoginActivity.launch(getActivity());
        }else {
            userInfoPresenter.getUserApi().addAttention(userId, targetUserId)
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mIvAttention.setEnabled(true);
                        }

                        @Override
                        public void onNext(String s) {
                            ToastUtils.showshort(getActivity(), "关注成功");
                            mIvAttention.setEnabled(true);
                            mIvAttention.setVisibility(View.GONE);
                            // Refetches the display info so userBean and the button reflect the
                            // new follow state.
                            getUserInfo(userId, targetUserId);
                        }
                    });
        }
    }

    /**
     * EventBus calls this on the main thread. Only events about this room's anchor count: type 1
     * hides the button, type 0 shows it, and any other type is ignored.
     */
    public void onEventMainThread(AttentionEvent event) {
        if (!targetUserId.equals(event.getUserId())) {
            return;
        }
        if (event.getType() == 1) {
            mIvAttention.setVisibility(View.GONE);
        } else if (event.getType() == 0) {
            mIvAttention.setVisibility(View.VISIBLE);
        }
    }

    public void getTopList() {
        // The page is captured so onNext can tell a first page (replace) from a later one
        // (append), even if pageNumber changes before the answer.
        final int requestPage = pageNumber;
        LiPresenter.getApi().getChannelTopList(liveBean.getPublishId() + "", liveBean.getChannelId(), requestPage + "", pageSize + "").subscribe(new Subscriber<BaseListBean<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed later page steps pageNumber back so the next scroll-end retries it,
                // while page 1 stays 1. The reload timer restarts either way.
                if (pageNumber != 1) {
                    pageNumber--;
                }
                startTopList();
            }

            @Override
            public void onNext(BaseListBean<UserBean> userBeanBaseListBean) {
                if (requestPage == 1) {
                    // An empty page leaves the adapter as it is, so what is shown stays.
                    if (userBeanBaseListBean.getList().size() != 0) {
                        adapter.setList(userBeanBaseListBean.getList());
                    }
                } else {
                    if (userBeanBaseListBean.getList().size() != 0) {
                        adapter.addList(userBeanBaseListBean.getList());
                    }
                }
                // Each successful answer schedules the next reload 10 seconds later.
                startTopList();
            }
        });
    }

    public void stopTopList() {
        // removeCallbacks does nothing when no reload is queued.
        handler.removeCallbacks(topListRunnable);
    }

    public void startTopList() {
        // Removing first keeps at most one reload queued, so repeated calls push it back instead
        // of stacking.
        handler.removeCallbacks(topListRunnable);
        handler.postDelayed(topListRunnable, 10000);
    }

    public Runnable topListRunnable = new Runnable() {
        @Override
        public void run() {
            // Each reload restarts at page 1, so appended pages are replaced by the first page's
            // result.
            pageNumber = 1;
            getTopList();
        }
    };
}
