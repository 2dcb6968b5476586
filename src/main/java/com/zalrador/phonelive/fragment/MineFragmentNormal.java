/*
 * Shows a reduced personal page for the signed-in user: attention, fans and coin counts, plus rows
 * that each open another activity, including certification and a coin screen. onPostCreate binds
 * views and then attaches listeners. Each onResume for a logged-in user starts one user-info
 * request, and onPause cancels it. The scan row checks the camera permission first, and an
 * unread-message event shows or hides a red dot on the message row.
 */
package com.zalrador.phonelive.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineAttentionActivity;
import com.zalrador.phonelive.activity.MineAuthActivity;
import com.zalrador.phonelive.activity.MineCardListActivity;
import com.zalrador.phonelive.activity.MineCoinActivity;
import com.zalrador.phonelive.activity.MineCommentActivity;
import com.zalrador.phonelive.activity.MineFavoriteActivity;
import com.zalrador.phonelive.activity.MineFeedBackActivity;
import com.zalrador.phonelive.activity.MineMsgActivity;
import com.zalrador.phonelive.activity.MineSettingActivity;
import com.zalrador.phonelive.activity.MineTeachActivity;
import com.zalrador.phonelive.activity.SQMineActivity;
import com.zalrador.phonelive.activity.UserInviteAwardActivity;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.UnReadMessageEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.zxing.CaptureActivity;

import rx.Subscriber;
import rx.Subscription;

import z.ld.utils.utils.LogUtils;

public class MineFragmentNormal extends BaseFragment {

    private TextView mIvInvite;
    private LinearLayout mLayoutSetting;
    private LinearLayout mLayoutFeedback;
    private LinearLayout mLayoutMsg;
    private LinearLayout mLayoutCertification;

    private UserInfoPresenter presenter;
    private TextView mTvCoin;
    private LinearLayout mLayoutMcoin;
    private LinearLayout mLayoutAttention;
    private LinearLayout mLayoutFans;
    private TextView mTvAttentionSize;
    private TextView mTvFansSize;
    private LinearLayout mLayoutSaoSao;
    private LinearLayout mLayoutTicket;
    private LinearLayout mLayoutFavorite;
    private LinearLayout mLayoutComment;
    private LinearLayout mLayoutSq;
    /**
     * Request code shared by the camera permission request and its handling in doNext; changing
     * one side without the other would stop denials from showing the tip.
     */
    private final int TAKE_AUDIO_REQUEST_CODE = 1005;
    private ImageView mImgRedPointMsg;
    private LinearLayout mLayoutTeach;
    /**
     * Handle of the single user-info request, kept so onPause can cancel it; each resume replaces
     * it.
     */
    private Subscription userInfoSubscription;


    /**
     * Builds the fragment with no arguments; all state comes from the layout and from onResume.
     */
    public static MineFragmentNormal newInstance() {
        MineFragmentNormal fragment = new MineFragmentNormal();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_normal;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initViews has to run first, because every listener below is attached to a view that it
        // binds.
        initViews();
        initOnClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data loads only for a logged-in user, since initData needs the user id from the
        // application's user bean. A logged-out user gets the invite entry hidden and no request.
        if (MsXsApplication.getInstance().isLogin()) {
            mIvInvite.setVisibility(View.VISIBLE);
            initData();
        } else {
            mIvInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays null until the first logged-in resume, hence the check. Cancelling keeps the
        // callback from updating views while the fragment is paused.
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
    }

    private void initData() {
        // Created once on the first logged-in resume and reused after that.
        if (presenter == null)
            presenter = new UserInfoPresenter(getActivity(), null);
        LogUtils.e("MineNormal", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~`");
        // A new request is made on every resume, so the counts refresh each time the page returns.
        // A failed request leaves the earlier text in place.
        userInfoSubscription = presenter.getUserApi().getUserInfo(MsXsApplication.getInstance().getUserBean().getUserId()).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserBean userBean) {
                // Numbers are shown by appending "", so an attention count of 3 becomes "3".
                // Unlike in the magic page, the invite entry's visibility is not touched here.
                mTvAttentionSize.setText(userBean.getAttentionCount() + "");
                mTvFansSize.setText(userBean.getBeAttentionCount() + "");
                mTvCoin.setText(userBean.getMagicCoin() + "");
            }
        });
    }

    /**
     * Relies on getView() already returning the inflated fragment_mine_normal layout; each id must
     * exist in that layout, or the cast or later listener setup fails.
     */
    public void initViews() {
        mLayoutMsg = (LinearLayout) getView().findViewById(R.id.layout_msg);
        mLayoutCertification = (LinearLayout) getView().findViewById(R.id.layout_certification);
        mLayoutFeedback = (LinearLayout) getView().findViewById(R.id.layout_feedback);
        mLayoutSetting = (LinearLayout) getView().findViewById(R.id.layout_setting);
        mLayoutMcoin = (LinearLayout) getView().findViewById(R.id.layout_Mcoin);
        mLayoutAttention = (LinearLayout) getView().findViewById(R.id.layout_attention);
        mLayoutFavorite = (LinearLayout) getView().findViewById(R.id.layout_favorite);
        mLayoutComment = (LinearLayout) getView().findViewById(R.id.layout_comment);
        mLayoutSq = (LinearLayout) getView().findViewById(R.id.layout_sq);

        mIvInvite = (TextView) getView().findViewById(R.id.iv_invite);
        mTvCoin = (TextView) getView().findViewById(R.id.tv_mcoin_size);
        mTvAttentionSize = (TextView) getView().findViewById(R.id.tv_attention_size);
        mTvFansSize = (TextView) getView().findViewById(R.id.tv_fans_size);
        mLayoutFans = (LinearLayout) getView().findViewById(R.id.layout_fans);
        mLayoutSaoSao = (LinearLayout) getView().findViewById(R.id.layout_sao_sao);
        mImgRedPointMsg = (ImageView) getView().findViewById(R.id.img_red_point_msg);
        mLayoutTicket = (LinearLayout) getView().findViewById(R.id.layout_ticket);
        mLayoutTeach = (LinearLayout) getView().findViewById(R.id.layout_teach);

    }

    public void initOnClickListener() {

        // Certification is a row this page has and the magic page does not.
        mLayoutCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineAuthActivity.launch(getActivity());
            }
        });

        mLayoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingActivity.launch(getActivity());
            }
        });

        mLayoutMcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page opens MineCoinActivity from the coin row.
                MineCoinActivity.launch(getActivity());
            }
        });

        mLayoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineFeedBackActivity.launch(getActivity());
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
                // Attention and fans share one activity, and the 0 here or the 1 for fans selects
                // which list it shows.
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
                // Without the permission, the tap only triggers the system request; the scanner
                // opens on a later tap once access is granted.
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


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the superclass handles the result, doNext checks whether it belongs to the camera
        // request.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        /**
         * if所授权的权限是上面所述的，则继续进行
         */
        if (requestCode == TAKE_AUDIO_REQUEST_CODE) {
            // A single permission was requested, so only the first result matters. A denial shows
            // the settings tip, while an empty result or a grant does nothing further.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //当拒绝的时候，提示引导用户去应用设置->权限那边页面
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }

    /**
     * True means the camera is already allowed. False means a request has just been started and
     * its outcome arrives later in onRequestPermissionsResult.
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
     * A positive unread count reveals the red dot next to the message row; zero or a negative
     * count hides it.
     */
    public void onEventMainThread(UnReadMessageEvent event) {
        if (event.getCount() > 0) {
            mImgRedPointMsg.setVisibility(View.VISIBLE);
        } else {
            mImgRedPointMsg.setVisibility(View.GONE);
        }
    }

}
