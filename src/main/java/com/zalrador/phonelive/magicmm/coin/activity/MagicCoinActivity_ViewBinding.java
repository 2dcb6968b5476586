/*
 * Wires a MagicCoinActivity to its layout. The constructor looks up each view in the source view,
 * stores it in the activity's field cast to the expected widget type, and attaches click listeners
 * that forward to the activity's handler methods. The clickable views are also kept in private
 * fields so that unbind can detach their listeners later. Construction has to finish before the
 * activity uses any bound field, and unbind undoes all of it and may run only once.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrador.phonelive.magiccore.ui.view.bnumberview.RiseNumberTextView;
import com.zalrador.phonelive.magicmm.R;

public class MagicCoinActivity_ViewBinding<T extends MagicCoinActivity> implements Unbinder {
    /**
     * Held until unbind, where it is set to null; a null value here means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * Each of these keeps a clickable view so unbind can remove its listener; two of them,
     * partition and convert, have no matching field on the activity.
     */
    private View viewIvTitleBack;
    private View viewTvTitleRight;
    private View viewTvGetMb;
    private View viewTvDoTask;
    private View viewTvMbActivity;
    private View viewTvMbPartition;
    private View viewTvConvert;

    @UiThread
    public MagicCoinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // For a view that is both a field and a click target, the untyped lookup comes first so
        // the same View can be cast for the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onMIvTitleBackClicked'");
        // castView checks the widget class, so a layout view of another type fails here with an
        // exception naming the field, not later inside the activity.
        target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", AppCompatImageView.class);
        viewIvTitleBack = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvTitleBackClicked();
            }
        });

        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onMTvTitleRightClicked'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", AppCompatTextView.class);
        viewTvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvTitleRightClicked();
            }
        });

        target.mRlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'mRlTitleContainer'", RelativeLayout.class);
        target.mTvSignInNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_number, "field 'mTvSignInNumber'", AppCompatTextView.class);
        // tv_mb_number must be the custom RiseNumberTextView in the layout, or this cast fails.
        target.mTvMbNumber = Utils.findRequiredViewAsType(source, R.id.tv_mb_number, "field 'mTvMbNumber'", RiseNumberTextView.class);

        view = Utils.findRequiredView(source, R.id.tv_get_mb, "field 'mTvGetMb' and method 'onMTvGetMbClicked'");
        target.mTvGetMb = Utils.castView(view, R.id.tv_get_mb, "field 'mTvGetMb'", AppCompatTextView.class);
        viewTvGetMb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvGetMbClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_do_task, "field 'mTvDoTask' and method 'onMTvDoTaskClicked'");
        target.mTvDoTask = Utils.castView(view, R.id.tv_do_task, "field 'mTvDoTask'", AppCompatTextView.class);
        viewTvDoTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvDoTaskClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_mb_activity, "field 'mTvMbActivity' and method 'onMTvMbActivityClicked'");
        target.mTvMbActivity = Utils.castView(view, R.id.tv_mb_activity, "field 'mTvMbActivity'", AppCompatTextView.class);
        viewTvMbActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvMbActivityClicked();
            }
        });

        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", AppCompatImageView.class);
        target.mSl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSl'", NestedScrollView.class);

        // tv_partition and tv_convert have no activity field; only their click handlers are bound,
        // so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_partition, "method 'onMTvMbPartition'");
        viewTvMbPartition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvMbPartition();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_convert, "method 'onMTvMbConvert'");
        viewTvConvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvMbConvert();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTitleBack = null;
        target.mTvTitleText = null;
        target.mTvTitleRight = null;
        target.mRlTitleContainer = null;
        target.mTvSignInNumber = null;
        target.mTvMbNumber = null;
        target.mTvGetMb = null;
        target.mTvDoTask = null;
        target.mTvMbActivity = null;
        target.mIvMsg = null;
        target.mSl = null;

        // Each stored view must still be non-null here, which holds as long as the constructor
        // completed.
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;
        viewTvGetMb.setOnClickListener(null);
        viewTvGetMb = null;
        viewTvDoTask.setOnClickListener(null);
        viewTvDoTask = null;
        viewTvMbActivity.setOnClickListener(null);
        viewTvMbActivity = null;
        viewTvMbPartition.setOnClickListener(null);
        viewTvMbPartition = null;
        viewTvConvert.setOnClickListener(null);
        viewTvConvert = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
