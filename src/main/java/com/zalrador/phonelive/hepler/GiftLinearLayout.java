/*
 * Shows one gift notice as a panel. setUserInfo fills in the sender name, gift text, gift image
 * and avatar, and startAnimation then slides the panel in, slides the gift icon in, and pops an "x
 * N" count. startGiftNumber replays only the count pop for repeated gifts, and stopAnimation fades
 * the panel out and hides it. The shared starNum drives the count: each pop shows it and then adds
 * one, and the fade-out resets it to 1. The optional AnimationCallBack gets onScaleEnd after each
 * pop and onFadeEnd after the fade, so a caller can chain the next step.
 */
package com.zalrador.phonelive.hepler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.callback.AnimationCallBack;

import z.ld.utils.widget.CircleImageView;

public class GiftLinearLayout extends LinearLayout {

    private View gift;
    private ImageView mIvGift;
    private TextView mTvGift;
    private TextView mTvName;
    private CircleImageView mIvAvatar;
    private Context mContext;
    private TextView mTvGiftCount;
    public AnimationCallBack callBack;
    private RelativeLayout mLayoutGift;
    /**
     * Set true when the slide-in starts; only setShowing sets it back to false.
     */
    private boolean isShowing;
    /**
     * The count shown next as "x N". startAnimation sets it, each finished count pop raises it by
     * one, and it goes back to 1 when stopAnimation's second step ends.
     */
    private int starNum=1;

    /**
     * Stored for callers only; no animation in this class reads it.
     */
    private boolean isPriority;
    private ObjectAnimator animatorGift;
    private ObjectAnimator animatorInfo;
    private ObjectAnimator animatorNum;
    public boolean isPriority() {
        return isPriority;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }
    public GiftLinearLayout(Context context) {
        super(context);
        mContext = context;

        init();
    }

    public GiftLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    public AnimationCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(AnimationCallBack callBack) {
        this.callBack = callBack;
    }

    private void init() {
        // Inflated with no parent, so the layout root's own layout attributes are dropped and
        // addView gives it default LinearLayout params.
        gift = LayoutInflater.from(mContext).inflate(R.layout.view_gift_live, null);

        mTvName = (TextView) gift.findViewById(R.id.tv_name);
        mTvGift = (TextView) gift.findViewById(R.id.tv_type);
        mTvGiftCount= (TextView) gift.findViewById(R.id.tv_num);
        mIvAvatar = (CircleImageView) gift.findViewById(R.id.iv_avatar);
        mIvAvatar.setUseDefaultStyle(false);
        mIvGift = (ImageView) gift.findViewById(R.id.iv_gift);
        mLayoutGift= (RelativeLayout) gift.findViewById(R.id.layout_gift);
        addView(gift);
    }

    /**
     * Hides the icon and the count before a new entry, so each stays hidden until its own animator
     * listener shows it again.
     */
    private void hideView(){
        mIvGift.setVisibility(INVISIBLE);
        mTvGiftCount.setVisibility(INVISIBLE);
    }
    public void setUserInfo(String useName, String img, String avatar, String giftName) {
        // Stays null unless the context is an Activity; on API 17 and up a null here skips both
        // image loads.
        BaseActivity mActivity = null;
        if(getContext()instanceof Activity){
            mActivity= (BaseActivity) getContext();
        }
        if (mTvName != null) {
            mTvName.setText(useName);
        }
        if (mTvGift != null) {
            mTvGift.setText("送你一个"+giftName);
        }
        if (mIvGift != null) {
            try {
                // isDestroyed needs API 17, so the finishing check runs only there. Returning also
                // skips the avatar load below, so a gone activity gets neither image.
                if (Build.VERSION.SDK_INT >= 17 && (mActivity == null ||
                        mActivity.isFinishing() || mActivity.isDestroyed())) {
                    return;
                } else {
                    Glide.with(getContext()).load(img).into(mIvGift);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mIvAvatar != null) {
            try {
                if (Build.VERSION.SDK_INT >= 17 && (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())) {
                    return;
                } else {
                    Glide.with(getContext()).load(avatar).into(mIvAvatar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startAnimation(int starNum) {
        hideView();

        this.starNum=starNum;

        // The panel starts from minus this view's width and settles at 0 with an overshoot; before
        // layout getWidth() is 0, so the slide then has no travel.
        animatorInfo = AnimationHelper.AnimationLtoR(mLayoutGift, -getWidth(), 0, 300, new
                OvershootInterpolator());

        animatorInfo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                GiftLinearLayout.this.setVisibility(VISIBLE);
                // Restores full opacity, so a panel reused after stopAnimation's fade starts
                // visible.
                setAlpha(1.0f);
                isShowing = true;
            }
        });
        // The icon starts from minus its own x position, read at this moment, so its travel
        // matches where the layout placed it.
        animatorGift = AnimationHelper.AnimationLtoR(mIvGift, (int) -mIvGift.getX(), 0, 300, new
                DecelerateInterpolator());
        animatorGift.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIvGift.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvGiftCount.setVisibility(VISIBLE);
            }
        });
        // Only builds animatorNum; the set below starts it after the icon slide.
        initGiftNumberAnimation();

        AnimatorSet animSet = new AnimatorSet();
        // Order is panel slide, then icon slide, then count pop; the count becomes visible when
        // the icon slide ends, just before its pop.
        animSet.play(animatorGift).after(animatorInfo);
        animSet.play(animatorNum).after(animatorGift);
        animSet.start();
    }

    private void initGiftNumberAnimation(){
        animatorNum = AnimationHelper.AnimationScale(mTvGiftCount);
        animatorNum.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTvGiftCount.setText("x " + starNum);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                starNum++;
                if(callBack != null)
                    callBack.onScaleEnd();
            }
        });

    }

    public void startGiftNumber(){

        // Builds a fresh animator on each call, with the same listeners as
        // initGiftNumberAnimation. For example, after startAnimation(2) showed x 2, the next call
        // here shows x 3 and the one after shows x 4.
        animatorNum = AnimationHelper.AnimationScale(mTvGiftCount);
        animatorNum.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTvGiftCount.setText("x " + starNum);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                starNum++;
                if(callBack != null)
                    callBack.onScaleEnd();
            }
        });
        animatorNum.start();

    }

    public void stopAnimation() {
        // The first step runs from 0 to -10 on this view and hides the view when it ends.
        ObjectAnimator fadeAnimator1 = AnimationHelper.AnimationFadeOut(this, 0, -10, 500, 0);
        fadeAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                GiftLinearLayout.this.setVisibility(View.INVISIBLE);
            }
        });
        // The second step runs back from -10 to 0 with a much shorter value, so the view is
        // restored while invisible and the next startAnimation begins from its rest state.
        ObjectAnimator fadeAnimator2 = AnimationHelper.AnimationFadeOut(this, -10, 0, 20, 0);
        fadeAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The count resets only after both steps end, right before onFadeEnd.
                starNum=1;
                if(callBack != null)
                    callBack.onFadeEnd();
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(fadeAnimator2).after(fadeAnimator1);
        animSet.start();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

}
