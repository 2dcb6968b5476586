/*
 * Drives a dialog for buying a membership with the user's coin balance. Creating the handler
 * starts an account request. When that request returns at least one account, the balance is stored
 * and, 100 ms later, the member options are requested and the buy and recharge buttons get their
 * listeners. The options response fills mList, attaches the adapter and shows the balance. Tapping
 * an option marks it selected through its tag. The buy button posts the selected member_id, stores
 * the returned end date and type, and notifies the optional BuySuccessListener.
 */
package com.zalrador.phonelive.magicmm.mine.handler;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.BuyVipDialog;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.home.entity.VipUserEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.RechargeActivity;
import com.zalrador.phonelive.magicmm.mine.adapter.BuyVipDialogAdapter;
import com.zalrador.phonelive.magicmm.mine.entity.VipTypeEntity;
import com.zalrador.phonelive.magicmm.pay.entity.AccountMBEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class BuyVipDialogHandler implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

  private final BuyVipDialog VIP_DIALOG;
  private List<VipTypeEntity> mList = new ArrayList<>();
  /**
   * Built over mList, so initRecycler only has to add to mList and notify.
   */
  private BuyVipDialogAdapter mAdapter = new BuyVipDialogAdapter(mList);
  private int mMagicCoin;
  /**
   * The selected option. It is null until the first tap, and buying is refused while it is null.
   */
  private VipTypeEntity mVipTypeEntity;
  /**
   * Index in mList of mVipTypeEntity; meaningful only once mVipTypeEntity is set.
   */
  private int mCheckPosition;
  private BuySuccessListener mBuySuccessListener;

  private BuyVipDialogHandler(BuyVipDialog vipDialog) {
    this.VIP_DIALOG = vipDialog;
    // The request starts in the constructor, so show may display the dialog before its data or
    // button listeners are in place.
    getMDNumber();
  }

  private void getMDNumber() {
    RestClient.builder()
        .url("api/account")
        .params("sessionId", AccountManager.getSessionId())
        .success(new ISuccess() {
          @Override
          public void onSuccess(String response) {
            MmEntity<AccountMBEntity> mbEntity = JSON.parseObject(
                response,
                new TypeReference<MmEntity<AccountMBEntity>>() {
                });

            if (mbEntity.getData() != null && mbEntity.getData().size() > 0) {
              AccountMBEntity accountMBEntity = mbEntity.getData().get(0);
              mMagicCoin = accountMBEntity.getMagicCoin();
              // View setup is posted to run 100 ms later rather than inside the callback, and only
              // when the account list is non-empty.
              Magic.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  initView();
                  initData();
                  initListener();
                }
              }, 100);
            }
          }
        }).error(new IError() {
      @Override
      public void onError(int code, String msg) {
        LoginUntil.Logoff(VIP_DIALOG.getContext(), code, msg);
      }
    }).build().post();
  }

  private void initData() {
    RestClient.builder()
        .url("api/person/member/rule")
        .success(new ISuccess() {
          @Override
          public void onSuccess(String response) {
            MmEntity<VipTypeEntity> mmEntity = JSON.parseObject(
                response,
                new TypeReference<MmEntity<VipTypeEntity>>() {
                });
            List<VipTypeEntity> entityList = mmEntity.getData();
            if (entityList != null && entityList.size() > 0) {
              initRecycler(entityList);
            }
          }
        }).build().post();
  }

  private void initRecycler(List<VipTypeEntity> entityList) {
    mList.addAll(entityList);
    VIP_DIALOG.getViewHolder().getRvContent().setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener(this);
    mAdapter.notifyDataSetChanged();
    // mMagicCoin was set before initData ran, so the text shows the balance from the account
    // request.
    VIP_DIALOG.getViewHolder().getTvBalance().setText(String.format("%s", mMagicCoin));
  }

  public void show() {
    VIP_DIALOG.show();
  }

  public static BuyVipDialogHandler create(BuyVipDialog vipDialog) {
    return new BuyVipDialogHandler(vipDialog);
  }

  private void initListener() {
    VIP_DIALOG.getViewHolder().getTvBuy().setOnClickListener(this);
    VIP_DIALOG.getViewHolder().getTvRecharge().setOnClickListener(this);
  }

  private void initView() {

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    int id = view.getId();
    if (id == R.id.item_buy_vip_dialog_tv) {
      // Tag 1 marks the selected option and tag 2 an unselected one. Tapping position 2 first tags
      // it 1. Tapping 0 next tags 2 back to 2 and 0 to 1, and moves mCheckPosition to 0. Tapping 0
      // again changes nothing.
      if (mVipTypeEntity == null) {
        mCheckPosition = position;
        mVipTypeEntity = mList.get(position);
        mVipTypeEntity.setTag(1);
      } else {
        VipTypeEntity typeEntity = mList.get(position);
        if (mCheckPosition != position) {
          VipTypeEntity vipTypeEntity = mList.get(mCheckPosition);
          vipTypeEntity.setTag(2);
          typeEntity.setTag(1);
          mVipTypeEntity = typeEntity;
          mCheckPosition = position;
        }
      }
      // Redraws every row so both the old and the new selection update.
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.dialog_buy_vip_tv_buy) {
      if (mVipTypeEntity == null) {
        ToastUtil.showShortToast("请选择购买会员的类型~");
      } else {
        buyVip();
      }
    } else if (id == R.id.dialog_buy_vip_tv_recharge) {
      // Recharge opens regardless of whether an option is selected.
      VIP_DIALOG.getContext().startActivity(new Intent(VIP_DIALOG.getContext(), RechargeActivity.class));
    }
  }

  private void buyVip() {
    RestClient.builder()
        .url("api/order/buy/member")
        .params("session_id", AccountManager.getSessionId())
        .params("member_id", mVipTypeEntity.getMember_id())
        .success(new ISuccess() {
          @Override
          public void onSuccess(String response) {
            MmEntity<VipUserEntity> vipUserEntityMmEntity = JSON.parseObject(
                response,
                new TypeReference<MmEntity<VipUserEntity>>() {
                });
            List<VipUserEntity> data = vipUserEntityMmEntity.getData();
            if (data != null && data.size() > 0) {
              String end_time = data.get(0).getEnd_time();
              // Only an end time longer than 10 characters is stored, cut to its first 10; a
              // 19-character value keeps characters 0 to 9. A shorter value stores nothing and
              // skips the listener.
              if (end_time.length() > 10) {
                String shortTime = end_time.substring(0, 10);
                AccountManager.setVipTime(shortTime);
                AccountManager.setVipType(data.get(0).getMember_type());
                if (mBuySuccessListener != null) {
                  mBuySuccessListener.successListener(true);
                }
              }
            } else {
              // An empty data list clears the stored membership, with -1 as the type.
              AccountManager.setVipTime("");
              AccountManager.setVipType(-1);
            }
            // Reached on both branches, so the toast shows and the dialog closes either way.
            ToastUtil.showShortToast("购买成功");
            VIP_DIALOG.cancel();
          }
        }).error(new IError() {
      @Override
      public void onError(int code, String msg) {
        ToastUtil.showShortToast(msg);
        LoginUntil.Logoff(VIP_DIALOG.getContext(), code, msg);
      }
    }).build().post();
  }

  /**
   * Returns this so it can be chained after create.
   */
  public BuyVipDialogHandler setBuySuccessListener(BuySuccessListener successListener) {
    mBuySuccessListener = successListener;
    return this;
  }

  /**
   * Called with true only after a purchase whose end time was stored.
   */
  public interface BuySuccessListener {

    void successListener(boolean success);
  }
}
