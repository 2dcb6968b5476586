/*
 * Builds the signed-in user's personal page: counts for attention, fans and coins, a horizontal
 * list of live records, and a set of rows that each open another activity. onPostCreate binds
 * every view and then wires the click listeners, because the record list's listener needs the
 * adapter that the binding step creates. Each onResume for a logged-in user starts two RxJava
 * requests through the presenter's user API: one fills the record list, the other fills the
 * counters. onPause cancels both requests. The scan row is gated by a camera permission check, and
 * an unread-message event toggles a red dot.
 */
package com.zalrador.phonelive.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.MineAttentionActivity;
import com.zalrador.phonelive.activity.MineCardListActivity;
import com.zalrador.phonelive.activity.MineCommentActivity;
import com.zalrador.phonelive.activity.MineFavoriteActivity;
import com.zalrador.phonelive.activity.MineFeedBackActivity;
import com.zalrador.phonelive.activity.MineMagicCoinActivity;
import com.zalrador.phonelive.activity.MineMsgActivity;
import com.zalrador.phonelive.activity.MineRecordActivity;
import com.zalrador.phonelive.activity.MineSettingActivity;
import com.zalrador.phonelive.activity.MineTeachActivity;
import com.zalrador.phonelive.activity.SQMineActivity;
import com.zalrador.phonelive.activity.UserInviteAwardActivity;
import com.zalrador.phonelive.adapter.LiveRecordAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.UnReadMessageEvent;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.zxing.CaptureActivity;

import rx.Subscriber;
import rx.Subscription;

import z.ld.utils.utils.LogUtils;

public class MineFragmentMagic extends BaseFragment {

    private TextView mIvInvite;
    private LinearLayout mLayoutSetting;
    private LinearLayout mLayoutFeedback;
    private LinearLayout mLayoutMsg;


    private UserInfoPresenter presenter;
    private TextView mTvCoin;
    private LinearLayout mLayoutMcoin;
    private LinearLayout mLayoutAttention;
    private LinearLayout mLayoutFans;
    private TextView mTvAttentionSize;
    private TextView mTvFansSize;
    private LiveRecordAdapter adapter;
    private RecyclerView mRecyclerViewRecord;
    private LinearLayout mLayoutLiveRecord;
    private LinearLayout mLayoutSaoSao;

    private LinearLayout mLayoutTicket;
    private LinearLayout mLayoutFavorite;
    private LinearLayout mLayoutComment;
    private LinearLayout mLayoutEmpty;
    private RecyclerView mRvRecord;
    private LinearLayout mLayoutSq;
    /**
     * Request code that ties the camera permission request in getCameraPermissions to its answer
     * in onRequestPermissionsResult; both sides must use this same value.
     */
    private final int TAKE_AUDIO_REQUEST_CODE = 1005;
    private ImageView mImgRedPointMsg;
    private LinearLayout mLayoutTeach;
    /**
     * Handles of the two requests started in initData; they are kept so onPause can cancel them.
     * Each resume overwrites them with new handles.
     */
    private Subscription recordSubscription;
    private Subscription userInfoSubscription;

    /**
     * Takes no arguments and sets no Bundle, so the fragment builds all of its state itself in
     * onPostCreate and onResume.
     */
    public static MineFragmentMagic newInstance() {
        MineFragmentMagic fragment = new MineFragmentMagic();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_magic;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Order matters: initOnClickListener calls adapter.setListener, and the adapter only
        // exists once initViews has run.
        initViews();
        initOnClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests start only for a logged-in user, because initData reads the user id from the
        // application's user bean; a logged-out user sees the invite entry hidden and no data is
        // loaded.
        if (MsXsApplication.getInstance().isLogin()) {
            mIvInvite.setVisibility(View.VISIBLE);
            // Runs on every resume, not only the first, so counts and records refresh each time
            // the user returns to this page.
            initData();
        } else {
            mIvInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both handles are still null if the fragment has never resumed while logged in, hence the
        // checks. Unsubscribing stops the callbacks from writing to views while the fragment is
        // paused.
        if (recordSubscription != null) {
            recordSubscription.unsubscribe();
        }
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
    }


    /**
     * Every lookup goes through getView(), so this must run after the layout from getLayoutResId
     * has been inflated and attached.
     */
    public void initViews() {
        mLayoutMsg = (LinearLayout) getView().findViewById(R.id.layout_msg);
        mLayoutFeedback = (LinearLayout) getView().findViewById(R.id.layout_feedback);
        mLayoutSetting = (LinearLayout) getView().findViewById(R.id.layout_setting);
        mRecyclerViewRecord = (RecyclerView) getView().findViewById(R.id.rv_record);
        mLayoutLiveRecord = (LinearLayout) getView().findViewById(R.id.layout_live_record);
        mLayoutEmpty = (LinearLayout) getView().findViewById(R.id.layout_empty);

        mLayoutMcoin = (LinearLayout) getView().findViewById(R.id.layout_Mcoin);
        mLayoutAttention = (LinearLayout) getView().findViewById(R.id.layout_attention);
        mLayoutFans = (LinearLayout) getView().findViewById(R.id.layout_fans);
        mLayoutTicket = (LinearLayout) getView().findViewById(R.id.layout_ticket);
        mLayoutFavorite = (LinearLayout) getView().findViewById(R.id.layout_favorite);
        mLayoutComment = (LinearLayout) getView().findViewById(R.id.layout_comment);
        mLayoutSq = (LinearLayout) getView().findViewById(R.id.layout_sq);

        mIvInvite = (TextView) getView().findViewById(R.id.iv_invite);
        mTvCoin = (TextView) getView().findViewById(R.id.tv_mcoin_size);
        mTvAttentionSize = (TextView) getView().findViewById(R.id.tv_attention_size);
        mTvFansSize = (TextView) getView().findViewById(R.id.tv_fans_size);
        mLayoutSaoSao = (LinearLayout) getView().findViewById(R.id.layout_sao_sao);
        mImgRedPointMsg = (ImageView) getView().findViewById(R.id.img_red_point_msg);



        // The adapter is created here and not in initData, so the click listener set in
        // initOnClickListener stays attached across every data reload.
        adapter = new LiveRecordAdapter(getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewRecord.setLayoutManager(layoutManager);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewRecord.setAdapter(adapter);
        mRecyclerViewRecord.setItemAnimator(new DefaultItemAnimator());
        mLayoutTeach = (LinearLayout) getView().findViewById(R.id.layout_teach);

    }

    private void initOnClickListener() {
        adapter.setListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // position indexes the adapter's current list, which is the list most recently
                // passed to setList by the record request.
                LiveBean bean = adapter.getList().get(position);
                // The item's status chooses where it opens: 2 opens LiveReplayActivity, 1 opens
                // LivePlayActivity and 3 opens HtmlActivity. Any other status ignores the tap. The
                // id is turned into a String by prefixing "".
                if (bean.getStatus() == 2) {
                    LiveReplayActivity.launch(getActivity(), "" + bean.getId());
                } else if (bean.getStatus() == 1) {
                    LivePlayActivity.launch(getActivity(), "" + bean.getId());
                } else if (bean.getStatus() == 3) {
                    // The page address is BaseApi.URL_ADVANCE with the item id appended directly,
                    // and the item's title is passed as the page title.
                    HtmlActivity.launch(getActivity(), bean.getTitle(), BaseApi.URL_ADVANCE + bean.getId());
                }
            }
        });

        mLayoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingActivity.launch(getActivity());
            }
        });

        mLayoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineFeedBackActivity.launch(getActivity());
            }
        });
        mLayoutMcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineMagicCoinActivity.launch(getActivity());
            }
        });

        mLayoutLiveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen opens only once the adapter holds a list. A tap made before
                // any list has been set does nothing.
                if (adapter.getList() != null) {
                    MineRecordActivity.launch(getActivity());
                }
            }
        });
        mLayoutTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCardListActivity.launch(getActivity());
            }
        });
        mLayoutFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFavoriteActivity.launch(getActivity());
            }
        });
        mLayoutSq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQMineActivity.launch(getActivity());
            }
        });
        mLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCommentActivity.launch(getActivity());
            }
        });
        mLayoutMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineMsgActivity.launch(getActivity());

            }
        });
        mLayoutAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attention and fans open the same activity; the second argument, 0 here and 1 for
                // fans, is what tells the two cases apart.
                MineAttentionActivity.launch(getActivity(), 0);
            }
        });
        mLayoutFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineAttentionActivity.launch(getActivity(), 1);
            }
        });
        mIvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInviteAwardActivity.launch(getActivity());
            }
        });
        mLayoutSaoSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is missing, this tap only asks for it and the scanner does
                // not open. After the user grants it, a second tap is needed to open
                // CaptureActivity.
                if (getCameraPermissions()) {
                    CaptureActivity.lunch(getActivity());
                }
            }
        });
        mLayoutTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTeachActivity.launch(getActivity());
            }
        });

    }

    private void initData() {
        // The presenter is created lazily on the first logged-in resume and reused on every later
        // one; null is passed as its second argument.
        if (presenter == null)
            presenter = new UserInfoPresenter(getActivity(), null);


        // The response handled by onNext replaces the adapter's whole list on each resume. An
        // error is only logged, so the previous list and empty-state visibility stay as they were.
        recordSubscription = presenter.getUserApi().getLiveRecord("1", "10").subscribe(new Subscriber<BaseListBean<LiveBean>>() {
            @Override
            public void onCompleted() {

            }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("MineMagic", e.getMessage());
    }

    @Override
    public void onNext(BaseListBean<LiveBean> liveRecordBean) {
        // An empty result reveals the empty layout. The adapter always takes the new list.
        adapter.setList(liveRecordBean.getList());
        if (liveRecordBean.getList().size() > 0) {
            mLayoutEmpty.setVisibility(View.GONE);

        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }
});
        LogUtils.e("MineMagic", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~`");
        // The user id comes from the application's stored user bean, which onResume only reaches
        // after isLogin() is true. An error leaves the counters showing their previous text.
        userInfoSubscription = presenter.getUserApi().getUserInfo(MsXsApplication.getInstance().getUserBean().getUserId()).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(UserBean userBean) {
        // Each count is turned into text by appending "", so a count of 12 is shown as "12".
        mTvAttentionSize.setText(userBean.getAttentionCount() + "");
        mTvFansSize.setText(userBean.getBeAttentionCount() + "");
        mTvCoin.setText(userBean.getMagicCoin() + "");
        // The invite entry is shown again once user info arrives, in addition to the same step
        // already done in onResume.
        mIvInvite.setVisibility(View.VISIBLE);
    }
});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass runs first; doNext then reacts only to this fragment's own request code.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        /**
         * if所授权的权限是上面所述的，则继续进行
         */
        if (requestCode == TAKE_AUDIO_REQUEST_CODE) {
            // Only one permission is requested, so only grantResults[0] is checked. An empty
            // array, as when the request is interrupted, shows no tip. A grant shows nothing
            // either, and the scanner is not opened automatically.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //当拒绝的时候，提示引导用户去应用设置->权限那边页面
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }


    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts the
     * system request and returns false at once, without waiting for the user's answer.
     */
    private boolean getCameraPermissions() {
        boolean result = false;
        //判断权限是否获取
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            requestPermissions(
                    new String[]{android.Manifest.permission.CAMERA}, TAKE_AUDIO_REQUEST_CODE);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * A count above zero shows the red dot on the message row; a count of zero or less hides it.
     */
    public void onEventMainThread(UnReadMessageEvent event) {
        if (event.getCount() > 0) {
            mImgRedPointMsg.setVisibility(View.VISIBLE);
        } else {
            mImgRedPointMsg.setVisibility(View.GONE);
        }
    }

}
