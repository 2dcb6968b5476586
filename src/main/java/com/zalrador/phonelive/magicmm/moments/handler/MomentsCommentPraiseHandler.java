/*
 * Sends a praise request for one comment on a moment. Once the server accepts it, the handler
 * updates its own praised flag and count, repaints the given count text and icon views, and
 * reports the new state to an optional callback. Instances come from create, may get a callback
 * through the chained setSuccessCallback, and then praise is called. The flag and count live in
 * the instance, so after a successful praise a further call on the same instance sends nothing.
 */
package com.zalrador.phonelive.magicmm.moments.handler;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;

import timber.log.Timber;

public class MomentsCommentPraiseHandler {
    private final Context CONTEXT;
    /**
     * Either view may be null, and the matching repaint is then skipped.
     */
    private final AppCompatTextView TV;
    private final AppCompatImageView IV;
    private final String SESSION_ID;
    private final String MOMENTS_ID; //动态id
    private final String COMMENT_ID; //评论的id
    /**
     * Starts from the value given to create and changes only inside the success callback.
     */
    private boolean mPraise;
    private int mPraiseCount;
    /**
     * These are drawable resource ids. A value of zero or less in either field makes
     * setPraiseImage use the built-in praise icons instead.
     */
    private int mPraiseIcon;   //点赞的图标
    private int mNoPraiseIcon;  //未点赞的图标

    private SuccessCallback mSuccess;

    private MomentsCommentPraiseHandler(Context context, AppCompatTextView tv, AppCompatImageView iv,
                                        String sessionId, String momentsId, String commentId,
                                        @DrawableRes int praiseIcon, @DrawableRes int noPraiseIcon,
                                        boolean praise, int praiseCount) {
        this.CONTEXT = context;
        this.TV = tv;
        this.IV = iv;
        this.SESSION_ID = sessionId;
        this.MOMENTS_ID = momentsId;
        this.COMMENT_ID = commentId;
        this.mPraise = praise;
        this.mPraiseCount = praiseCount;
        mPraiseIcon = praiseIcon;
        mNoPraiseIcon = noPraiseIcon;
    }


    /**
     * praise and praiseCount seed the local state that a successful reply updates. The two icon
     * ids are used only if both are positive.
     */
    public static MomentsCommentPraiseHandler create(Context context, AppCompatTextView tv, AppCompatImageView iv,
                                                     String sessionId, String momentsId, String commentId,
                                                     @DrawableRes int praiseIcon, @DrawableRes int noPraiseIcon,
                                                     boolean praise, int praiseCount) {
        return new MomentsCommentPraiseHandler(context, tv, iv, sessionId, momentsId, commentId,
                praiseIcon, noPraiseIcon, praise, praiseCount);
    }


    /**
     * Returns this so it can be chained after create. The field is read only when the reply
     * arrives, so a callback set after praise but before the reply still gets called.
     */
    public MomentsCommentPraiseHandler setSuccessCallback(SuccessCallback successCallback) {
        this.mSuccess = successCallback;
        return this;
    }


    /**
     * Posts the session, comment and moment ids, and sends nothing when the comment is already
     * praised.
     */
    public void praise() {
        //如果已经赞过了就不执行操作
        if (!mPraise) {
            RestClient
                    .builder()
                    .url("api/moments/comment/praise")
                    .params("session_id", SESSION_ID)
                    .params("comment_id", COMMENT_ID)
                    .params("moments_id", MOMENTS_ID)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // A request is only sent while mPraise is false, so this flip sets it
                            // to true and takes the increment branch; a count of 4 becomes 5.
                            mPraise = !mPraise;
                            if (mPraise) {
                                mPraiseCount = mPraiseCount + 1;
                            } else {
                                mPraiseCount = mPraiseCount - 1;
                                if (mPraiseCount < 0) {
                                    mPraiseCount = 0;
                                }
                            }
                            Timber.e("praiseCount  %s", mPraiseCount);
                            // The callback receives the new values before the views are repainted.
                            if (mSuccess != null) {
                                mSuccess.success(mPraise, mPraiseCount);
                            }

                            setPraiseCount(mPraiseCount);
                            setPraiseImage();
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // An error reply leaves the flag, count and views unchanged and passes
                            // the code and message to the logoff helper.
                            LoginUntil.Logoff(CONTEXT, code, msg);
                        }
                    })
                    .build()
                    .post();
        }
    }

    private void setPraiseCount(int praiseCount) {
        Timber.e("111   praiseCount  %s", mPraiseCount);
        if (TV != null) {
            Timber.e("222   praiseCount  %s", mPraiseCount);
            // Writes the argument as decimal text, so a count of 5 shows as "5".
            TV.setText(String.format("%s", praiseCount));
        }
    }

    private void setPraiseImage() {
        if (IV != null) {
            // Both custom icons must be set. If only one was given, the default pair is used, so
            // the two states never mix icon sets.
            if (mPraiseIcon > 0 && mNoPraiseIcon > 0) {
                IV.setImageDrawable(
                        mPraise ?
                                CONTEXT.getResources().getDrawable(mPraiseIcon) :
                                CONTEXT.getResources().getDrawable(mNoPraiseIcon)
                );
            } else {
                IV.setImageDrawable(
                        mPraise ?
                                CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_praise) :
                                CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_no_praise)
                );
            }
        }
    }

    public interface SuccessCallback {
        void success(boolean praise, int praiseCount);
    }
}
