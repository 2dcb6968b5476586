/*
 * Shows the VIP center, with a title bar, a banner of VIP cards and a buy or renew button.
 * initView reads the stored VIP expiry and type from AccountManager and passes either -1 or that
 * type to getVipList. getVipList builds the cards and, as side effects, sets the button label,
 * mVipType and mIsCanLoop. The banner setup then reads mIsCanLoop, so getVipList must run first.
 * The buy button opens the purchase dialog through BuyVipDialogHandler, and a successful purchase
 * reported back through successListener runs initView again. Views are bound in onCreate and
 * released in onDestroy.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.ui.dialog.BuyVipDialog;
import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.home.entity.VipUserEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.mine.handler.BuyVipDialogHandler;
import com.zalrador.phonelive.magicmm.mine.handler.VipBannerHolderCreator;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description Vip Activity
 */

public class VIPActivity extends BaseActivity implements BuyVipDialogHandler.BuySuccessListener {

    @BindView(R.id.delegate_complete_title_tv_title)
    AppCompatTextView mDelegateCompleteTitleTvTitle;
    @BindView(R.id.delegate_complete_title_tv_right)
    AppCompatTextView mDelegateCompleteTitleTvRight;
    @BindView(R.id.delegate_vip_banner)
    ConvenientBanner<VipUserEntity> mDelegateVipBanner;
    @BindView(R.id.delegate_vip_tv_buy_vip)
    AppCompatTextView mTvBuyVip;

    /**
     * Set in onCreate by ButterKnife.bind and used once in onDestroy to release the bound views
     * and listeners.
     */
    private Unbinder mUnbinder;
    private boolean mIsAvailableVip;
    /**
     * Type the banner was last built for: -1 when no current membership is shown, otherwise the
     * stored VIP type; the buy-button handler reads it.
     */
    private int     mVipType;
    /**
     * Whether the banner loops and shows its dots; it is true only for the three-card list built
     * for type -1.
     */
    private boolean mIsCanLoop = false;

    /**
     * start VipActivity
     *
     * @param context
     */
    public static void startVipActivity(Context context) {
        Intent intent = new Intent(context, VIPActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_vip);

        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mDelegateCompleteTitleTvTitle.setText("会员中心");
        mDelegateCompleteTitleTvRight.setText("会员说明");

        mIsAvailableVip = TimeUtil.isAvailableVip(AccountManager.getVipTime());
        int vipType = AccountManager.getVipType();
        List<VipUserEntity> vipList;
        // A stored type of 4 always gets its own single card, even when the expiry check fails.
        // Example: a type 1 member whose time has run out goes to getVipList(-1) and sees three
        // cards, while a type 4 member in the same case sees the single type 4 card.
        if (!mIsAvailableVip && vipType != 4) {
            vipList = getVipList(-1);
        } else {
            vipList = getVipList(vipType);
        }

        // Paging dots and looping follow mIsCanLoop as getVipList just set it, and the banner
        // turns pages automatically every 3000 ms.
        mDelegateVipBanner.setPages(new VipBannerHolderCreator(), vipList)
                .setPageIndicator(new int[]{com.zalrador.phonelive.magiccore.R.drawable.dot_vip_normal,
                        com.zalrador.phonelive.magiccore.R.drawable.dot_vip_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mIsCanLoop)
                .setPageTransformer(new DefaultTransformer())
                .startTurning(3000)
                .setCanLoop(mIsCanLoop);
    }


    private ArrayList<VipUserEntity> getVipList(int type) {
        ArrayList<VipUserEntity> vipUserList = new ArrayList<>();
        // Stored before any branch, so it also records -1 or a type outside the listed ones.
        mVipType = type;
        if (type == -1) {
            mIsCanLoop = true;

            VipUserEntity vip1 = new VipUserEntity();
            vip1.setVip(false);
            vip1.setIconId(R.mipmap.icon_month_vip);
            VipUserEntity vip2 = new VipUserEntity();
            vip2.setVip(false);
            vip2.setIconId(R.mipmap.icon_quarter_vip);
            VipUserEntity vip3 = new VipUserEntity();
            vip3.setVip(false);
            vip3.setIconId(R.mipmap.icon_year_vip);

            vipUserList.add(vip1);
            vipUserList.add(vip2);
            vipUserList.add(vip3);
            mTvBuyVip.setText("开通会员");
        } else {
            // The renewal label is the default for every current type, and the type 4 branch
            // replaces it and greys the button. A type outside 1 to 5 still yields one card, but
            // with no member type or icon set.
            mTvBuyVip.setText("续费会员");
            mIsCanLoop = false;

            VipUserEntity vip = new VipUserEntity();
            String vipTime = AccountManager.getVipTime();
            vip.setEnd_time(vipTime);
            vip.setVip(true);

            if (type == 1) {
                vip.setMember_type(1);
                vip.setIconId(R.mipmap.icon_month_vip);
            } else if (type == 2) {
                vip.setMember_type(2);
                vip.setIconId(R.mipmap.icon_quarter_vip);
            } else if (type == 3) {
                vip.setMember_type(3);
                vip.setIconId(R.mipmap.icon_year_vip);
            } else if (type == 4) {
                vip.setMember_type(4);
                vip.setIconId(R.mipmap.icon_emperor);
                mTvBuyVip.setText("至尊会员永久免费");
                mTvBuyVip.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else if (type == 5) {
                vip.setMember_type(5);
                vip.setIconId(R.mipmap.icon_normal_vip);
            }

            vipUserList.add(vip);
        }
        return vipUserList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and detaches the click listeners; a second unbind call would
        // throw.
        mUnbinder.unbind();
    }

    @OnClick(R.id.delegate_complete_title_iv_back)
    public void onMDelegateCompleteTitleIvBackClicked() {
        finish();
    }

    @OnClick(R.id.delegate_complete_title_tv_right)
    public void onMDelegateCompleteTitleTvRightClicked() {
        ProtocolActivity.startActivity(this, "会员协议", "http://m.app.example/pages/protocol.html");
    }

    /**
     * All three containers share this handler and open the same page.
     */
    @OnClick({R.id.rl_free_watch_container,
            R.id.rl_crown_container,
            R.id.rl_more_container
    })
    public void onMRlFreeWatchContainerClicked() {
        ProtocolActivity.startActivity(this, "会员尊享", "http://m.app.example/pages/member.html");
    }

    @OnClick(R.id.delegate_vip_tv_buy_vip)
    public void onMDelegateBuyVipTvBackClicked() {
        // When isSignIn reports no signed-in user, the click stops here.
        if (!AccountManager.isSignIn(this)) {
            return;
        }

        // Type 4 members get no purchase dialog; any other recorded type, including -1, opens it.
        if (mVipType != 4) {
            BuyVipDialogHandler.create(new BuyVipDialog(this)).setBuySuccessListener(this).show();
        }
    }

    @Override
    public void successListener(boolean isSuccess) {
        // A failed purchase leaves the screen as it is. On success, an event tagged charge_success
        // is posted on the shared RxBus, and initView rebuilds the banner and button from the
        // current account state.
        if (isSuccess) {
            RxBus.get().post("charge_success", "购买会员成功");
            initView();
        }
    }

}
