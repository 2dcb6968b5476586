/*
 * Sends a one-time praise for a moment and, once the server accepts it, updates the local praise
 * state, the count label and the icon. praise() plays a pulse animation and posts the request only
 * while the moment is not yet praised. The success callback reads an optional reward value, sets
 * the flag and raises the count, then broadcasts on RxBus, calls the optional SuccessCallback and
 * redraws the views. State lives in mPraise and mPraiseCount, seeded by create(), and request
 * errors go to LoginUntil.Logoff with the code and message.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.moments.entity.PraiseEntity;

import java.util.List;

import timber.log.Timber;

public class MomentsPraiseHandler {

    /**
     * True once this moment is praised; set from create() and otherwise only changed by a
     * successful response, which turns it from false to true.
     */
    private boolean mPraise;
    private int mPraiseCount;
    /**
     * Drawable ids for the praised and unpraised icons; a value of 0 or less in either one makes
     * setPraiseImage use the built-in moment icons.
     */
    private int mPraiseIcon;
    private int mNoPraiseIcon;
    /**
     * Optional listener; when null, no callback is made after a successful praise.
     */
    private SuccessCallback mSuccess;
    private final Context CONTEXT;
    private final String SESSION_ID;
    private final String MOMENTS_ID;
    private final AppCompatTextView TV;
    private final AppCompatImageView IV;

    private MomentsPraiseHandler(Context context,
                                 AppCompatTextView tv,
                                 AppCompatImageView iv,
                                 String sessionId,
                                 String momentsId,
                                 @DrawableRes int praiseIcon,
                                 @DrawableRes int noPraiseIcon,
                                 boolean praise,
                                 int praiseCount
    ) {
        CONTEXT = context;
        TV = tv;
        IV = iv;
        SESSION_ID = sessionId;
        MOMENTS_ID = momentsId;
        mPraise = praise;
        mPraiseCount = praiseCount;
        mPraiseIcon = praiseIcon;
        mNoPraiseIcon = noPraiseIcon;
    }

    public static MomentsPraiseHandler create(Context context,
                                              AppCompatTextView tv,
                                              AppCompatImageView iv,
                                              String sessionId,
                                              String momentsId,
                                              @DrawableRes int praiseIcon,
                                              @DrawableRes int noPraiseIcon,
                                              boolean praise,
                                              int praiseCount
    ) {
        return new MomentsPraiseHandler(context, tv, iv, sessionId, momentsId, praiseIcon, noPraiseIcon, praise, praiseCount);
    }

    /**
     * Returns the handler itself, so create(...).setSuccessCallback(cb) builds and wires it in one
     * expression.
     */
    public MomentsPraiseHandler setSuccessCallback(SuccessCallback successCallback) {
        mSuccess = successCallback;
        return this;
    }

    /**
     * Does nothing when already praised, so this method cannot withdraw a praise; the animation
     * starts at once, before the server replies.
     */
    public void praise() {
        Timber.e("isPraise      %s", mPraise);
        if (!mPraise) {
            YoYo.with(Techniques.Pulse)
                    .duration(500)
                    .playOn(IV);
            RestClient.builder()
                    .url("api/moments/praise")
                    .params("session_id", SESSION_ID)
                    .params("moments_id", MOMENTS_ID)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // Two taps before the first reply both pass the check in praise(), so
                            // without this a second success would add a second count and a second
                            // broadcast.
                            if (mPraise) {
                                return;
                            }
                            // Reward value taken from the first item of the response data; it
                            // stays 0 when the data is null or empty.
                            float mgb = 0f;
                            MmEntity<PraiseEntity> entityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<PraiseEntity>>() {
                            });
                            List<PraiseEntity> data = entityMmEntity.getData();
                            if (data != null) {
                                if (data.size() > 0) {
                                    PraiseEntity praiseEntity = data.get(0);
                                    mgb = praiseEntity.getMagb();
                                }
                            }
                            // Because of the guard above, the flag goes from false to true here,
                            // so the count rises by one, e.g. 7 becomes 8.
                            mPraise = !mPraise;
                            if (mPraise) {
                                mPraiseCount += 1;
                            } else {
                                mPraiseCount -= 1;
                                if (mPraiseCount < 0) {
                                    mPraiseCount = 0;
                                }
                            }

                            // Packs id, flag, count and reward into one comma string for
                            // subscribers, e.g. moment 42 praised with count 8 and reward 1.5
                            // posts 42,true,8,1.5.
                            String s = String.format("%s,%s,%s,%s", MOMENTS_ID, mPraise, mPraiseCount, mgb);
                            RxBus.get().post("dynamic_praise_success", s);
                            // Also posts on the charge_success tag so listeners of that event
                            // refresh as well.
                            RxBus.get().post("charge_success", "充值成功");
                            if (mSuccess != null) {
                                mSuccess.success(mPraise, mPraiseCount, mgb);
                            }
                            // Views are redrawn last, from the fields already updated above.
                            setPraiseCount(mPraiseCount);
                            setPraiseImage();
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
    }


    /**
     * Goes through TextViewSetNumberHandler, so counts above 10000 show shortened; skipped when no
     * text view was given.
     */
    private void setPraiseCount(int praiseCount) {
        if (TV != null) {
            TextViewSetNumberHandler.setTextCount(TV, praiseCount);
        }
    }

    private void setPraiseImage() {
        if (IV != null) {
            // Custom icons are used only when both ids are positive; supplying just one falls back
            // to the default pair for both states.
            if (mPraiseIcon > 0 && mNoPraiseIcon > 0) {
                IV.setImageDrawable(mPraise ? CONTEXT.getResources().getDrawable(mPraiseIcon)
                        : CONTEXT.getResources().getDrawable(mNoPraiseIcon));
            } else {
                IV.setImageDrawable(mPraise ? CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_praise)
                        : CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_no_praise));
            }
        }
    }

    /**
     * Receives the updated flag, count and reward value after a successful praise.
     */
    public interface SuccessCallback {
        void success(boolean praise, int praiseCount, float mgb);
    }
}
