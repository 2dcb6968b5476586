/*
 * Runs one live-room screen: it streams video through the shared Zego AV kit, joins a RongIM chat
 * room, and plays gift animations. loginLive logs into a Zego channel and installs a callback;
 * once login succeeds, that callback either publishes or plays the stream, and it passes stream
 * events on to liveCallBack. RongYunLogin connects if needed, joins the chat room, and routes chat
 * traffic through imHandler to chatDataCallBack. Incoming gift messages are grouped by gift type
 * and sender, then shown through two animation lanes that pull groups from a shared queue. A
 * phone-call listener pauses streaming while a call rings, and onDestroy tears everything down.
 */
package com.zalrador.phonelive.base;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.callback.AnimationCallBack;
import com.zalrador.phonelive.callback.ChatDataCallBack;
import com.zalrador.phonelive.callback.LiveCallBack;
import com.zalrador.phonelive.callback.RyJoinChatCallBack;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.LiveOutEvent;
import com.zalrador.phonelive.event.PlayOutEvent;
import com.zalrador.phonelive.hepler.GiftLinearLayout;
import com.zalrador.phonelive.live.ViewLive;
import com.zalrador.phonelive.live.ZegoAVKitUtil;
import com.zalrador.phonelive.live.ZegoApiManager;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.service.NetService;
import com.zalrador.phonelive.service.NetTxService;
import com.zalrador.phonelive.three.rongyun.LiveKit;
import com.zalrador.phonelive.three.rongyun.RongYunUtils;
import com.zalrador.phonelive.three.rongyun.message.GiftMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zd.umshare.ShareUtils;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.ToastUtils;

/**
 * Subclasses must assign layoutQueue1 and layoutQueue2 before calling DealQueue or
 * dispathGiftMessage, and register callbacks before the events they expect.
 */
public class BaseLiveActivity extends BaseActivity implements Handler.Callback {

    /**
     * Taken from ZegoApiManager in onCreate, so every method below works on the same kit instance.
     */
    protected ZegoAVKit mZegoAVKit;
    /**
     * Stored by loginLive so that stopPlay and the phone-idle re-login can reuse the same stream,
     * user and channel.
     */
    private String streamId;
    private String userId;
    private String channelId;
    private String userName;

    /**
     * Set only when a Zego channel login succeeds; the phone listener reads them to choose which
     * stream to stop when a call rings.
     */
    private boolean mIsPlaying = false;
    private boolean mIsPublishing = false;
    private boolean isJoinChat = false;
    private ViewLive mViewLine;
    /**
     * Compared with Code.LIVE_TYPE in the login callback: equal means publish, anything else means
     * play.
     */
    private int mType;
    private String title;
    private LiveCallBack liveCallBack;
    private RyJoinChatCallBack chatCallBack;
    private Intent netService;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Each holds the "classify-userId" key of the group a lane is showing (flag1 for lane 1, flag2
     * for lane 2), or "" before that lane has shown anything.
     */
    String flag2 = "";
    String flag1 = "";
    private Intent TxService;
    public ChatDataCallBack chatDataCallBack;
    /**
     * Built at field initialisation, so it is bound to the looper of the thread that constructs
     * the activity; handleMessage below receives its messages.
     */
    public Handler imHandler = new Handler(this);

    /**
     * Kept from the last RongYunLogin call so that joinChatRoom and againLogin can reuse them.
     */
    private String mRoomId;
    private String mUserId;
    private String mName;
    private String mAvatar;
    public GiftLinearLayout layoutQueue1;

    private AlertDialog.Builder builder;
    public GiftLinearLayout layoutQueue2;

    /**
     * Created once, in DealQueue, and posted on queueHandler by the lane animation callbacks;
     * stopLiveRoom removes them.
     */
    private Runnable queue2StopRunnable; //礼物队列动画
    private Runnable queue2ScaleRunnable; //礼物队列动画
    private Runnable queue1StopRunnable; //礼物队列动画
    private Runnable queue1ScaleRunnable;
    private Handler queueHandler; //礼物动画
    /**
     * Pending gift groups in arrival order; each group collects messages whose key matches its
     * first message, and getQueueList hands out the oldest group.
     */
    public ArrayList<ArrayList<GiftMessage>> giftQueue = new ArrayList<>(); //礼物队列
    /**
     * The group a lane is playing; ShowQueue1 and ShowQueue2 replace these lists, and the head
     * element is the gift being shown.
     */
    public ArrayList<GiftMessage> queue1 = new ArrayList<GiftMessage>(); // 礼物队列1
    public ArrayList<GiftMessage> queue2 = new ArrayList<GiftMessage>(); //礼物队列2

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        this.liveCallBack = liveCallBack;
    }

    public void setRyJoinChatCallBack(RyJoinChatCallBack chatCallBack) {
        this.chatCallBack = chatCallBack;
    }

    protected PhoneStateListener mPhoneStateListener;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the whole live session; it is set before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before super.onCreate so the value is already false for any use BaseActivity makes
        // of it during creation.
        isTouchOutDismissSoftKeyBoard = false;
        super.onCreate(savedInstanceState);
        // The kit must be fetched before initPhoneCallingListener, because the listener calls it
        // when a call rings.
        mZegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();
        initPhoneCallingListener();
        userInfoPresenter = new UserInfoPresenter(getActivity(), null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intents are kept in fields, so each service is started once per activity instance
        // and stopLiveRoom can stop it later.
        if (netService == null) {
            netService = new Intent(this, NetService.class);
            startService(netService); //启动可监听网络状态服务
        }
        if (TxService == null) {
            TxService = new Intent(this, NetTxService.class);
            startService(TxService); //启动可监听网络状态服务
        }
    }

    @Override
    protected void onInitialize(Bundle bundle) {

    }

    /**
     * Viewer entry point: it passes a null title, which only startPublish would use.
     */
    public void loginPlay(String userId, String userName, String channelId, String streamId, int type, ViewLive viewLive) {
        loginLive(userId, userName, channelId, streamId, null, type, viewLive);
    }

    //登录房间
    public void loginLive(String userId, String userName, String channelId, String streamId, String title, int type, ViewLive viewLive) {
        // Stores every parameter before logging in, because the async callback and the later stop
        // and re-login calls read these fields rather than the arguments.
        this.userId = userId;
        this.channelId = channelId;
        this.userName = userName;
        this.streamId = streamId;
        this.mType = type;
        this.mViewLine = viewLive;
        this.title = title;
        ZegoUser zegoUser = new ZegoUser(userId, userName);
        mZegoAVKit.loginChannel(zegoUser, channelId);
        // Only type 0 sets beauty: gender 1 or any unknown value gets preset 1, and gender 2 gets
        // preset 3.
        if (type == 0) {
            int sex = MsXsApplication.getInstance().getUserBean().getGender();
            switch (sex) {
                case 1: //男
                    mZegoAVKit.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(1));
                    break;
                case 2: //女
                    mZegoAVKit.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(3));
                    break;
                default:
                    mZegoAVKit.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(1));
                    break;
            }
        }
        // Replaces any callback installed by an earlier call, so the stored mType and fields
        // decide what happens on the next login result.
        mZegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {
            @Override
            public void onLoginChannel(String channel, int state) {
                // State 0 means success; only then does the flag for the started stream become
                // true, and a failure is only logged.
                if (state == 0) {
                    LogUtils.e("onLogin", "登录成功");
                    if (mType == Code.LIVE_TYPE) {
                        startPublish();
                        mIsPublishing = true;
                    } else {
                        startPlay();
                        mIsPlaying = true;
                    }
                } else {
                    LogUtils.e("onLogin", "登录失败");
                }

            }

            @Override
            public void onPublishSucc(String streamID, String channel, HashMap<String, Object> info) {
                LogUtils.e("onPublishSucc", "直播成功");
                // Each stream event is forwarded only if setLiveCallBack was called; otherwise it
                // is just logged.
                if (liveCallBack != null) {
                    liveCallBack.onPublishSucc(streamID, channel, info);
                }
            }

            @Override
            public void onPublishStop(int state, String channel, String streamID) {
                LogUtils.e("onPublishStop", "直播停止");
                if (liveCallBack != null) {
                    liveCallBack.onPublishStop(state, channel, streamID);
                }
            }

            @Override
            public void onPlaySucc(String streamID, String channel) {
                LogUtils.e("onPlaySucc", "播放成功");
                if (liveCallBack != null) {
                    liveCallBack.onPlaySucc(streamID, channel);
                }

            }

            @Override
            public void onPlayStop(int state, String channel, String streamID) {
                LogUtils.e("onPlayStop", "播放停止: 状态：" + state);
                if (liveCallBack != null) {
                    liveCallBack.onPlayStop(state, channel, streamID);
                }
            }

            @Override
            public void onVideoSizeChanged(String channel, int width, int height) {

            }

            @Override
            public void onPlayQualityUpdate(String channel, int quality, double videoFPS, double videoBitrate) {

            }

            @Override
            public void onPublishQulityUpdate(String channel, int quality, double videoFPS, double videoBitrate) {

            }

            @Override
            public void onCaptureVideoSize(int width, int height) {

            }

            @Override
            public void onMixStreamConfigUpdate(int state, String channel, HashMap<String, Object> info) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap view) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap view, ZegoAVKitCommon.ZegoRemoteViewIndex playViewIndex) {

            }

            @Override
            public AuxData onAuxCallback(int dataLength) {
                return null;
            }
        });


    }

    /**
     * Binds the first remote view to mViewLine's texture view before starting playback, so
     * mViewLine must be non-null when a login succeeds in play mode.
     */
    private void startPlay() {
        mZegoAVKit.setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex.First, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
        mZegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, mViewLine.getTextureView());
        mZegoAVKit.startPlayStream(streamId, ZegoAVKitCommon.ZegoRemoteViewIndex.First);
    }

    /**
     * Always publishes from the front camera, using the title and streamId stored by loginLive.
     */
    private void startPublish() {
        mZegoAVKit.setFrontCam(true);
        mZegoAVKit.startPublish(title, streamId);
    }

    /**
     * Independent of login: it can show the local camera on the given view before or during
     * publishing.
     */
    public void startPreview(ViewLive view) {
        mZegoAVKit.setLocalView(view.getTextureView());
        mZegoAVKit.setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
        mZegoAVKit.startPreview();
    }

    /**
     * Stops preview, then publishing, then leaves the channel, and resets the global
     * Code.LIVE_LIVING_TYPE to 0.
     */
    public void stopPublish() {
        mZegoAVKit.stopPreview();
        mZegoAVKit.stopPublish();
        mZegoAVKit.logoutChannel();
        Code.LIVE_LIVING_TYPE = 0;
    }

    /**
     * Stops the stream stored by loginLive and leaves the channel.
     */
    public void stopPlay() {
        LogUtils.e("streamId  退出播放", streamId + "   channel  退出播放" + channelId);
        mZegoAVKit.stopPlayStream(streamId);
        mZegoAVKit.logoutChannel();
    }

    /**
     * Guards against repeated ringing callbacks, so streams stop once per call and re-login
     * happens only after a ring.
     */
    private boolean mHaveBeenCalled = false;

    protected void initPhoneCallingListener() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);

        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING: // Incoming call: leave the live stream

                        // The first ring of a call stops whichever streams were started, then
                        // leaves the channel.
                        if (!mHaveBeenCalled) {
                            mHaveBeenCalled = true;
                            if (mIsPlaying) {
                                stopPlay();
                            }

                            if (mIsPublishing) {
                                stopPublish();
                            }

                            mZegoAVKit.logoutChannel();
                        }
                        break;

                    case TelephonyManager.CALL_STATE_OFFHOOK:

                        break;

                    case TelephonyManager.CALL_STATE_IDLE: // Phone idle: log in again
                        if (mHaveBeenCalled) {
                            mHaveBeenCalled = false;
                            // Logs in again with the stored user and channel; the callback
                            // installed by loginLive then starts publishing or playing again on
                            // success.
                            ZegoUser zegoUser = new ZegoUser(userId, userName);
                            mZegoAVKit.loginChannel(zegoUser, channelId);
                        }
                        break;

                }

            }
        };
        // Registered for call-state changes until onDestroy switches it to LISTEN_NONE.
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void RongYunLoginOut() {
        // Leaving the chat room is asynchronous; imHandler stays registered until the quit result
        // arrives.
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The event handler is removed whether or not the room is quit successfully.
                LiveKit.removeEventHandler(imHandler);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(imHandler);
            }
        });
    }

    public void RongYunLogin(String roomId, String userId, String name, String avatar) {
        // The handler is added before connecting, so chat events reach handleMessage as soon as
        // the room is joined.
        LiveKit.addEventHandler(imHandler);
        mRoomId = roomId;
        mUserId = userId;
        mName = name;
        mAvatar = avatar;
        token = MsXsApplication.getInstance().getAppPreferences().getRongYunToken();
        // If already connected it joins straight away; otherwise it connects first, and a failed
        // connect reports chatCallBack.onFailure without joining.
        if (RongYunUtils.isConnent()) {
            joinChatRoom(mRoomId);
        } else {
            RongYunUtils.Connect(getActivity(), new RongYunUtils.RongYunConnectCallback() {
                @Override
                public void onConnentSuccess() {
                    joinChatRoom(mRoomId);
                }

                @Override
                public void onFailure() {
                    if (chatCallBack != null) {
                        chatCallBack.onFailure();
                    }
                }
            });
        }


    }

    /**
     * Repeats the last chat login with the stored room, name and avatar.
     */
    public void againLogin() {
        RongYunLogin(mRoomId, userId, mName, mAvatar);
    }

    private String token;

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes: 0 is an arrived message, 1 is a sent message (both carry MessageContent
        // in obj), and -1 is an error with its code in arg1. Any other code is ignored.
        switch (msg.what) {
            case 0: // 收到消息
                MessageContent content = (MessageContent) msg.obj;
                if (chatDataCallBack != null) {
                    chatDataCallBack.onArrived(content);
                }
                break;
            case 1: // 发送消息
                MessageContent sendContent = (MessageContent) msg.obj;
                if (chatDataCallBack != null) {
                    chatDataCallBack.onSend(sendContent);
                }

                break;

            case -1: // 出错
                int Code = msg.arg1;
                if (chatDataCallBack != null) {
                    chatDataCallBack.onError(Code);
                }

                break;
        }
        // Returning false lets Handler's own handleMessage run as well.
        return false;
    }

    private void joinChatRoom(String roomId) {
        // Joins the given room, passing -1 to LiveKit.joinChatRoom, and reports the outcome to
        // chatCallBack if it is set.
        LiveKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                if (chatCallBack != null) {
                    chatCallBack.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (chatCallBack != null) {
                    chatCallBack.onFailure();
                }
            }
        });
    }

    public void setChatDataCallBack(ChatDataCallBack chatDataCallBack) {
        this.chatDataCallBack = chatDataCallBack;
    }

    /**
     * The host case: it stops publishing and leaving the channel before closing the screen.
     */
    public void onEventMainThread(LiveOutEvent event) {
        if (event.isOut()) {
            stopPublish();
            finish();
        }
    }

    /**
     * The viewer case only closes the screen; onDestroy then stops the services and the chat.
     */
    public void onEventMainThread(PlayOutEvent event) {
        if (event.isOut()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // The builder is made once; on the first press the dialog is created inline, and later
        // presses call builder.show(), which builds and shows a new dialog.
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("是否退出直播间").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            dialogInterface.dismiss();
                        }
                    }
            ).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Only the confirm button closes the activity; the system back
                            // behaviour is never called.
                            finish();
                        }
                    }
            ).create().show();
        } else {
            builder.show();
        }
    }


    private GearCustomDialog shareDialog;

    public void ShareDialog(final LiveBean bean) {
        // Each call inflates a fresh share panel and dialog, replacing shareDialog.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = layoutInflater.inflate(R.layout.dialog_share, null);
        TextView mTvWXC = (TextView) content.findViewById(R.id.tv_share_circle);
        TextView mTvWX = (TextView) content.findViewById(R.id.tv_share_wx);
        TextView mTvSina = (TextView) content.findViewById(R.id.tv_share_sina);
        TextView mTvQQ = (TextView) content.findViewById(R.id.tv_share_qq);
        // One listener serves all four share buttons and picks the target from the view id; each
        // share links to SERVER_URL + "/api/share/liveShare?channelId=" plus the room's channel
        // id.
        View.OnClickListener shareOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_share_circle:
                        // A fast repeat tap skips the share but still falls through to dismiss.
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, "看直播学魔术，魔术大师面对面！",
                                        bean.getPublishName() + "正在魔术先生直播，爱好者们快来看呀！",
                                        BaseApi.SERVER_URL + "/api/share/liveShare" + "?channelId=" + bean.getChannelId(), bean.getImage(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_wx:
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN, "看直播学魔术，魔术大师面对面！",
                                        bean.getPublishName() + "正在魔术先生直播，爱好者们快来看呀！",
                                        BaseApi.SERVER_URL + "/api/share/liveShare" + "?channelId=" + bean.getChannelId(), bean.getImage(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_sina:
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.SINA, "看直播学魔术，魔术大师面对面！",
                                        bean.getPublishName() + "正在魔术先生直播，爱好者们快来看呀！",
                                        BaseApi.SERVER_URL + "/api/share/liveShare" + "?channelId=" + bean.getChannelId(), bean.getImage(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_qq:
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.QQ, "看直播学魔术，魔术大师面对面！",
                                        bean.getPublishName() + "正在魔术先生直播，爱好者们快来看呀！",
                                        BaseApi.SERVER_URL + "/api/share/liveShare" + "?channelId=" + bean.getChannelId(), bean.getImage(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                // The dialog closes after any tap, whether or not a share was started.
                shareDialog.dismiss();
            }
        };
        mTvWX.setOnClickListener(shareOnClick);
        mTvSina.setOnClickListener(shareOnClick);
        mTvWXC.setOnClickListener(shareOnClick);
        mTvQQ.setOnClickListener(shareOnClick);
        shareDialog = new GearCustomDialog
                .Builder(getActivity())
                .setContentView(content)
                .setBottomUp(true)
                .create();
        shareDialog.show();
    }

    /**
     * Only success and error show a toast; start and cancel do nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showCenter(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showCenter(getActivity(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onDestroy() {
        // Stops the call listener before teardown so a late call-state change cannot act on a
        // closing screen.
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        stopLiveRoom();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI so the share SDK can finish and report to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 礼物播放队列分配
     *
     * @param giftMessage 接收到的礼物消息
     */
    public void dispathGiftMessage(GiftMessage giftMessage) {
        // Key of gift type and sender, such as classify "7" from user "u1" giving "7-u1"; it
        // matches the flag1 and flag2 format.
        String userFlag = (giftMessage.getClassify() + "-" + giftMessage.getUserInfo().getUserId());
        // A count of exactly "1" always opens a new group, even if the same key is already
        // waiting.
        if (giftMessage.getGiftCount().equals("1")) {
            ArrayList<GiftMessage> newGiftList = new ArrayList();
            newGiftList.add(giftMessage);
            giftQueue.add(newGiftList);
        } else {
            // hasQueue appends the message to the newest waiting group with the same key; only
            // when none exists does it go to a lane or a new group.
            if (!hasQueue(giftMessage, userFlag)) {
                // If both lanes show this key, the message goes to the lane marked as priority,
                // which is the one that started most recently.
                if (flag2.equals(userFlag) && flag1.equals(userFlag)) {
                    if (layoutQueue1.isPriority()) {
                        queue1.add(giftMessage);
                    } else {
                        queue2.add(giftMessage);
                    }
                } else {
                    if (flag2.equals(userFlag)) {
                        queue2.add(giftMessage);
                    } else if (flag1.equals(userFlag)) {
                        queue1.add(giftMessage);
                    } else {
                        ArrayList<GiftMessage> newGiftList = new ArrayList();
                        newGiftList.add(giftMessage);
                        giftQueue.add(newGiftList);
                    }
                }
            }
        }
    }

    /**
     * Pops the oldest group, or returns a new empty list when nothing is waiting; the caller owns
     * the returned list.
     */
    public ArrayList<GiftMessage> getQueueList() {
        ArrayList<GiftMessage> queueList = new ArrayList<GiftMessage>();
        if (giftQueue.size() != 0) {
            queueList = giftQueue.get(0);
            giftQueue.remove(0);
        }
        return queueList;
    }

    /**
     * 把同一个人发的礼物放在一个动画播放列表中
     *
     * @param msg      礼物消息
     * @param userFlag 礼物类型与发送者组成的标识
     * @return 是否已加入已有的播放列表
     */
    public boolean hasQueue(GiftMessage msg, String userFlag) {
        boolean isExist = false;
        // Searches from newest to oldest and stops at the first match; it keys each group by its
        // first element, so empty groups must never be queued.
        for (int i = giftQueue.size() - 1; i >= 0; i--) {
            String flag = (giftQueue.get(i).get(0).getClassify() + "-" + giftQueue.get(i).get(0).getUserInfo().getUserId());
            if (!flag.equals(userFlag))    //判断显示礼物人员是否相同
                continue;
            giftQueue.get(i).add(msg);
            isExist = true;
            break;
        }
        return isExist;
    }

    /**
     * 创建queue1
     */
    public void ShowQueue1() {
        // The callback is reset on each call. On scale end, a non-empty queue1 (its head is the
        // gift just shown) schedules queue1ScaleRunnable; an empty one schedules the stop. Fade
        // end pulls the next group.
        layoutQueue1.setCallBack(new AnimationCallBack() {
            @Override
            public void onScaleEnd() {
                if (queue1.size() != 0) {
                    queueHandler.postDelayed(queue1ScaleRunnable, Constants.SCALETIME);
                } else {
                    stopQueue1Show();
                }
            }

            @Override
            public void onFadeEnd() {
                ShowQueue1();
            }
        });

        // Replaces queue1 with the next group, and flag1 is updated only when that group is
        // non-empty.
        queue1 = getQueueList();
        if (queue1.size() != 0) {
            GiftMessage bean = queue1.get(0);
            flag1 = (queue1.get(0).getClassify() + "-" + queue1.get(0).getUserInfo().getUserId());
            layoutQueue1.setUserInfo(bean.getUserInfo().getName(), getGiftImg_Name(bean)[0], "" + bean.getUserInfo().getPortraitUri(), getGiftImg_Name(bean)[1]);
            // An empty count animates as 1; Integer.valueOf throws on a non-numeric count.
            layoutQueue1.startAnimation(TextUtils.isEmpty(bean.getGiftCount()) ? 1 : Integer.valueOf(bean.getGiftCount()));
            // The lane that started most recently becomes the priority lane, which
            // dispathGiftMessage uses when both lanes show the same key.
            layoutQueue2.setPriority(false);
            layoutQueue1.setPriority(true);
        } else {
            // With nothing waiting, the lane is marked idle so DealQueue will restart it.
            layoutQueue1.setShowing(false);
        }
    }

    public void stopQueue1Show() {
        // Waits Constants.STOP before queue1StopRunnable checks again, so gifts that arrive
        // meanwhile continue the lane.
        queueHandler.postDelayed(queue1StopRunnable, Constants.STOP);
    }

    /**
     * 创建queue2;
     */
    public void ShowQueue2() {
        // Mirror of ShowQueue1 for lane 2, using queue2, flag2 and the queue2 runnables.
        layoutQueue2.setCallBack(new AnimationCallBack() {
            @Override
            public void onScaleEnd() {
                if (queue2.size() != 0) {
                    queueHandler.postDelayed(queue2ScaleRunnable, Constants.SCALETIME);
                } else {
                    stopQueue2Show();
                }
            }

            @Override
            public void onFadeEnd() {
                ShowQueue2();
            }
        });

        // Replaces queue2 with the next group, and flag2 is updated only when the group is
        // non-empty.
        queue2 = getQueueList();
        if (queue2.size() != 0) {
            GiftMessage bean = queue2.get(0);
            flag2 = (queue2.get(0).getClassify() + "-" + queue2.get(0).getUserInfo().getUserId());
            layoutQueue2.setUserInfo(bean.getUserInfo().getName(), getGiftImg_Name(bean)[0],
                    "" + bean.getUserInfo().getPortraitUri(), getGiftImg_Name(bean)[1]);
            layoutQueue2.startAnimation(TextUtils.isEmpty(bean.getGiftCount()) ? 1 : Integer.valueOf(bean.getGiftCount()));
            layoutQueue2.setPriority(true);
            layoutQueue1.setPriority(false);
        } else {
            layoutQueue2.setShowing(false);
        }
    }

    public void stopQueue2Show() {
        queueHandler.postDelayed(queue2StopRunnable, Constants.STOP);
    }

    /**
     * 根据礼物信息获取相应礼物图片+名字
     *
     * @param msg 礼物消息
     * @return 礼物图片与名字
     */
    private String[] getGiftImg_Name(GiftMessage msg) {
        // Returns ["", ""] when no gift in the application list has an id matching the message's
        // classify.
        String[] userInfo = new String[]{"", ""};
        ArrayList<GiftBean> list = MsXsApplication.getInstance().getGiftList();
        for (int i = 0; i < list.size(); i++) {
            if (msg.getClassify().equals("" + list.get(i).getGiftId())) {
                userInfo[0] = "" + list.get(i).getImage();
                userInfo[1] = "" + list.get(i).getName();
                break;
            }
        }
        return userInfo;
    }


    /**
     * Only idle lanes pull a group, and a lane already showing is left alone. The handler and the
     * four runnables are created on the first call, and the lane callbacks post to them. stopLiveRoom removes
     * them from this same handler.
     */
    public void DealQueue() {
        // Lane 2 is checked first, so with one group waiting, lane 2 takes it and lane 1 gets an
        // empty list and stays idle.
        if (!layoutQueue2.isShowing()) {
            ShowQueue2();
        }
        if (!layoutQueue1.isShowing()) {
            ShowQueue1();
        }
        // Everything after this line runs only once per activity, on the first DealQueue call.
        if (queueHandler != null) {
            return;
        }
        queueHandler = new Handler();
        queue1ScaleRunnable = new Runnable() {
            @Override
            public void run() {
                // Drops the gift just shown. For example, a group of three gifts animates two more
                // numbers, then stops.
                if (queue1.size() != 0) {  //处理下一个礼物
                    queue1.remove(0); //移除正在显示的礼物
                }
                if (queue1.size() != 0) {
                    layoutQueue1.startGiftNumber(); //开始礼物动画
                } else {  //只剩下当前正在播放礼物
                    stopQueue1Show();
                }
            }
        };
        queue2ScaleRunnable = new Runnable() {
            @Override
            public void run() {
                if (queue2.size() != 0) {  //处理下一个礼物
                    queue2.remove(0); // 移除正在显示礼物
                }
                if (queue2.size() != 0) {
                    layoutQueue2.startGiftNumber();
                } else {
                    stopQueue2Show();
                }
            }
        };
        // Runs after the STOP delay; if new gifts have joined the list meanwhile, the count
        // animation continues instead of stopping.
        queue2StopRunnable = new Runnable() {
            @Override
            public void run() {
                if (queue2.size() != 0) {
                    layoutQueue2.startGiftNumber();
                } else {
                    layoutQueue2.stopAnimation();
                }
            }
        };
        queue1StopRunnable = new Runnable() {
            @Override
            public void run() {
                if (queue1.size() != 0) {
                    layoutQueue1.startGiftNumber();
                } else {
                    layoutQueue1.stopAnimation();
                }
            }
        };
    }

    /**
     * 比较礼物消息与礼物列表以返回相应礼物的魔币数
     *
     * @param msg 礼物消息
     * @return 礼物的魔币数，找不到时为0
     */
    public int retureMCoin(GiftMessage msg) {
        // Returns the coin value of the first gift whose id matches the message's classify, or 0
        // if there is none.
        int Coin = 0;
        for (GiftBean bean : MsXsApplication.getInstance().getGiftList()) {
            if (msg.getClassify().equals("" + bean.getGiftId())) {
                Coin = bean.getCoin();
                break;
            }
        }
        return Coin;
    }

    private void stopLiveRoom() {
        // Stops the services started in onResume; nulls are skipped when onResume never ran.
        if (netService != null) {
            stopService(netService); //关闭网络服务
        }
        if (TxService != null) {
            stopService(TxService);
        }
        // The runnables and lanes are touched only if DealQueue ever created the handler.
        if (queueHandler != null) { //停止礼物播放
            queueHandler.removeCallbacks(queue1ScaleRunnable);
            queueHandler.removeCallbacks(queue1StopRunnable);
            queueHandler.removeCallbacks(queue2ScaleRunnable);
            queueHandler.removeCallbacks(queue2StopRunnable);
            if (layoutQueue1 != null) {
                layoutQueue1.stopAnimation();
            }
            if (layoutQueue2 != null) {
                layoutQueue2.stopAnimation();
            }
        }
        // Clears all gift lists so that no group remains queued after teardown.
        queue1.clear();
        queue2.clear();
        giftQueue.clear();
        // Leaves the chat room last; the event handler is removed once the quit reports back.
        RongYunLoginOut(); //退出聊天服务
    }

}
