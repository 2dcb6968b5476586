/*
 * Shows the comment panel used during full-screen video playback: the dialog inflates its layout,
 * keeps references to the comment list, the bottom input bar, the text field and the title, and
 * hands them out through getters so the caller fills the list and handles input. The views are
 * looked up in onCreate, which runs on the first show(), so the getters return null before that.
 * Tapping the outer container cancels the dialog.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;

/**
 * info：全屏播放时视频评论的对话框
 */
public class FullScreenVideoCommentDialog extends AppCompatDialog implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private LinearLayoutCompat mLlBottom;
    private AppCompatEditText mEtMsg;
    private RelativeLayout mBigContainer;
    private RelativeLayout mSmallContainer;
    private AppCompatTextView mTvTitle;

    public FullScreenVideoCommentDialog(@NonNull Context context) {
        super(context, R.style.payDialog);
        DialogInitWindowUtil.initDialogGravityBottom(this);
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from being resized or panned when the
        // keyboard opens, so the panel stays in place while the user types.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_full_screen_video_comment);
        mRecyclerView = (RecyclerView) findViewById(R.id.dialog_full_video_comment_rv);
        mLlBottom = (LinearLayoutCompat) findViewById(R.id.dialog_full_video_comment_ll_bottom_container);
        mEtMsg = (AppCompatEditText) findViewById(R.id.dialog_full_video_comment_et);
        mTvTitle = (AppCompatTextView) findViewById(R.id.dialog_full_video_comment_tv_title);
        mBigContainer = (RelativeLayout) findViewById(R.id.dialog_full_video_comment_rv_big_container);
        mSmallContainer = (RelativeLayout) findViewById(R.id.dialog_full_video_comment_rv_small_container);

        // Both containers report their clicks to onClick, but only the outer one closes the
        // dialog.
        mBigContainer.setOnClickListener(this);
        mSmallContainer.setOnClickListener(this);
    }

    public AppCompatTextView getTvTitle() {
        return mTvTitle;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public LinearLayoutCompat getLlBottom() {
        return mLlBottom;
    }

    public AppCompatEditText getEtMsg() {
        return mEtMsg;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_full_video_comment_rv_big_container) {
            cancel();

        } else if (i == R.id.dialog_full_video_comment_rv_small_container) {

        }
    }
}
