/*
 * Fills one moments list row's praise, comment and share counts and its praise icon from a
 * MomentsEntity, then wires praise and follow handlers to that row's views. Call create() and then
 * handle(); onClick uses the praise handler that handle() builds. Clicks on the share and praise
 * areas come back to onClick. Success callbacks from the praise and follow handlers write the new
 * state into the entity, so a later rebind of the same item shows it. Collection results go to the
 * callback set by setCollectionCallback, if there is one.
 */
package com.zalrador.phonelive.magicmm.main.moments.handler;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.net.entity.ShareEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsPraiseHandler;
import com.zalrador.phonelive.magicmm.moments.handler.ShareDialogHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

/**
 * 动态列表中item的点击事件处理
 */
public class DynamicItemAdapterClickHandler implements View.OnClickListener, MomentsCollectionHandler.SuccessCollectionCallback, MomentsFollowHandler.SuccessFollowCallback {

    /**
     * Built in handle() with this instance as its success callback, so follow results arrive at
     * success(boolean) below.
     */
    private MomentsFollowHandler mMomentsFollowHandler;
    private final BaseViewHolder HELPER;                                //BaseViewHolder
    /**
     * Entity of the bound row. It is kept up to date by the praise and follow callbacks, not only
     * read.
     */
    private final MomentsEntity ITEM;                                   //MomentsEntity
    private final Context CONTEXT;                                      //Context
    /**
     * Created in handle(). onClick calls praise() on it, so handle() must run before a praise
     * click can be served.
     */
    private MomentsPraiseHandler mMomentsPraiseHandler;
    private String mSessionId;
    /**
     * Stays null unless setCollectionCallback is called. In that case collection results are
     * dropped.
     */
    private MomentsCollectionHandler.SuccessCollectionCallback mCollectionCallback;

    private DynamicItemAdapterClickHandler(Context context, BaseViewHolder helper, MomentsEntity item) {
        this.CONTEXT = context;
        this.HELPER = helper;
        this.ITEM = item;
    }

    public static DynamicItemAdapterClickHandler create(Context context, BaseViewHolder helper, MomentsEntity item) {
        return new DynamicItemAdapterClickHandler(context, helper, item);
    }

    public void handle() {
        // The session id is read on each bind, so the praise handler gets the login state current
        // at that moment.
        mSessionId = AccountManager.getSessionId();
        // Formatting turns the int count into text, for example 12 becomes "12". Passing the raw
        // int would pick BaseViewHolder's string-resource overload of setText.
        HELPER.setText(R.id.item_moments_common_tv_praise, String.format("%s", ITEM.getPraise_count()));
        HELPER.setText(R.id.item_moments_common_tv_msg, String.format("%s", ITEM.getComment_count()));
        HELPER.setText(R.id.item_moments_common_tv_share, String.format("%s", ITEM.getShare_count()));
        //修改点赞图标的点赞状态
        HELPER.setImageDrawable(R.id.item_moments_common_iv_praise, ITEM.isPraised() ? CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_praise) : CONTEXT.getResources().getDrawable(R.mipmap.icon_moments_no_praise));
        //初始化点赞Handler类
        mMomentsPraiseHandler = MomentsPraiseHandler.create(CONTEXT, (AppCompatTextView) HELPER.getView(R.id.item_moments_common_tv_praise), (AppCompatImageView) HELPER.getView(R.id.item_moments_common_iv_praise), mSessionId, ITEM.getMoments_id(), 0, 0, ITEM.isPraised(), ITEM.getPraise_count());
        //初始化关注功能Handler类
        mMomentsFollowHandler = MomentsFollowHandler.create(CONTEXT, ITEM.isFollowed(), ITEM.getUser_id(), this);
        //设置点赞操作成功后的回调
        mMomentsPraiseHandler.setSuccessCallback(new MomentsPraiseHandler.SuccessCallback() {
            @Override
            public void success(boolean operate, int count, float percent) {
                // Copies whatever state and count the praise handler reports into the entity, so
                // the row stays correct after it is recycled and bound again.
                ITEM.setPraised(operate);
                ITEM.setPraise_count(count);
            }
        });

        // The container is registered through the adapter's child-click mechanism, so its clicks
        // go to the adapter's listener and not to onClick here.
        HELPER.addOnClickListener(R.id.item_moments_common_rl_container);
        HELPER.getView(R.id.item_moments_common_ll_share).setOnClickListener(this);
        HELPER.getView(R.id.item_moments_common_ll_praise).setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained after create().
     */
    public DynamicItemAdapterClickHandler setCollectionCallback(MomentsCollectionHandler.SuccessCollectionCallback callback) {
        this.mCollectionCallback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sharing works for any user. Praise also needs sign-in. Clicks on any other id do nothing
        // here.
        if (id == R.id.item_moments_common_ll_share) {
            //分享点击
            ShareEntity share = ITEM.getShare();
            // Without share data the dialog gets null values and still offers the report button.
            if (share == null) {
                share = new ShareEntity();
            }
            // The moment id is passed along with the share fields, so the dialog can act on this
            // moment.
            ShareDialogHandler.create(CONTEXT, new ShareDialog(CONTEXT), share.getShare_title(), share.getShare_url(), share.getShare_content(), share.getShare_image_url(), ITEM.getMoments_id()).show();
        }
        //如果点击条目是点赞,
        else if (AccountManager.isSignIn(CONTEXT) && id == R.id.item_moments_common_ll_praise) {
            //点赞操作
            mMomentsPraiseHandler.praise();
        }

    }

    //收藏操作成功
    @Override
    public void success(boolean collection, int collection_count) {
        // The null check covers the case where no callback was set.
        if (mCollectionCallback != null) {
            mCollectionCallback.success(collection, collection_count);
        }
    }

    @Override
    public void success(boolean isFollow) {
        ITEM.setFollowed(isFollow);
    }
}
