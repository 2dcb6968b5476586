/*
 * Runs the viewer side of a live room: it loads the room details once the user is logged in and
 * named, then starts playback and joins the chat. It also starts the periodic audience and status
 * polling, loads the coin balance and registers the viewer with the room. Chat and gift messages
 * reach onSend and onArrived, which update the coin display, the gift queues and the chat list,
 * whose view trims it at about 200 entries. Gift sending goes through giveGift, whose success
 * switches the bottom bar into a countdown mode where each tap adds one to a running gift count.
 * Network, playback and chat-error callbacks toggle the loading, no-anchor and net-error overlays,
 * and onDestroy deregisters the viewer and cancels every repeating runnable.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.ChatAdapter;
import com.zalrador.phonelive.adapter.GiftAdapter;
import com.zalrador.phonelive.base.BaseLiveActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.callback.ChatDataCallBack;
import com.zalrador.phonelive.callback.DialogCallBack;
import com.zalrador.phonelive.callback.LiveCallBack;
import com.zalrador.phonelive.callback.RyJoinChatCallBack;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.NetConnectEvent;
import com.zalrador.phonelive.event.NetFlowEvent;
import com.zalrador.phonelive.fragment.BottomViewFragment;
import com.zalrador.phonelive.fragment.LiveHeadFragment;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.GiftLinearLayout;
import com.zalrador.phonelive.live.ViewLive;
import com.zalrador.phonelive.presenter.LivePresenter;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.rongyun.LiveKit;
import com.zalrador.phonelive.three.rongyun.animation.HeartLayout;
import com.zalrador.phonelive.three.rongyun.message.GiftMessage;
import com.zalrador.phonelive.widget.CountDownTextView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.NetConnectUtils;
import z.ld.utils.utils.SoftKeyBoardListener;
import z.ld.utils.utils.ToastUtils;

/**
 * @Description: 直播界面
 */

public class LivePlayActivity extends BaseLiveActivity implements ChatDataCallBack,LiveCallBack {


    /**
     * Source of the random heart colours in ShowHeartView.
     */
    private Random random = new Random();
    private ListView mListView;
    /**
     * Set after the first like is sent, so later taps on the heart send the type "2" message
     * instead of the "为主播点赞" type "1" message.
     */
    private boolean isLike = false;
    /**
     * Tracks whether the overlay UI is hidden; the clear button passes the current value to
     * clearUi and then flips it, so false means the UI is showing.
     */
    private boolean isClear = false;
    private ChatAdapter adapter;
    private ImageView mImgMsg, mImgClear, mImgShare, mImgGift;
    private LinearLayout mLayoutAchorEmpty,mLayoutLoading,mLayoutAnchorNetError;
    private TextView mTvBottomNewMsg;
    /**
     * Starts empty and is replaced by the server result in getLiveDetails, so share and gift
     * actions before that point see an empty bean.
     */
    private LiveBean mLiveBean = new LiveBean();
    private String mLiveId;

    /**
     * Delay in milliseconds between room status polls made by liveRun.
     */
    private int LiveStatusMillis = 3000;
    /**
     * Delay in milliseconds between audience count polls made by timeRun.
     */
    private int PeoMillis = 5000;

    private LivePresenter livePresenter;
    private UserInfoPresenter userPresenter;
    BottomViewFragment bottomViewFragment;

    /**
     * Gift picked in the gift grid; it is needed both for the first send and for every countdown
     * repeat.
     */
    private GiftBean lastBean;
    /**
     * giftNum is the running count in a gift combo sent with each GiftMessage, and mMCoin is the
     * last known usable coin balance that gift taps are checked against.
     */
    private int giftNum = 1,mMCoin = 0;
    /**
     * isLoginRongYun is set only by the chat join callback and gates gift sending, and
     * isScrollBottom is maintained by the list scroll listener to decide whether the new-message
     * hint appears.
     */
    private boolean isLoginRongYun = false,isScrollBottom = true;

    private DialogHelper helper;

    //心跳
    private  HeartLayout mHeartLayout;
    /**
     * Bottom bar heart button; taps send like messages.
     */
    private  ImageView mIvHeart;
    //个人信息
    private LiveHeadFragment mFragmentHead;
    private TextView mTvCoin;

    //聊天及赠送礼物失败
    private TextView mTvChatError;

    /**
     * Player view handed to loginPlay; taps on it close the keyboard and gift panel.
     */
    private ViewLive mViewLine;
    /**
     * Last room status read from getLiveStatus; "1" is the only value that lets low network flow
     * show the loading overlay, and "-1" shows the anchor-absent layout.
     */
    private String status = "1";
    /**
     * Counter for the heart throttle in onSend and onArrived; it cycles from 1 up to
     * Constants.LIMITSIZE and back to 1.
     */
    private int limit = 1;
    /**
     * Time in milliseconds of the last heart drawn for a type "2" message, used by the throttle.
     */
    private long heartLimitTime;
    /**
     * Set on the first successful details load so later onResume calls only refresh the coin
     * balance.
     */
    private boolean isDetailsLoaded = false;

    /**
     * Finishes any running instance found by name first, so at most one live room activity is open
     * at a time before the new one starts with the room id extra.
     */
    public static void launch(Context context, String LiveId) {

        Activity activity = AppUtils.getAppManager().ExistActivity("LivePlayActivity");
        if (activity !=null) {
            activity.finish();
        }
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra("LiveId", LiveId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        mTopLine.setVisibility(View.GONE);
        getHeadBarView().setVisibility(View.GONE);
        initView();
        initData();
        initOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Order matters: an anonymous user goes to login, a logged-in user with an empty name who
        // has not yet joined chat goes to name entry, and only otherwise is the room loaded.
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(getActivity());
        } else if (MsXsApplication.getInstance().isLogin() && TextUtils.isEmpty(MsXsApplication.getInstance().getUserBean().getName())&& !isLoginRongYun){
            UserAddNameActivity.launch(getActivity());
        }else  {
            // The details load once. Later resumes only refresh the coin balance, so the viewer
            // is counted and joined once.
            if (!isDetailsLoaded) {
                getLiveDetails();
            } else {
                getMCoinTotal();
            }
        }

    }


    protected void initView() {
        // Sets the shared chat text size for this screen before the chat adapter is created.
        Constants.Text_Size = 14;
        mViewLine = (ViewLive) findViewById(R.id.liveView_play);
        mListView = (ListView) findViewById(R.id.ListView);
        mTvChatError = (TextView) findViewById(R.id.tv_chat_error);
        mLayoutLoading = (LinearLayout) findViewById(R.id.layout_anchor_net);
        mLayoutAchorEmpty = (LinearLayout) findViewById(R.id.layout_anchor_no_here);
        mLayoutAnchorNetError = (LinearLayout) findViewById(R.id.layout_anchor_net_empty);
        //礼物队列
        layoutQueue1 = (GiftLinearLayout) findViewById(R.id.layout_queue1);
        layoutQueue2 = (GiftLinearLayout) findViewById(R.id.layout_queue2);

        //赠送礼物view
        mLayoutGiftRoot = (LinearLayout) findViewById(R.id.layout_gift_root);
        mHeartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        //头像等个人信息
        mFragmentHead = (LiveHeadFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_head);
        //魔币数量
        mTvCoin = (TextView) mFragmentHead.getView().findViewById(R.id.tv_coin);
        //底部view
        bottomViewFragment = (BottomViewFragment)getSupportFragmentManager().findFragmentById(R.id.bottom_bar);
        mIvHeart = (ImageView) bottomViewFragment.getView().findViewById(R.id.btn_heart);
        mImgMsg = (ImageView) bottomViewFragment.getView().findViewById(R.id.btn_input);
        mImgClear = (ImageView) bottomViewFragment.getView().findViewById(R.id.btn_clear);
        mImgShare = (ImageView) bottomViewFragment.getView().findViewById(R.id.btn_share);
        mImgGift = (ImageView) bottomViewFragment.getView().findViewById(R.id.btn_gift);
        mTvBottomNewMsg = (TextView) findViewById(R.id.tv_bottom_new_msg);

        adapter = new ChatAdapter(this);
        // The adapter list starts empty and is filled by dealChatList as messages arrive.
        adapter.setList(new ArrayList<>());
        mListView.setAdapter(adapter);


    }

    /**
     * 初始化数据
     */

    private void initData() {
        // launch always supplies the "LiveId" extra that getLiveDetails later sends to the server.
        mLiveId = getIntent().getExtras().getString("LiveId");
        livePresenter = new LivePresenter(getActivity());
        //赠送礼物中获取个人信息接口使用
        userPresenter = new UserInfoPresenter(getActivity(), null);
        helper = new DialogHelper(getActivity());
    }

    private void initOnClick() {
        //点击屏幕取消键盘和礼物赠送界面
        mViewLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the input or gift panel and brings the chat list back unless the user has
                // cleared the UI on purpose.
                bottomViewFragment.onBackAction();
                if (mListView.getVisibility() != View.VISIBLE && !isClear) {
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });

        //listview点击
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the chat list hides the text input with its keyboard and the gift
                // panel, restoring the chat that opening the gift panel made invisible.
                if (bottomViewFragment.mInPutView.getVisibility() == View.VISIBLE) {

                    bottomViewFragment.mInPutView.setVisibility(View.GONE);
                    bottomViewFragment.mInPutView.hidSoftKeyBoard();

                }
                if (bottomViewFragment.mLayoutRoot.getVisibility() == View.VISIBLE) {
                    bottomViewFragment.hideGiftView();
                    mListView.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event to the ListView so the list still scrolls.
                return false;

            }
        });

        //listview监听器，只有滑动到底才可以自动滑动到底
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list counts as at the bottom only when the last item is in range and its
                // bottom edge meets the list's height; a partly cut-off last row leaves
                // isScrollBottom false, so new messages show the hint instead.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastVisibleItemView = mListView.getChildAt(mListView.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == mListView.getHeight()) {
                        if (mTvBottomNewMsg!=null)
                            mTvBottomNewMsg.setVisibility(View.GONE);
                        // 滚动到底部
                        isScrollBottom = true;
                    } else {
                        isScrollBottom = false;
                    }
                } else {
                    isScrollBottom = false;
                }

            }
        });

        mImgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearUi gets the value before it is flipped: false hides the overlay and sets
                // the flag to true, and true restores it and sets the flag to false.
                if (isClear) {
                    clearUi(isClear);
                    isClear = false;
                } else {
                    clearUi(isClear);
                    isClear = true;
                }
            }
        });

        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog(mLiveBean);
            }
        });

        mIvHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anonymous users are sent to login, and LIVE_SKIP_ADDNAME is set to 1 for use
                // elsewhere; likes are sent only once the chat user exists.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                    Constants.LIVE_SKIP_ADDNAME = 1;
                } else if (LiveKit.getCurrentUser() != null) {
                    // Only the first like sends the type "1" message and draws a heart locally;
                    // later taps send type "2", which every receiver, this one included through
                    // onSend, draws under the heart throttle.
                    if (!isLike) {
                        GiftMessage msg = new GiftMessage("", "", "1", "为主播点赞");
                        LiveKit.sendMessage(msg);
                        ShowHeartView();
                        isLike = true;
                    } else {
                        GiftMessage msg = new GiftMessage("", "", "2", "");
                        LiveKit.sendMessage(msg);
                    }
                }
            }
        });

        mImgGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    bottomViewFragment.showGiftTableDialog();
                    // The chat list is hidden while the gift grid is open and shown again by the
                    // touch and click handlers that close the grid.
                    mListView.setVisibility(View.INVISIBLE);
                }

            }
        });

        bottomViewFragment.downTextView.setOnCountDownListener(new CountDownTextView.Click() {
            @Override
            public void onClick(View v) {
                // A countdown tap repeats the last gift: giftNum goes up before the request, and
                // giveGift's onError brings it down again if the send fails. For example, two
                // repeats after a first send give 2 then 3, and a failed third attempt returns it
                // to 2.
                if (lastBean.getCoin() > mMCoin) {
                    ShowNoHasMCoin();
                } else {
                    // Disabled until giveGift answers so repeated taps cannot start overlapping
                    // requests.
                    bottomViewFragment.downTextView.setEnabled(false);
                    giftNum++;
                    giveGift(mLiveBean.getPublishId() + "", mLiveBean.getChannelId(), lastBean.getGiftId() + "");
                }
            }

            @Override
            public void onStop() {
                // When the countdown runs out, the normal send button comes back, and the next
                // press starts a new combo at 1.
                bottomViewFragment.mTvReCharge.setVisibility(View.VISIBLE);
            }
        });

        bottomViewFragment.mTvGoReCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCoinRechargeActivity.launch(getActivity());
            }
        });

        bottomViewFragment.adapter.setOnItemClick(new GiftAdapter.OnItemClick() {
            @Override
            public void onItemClick(GiftBean bean) {
                lastBean = bean;
                // Choosing a gift resets the bar to the send button and hides any running
                // countdown, so a combo never carries over to a different gift.
                bottomViewFragment.mTvReCharge.setVisibility(View.VISIBLE);
                bottomViewFragment.downTextView.setIsVisibility(View.GONE);
            }
        });

        bottomViewFragment.mTvReCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain send always starts a new combo at a count of 1.
                giftNum = 1;
                //点击赠送

                if (lastBean == null) {
                    showErrorTip("请选择您要赠送的礼物");
                } else if (lastBean.getCoin() > mMCoin) {
                    ShowNoHasMCoin();
                } else if (isLoginRongYun) {
                    bottomViewFragment.mTvReCharge.setEnabled(false);
                    giveGift(mLiveBean.getPublishId() + "", mLiveBean.getChannelId(), lastBean.getGiftId() + "");
                }
            }
        });



        // This activity receives chat messages and player events through the callbacks registered
        // here.
        setChatDataCallBack(this);
        setLiveCallBack(this);

        setRyJoinChatCallBack(new RyJoinChatCallBack() {
            @Override
            public void onSuccess() {
                // The join result decides whether gifts can be sent and whether the chat error
                // strip is shown.
                isLoginRongYun = true;
                mTvChatError.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                isLoginRongYun = false;
                mTvChatError.setVisibility(View.VISIBLE);
            }
        });

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示
                mFragmentHead.mLayoutAnchor.setVisibility(View.INVISIBLE);
                mFragmentHead.mRv.setVisibility(View.INVISIBLE);
                mFragmentHead.mIvRightClose.setVisibility(View.INVISIBLE);
                mFragmentHead.mLayoutCoin.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏
                mFragmentHead.mLayoutAnchor.setVisibility(View.VISIBLE);
                mFragmentHead.mRv.setVisibility(View.VISIBLE);
                mFragmentHead.mIvRightClose.setVisibility(View.VISIBLE);
                mFragmentHead.mLayoutCoin.setVisibility(View.VISIBLE);
            }
        });

        mTvBottomNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the newest message and hides the hint.
                mListView.setSelection(adapter.getCount() - 1);
                mTvBottomNewMsg.setVisibility(View.GONE);
            }
        });
    }

    private void ShowHeartView() {
        // Posted to the heart layout so the heart is added on the UI thread with a random colour;
        // nextInt(255) gives each channel a value from 0 to 254.
        mHeartLayout.post(new Runnable() {
            @Override
            public void run() {
                int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                mHeartLayout.addHeart(rgb);
            }
        });
    }

    /**
     * Reads the logged-in user's id from the saved preferences, used for both the player login and
     * the chat login.
     */
    private String getUserId_2() {
        String userId = MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserId();
        return userId;
    }


    private void isLoginRongYun() {

        // Uses the room channel id, so this must run after getLiveDetails has stored mLiveBean.
        RongYunLogin(mLiveBean.getChannelId(), getUserId_2(), getUserName(), getAvatar());
    }

    private String getUserName() {
        String userName = MsXsApplication.getInstance().getAppPreferences().getUserBean().getName();
        return userName;
    }

    private String getAvatar() {
        String avatar = MsXsApplication.getInstance().getAppPreferences().getUserBean().getAvatar();
        return  avatar;
    }

    @Override
    public void onSend(MessageContent content) {

        // A gift message with a classify value is a real gift: it schedules a coin refresh,
        // updates the head coin count, queues the gift animation and runs the queue. One without
        // classify is a like.
        if (content instanceof GiftMessage) {
            if (!TextUtils.isEmpty(((GiftMessage) content).getClassify())) {
                updateLiveCoin();
                mFragmentHead.setMCoin(retureMCoin((GiftMessage) content));
                dispathGiftMessage((GiftMessage) content);
                DealQueue();
            } else {

                //给主播点赞
                if (((GiftMessage) content).getType().equals("2")) {

                    // Heart throttle: while limit is below LIMITSIZE a heart is drawn at once; at
                    // LIMITSIZE one is drawn only if LIMITTIME has passed since the last, and
                    // limit then resets to 1. With LIMITSIZE 3, the first two likes draw hearts
                    // and the third waits for the gap.
                    if (System.currentTimeMillis() - heartLimitTime > Constants.LIMITTIME || limit < Constants.LIMITSIZE) {

                        ShowHeartView();

                        if (limit > Constants.LIMITSIZE - 1)
                            limit = 1;
                        else
                            limit++;
                        heartLimitTime = System.currentTimeMillis();
                    } else {
                        // A throttled like returns early, so it is neither drawn nor added to the
                        // chat list.
                        return;
                    }
                }
            }
        }

        // Sent type "1" likes skip the heart here because the heart button handler already drew
        // one.
        dealChatList(content);
    }

    private void dealChatList(MessageContent content){
        // Removes the oldest entry once the list is past 200 before adding, so it stays at about
        // 201 items.
        if (adapter.getList().size() > 200) {
            adapter.getList().remove(0);
        }

        adapter.getList().add(content);
        // The new-message hint appears only when the user has scrolled away from the bottom and
        // the list holds more than 10 items.
        if (!isScrollBottom && adapter.getList().size() > 10)
            mTvBottomNewMsg.setVisibility(View.VISIBLE);
        else
            mTvBottomNewMsg.setVisibility(View.GONE);

        // The adapter refresh is posted to the UI thread because the message callbacks may arrive
        // on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Debounces the head fragment's coin refresh: each gift cancels the pending run and schedules
     * it 3000 ms later, so a burst of gifts triggers one refresh 3 s after the last.
     */
    private void updateLiveCoin(){
        LiveHandler.removeCallbacks(mFragmentHead.MCoinRunnable);
        LiveHandler.postDelayed(mFragmentHead.MCoinRunnable,3000);
    }
    @Override
    public void onArrived(MessageContent content) {

        // Same handling as onSend for arriving messages, except that a type "1" like from another
        // viewer also draws a heart here.
        if (content instanceof GiftMessage) {
            if (!TextUtils.isEmpty(((GiftMessage) content).getClassify())) {
                 updateLiveCoin();
                mFragmentHead.setMCoin(retureMCoin((GiftMessage) content));
                dispathGiftMessage((GiftMessage) content);
                DealQueue();
            }else {

                //给主播点赞
                if (((GiftMessage) content).getType().equals("2")) {

                    if (System.currentTimeMillis() - heartLimitTime > Constants.LIMITTIME || limit < Constants.LIMITSIZE) {

                        ShowHeartView();

                        if (limit > Constants.LIMITSIZE - 1)
                            limit = 1;
                        else
                            limit++;
                        heartLimitTime = System.currentTimeMillis();
                    } else {
                        return;
                    }
                } else  if (((GiftMessage) content).getType().equals("1")) {
                    ShowHeartView();
                }
            }
        }

        dealChatList(content);

    }

    @Override
    public void onError(int key) {

        LogUtils.e("RongYun", "" + key);
        // Ban errors only show a toast; token or connection errors show the error strip, which
        // retries the chat login on tap; a login from another device closes the room.
        if (key == Code.ERROR_CODE_RONGYUN_BAN) {
            //31009被禁言
                ToastUtils.showlong(getActivity(),"您已经被禁言!");
        }else if (key == Code.ERROR_CODE_RONGYUN_TOKEN_TIMEOUT || key == Code.ERROR_CODE_RONGYUN_DISCONNECTED) {
            //31004token错误
            //2表示链接聊天服务器超时或失败
                mTvChatError.setVisibility(View.VISIBLE);
                mTvChatError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        againLogin();
                    }
                });
        }else if (key == Code.ERROR_CODE_KICKED_OFFLINE_BY_OTHER_CLIENT) {
            //用户在其他设备登录时
                ToastUtils.showshort(getActivity(),"您已在其他设备登录，无法观看直播，请检查您的密码是否泄漏",17);
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the text input is open, Back closes it instead of leaving the room.
        if (bottomViewFragment.mInPutView.getVisibility() == View.VISIBLE) {
            bottomViewFragment.onBackAction();
        } else {
            super.onBackPressed();
        }

    }

    public void onEventMainThread(NetFlowEvent event) {
        // Only when the room status is "1" does a current flow below 75000 show the loading
        // overlay, and a higher value hides it again.
        if (NetConnectUtils.isNetworkAvailable(getActivity())) {
            long flow = event.getCurrentFlow();
            if (status.equals("1")) {
                if (flow < 75000) {
                    mLayoutLoading.setVisibility(View.VISIBLE);
                } else {
                    mLayoutLoading.setVisibility(View.GONE);
                }
            }

        }
    }

    public void onEventMainThread(NetConnectEvent event) {

        // Losing the network shows only the net-error overlay; regaining it on mobile data shows
        // the data-usage dialog.
        if (!event.isNet()) {
            mLayoutAnchorNetError.setVisibility(View.VISIBLE);
            mLayoutLoading.setVisibility(View.GONE);
            mLayoutAchorEmpty.setVisibility(View.GONE);
        } else {
            mLayoutAnchorNetError.setVisibility(View.GONE);
            if (event.getType() == NetConnectEvent.NetType.MOBILE) {
                isHasNet();
            }
        }
    }

    /**
     * Built once by isHasNet and reused for every later mobile-network prompt.
     */
    private AlertDialog netDialog;

    private void isHasNet() {
        // The dialog is built lazily under a lock on the activity; its first button leaves the
        // room and the second just closes it.
        synchronized (getActivity()) {
            if (null == netDialog) {
                netDialog = helper.NetChange(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            // Dismissing before show keeps a single dialog on screen when mobile data is reported
            // again.
            if (netDialog.isShowing())
                netDialog.dismiss();
            netDialog.show();
        }
    }

    @Override
    public void onPublishSucc(String streamId,String channelId,HashMap<String,Object> params) {

        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPublishStop(int code,String streamId,String channelId) {
        // When the stream stops with code 1, the loading overlay is swapped for the anchor-absent
        // layout.
        if (code == 1) {
            if (mLayoutLoading.getVisibility() == View.VISIBLE)
                mLayoutLoading.setVisibility(View.GONE);
            if (mLayoutAchorEmpty.getVisibility() == View.GONE) {
                mLayoutAchorEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(String streamId,int width,int height) {

    }

    @Override
    public void onPlaySucc(String streamId,String channelId) {
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPlayStop(int code,String streamId,String channelId) {

    }


    private LinearLayout mLayoutGiftRoot;

    /**
     * The argument is the state before the toggle: false hides the head info, chat, bottom
     * buttons, hearts, gift area and coin box, and true shows them again; the clear button stays
     * visible and swaps its icon.
     */
    private void clearUi(boolean isClear) {
        if (!isClear) {
            mFragmentHead.mLayoutAnchor.setVisibility(View.INVISIBLE);
            mFragmentHead.mRv.setVisibility(View.INVISIBLE);
            mImgMsg.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.INVISIBLE);
            mIvHeart.setVisibility(View.INVISIBLE);
            mHeartLayout.setVisibility(View.INVISIBLE);
            mImgShare.setVisibility(View.INVISIBLE);
            mImgGift.setVisibility(View.INVISIBLE);
            mImgClear.setImageResource(R.mipmap.ic_clear);
            mLayoutGiftRoot.setVisibility(View.GONE);
            mFragmentHead.mLayoutCoin.setVisibility(View.GONE);
        } else {
            mFragmentHead.mLayoutAnchor.setVisibility(View.VISIBLE);
            mFragmentHead.mRv.setVisibility(View.VISIBLE);
            mImgMsg.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mIvHeart.setVisibility(View.VISIBLE);
            mHeartLayout.setVisibility(View.VISIBLE);
            mImgShare.setVisibility(View.VISIBLE);
            mLayoutGiftRoot.setVisibility(View.VISIBLE);
            mImgGift.setVisibility(View.VISIBLE);
            mImgClear.setImageResource(R.mipmap.ic_clear_p);
            mFragmentHead.mLayoutCoin.setVisibility(View.VISIBLE);
        }
    }


    //--------------------------------------直播间的相关Api接口----------------------------------------

    /**
     * 获取直播间详情数据
     */
    private void getLiveDetails() {
        // Runs at most once per activity because onResume checks isDetailsLoaded; a failure leaves
        // the flag false, so the next resume tries again.
        livePresenter.getApi().getLiveDetails(mLiveId).subscribe(new Subscriber<LiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("直播间详情", "失败");
                ToastUtils.showshort(getActivity(), "直播间加载失败，请稍后重试！");
            }

            @Override
            public void onNext(LiveBean liveBean) {

                mLiveBean = liveBean;
                // Set before anything else runs so a resume during the setup below only refreshes
                // coins.
                isDetailsLoaded = true;

                // Everything below needs the loaded bean: player login with the stream alias, chat
                // login on the channel, coin balance, pollers, head fragment and viewer
                // registration.
                loginPlay(getUserId_2(), getUserName(), liveBean.getChannelId(), liveBean.getStreamAlias(), Code.PLAY_TYPE, mViewLine);
                isLoginRongYun();
                getMCoinTotal();
                showLiveList();
                mFragmentHead.headFragmentInit(liveBean);
                mFragmentHead.getAuthInfo(liveBean.getPublishId() + "", liveBean.getChannelId());
                //增加直播
                addLivePeo(liveBean.getPublishId()+"",liveBean.getChannelId());

                // On mobile data the user is asked right away whether to keep watching.
                if (NetConnectUtils.getNetType(getActivity()).equals("mobile")) {
                    isHasNet();
                }
            }
        });

    }

    /**
     * 增加直播人数
     */
    private void addLivePeo(String publishId,String title) {
        // Registers this viewer with the room; the result is only logged.
        livePresenter.getApi().addLivePeo(publishId, title).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("增加直播人数","失败");
            }

            @Override
            public void onNext(String s) {
                LogUtils.e("增加直播人数","成功");
            }
        });
    }

    /**
     * 退出直播人数
     * @param publishId
     * @param title
     */
    private void exitLivePeo(String publishId,String title){
        // Removes this viewer from the room count; called from onDestroy, and the result is only
        // logged.
        livePresenter.getApi().deleteLivePeo(publishId, title).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("退出直播人数","失败");
            }

            @Override
            public void onNext(String s) {
                LogUtils.e("退出直播人数","成功");
            }
        });
    }

    /**
     * 定时获取在线观看人数和直播间状态
     */
    private void showLiveList() {

        // Each poll runs once now and then through its repeating runnable. Pending callbacks are
        // removed before posting so a second call does not start a duplicate chain.
        getLivePeo();

        if (LiveHandler != null) {
            LiveHandler.removeCallbacks(timeRun);
            LiveHandler.removeCallbacks(mFragmentHead.MCoinRunnable);
        }
        LiveHandler.postDelayed(timeRun, PeoMillis);

        getLiveStatus();
        if (LiveHandler != null) {
            LiveHandler.removeCallbacks(liveRun);
        }
        LiveHandler.postDelayed(liveRun, LiveStatusMillis);


    }

    /*直播间人数*/
    public void getLivePeo() {
        // Delegates the audience count to the head fragment using the loaded room ids.
        mFragmentHead.getLiveAudience(mLiveBean.getPublishId() + "",mLiveBean.getChannelId());
    }

    /*
     * 直播间状态
     */
    private void getLiveStatus() {
        // Request errors are ignored, so the overlays keep their last state until the next poll in
        // 3 s.
        livePresenter.getApi().getLiveStatus(mLiveBean.getChannelId()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // "-1" shows the anchor-absent layout and hides loading; "1" hides it; other
                    // values only update status, which then stops the flow-based loading overlay.
                    status = jsonObject.getString("status");
                    if (status.equals("-1")) {
                        mLayoutAchorEmpty.setVisibility(View.VISIBLE);
                        if (mLayoutLoading.getVisibility() == View.VISIBLE)
                            mLayoutLoading.setVisibility(View.GONE);
                    } else if (status.equals("1")) {
                        mLayoutAchorEmpty.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 赠送礼物
     */
    private void giveGift(String receiveId, String channelId, String giftId) {
        // Shared by the first send and the countdown repeats; the caller disables the pressed
        // control and both outcomes re-enable both controls.
        livePresenter.getApi().giveGift(receiveId, channelId, giftId).subscribe(new Subscriber<GiftBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // An error whose message contains "魔币不足" opens the recharge dialog; any other
                // failure shows a toast. The combo count is rolled back in both cases.
                if (e.getMessage() != null && e.getMessage().contains("魔币不足")) {
                    ShowNoHasMCoin();
                } else {
                    ToastUtils.showshort(getActivity(), "礼物赠送失败！");
                }
                giftNum--;
                bottomViewFragment.downTextView.setEnabled(true);
                bottomViewFragment.mTvReCharge.setEnabled(true);
            }

            @Override
            public void onNext(GiftBean bean) {

                // The balance returned by the server replaces the local one, so later coin checks
                // use it.
                mMCoin = bean.getMagicCoin();
                setMCoin(bean.getMagicCoin());
                // Broadcasts the gift with the current combo count, which reaches onSend for the
                // local animation, then switches the bar to countdown mode.
                GiftMessage msg = new GiftMessage(lastBean.getGiftId() + "", giftNum + "", "2", "");
                LiveKit.sendMessage(msg);
                initSendGiftView(1);
                bottomViewFragment.downTextView.setEnabled(true);
                bottomViewFragment.mTvReCharge.setEnabled(true);
            }
        });
    }

    /**
     * 礼物赠送判断 0关闭计时控件
     * 1打开计时控件
     *
     * @param type
     */
    public void initSendGiftView(int type) {
        // Type 0 resets the combo to 1 and shows the send button, type 1 hides the send button and
        // shows the countdown; other values do nothing.
        switch (type) {
            case 0:
                giftNum = 1;
                if (bottomViewFragment.mTvReCharge.getVisibility() != View.VISIBLE)
                    bottomViewFragment.mTvReCharge.setVisibility(View.VISIBLE);
                if (bottomViewFragment.downTextView.getVisibility() != View.GONE)
                    bottomViewFragment.downTextView.setIsVisibility(View.GONE);
                break;
            case 1:
                if (bottomViewFragment.mTvReCharge.getVisibility() == View.VISIBLE)
                    bottomViewFragment.mTvReCharge.setVisibility(View.INVISIBLE);
                if (bottomViewFragment.downTextView.getVisibility() == View.GONE)
                    bottomViewFragment.downTextView.setIsVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Playback is stopped on every finish path, including the kicked-offline case and the
        // network dialog.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown resets the gift bar, deregisters the viewer, cancels all three repeating
        // runnables so none keep polling after exit, hides the gift grid and stops the head
        // fragment's top list.
        initSendGiftView(0);
        if (mLiveBean!=null){
            exitLivePeo(mLiveBean.getPublishId()+"",mLiveBean.getChannelId());
        }
        if (LiveHandler != null) {
            LiveHandler.removeCallbacks(timeRun);
            LiveHandler.removeCallbacks(mFragmentHead.MCoinRunnable);
            LiveHandler.removeCallbacks(liveRun);
        }
        if (bottomViewFragment.isShowGiftTable()) {
            bottomViewFragment.hideGiftView();
        }
        if (mFragmentHead.handler != null) {
            mFragmentHead.stopTopList();
        }

    }

    /**
     * 获取魔法币总额
     */
    private void getMCoinTotal() {
            // Does nothing for anonymous users; on success mMCoin and the bottom bar coin text are
            // replaced with the usable balance.
            if (MsXsApplication.getInstance().isLogin()){
                userPresenter.getUserApi().getCoin("").subscribe(new Subscriber<MCoinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("魔币总额", "失败");
                        ToastUtils.showshort(getActivity(), "魔币余额获取失败！");
                    }

                    @Override
                    public void onNext(MCoinBean coin) {
                        mMCoin = Integer.valueOf(coin.getUsableMagicCoin() + "");
                        setMCoin(mMCoin);
                    }
                });
            }

    }

    /**
     * Recharge prompt built once by ShowNoHasMCoin and shown again on later shortfalls.
     */
    private Dialog mCoinDialog;

    private void setMCoin(int mCoin) {
        // Fills the bottom bar coin label from the string_coin format resource.
        bottomViewFragment.mTvCoin.setText(String.format(getResources().getString(R.string.string_coin), mCoin + ""));
    }

    /**
     * 魔币不足弹窗
     */
    private void ShowNoHasMCoin() {
        if (mCoinDialog == null) {
            // The confirm button opens the recharge screen and both buttons close the dialog.
            mCoinDialog = helper.priceDialog(new DialogCallBack() {
                @Override
                public void positiveButtonClickListener(Dialog dialog) {
                    MineCoinRechargeActivity.launch(getActivity());
                    dialog.dismiss();
                }

                @Override
                public void negativeButtonClickListener(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mCoinDialog.show();
    }


    /**
     * Created on the activity's thread, so the polling runnables and the coin refresh run on the
     * UI thread.
     */
    Handler LiveHandler = new Handler();

    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // Fetches the audience count and reschedules itself every PeoMillis (5000 ms) until
            // its callbacks are removed.
            getLivePeo();
            LiveHandler.postDelayed(timeRun, PeoMillis);
        }
    };

    Runnable liveRun = new Runnable() {
        @Override
        public void run() {
            // Fetches the room status and reschedules itself every LiveStatusMillis (3000 ms)
            // until onDestroy removes it.
            getLiveStatus();
            LiveHandler.postDelayed(liveRun, LiveStatusMillis);

        }
    };

}
