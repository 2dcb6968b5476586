/*
 * Fetches the signed-in user's profile and account balances and writes them into views found under
 * the given root view. Each request parses its response with fastjson into an MmEntity wrapper and
 * uses only the first data item. That item is cached in fields for the getters and pushed to the
 * views. Errors from either request go to LoginUntil.Logoff. The two @Subscribe methods repeat
 * these requests after charge or profile-change events, which happens only while the instance is
 * registered on RxBus.
 */
package com.zalrador.phonelive.magicmm.main.mine.hanlder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.mine.entity.PersonEntity;
import com.zalrador.phonelive.magicmm.pay.entity.AccountMBEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class MineHandler {

    /**
     * CONTEXT is used for LoginUntil.Logoff and Glide. VIEW is the root that every findViewById
     * call searches, so it must contain all the ids used below.
     */
    private final Context CONTEXT;
    private final View VIEW;
    /**
     * These cached values stay null or zero until the matching response has been handled, so the
     * getters return defaults before that.
     */
    private PersonEntity mPersonEntity;
    private int mAccountMd;
    private float mAccountMb;


    private MineHandler(Context context, View view) {
        this.CONTEXT = context;
        this.VIEW = view;
    }

    public static MineHandler create(Context context, View view) {
        return new MineHandler(context, view);
    }

    /**
     * This starts only the account request; the profile is loaded separately through
     * requestUserDetail.
     */
    public void requestMineData() {
        requestMdCount();
    }

    public void requestUserDetail() {
        RestClient.builder()
                .url("api/person/user/detail")
                .params("session_id", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<PersonEntity> personEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<PersonEntity>>() {
                        });
                        // The first data element is taken as the user's profile, cached, and then
                        // written to the views by setPersonData.
                        mPersonEntity = personEntityMmEntity.getData().get(0);
                        setPersonData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed request only reaches LoginUntil.Logoff; this handler shows no
                        // message of its own.
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    private void requestMdCount() {
        RestClient.builder()
                .url("api/account")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<AccountMBEntity> mbEntity = JSON.parseObject(response,
                                new TypeReference<MmEntity<AccountMBEntity>>() {
                                });
                        // A missing or empty data list leaves the cached counts and the views
                        // unchanged.
                        if (mbEntity.getData() != null && mbEntity.getData().size() > 0) {
                            AccountMBEntity accountMBEntity = mbEntity.getData().get(0);
                            setAccountMD(accountMBEntity);
                            setAccountMB(accountMBEntity);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    @Subscribe(tags = {@Tag("charge_success")}, thread = EventThread.IO)
    public void chargeSuccess(String msg) {
        // The event text is not read; any charge_success event simply refreshes both balances.
        requestMdCount();
    }

    @Subscribe(tags = {@Tag("change_user_info_success")}, thread = EventThread.IO)
    public void changeUserInfoSuccess(String url) {
        // 修改个人资料成功
        try {
            // Exceptions thrown while building or starting the request are printed and swallowed,
            // so the bus subscriber keeps working.
            requestUserDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public PersonEntity getPersonEntity() {
        return mPersonEntity;
    }

    public int getAccountMd() {
        return mAccountMd;
    }


    public float getAccountMb() {
        return mAccountMb;
    }

    /**
     * String.format("%s", …) turns each count into text, so TextView.setText gets a CharSequence
     * rather than an int, which it would treat as a resource id.
     */
    private void setPersonData() {
        ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_name))
                .setText(mPersonEntity.getNick_name());
        ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_follow_count))
                .setText(String.format("%s", mPersonEntity.getFollow_count()));
        ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_my_follow_count))
                .setText(String.format("%s", mPersonEntity.getFollow_my_count()));
        ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_video_collection))
                .setText(String.format("%s", mPersonEntity.getVideo_collection()));
        int msgC = mPersonEntity.getMessage_count();
        // The unread-message badge is hidden at zero. For example, a count of 3 makes it visible
        // with the text "3".
        if (msgC == 0) {
            VIEW.findViewById(R.id.delegate_mine_tv_msg).setVisibility(View.GONE);
        } else {
            VIEW.findViewById(R.id.delegate_mine_tv_msg).setVisibility(View.VISIBLE);
            ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_msg))
                    .setText(String.format("%s", mPersonEntity.getMessage_count()));
        }
        String phone = mPersonEntity.getPhone();
        // The phone is stored only when it is non-empty, so a blank value never overwrites a
        // number saved earlier.
        if (!TextUtils.isEmpty(phone)) {
            AccountManager.setPhone(phone);
        }

        // Glide shows pic_default until the photo loads. dontAnimate makes the image switch with
        // no fade.
        Glide.with(CONTEXT).
                load(mPersonEntity.getPhoto())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((ImageView) VIEW.findViewById(R.id.delegate_mine_civ_head));
    }

    private void setAccountMD(AccountMBEntity mb) {
        // The coin count is cached for getAccountMd and shown as text.
        mAccountMd = mb.getMagicCoin();
        ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_md_number)).setText(String.format("%s", mb.getMagicCoin()));
    }

    private void setAccountMB(AccountMBEntity mb) {
        // The float balance is saved to AccountManager twice, as text through setTotalMAGB and as
        // a float through setMb. For example, 12.5f is stored as "12.5" and as 12.5.
        mAccountMb = mb.getMagb();
        AccountManager.setTotalMAGB(String.format("%s", mAccountMb));
        AccountManager.setMb(mAccountMb);
        ((TextView) VIEW.findViewById(R.id.delegate_mine_tv_mb_number))
                .setText(String.format("%s", mAccountMb));
    }

}
