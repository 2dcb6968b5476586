/*
 * Toggles the collected state of one moment with a post to the collection endpoint. The state and
 * count come in through create() and change only when a request succeeds. A success flips the
 * flag, adjusts the count and clamps it at zero, then hands the result to up to two callbacks. It
 * also posts two RxBus events and updates the optional count text and the icon. Errors go to
 * LoginUntil.Logoff and leave the state unchanged.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;

import timber.log.Timber;

public class MomentsCollectionHandler {

    private final Context CONTEXT;
    private final String SESSION_ID;
    private final String MOMENTS_ID;
    /**
     * The count text may be null, in which case setCollectionCount skips it. The icon view is
     * always updated.
     */
    private final AppCompatTextView TV;
    private final AppCompatImageView IV;
    /**
     * The caller's icon pair. It is used only when both ids are positive, and otherwise the
     * default mipmap icons are used.
     */
    private int mIconLike;
    private int mIconNoLike;
    private boolean mCollection;
    private int mCollectionCount;
    /**
     * There are two independent callback slots, and each success calls both with the same values.
     */
    private SuccessCollectionCallback mCollectionCallback;
    private SuccessCollectionCallback mCollectionCallback2;

    private MomentsCollectionHandler(@NonNull Context context, AppCompatTextView tv, @NonNull AppCompatImageView iv, @NonNull String sessionId, @NonNull String momentsId,
                                     @DrawableRes int iconLike, @DrawableRes int iconNoLike, boolean collection, int collectionCount) {
        this.CONTEXT = context;
        this.TV = tv;
        this.IV = iv;
        mIconLike = iconLike;
        mIconNoLike = iconNoLike;
        this.SESSION_ID = sessionId;
        this.MOMENTS_ID = momentsId;
        mCollection = collection;
        mCollectionCount = collectionCount;
    }

    public static MomentsCollectionHandler create(@NonNull Context context, AppCompatTextView tv, @NonNull AppCompatImageView iv, @NonNull String sessionId, @NonNull String momentsId,
                                                  @DrawableRes int iconLike, @DrawableRes int iconNoLike, boolean collection, int collectionCount) {
        return new MomentsCollectionHandler(context, tv, iv, sessionId, momentsId, iconLike, iconNoLike, collection, collectionCount);
    }

    public void setCollectionCallback(SuccessCollectionCallback collectionCallback) {
        mCollectionCallback = collectionCallback;
    }

    public void setCollectionCallback2(SuccessCollectionCallback collectionCallback) {
        mCollectionCallback2 = collectionCallback;
    }

    /**
     * The request carries no target state. The local flag is inverted each time a request
     * succeeds.
     */
    public void collection() {
        RestClient.builder()
                .url("api/moments/collection")
                .params("session_id", SESSION_ID)
                .params("moments_id", MOMENTS_ID)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mCollection = !mCollection;
                        if (mCollection) {
                            mCollectionCount++;
                        } else {
                            mCollectionCount--;
                            // Example: a count of 0 followed by an un-collect gives -1, which is
                            // clamped back to 0.
                            if (mCollectionCount < 0) {
                                mCollectionCount = 0;
                            }
                        }
                        if (mCollectionCallback != null) {
                            mCollectionCallback.success(mCollection, mCollectionCount);
                        }
                        if (mCollectionCallback2 != null) {
                            mCollectionCallback2.success(mCollection, mCollectionCount);
                        }
                        // The event payload is "momentsId,flag,count", for example "m1,true,5",
                        // for subscribers that must parse it back.
                        final String s = String.format("%s,%s,%s", MOMENTS_ID, mCollection, mCollectionCount);
                        RxBus.get().post("collection_success", s);
                        RxBus.get().post("change_user_info_success", "");
                        setCollectionCount(mCollectionCount);
                        setCollectionImage();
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

    private void setCollectionCount(int praiseCount) {
        if (TV != null) {
            TV.setText(String.format("%s", praiseCount));
        }
    }

    private void setCollectionImage() {
        Timber.e("boolean   %s", mCollection);
        Timber.e("mIconNoLike   %s", mIconNoLike);
        Timber.e("mIconLike   %s", mIconLike);
        // If only one custom icon is given, for example iconLike set and iconNoLike 0, both states
        // fall back to the default icons.
        if (mIconNoLike > 0 && mIconLike > 0) {
            IV.setImageDrawable(mCollection ? CONTEXT.getResources().getDrawable(mIconLike) : CONTEXT.getResources().getDrawable(mIconNoLike));
        } else {
            IV.setImageDrawable(mCollection ? CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_like) : CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_no_like));
        }
    }

    /**
     * Receives the new collected flag and the clamped count after each successful toggle.
     */
    public interface SuccessCollectionCallback {
        void success(boolean isCollection, int collectionCount);
    }
}
