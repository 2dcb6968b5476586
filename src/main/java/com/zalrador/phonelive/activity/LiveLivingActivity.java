/*
 * Drives the broadcaster's live screen: onInitialize looks up views, starts the camera preview on
 * mViewLine, reads the title and CreateLiveBean passed by launch and registers listeners and
 * callbacks. While the chat-room join has not succeeded, onResume logs into the chat room and live
 * session and starts handler loops that refresh the audience, poll live status and report time.
 * Incoming and outgoing messages pass through onArrived and onSend into dealChatList, which relies
 * on isScrollBottom kept by the list's scroll listener. A server status of "0" or a failed publish
 * ends the broadcast through a dialog, and onDestroy removes the loops and stops publishing.
 */
package com.zalrador.phonelive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.ChatAdapter;
import com.zalrador.phonelive.base.BaseLiveActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.callback.ChatDataCallBack;
import com.zalrador.phonelive.callback.LiveCallBack;
import com.zalrador.phonelive.callback.RyJoinChatCallBack;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.NetTxEvent;
import com.zalrador.phonelive.event.PushLiveEvent;
import com.zalrador.phonelive.event.TextSizeEvent;
import com.zalrador.phonelive.fragment.LiveHeadFragment;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.GiftLinearLayout;
import com.zalrador.phonelive.live.ViewLive;
import com.zalrador.phonelive.presenter.LivePresenter;
import com.zalrador.phonelive.three.rongyun.LiveKit;
import com.zalrador.phonelive.three.rongyun.animation.HeartLayout;
import com.zalrador.phonelive.three.rongyun.message.GiftMessage;
import com.zalrador.phonelive.widget.InputView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.utils.SoftKeyBoardListener;
import z.ld.utils.utils.ToastUtils;

public class LiveLivingActivity extends BaseLiveActivity implements ChatDataCallBack, LiveCallBack {
    private ImageView mImgSwitch;
    private ViewLive mViewLine;
    private ListView mListView;
    private LiveHeadFragment mFragmentHead;
    private ImageView mImgShare;
    private ImageView mImgMsg;
    private ImageView mImgClear;
    private ImageView mImgSetting;
    private LinearLayout mLayoutGiftRoot;
    private InputView mInputView;
    private ChatAdapter adapter;
    private CreateLiveBean bean;
    private LivePresenter livePresenter;
    /**
     * Source of the random heart colours picked in ShowHeartView.
     */
    private Random random = new Random();
    /**
     * Set only by the join callback; onResume repeats the whole login and loop startup for as long
     * as this stays false.
     */
    private boolean isLoginRongYun = false;
    /**
     * True only when the last chat row's bottom edge sits on the list's bottom edge; dealChatList
     * reads it to decide whether to show the new-message hint.
     */
    private boolean isScrollBottom = true;
    /**
     * Delay in milliseconds before the first liveRun and between its repeats.
     */
    private int LiveStatusMillis = 3000;
    /**
     * Delay in milliseconds before the first updateTimeRun and between its repeats.
     */
    private int updateTimeMillis = 10000;
    private HeartLayout heartLayout;
    /**
     * Time in milliseconds at which the last like heart was shown; onArrived compares it with
     * Constants.LIMITTIME.
     */
    private long heartLimitTime;
    /**
     * Camera side the next Switch call moves away from; each call flips it.
     */
    private switchType type = switchType.Front;
    private DialogHelper helper;
    /**
     * False while the controls are visible; the clear button passes the current value to clearUi
     * before flipping it.
     */
    private boolean isClear = false;
    /**
     * Count of like hearts within the current window; it runs from 1 up to Constants.LIMITSIZE and
     * then resets to 1.
     */
    private int limit = 1;
    private String mTitile;
    /**
     * Last "status" value parsed by getLiveStatus; stays null until the first poll succeeds and is
     * read by onPublishStop.
     */
    private String status;
    /**
     * Built once, on the first "0" status, and reused by every later poll.
     */
    private AlertDialog LiveDialog;
    private TextView mTvBottomNewMsg;
    @OnClick(R.id.img_switch)
    public void Switch(){
        if(type == switchType.Front){
            mZegoAVKit.setFrontCam(false);
            type = switchType.Rear;
        }else{
            mZegoAVKit.setFrontCam(true);
            type = switchType.Front;
        }
    }

    /**
     * Caches views for the listeners set up in initOnClick. It must run before startPreview and
     * initOnClick, which use mViewLine and the other views.
     */
    public void initViews() {
        mViewLine = (ViewLive) findViewById(R.id.liveView);
        mImgSwitch = (ImageView) findViewById(R.id.img_switch);
        mListView = (ListView) findViewById(R.id.ListView);
        mFragmentHead=(LiveHeadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_head);
        mImgSwitch = (ImageView) findViewById(R.id.img_switch);
        mImgMsg = (ImageView) findViewById(R.id.img_msg);
        mImgClear = (ImageView) findViewById(R.id.img_clear);
        mImgSetting = (ImageView) findViewById(R.id.img_setting);
        mInputView = (InputView) findViewById(R.id.inputView);
        heartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        // Resets the shared static chat text size to 14 each time this screen is built.
        Constants.Text_Size=14;
        helper = new DialogHelper(getActivity());
        mImgShare = (ImageView) findViewById(R.id.img_share);
        // layoutQueue1 and layoutQueue2 are not declared in this class, so they belong to the base
        // activity.
        layoutQueue1 = (GiftLinearLayout) findViewById(R.id.layout_queue1);
        layoutQueue2 = (GiftLinearLayout) findViewById(R.id.layout_queue2);
        mLayoutGiftRoot = (LinearLayout) findViewById(R.id.layout_gift_root);
        mTvBottomNewMsg = (TextView) findViewById(R.id.tv_bottom_new_msg);
    }

    @Override
    public void onPublishSucc(String streamID, String flvUrl, HashMap<String, Object> info) {

    }

    /**
     * Any stateCode other than 1 shows the anchor-out dialog, which finishes on click. With
     * stateCode 1 the screen finishes at once unless the last polled status is "0", in which case
     * getLiveStatus has already shown its own exit dialog.
     */
    @Override
    public void onPublishStop(int stateCode, String streamID, String title) {
        if (stateCode != 1) {
            helper.AnchorOut(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }else{
            if(!"0".equals(status))
                finish();
        }
    }


    @Override
    public void onPlaySucc(String streamID, String title) {

    }

    @Override
    public void onPlayStop(int stateCode, String streamID, String title) {

    }

    @Override
    public void onVideoSizeChanged(String streamID, int width, int height) {

    }

    private enum switchType {
        Front,
        Rear
    }


    /**
     * Starts this screen; bean goes in as an extra and is read back with getSerializableExtra in
     * initData.
     */
    public static void launch(Context context, String title, CreateLiveBean bean) {
        Intent i = new Intent(context, LiveLivingActivity.class);
        i.putExtra("bean", bean);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_publish;
    }

    /**
     * The head bar is hidden first. initViews must precede startPreview, which needs mViewLine,
     * and initOnClick comes last because its listeners use the views, the adapter and the
     * presenter.
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        getHeadBarView().setVisibility(View.GONE);
        initViews();
        startPreview(mViewLine);
        initData();
        initOnClick();
    }

    protected void initData() {
        mTitile= getIntent().getStringExtra("title");
        bean = (CreateLiveBean) getIntent().getSerializableExtra("bean");
        adapter = new ChatAdapter(this);
        // The adapter starts with an empty list that dealChatList then changes in place.
        adapter.setList(new ArrayList<MessageContent>());
        mListView.setAdapter(adapter);
        livePresenter = new LivePresenter(getActivity());

    }

    private void initOnClick() {
        setLiveCallBack(this);
        setChatDataCallBack(this);
        // The result of joining the chat room is stored in isLoginRongYun, which onResume checks.
        // A failure also shows a short toast.
        setRyJoinChatCallBack(new RyJoinChatCallBack() {
            @Override
            public void onSuccess() {
                isLoginRongYun = true;
            }

            @Override
            public void onFailure() {
                isLoginRongYun = false;
                ToastUtils.showshort(getActivity(),"聊天室连接失败,请退出重试");
            }
        });

        // Clicks alternate between hiding and restoring the controls. First click: isClear is
        // false, so clearUi(false) hides everything and isClear becomes true. The next click calls
        // clearUi(true) and sets it back to false.
        mImgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClear) {
                    clearUi(isClear);
                    isClear = false;
                } else {
                    clearUi(isClear);
                    isClear = true;
                }
            }
        });

        mImgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.TextSizeDialog().show();
            }
        });
        mImgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputView.setVisibility(View.VISIBLE);
                mInputView.setInputFocus(true);
            }
        });
        // A user who is not logged in is sent to the login screen. Otherwise the text is sent only
        // when LiveKit has a current user, and only then is the input cleared and hidden; with no
        // current user nothing changes.
        mInputView.setInput(new InputView.Input() {
            @Override
            public void onSend(String text) {
                if (!MsXsApplication.getInstance().isLogin())
                    UserLoginActivity.launch(getActivity());
                else {
                    if (LiveKit.getCurrentUser() != null) {
                        TextMessage content = TextMessage.obtain(text);
                        LiveKit.sendMessage(content);
                        mInputView.clear();
                        mInputView.setVisibility(View.GONE);
                        mInputView.hidSoftKeyBoard();
                    }
                }
            }
        });

        // Tapping the video area closes an open input box and its keyboard.
        mViewLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputView.getVisibility() == View.VISIBLE) {
                    mInputView.setVisibility(View.GONE);
                    mInputView.hidSoftKeyBoard();
                }
            }
        });

        // Returning false leaves the touch to the list, so it still scrolls while the input box
        // closes.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mInputView.getVisibility() == View.VISIBLE) {
                    mInputView.setVisibility(View.GONE);
                    mInputView.hidSoftKeyBoard();
                }
                return false;
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Bottom means the last adapter row is visible and its bottom edge equals the list
            // height. Example: first 5, visible 6, total 11 gives 5+6 == 11. If the last child's
            // bottom is 800 and the list height is 800, the flag becomes true and the hint hides.
            // A partly cut-off last row sets it false.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View v = mListView.getChildAt(mListView.getChildCount() - 1);
                    if (v != null && v.getBottom() == mListView.getHeight()) {
                        if (mTvBottomNewMsg != null) {
                            mTvBottomNewMsg.setVisibility(View.GONE);
                        }
                        isScrollBottom = true;
                    } else {
                        isScrollBottom = false;
                    }
                } else {
                    isScrollBottom = false;
                }
            }
        });


        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog(bean);
            }
        });

        // While the keyboard is up, the anchor info, the list called mRv, the close button and the
        // coin area in the header are hidden. They are shown again when it closes.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mFragmentHead.mLayoutAnchor.setVisibility(View.INVISIBLE);
                mFragmentHead.mRv.setVisibility(View.INVISIBLE);
                mFragmentHead.mIvRightClose.setVisibility(View.INVISIBLE);
                mFragmentHead.mLayoutCoin.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                mFragmentHead.mLayoutAnchor.setVisibility(View.VISIBLE);
                mFragmentHead.mRv.setVisibility(View.VISIBLE);
                mFragmentHead.mIvRightClose.setVisibility(View.VISIBLE);
                mFragmentHead.mLayoutCoin.setVisibility(View.VISIBLE);
            }
        });
        // Jumps to the newest message and hides the hint; with an empty adapter the index is -1.
        mTvBottomNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(adapter.getCount() - 1);
                mTvBottomNewMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only runs while the chat join has not succeeded. Order: chat login, the polling loops,
     * header setup with the bean, then the live login with Code.LIVE_TYPE on mViewLine. The user
     * comes from stored preferences and the bean from the launch intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoginRongYun) {
            UserBean user = MsXsApplication.getInstance().getAppPreferences().getUserBean();
            RongYunLogin(bean.getChannelId(), user.getUserId(), user.getName(), user.getAvatar());
            startLiveHandler();
            mFragmentHead.headFragmentInit(bean);
            mFragmentHead.getAuthInfo(user.getUserId(),bean.getChannelId());
          loginLive(user.getUserId(),user.getName(),bean.getChannelId(),bean.getStreamAlias(),bean.getTitle(),Code.LIVE_TYPE,mViewLine);

        }
    }


    /**
     * Called for messages this side sends. A GiftMessage of type "2" is left out of the chat list;
     * every other message is added.
     */
    @Override
    public void onSend(MessageContent messageContent) {
        if (messageContent instanceof GiftMessage) {
            if (!((GiftMessage) messageContent).getType().equals("2")) {
                dealChatList(messageContent);
            }
        } else {
            dealChatList(messageContent);
        }
    }

    /**
     * When the list holds more than 200 entries, the oldest is dropped before the new one is
     * added. So 201 entries become 200 and then 201 again, and the list never passes 201 after an
     * add. The hint appears only when the user has scrolled away from the bottom and there are
     * more than 10 entries.
     */
    private void dealChatList(MessageContent messageContent) {
        if (adapter.getList().size() > 200) {
            adapter.getList().remove(0);
        }
        adapter.getList().add(messageContent);
        if (!isScrollBottom && adapter.getList().size() > 10) {
            mTvBottomNewMsg.setVisibility(View.VISIBLE);
        } else {
            mTvBottomNewMsg.setVisibility(View.GONE);
        }
        // The adapter refresh is run through runOnUiThread, which runs it at once when already on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A gift with a classify value restarts the delayed coin refresh, updates the header coin
     * total and queues the gift animation, and is also added to chat. Without classify, type "2"
     * (like) only shows a throttled heart and returns before the chat list. Type "1" shows a heart
     * and is added to chat. Anything else just goes to chat.
     */
    @Override
    public void onArrived(MessageContent messageContent) {
        if (messageContent instanceof GiftMessage) {
            if (!TextUtils.isEmpty(((GiftMessage) messageContent).getClassify())) {
                updateLiveCoin();
                mFragmentHead.setMCoin(retureMCoin((GiftMessage) messageContent));
                dispathGiftMessage((GiftMessage) messageContent);
                DealQueue();
            } else {
                if (((GiftMessage) messageContent).getType().equals("2")) {
                    //添加喜欢
                    if (System.currentTimeMillis() - heartLimitTime <= Constants.LIMITTIME) {
                        if (limit >= Constants.LIMITSIZE)
                            return;
                    }
                    ShowHeartView();
                    if (limit > Constants.LIMITSIZE - 1) {
                        limit = 1;
                    } else {
                        limit++;
                    }
                    heartLimitTime = System.currentTimeMillis();
                    return;
                } else if (((GiftMessage) messageContent).getType().equals("1")) {
                    ShowHeartView();
                }
            }
        }
        dealChatList(messageContent);
    }

    @Override
    public void onError(int errorCode) {

    }

    /**
     * Posting to heartLayout runs the add on the UI thread. Each colour channel is drawn from 0 to
     * 254.
     */
    private void ShowHeartView() {
        heartLayout.post(new Runnable() {
            @Override
            public void run() {
                int red = random.nextInt(255);
                int green = random.nextInt(255);
                int blue = random.nextInt(255);
                int color = Color.rgb(red, green, blue);
                heartLayout.addHeart(color);
            }
        });
    }

    /**
     * The argument is the state before the toggle: false hides the header parts, the buttons, the
     * chat list, the hearts and the gift area, and sets the ic_clear icon. True shows them again
     * with ic_clear_p. The header close button is not touched in either case.
     */
    private void clearUi(boolean clear) {
        if (!clear) {
            mFragmentHead.mLayoutAnchor.setVisibility(View.INVISIBLE);
            mFragmentHead.mRv.setVisibility(View.INVISIBLE);
            mFragmentHead.mLayoutCoin.setVisibility(View.INVISIBLE);
            mImgMsg.setVisibility(View.INVISIBLE);
            mImgSetting.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.INVISIBLE);
            mImgSwitch.setVisibility(View.INVISIBLE);
            mImgShare.setVisibility(View.INVISIBLE);
            mImgClear.setImageResource(R.mipmap.ic_clear);
            heartLayout.setVisibility(View.INVISIBLE);
            mLayoutGiftRoot.setVisibility(View.INVISIBLE);
        } else {
            mFragmentHead.mLayoutCoin.setVisibility(View.VISIBLE);
            mFragmentHead.mLayoutAnchor.setVisibility(View.VISIBLE);
            mLayoutGiftRoot.setVisibility(View.VISIBLE);
            mFragmentHead.mRv.setVisibility(View.VISIBLE);
            mImgMsg.setVisibility(View.VISIBLE);
            mImgSetting.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mImgSwitch.setVisibility(View.VISIBLE);
            mImgShare.setVisibility(View.VISIBLE);
            mImgClear.setImageResource(R.mipmap.ic_clear_p);
            heartLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back does not call super, so it never closes the screen directly. It hands the current
     * online count, as a string, to the header's OutLive.
     */
    @Override
    public void onBackPressed() {
       mFragmentHead.OutLive(mFragmentHead.getOnline() + "");
    }


    /**
     * Fetches the audience once at once. It then starts three self-reposting loops: audience every
     * 5000 ms, status every LiveStatusMillis, time every updateTimeMillis. They run until
     * onDestroy removes them.
     */
    private void startLiveHandler() {
        mFragmentHead.isLive = true;
        getAudienceList();
        handler.postDelayed(timeRun, 5000);
        handler.postDelayed(liveRun, LiveStatusMillis);
        handler.postDelayed(updateTimeRun,updateTimeMillis);
    }

    /**
     * Also carries the header's MCoinRunnable posted by updateLiveCoin, so onDestroy removes that
     * runnable from this handler too.
     */
    Handler handler = new Handler();

    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            getAudienceList();
            handler.postDelayed(this, 5000);
        }
    };

    Runnable liveRun = new Runnable() {
        @Override
        public void run() {
            getLiveStatus();
            handler.postDelayed(this,LiveStatusMillis);
        }
    };

    Runnable updateTimeRun = new Runnable() {
        @Override
        public void run() {
            upDateTime();
            handler.postDelayed(this,updateTimeMillis);
        }
    };
    /**
     * Reports time for the channel. The response and any error are ignored, and the next report
     * still runs on schedule.
     */
    private void upDateTime() {
        livePresenter.getApi().updateTime(bean.getChannelId())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    public void getAudienceList() {
        mFragmentHead.getLiveAudience(MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserId(), bean.getChannelId());
    }

    /**
     * When the event's current flow is below 625 * 1000, the anchor-out dialog is shown. Its click
     * stops publishing before finishing.
     */
    public void onEventMainThread(NetTxEvent event) {
        if (event.getCurrentFlow() < 625 * 1000) {
            helper.AnchorOut(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    stopPublish();
                    finish();
                }
            }).show();
        }
    }

    /**
     * Redraws the chat rows only when the event says the text size changed.
     */
    public void onEventMainThread(TextSizeEvent event) {
        if (event.isChange()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network is connected. A missing mobile
     * NetworkInfo counts as not connected.
     */
    public boolean net() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes all four runnables, including the header's coin refresh, and stops the header's
     * top-list work when its handler exists. It then stops publishing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(timeRun);
            handler.removeCallbacks(mFragmentHead.MCoinRunnable);
            handler.removeCallbacks(liveRun);
            handler.removeCallbacks(updateTimeRun);
        }
        if (mFragmentHead.handler != null)
            mFragmentHead.stopTopList();
        stopPublish();
    }
    /**
     * Shows the pushed text in the anchor-live dialog. The positive button only dismisses it and
     * the negative button does nothing.
     */
    public void onEventMainThread(PushLiveEvent event) {
        helper.AnchorLive(event.getPushString())
                .setOnClickListener(new DialogHelper.Click() {
                    @Override
                    public void positiveButtonClickListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void negativeButtonClickListener(Dialog dialog) {

                    }
                });
    }

    /**
     * Removing before posting makes a burst of gifts trigger one coin refresh, 3 seconds after the
     * last gift.
     */
    private void updateLiveCoin(){
        handler.removeCallbacks(mFragmentHead.MCoinRunnable);
        handler.postDelayed(mFragmentHead.MCoinRunnable,3*1000);
    }

    /**
     * Parses the status response. status is stored before msg is read, so it keeps its new value
     * even when a missing "msg" throws. On "0" the stream and chat session are stopped and a
     * dialog whose only button finishes the screen is shown.
     */
    private void getLiveStatus(){
        livePresenter.getApi().getLiveStatus(bean.getChannelId())
                .subscribe(new Subscriber<String>() {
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
                            status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if(status.equals("0")){
                                stopPublish();
                                RongYunLoginOut();
                                if(LiveDialog == null) {
                                    LiveDialog = new AlertDialog.Builder(getActivity()).setMessage(msg)
                                            .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            }).create();
                                    LiveDialog.setCanceledOnTouchOutside(false);
                                    LiveDialog.setOnKeyListener(keylistener);
                                }

                                // liveRun keeps polling every LiveStatusMillis, so later "0"
                                // responses reach here again. The isShowing check keeps the dialog
                                // from being shown twice.
                                if(!LiveDialog.isShowing())
                                    LiveDialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Consumes back key events with a repeat count of 0, which covers a normal press and release,
     * so Back cannot dismiss the status dialog. Repeated back events and other keys return false.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                   return true;
                }
            }
            return false;
        }
    };
}
