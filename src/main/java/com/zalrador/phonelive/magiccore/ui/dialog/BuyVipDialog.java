/*
 * Purchase dialog whose views are reached through a lazily made ViewHolder. The constructor sets
 * up the window, onCreate installs the layout and builds the holder, and getViewHolder returns
 * that same holder or builds one. The holder resolves its views once, in its own constructor, so
 * it has to be built after the layout is set; callers should fetch it only after the dialog has
 * been created.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;

public class BuyVipDialog extends AppCompatDialog {
    /**
     * Cached holder; null until onCreate or the first getViewHolder call.
     */
    private ViewHolder mViewHolder;

    public BuyVipDialog(Context context) {
        super(context, R.style.payDialog);
        // Window setup happens here, before onCreate and before any content exists.
        DialogInitWindowUtil.initDialogGravityBottom(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_vip);
        initView();
    }

    private void initView() {
        // The null check keeps an existing holder, so views are looked up only once.
        if (mViewHolder == null) mViewHolder = new ViewHolder();
    }

    public ViewHolder getViewHolder() {
        if (mViewHolder == null) mViewHolder = new ViewHolder();
        return mViewHolder;
    }

    public class ViewHolder {
        RecyclerView mRvContent;
        AppCompatTextView mTvBalance;
        AppCompatTextView mTvRecharge;
        AppCompatTextView mTvBuy;

        ViewHolder() {
            init();
            // Order matters: initRecycler uses mRvContent, which init must assign first.
            initRecycler();
        }

        void init() {
            mRvContent = BuyVipDialog.this.findViewById(R.id.dialog_buy_vip_rv);
            mTvBalance = BuyVipDialog.this.findViewById(R.id.dialog_buy_vip_tv_balance);
            mTvRecharge = BuyVipDialog.this.findViewById(R.id.dialog_buy_vip_tv_recharge);
            mTvBuy = BuyVipDialog.this.findViewById(R.id.dialog_buy_vip_tv_buy);
        }

        private void initRecycler() {
            LinearLayoutManager manager = new LinearLayoutManager(BuyVipDialog.this.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvContent.setLayoutManager(manager);
            // Fixed size lets RecyclerView skip measuring itself again when only the adapter
            // contents change.
            mRvContent.setHasFixedSize(true);
            mRvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The right gap is 66 raw pixels, not scaled by density; only the item at
                    // layout position 0 also gets a left inset from dip2px(17).
                    outRect.right = 66;
                    if (parent.getChildLayoutPosition(view) == 0)
                        outRect.left = DimenUtil.dip2px(17);
                }
            });
        }

        public RecyclerView getRvContent() {
            return mRvContent;
        }

        public AppCompatTextView getTvBalance() {
            return mTvBalance;
        }

        public AppCompatTextView getTvRecharge() {
            return mTvRecharge;
        }

        public AppCompatTextView getTvBuy() {
            return mTvBuy;
        }
    }
}
