/*
 * Drives a purchase dialog for buying either the selected video or every unbought video of an
 * album. The constructor computes all prices from the AlbumEntity right away, and posts the view
 * and listener setup to run 100 ms later. Tapping an unbought item moves the selection. The link
 * in the buy-all text switches the handler into album mode. The buy button sends one order
 * request, then updates the shared video list and balance locally on success. Tag 1 marks the
 * checked item and tag 2 the others. mIsBuyEnd keeps a second request from starting while one is
 * pending.
 */
package com.zalrador.phonelive.magicmm.pay.handler;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.ui.dialog.ChooseVideoPayDialog;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.RechargeActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.adapter.VideoAlbumAdapter;
import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;

import java.util.List;
import java.util.WeakHashMap;

/**
 * One instance receives both the adapter's item-child clicks and the dialog's buy button click, so
 * all of them share the same selection and price state.
 */
public class ChooseVideoPayHandler implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Fixed at creation so updateVideoData can give tag 1 back to the originally opened video
     * after a purchase.
     */
    private final int mOriPosition;
    /**
     * Only removeSingleVideoView sets this, and nothing in this class sets it back to false.
     */
    private boolean mIsAlbum;
    private SaleEntity ALBUM;
    private Double SALE_DISCOUNT;
    private List<VideoEntity> DAILIES;
    private VideoEntity mVideoEntity;
    private BaseQuickAdapter mContentAdapter;
    private int mSaveAllPrice;
    /**
     * mAlbumPrice is the discounted sum of unbought videos. mAlbumDisPrice applies the album
     * discount on top of it, and mSaveAllPrice is the difference between the two.
     */
    private int mAlbumPrice;
    private int mAlbumDisPrice;
    private int mSalePrice;
    private String mSessionId;
    /**
     * True while no order request is in flight. onClick clears it, and each request callback
     * restores it.
     */
    private boolean mIsBuyEnd = true;
    /**
     * Comma-joined IDs of the unbought videos. It stays null if every video is already bought.
     */
    private String mAlbumIdArray;
    private final ChooseVideoPayDialog DIALOG;
    private final AlbumEntity DATA;
    private int mCheckPosition;

    private ChooseVideoPayHandler(ChooseVideoPayDialog dialog, AlbumEntity dailyEntities, int checkPosition) {
        DIALOG = dialog;
        DATA = dailyEntities;
        mOriPosition = checkPosition;
        mCheckPosition = checkPosition;
        // The runnable runs after the synchronous data setup below, so initView reads prices and
        // DAILIES that are already computed.
        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                initListener();
            }
        }, 100);
        if (DATA != null) {
            ALBUM = DATA.getData();
            SALE_DISCOUNT = DATA.getSaleDiscount();
            DAILIES = DATA.getList();
            // Must be assigned before initDailies, which reads it at the end.
            mVideoEntity = DAILIES.get(mCheckPosition);
            initDailies();
        }
        mSessionId = AccountManager.getSessionId();
    }

    /**
     * For example, two unbought videos priced 100 with SALE_DISCOUNT 0.8 give allPrice 160. An
     * album discount of 0.9 then gives mAlbumDisPrice 144 and mSaveAllPrice 16. Each (int) cast
     * truncates.
     */
    private void initDailies() {
        double allPrice = 0;//全套的总价格
        for (int i = 0; i < DAILIES.size(); i++) {
            VideoEntity videoEntity = DAILIES.get(i);
            if (!videoEntity.isBuy()) {
                if (mAlbumIdArray == null) {
                    mAlbumIdArray = DAILIES.get(i).getVideoId();
                } else {
                    mAlbumIdArray = String.format("%s,%s", mAlbumIdArray, DAILIES.get(i).getVideoId());
                }
                allPrice += videoEntity.getSalePrice() * SALE_DISCOUNT;//全套的总价格
            }
            // Every video, bought or not, is reset to tag 2 here, so only the line below can make
            // one item checked.
            videoEntity.setTag(2);
        }
        mAlbumPrice = (int) allPrice;
        mAlbumDisPrice = (int) (mAlbumPrice * ALBUM.getDiscount());
        mSaveAllPrice = mAlbumPrice - mAlbumDisPrice;
        if (!mVideoEntity.isBuy()) {
            mVideoEntity.setTag(1);
        }
    }

    private void initView() {
        initContentRecyclerView();
        setBalanceText(false);
        setBuyAllText();
        setVideoPriceText();
    }

    private void initListener() {
        DIALOG.getViewHolder().getBuy().setOnClickListener(this);
    }

    /**
     * 初始化内容
     */
    private void initContentRecyclerView() {
        // The adapter shares the DAILIES list, so tag changes made here appear once the affected
        // rows are notified.
        mContentAdapter = new VideoAlbumAdapter(DAILIES);
        mContentAdapter.setOnItemChildClickListener(this);
        DIALOG.getViewHolder().getRvContent().setAdapter(mContentAdapter);
        // Delayed so the list has laid out before scrolling. The scroll is skipped when the
        // preselected video is already bought.
        DIALOG.getViewHolder().getRvContent().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoEntity != null && !mVideoEntity.isBuy()) {
                    DIALOG.getViewHolder().getRvContent().smoothScrollToPosition(mCheckPosition);
                }
            }
        }, 600);
    }

    public static ChooseVideoPayHandler create(ChooseVideoPayDialog dialog, AlbumEntity dailyEntities,
                                               int checkPosition) {
        return new ChooseVideoPayHandler(dialog, dailyEntities, checkPosition);
    }

    public void show() {
        DIALOG.show();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.item_video_fl_container:
                VideoEntity newDaily = DAILIES.get(position);
                // Taps on the current row or on bought videos change nothing, so the selection
                // only ever moves to an unbought video.
                if (mCheckPosition != position) {
                    if (!newDaily.isBuy()) {
                        /**切换选中状态*/
                        mVideoEntity.setTag(2);
                        /**切换选中状态*/
                        newDaily.setTag(1);

                        mVideoEntity = newDaily;
                        // Notified while mCheckPosition still holds the old row, before it is
                        // overwritten below.
                        mContentAdapter.notifyItemChanged(mCheckPosition);
                        mContentAdapter.notifyItemChanged(position);
                        mCheckPosition = position;
                        setVideoPriceText();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setVideoPriceText() {
        // mSalePrice is what buyVideo sends in single mode. If the selected video is bought, it
        // keeps its previous value, which starts at 0.
        if (mVideoEntity != null && !mVideoEntity.isBuy()) {
            mSalePrice = (int) (mVideoEntity.getSalePrice() * SALE_DISCOUNT);
            DIALOG.getViewHolder().getPrice().setText(String.format("%s", mSalePrice));
        }
    }

    /**
     * 设置用户的魔点余额
     */
    private void setBalanceText(boolean isAlbum) {
        String balance;
        int magicCoin = 0;
        if (DATA != null) {
            // Falls back to a balance of 0 when DATA is null.
            magicCoin = DATA.getMagicCoin();
        }
        balance = String.format("可用余额%s魔点，去充值", magicCoin);
        SpannableStringBuilder ssb = new SpannableStringBuilder(balance);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                DIALOG.getContext().startActivity(new Intent(DIALOG.getContext(), RechargeActivity.class));
            }
        }, balance.length() - 3, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same text goes to the album panel's balance view once album mode is entered, and to
        // the single-video view otherwise.
        if (isAlbum) {
            DIALOG.getViewHolder().getAlbumBalance().setMovementMethod(LinkMovementMethod.getInstance());
            DIALOG.getViewHolder().getAlbumBalance().setText(ssb);
        } else {
            DIALOG.getViewHolder().getBalance().setMovementMethod(LinkMovementMethod.getInstance());
            DIALOG.getViewHolder().getBalance().setText(ssb);
        }
    }

    /**
     * 设置购买全集的文字
     */
    private void setBuyAllText() {
        String all = String.format("全套购买更优惠，可立省%s魔点   购买全套 ", mSaveAllPrice);
        SpannableStringBuilder ssb = new SpannableStringBuilder(all);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                removeSingleVideoView();
            }
        }, 11, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DIALOG.getViewHolder().getAllVideo().setMovementMethod(LinkMovementMethod.getInstance());
        DIALOG.getViewHolder().getAllVideo().setText(ssb);
    }

    /**
     * 切换到全套
     */
    private void removeSingleVideoView() {
        // The album views are filled and the mode is switched before the single-video container
        // slides right by one screen width and fades out over 300 ms.
        initAlbumView();//初始化全套试图
        mIsAlbum = true;//全套购买
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(DIALOG.getViewHolder().getSingleContainer(), "translationX", 0, DimenUtil
                        .getScreenWidth());

        ObjectAnimator animator2 =
                ObjectAnimator.ofFloat(DIALOG.getViewHolder().getSingleContainer(), "alpha", 1.0f, 0.0f);

        animator.setInterpolator(new AccelerateInterpolator());
        set.setDuration(300);
        set.play(animator).with(animator2);
        set.start();
    }

    private void initAlbumView() {
        Glide.with(DIALOG.getContext())
                .load(ALBUM.getImageUrl())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(DIALOG.getViewHolder().getAlbumImage());
        // The album's payable price is mAlbumDisPrice. The original price and the highlighted
        // saving are rendered through Html.fromHtml.
        DIALOG.getViewHolder().getAlbumPrice().setText(String.format("%s", mAlbumDisPrice));
        String format = String.format("原价%s魔点, 已优惠<font color='#b533ff'>%s魔点</font>", mAlbumPrice,
                mSaveAllPrice);
        DIALOG.getViewHolder().getAlbumSavePrice().setText(Html.fromHtml(format));
        setBalanceText(true);
    }

    @Override
    public void onClick(View v) {
        // In single mode the request proceeds only if the selected video is unbought. In album
        // mode it always proceeds, and mIsBuyEnd drops repeat taps.
        if (mIsAlbum || !mVideoEntity.isBuy()) {
            if (mIsBuyEnd) {
                mIsBuyEnd = false;
                buyVideo();
            }
        } else {
            ToastUtil.showShortToast(DIALOG.getContext().getString(R.string.please_select_buy_video));
        }
    }

    /**
     * 更新视频数据
     */
    private void updateVideoData() {
        // Moves tag 1 back to the originally opened video. When both positions are equal, the
        // second call wins and that video keeps tag 1.
        DAILIES.get(mCheckPosition).setTag(2);
        DAILIES.get(mOriPosition).setTag(1);
        int count;
        if (mIsAlbum) {
            // Marks as bought every video whose ID was in the string sent with the album order.
            String[] mAlbumArr = mAlbumIdArray.split(",");
            for (int i = 0; i < DAILIES.size(); i++) {
                VideoEntity videoEntity = DAILIES.get(i);
                for (int j = 0; j < mAlbumArr.length; j++) {
                    if (mAlbumArr[j].equals(videoEntity.getVideoId())) {
                        videoEntity.setBuy(true);
                    }
                }
            }
            // The balance is reduced locally by the price that was sent. For example, 500 minus an
            // album price of 144 leaves 356.
            count = DATA.getMagicCoin() - mAlbumDisPrice;
        } else {
            count = DATA.getMagicCoin() - mSalePrice;
            mVideoEntity.setBuy(true);
        }
        DATA.setMagicCoin(count);
    }

    /**
     * 购买视频
     */
    private void buyVideo() {
        // magicCoin carries the client-computed price: mAlbumDisPrice for the album, or mSalePrice
        // for one video.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("sessionId", mSessionId);
        params.put("albumId", ALBUM.getAlbumId());
        params.put("buyAlbum", mIsAlbum);
        if (mIsAlbum) {
            params.put("videoIdArray", mAlbumIdArray);
            params.put("magicCoin", mAlbumDisPrice);
        } else {
            params.put("videoIdArray", mVideoEntity.getVideoId());
            params.put("magicCoin", mSalePrice);
        }
        RestClient.builder()
                .url("api/order/buy/video")
                .loader(DIALOG.getContext())
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String message = jsonObject.getString("message");
                        int code = jsonObject.getInteger("code");
                        // Only a success code updates the local list and balance and posts the
                        // VIDEO_BOUGHT_SUCCESS event. Any other code just shows the server message
                        // and closes the dialog.
                        if (code == IResultCode.SUCCESS) {
                            updateVideoData();
                            DIALOG.cancel();
                            RxBus.get().post("VIDEO_BOUGHT_SUCCESS", "成功");
                            ToastUtil.showShortToast(message);
                            mIsBuyEnd = true;
                        } else {
                            ToastUtil.showShortToast(message);
                            mIsBuyEnd = true;
                            DIALOG.cancel();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                        mIsBuyEnd = true;
                        DIALOG.cancel();
                        // After closing the dialog, the error code and message are also passed to
                        // LoginUntil.Logoff.
                        LoginUntil.Logoff(DIALOG.getContext(), code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A transport failure closes the dialog without any message, but still
                        // clears the in-flight flag.
                        mIsBuyEnd = true;
                        DIALOG.cancel();
                    }
                })
                .build()
                .post();
    }
}
