/*
 * Payment dialog whose layout has a single-video section and a full-album section, both reached
 * through one lazily built ViewHolder. As in BuyVipDialog, the constructor sets up the window,
 * onCreate sets dialog_pay and builds the holder, and getViewHolder reuses or creates it. The
 * holder only finds views and prepares the horizontal list; what each section shows, and the text
 * that fills it, is left to callers working through the getters.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;

public class ChooseVideoPayDialog extends AppCompatDialog {
    /**
     * Created once; null until onCreate or the first getViewHolder call.
     */
    private ViewHolder mViewHolder;

    public ChooseVideoPayDialog(@NonNull Context context) {
        super(context, R.style.payDialog);
        // Window configuration runs in the constructor, ahead of any content.
        DialogInitWindowUtil.initDialogGravityBottom(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        initView();
    }

    private void initView() {
        // The null check keeps a holder already made by getViewHolder instead of replacing it.
        if (mViewHolder == null) mViewHolder = new ViewHolder();
    }

    public ViewHolder getViewHolder() {
        // Must not run before setContentView in onCreate: the holder's lookups would find nothing,
        // and its setup calls would then fail on null views.
        if (mViewHolder == null) mViewHolder = new ViewHolder();
        return mViewHolder;
    }

    public class ViewHolder {
        //============单个视频的布局==============//
        LinearLayoutCompat mAllContainer;
        /**
         * The two containers wrap the two sections, so a caller can show or hide each section as a
         * whole.
         */
        LinearLayoutCompat mSingleContainer;
        AppCompatTextView mTvTitle;
        RecyclerView mRvContent;

        AppCompatTextView mBalance;
        AppCompatTextView mPrice;
        AppCompatTextView mAllVideo;
        AppCompatTextView mBuy;
        //============全集视频的布局==============//
        SelectableRoundedImageView mAlbumImage;
        AppCompatImageView mLeftTopIcon;
        AppCompatTextView mAlbumBalance;
        AppCompatTextView mAlbumPrice;
        AppCompatTextView mAlbumSavePrice;


        ViewHolder() {
            // init must run first, since initRecycler configures the mRvContent that init assigns.
            init();
            initRecycler();
        }

        void init() {
            mAllContainer = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_all_ll_container);
            mSingleContainer = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_ll_container);
            mTvTitle = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_tv_title);
            // Lookups assume dialog_pay holds each id; most missing views just leave a null field,
            // but mBalance and mAllVideo are used at once below and would throw.
            mRvContent = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_rv_content);
            //===========单个视频========//
            mBalance = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_tv_balance);
            //设置透明色 解决触摸背景色高亮处理
            mBalance.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

            mPrice = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_tv_price);

            // The highlight colour is what TextView paints behind selected text and a pressed
            // ClickableSpan; transparent hides it on both the balance and the all-video texts.
            mAllVideo = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_tv_all_video);
            //设置透明色 解决触摸背景色高亮处理
            mAllVideo.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

            mBuy = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_tv_buy);
            //===========全集视频========//
            mAlbumImage = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_all_iv_image);
            mLeftTopIcon = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_all_iv_left_top_icon);
            mAlbumBalance = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_all_tv_balance);
            mAlbumPrice = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_all_tv_price);
            mAlbumSavePrice = ChooseVideoPayDialog.this.findViewById(R.id.dialog_pay_all_tv_save);

        }

        void initRecycler() {
            LinearLayoutManager manager = new LinearLayoutManager(ChooseVideoPayDialog.this.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvContent.setLayoutManager(manager);
            // Fixed size lets RecyclerView skip re-measuring itself when only the adapter's items
            // change.
            mRvContent.setHasFixedSize(true);
            mRvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item gets 66 raw pixels on its right, not scaled by density; the item
                    // at layout position 0 also gets a left gap of dip2px(17), the same spacing
                    // BuyVipDialog uses.
                    outRect.right = 66;
                    if (parent.getChildLayoutPosition(view) == 0)
                        outRect.left = DimenUtil.dip2px(17);
                }
            });
        }

        /**
         * The getters return the live views found in init; callers set text, images and listeners
         * on them directly.
         */
        public LinearLayoutCompat getAllContainer() {
            return mAllContainer;
        }

        public LinearLayoutCompat getSingleContainer() {
            return mSingleContainer;
        }

        public AppCompatTextView getTvTitle() {
            return mTvTitle;
        }

        public RecyclerView getRvContent() {
            return mRvContent;
        }

        public AppCompatTextView getBalance() {
            return mBalance;
        }

        public AppCompatTextView getPrice() {
            return mPrice;
        }

        public AppCompatTextView getAllVideo() {
            return mAllVideo;
        }

        public AppCompatTextView getBuy() {
            return mBuy;
        }

        public SelectableRoundedImageView getAlbumImage() {
            return mAlbumImage;
        }

        public AppCompatImageView getLeftTopIcon() {
            return mLeftTopIcon;
        }

        public AppCompatTextView getAlbumBalance() {
            return mAlbumBalance;
        }

        public AppCompatTextView getAlbumPrice() {
            return mAlbumPrice;
        }

        public AppCompatTextView getAlbumSavePrice() {
            return mAlbumSavePrice;
        }
    }
}
