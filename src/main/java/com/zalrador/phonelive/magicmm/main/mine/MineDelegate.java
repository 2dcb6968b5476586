/*
 * Shows the user's personal page as a bottom-navigation tab. ButterKnife binds the container view,
 * the red-dot view and the click handlers, and most handlers just start another activity with
 * getContext(). onBindView creates a MineHandler over the container and registers it on the RxBus.
 * onLazyInitView later asks that handler for page data and user detail, then may show a guide
 * dialog, and onDestroy unregisters the handler. The PhoneUtil follow-update flag links
 * onBindView, which shows the red dot, to clickFollow, which clears the flag and hides the dot.
 */
package com.zalrador.phonelive.magicmm.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.ui.dialog.guidedialog.GuideFullDialog;
import com.zalrador.phonelive.magiccore.util.common.PackageManagerUtil;
import com.zalrador.phonelive.magiccore.util.common.PhoneUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.bottom.BottomItemDelegate;
import com.zalrador.phonelive.magicmm.coin.activity.CoinTaskActivity;
import com.zalrador.phonelive.magicmm.coin.activity.InviteFriendActivity;
import com.zalrador.phonelive.magicmm.coin.activity.MagicCoinActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.BoughtStudyActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.MdActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.RechargeActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.UserInfoActivity;
import com.zalrador.phonelive.magicmm.main.mine.hanlder.MineHandler;
import com.zalrador.phonelive.magicmm.mine.activity.FollowActivity;
import com.zalrador.phonelive.magicmm.mine.activity.MyDynamicAndMsgActivity;
import com.zalrador.phonelive.magicmm.mine.activity.SetUpActivity;
import com.zalrador.phonelive.magicmm.mine.activity.VIPActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

/**
 * 类描述：我的
 *
 */

public class MineDelegate extends BottomItemDelegate {

    /**
     * Created in onBindView and used by the later callbacks. It is the RxBus subscriber and
     * supplies the member code and person entity that clicks pass to child activities.
     */
    private MineHandler mMineHandler;
    private boolean mIsUpdate;

    /**
     * Set by MineDelegate_ViewBinding, then given to MineHandler.create as the view the handler
     * works on.
     */
    @BindView(R.id.delegate_mine_ll_container)
    LinearLayoutCompat mView;
    /**
     * Red dot on the fans entry: onBindView shows it when PhoneUtil reports a follow update, and
     * clickFollow hides it again.
     */
    @BindView(R.id.delegate_mine_iv_follow_count_red)
    AppCompatImageView mIvRed;

    @OnClick(R.id.delegate_mine_ll_bought_study_container)
    void clickLlBoughtStudyContainer() {
        // 已购课程的Activity
        startActivity(new Intent(getContext(), BoughtStudyActivity.class));
    }

    /**
     * The dynamic, message and like entries open the same activity and differ only in the int they
     * pass (10, 11 and 12).
     */
    @OnClick(R.id.delegate_mine_ll_dynamic_container)
    void clickLlDynamicContainer() {
        // 我的动态
        MyDynamicAndMsgActivity.startDynamicAndMsgAct(getContext(), 10);
    }

    @OnClick(R.id.delegate_mine_ll_msg_container)
    void clickLlMsgContainer() {
        // 消息
        MyDynamicAndMsgActivity.startDynamicAndMsgAct(getContext(), 11);
    }

    @OnClick(R.id.delegate_mine_ll_like_container)
    void clickLlLikeContainer() {
        //点赞
        MyDynamicAndMsgActivity.startDynamicAndMsgAct(getContext(), 12);
    }

    @OnClick(R.id.delegate_mine_rl_md_container)
    void clickMdContainer() {
        // 会员码的Act
        Intent mdIntent = new Intent(getContext(), MdActivity.class);
        // The member code is read from the handler at click time, not cached in this class.
        mdIntent.putExtra("account_md", mMineHandler.getAccountMd());
        startActivity(mdIntent);
    }

    @OnClick(R.id.delegate_mine_ll_vip_container)
    void clickVipContainer() {
        // VIP
        VIPActivity.startVipActivity(getContext());
    }

    @OnClick(R.id.delegate_mine_ll_my_follow_container)
    void clickMyFollow() {
        // 我关注的
        FollowActivity.startFollowAct(getContext(), FollowActivity.TYPE_FOLLOW);
    }

    @OnClick(R.id.delegate_mine_ll_follow_container)
    void clickFollow() {
        // 粉丝
        FollowActivity.startFollowAct(getContext(), 1);
        // The activity is started first. The flag is cleared and the dot hidden only if an update
        // was pending, so later clicks leave the dot hidden.
        if (PhoneUtil.isHasFollowUpdate()) {
            PhoneUtil.clearFollowUpdate();
            mIvRed.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.delegate_mine_ll_charge)
    void clickCharge() {
        // 充值LinearLayout
        startActivity(new Intent(getContext(), RechargeActivity.class));
    }

    @OnClick(R.id.delegate_mine_ll_mb_charge)
    void clickMbCharge() {
        // 魔币LinearLayout
    }

    @OnClick(R.id.delegate_mine_tv_name)
    void clickName() {
        // 名字TextView
        goUserInfoActivity();
    }

    @OnClick(R.id.delegate_mine_civ_head)
    void clickHead() {
        // 头像的CircleImageView
        goUserInfoActivity();
    }

    @OnClick(R.id.delegate_mine_iv_invite)
    void clickInvite() {
        // 带新朋友AppCompatImageView
        InviteFriendActivity.startFriendActivity(getContext());
    }

    @OnClick(R.id.delegate_mine_ll_set_up)
    void clickLogin() {
        // 设置LinearLayoutCompat
        SetUpActivity.startAct(getContext());
    }

    @OnClick(R.id.delegate_mine_rl_mb_container)
    void clickMb() {
        // 魔币的RelativeLayout
        MagicCoinActivity.startMagicCoinActivity(getContext());
    }

    /**
     * Bound to the same view id as clickMbCharge; MineDelegate_ViewBinding calls clickMbCharge and
     * then this method on each click of that view.
     */
    @OnClick(R.id.delegate_mine_ll_mb_charge)
    void clickMT() {
        CoinTaskActivity.startCoinTaskActivity(getContext());
    }

    /**
     * Shared by the name and avatar clicks. It passes the handler's person entity under
     * "person_entity", so it needs onBindView to have set mMineHandler.
     */
    private void goUserInfoActivity() {
        Intent intent = new Intent(getContext(), UserInfoActivity.class);
        intent.putExtra("person_entity", mMineHandler.getPersonEntity());
        startActivity(intent);
    }

    @Override
    public Object setLayout() {
        // Returned as an Object, which is the type the base class's setLayout declares.
        return R.layout.delegate_mine;
    }

    /**
     * Relies on onBindView having already created mMineHandler. The order is page data, then user
     * detail, then the guide check.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mMineHandler.requestMineData();
        requestUserDetail();
        FPFGuideJudge();
    }

    /**
     * Public entry point; a call made before onBindView has created the handler does nothing.
     */
    public void requestUserDetail() {
        if (mMineHandler != null) {
            mMineHandler.requestUserDetail();
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Reads mView, so the ButterKnife fields must already be bound when this runs.
        mMineHandler = MineHandler.create(getContext(), mView);
        // Paired with the unregister in onDestroy, which must receive this same handler instance.
        RxBus.get().register(mMineHandler);
        // This only turns the dot on, so when no update is pending the dot keeps its layout
        // visibility.
        if (PhoneUtil.isHasFollowUpdate()) {
            mIvRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(mMineHandler);
    }

    /**
     * 说明：首次5.0引导判断
     */
    private void FPFGuideJudge() {
        String version = PackageManagerUtil.getVersion(getContext());

        // The guide runs only when the version string equals exactly "4.5.0" and AccountManager
        // reports a first visit. Calling equals on the literal means a null version simply skips
        // the guide.
        if ("4.5.0".equals(version)) {
            // 首次5.0的我的引导判断
            if (AccountManager.isFirstVersionFiveMine()) {
                // When the dialog reports its first step is over, the coin activity opens; the
                // success flag is not read, so it opens either way.
                new GuideFullDialog(getContext(), 2)
                        .setCoinGuideFirstOverListener(new GuideFullDialog.CoinGuideFirstOverListener() {
                            @Override
                            public void firstOver(boolean success) {
                                // 引导去魔币
                                MagicCoinActivity.startMagicCoinActivity(getContext());
                            }
                        }).show();
            }
        }
    }

}
