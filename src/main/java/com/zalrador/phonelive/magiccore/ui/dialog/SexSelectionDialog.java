/*
 * Lets the user pick a gender, then posts it to the profile update endpoint and reports the
 * result. Options are coded 0 for girl, 1 for boy and 2 for secret, and mCurPosition holds the
 * option currently highlighted. A tap on a different option sends the request and highlights the
 * new option at once. An error or failure restores the earlier option, while success shows a
 * toast, notifies the SexChangeSuccessListener and cancels the dialog.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ContentFrameLayout;
import android.view.View;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;

/**
 * 性别改变
 */
public class SexSelectionDialog extends AppCompatDialog implements View.OnClickListener {
    private ContentFrameLayout mFlBoyContainer;
    private ContentFrameLayout mFlGirlContainer;
    private ContentFrameLayout mFlSecretContainer;
    private AppCompatTextView mTvCancel;
    private AppCompatTextView mTvBoy;
    private AppCompatTextView mTvGirl;
    private AppCompatTextView mTvSecret;
    private AppCompatImageView mIvBoy;
    private AppCompatImageView mIvGirl;
    private AppCompatImageView mIvSecret;

    /**
     * Sent as session_id with each update request.
     */
    private String mSessionId;
    /**
     * Highlighted option in the 0/1/2 coding. initView reads it as the option to clear, so it must
     * still hold the old value whenever initView runs.
     */
    private int mCurPosition;
    private SexChangeSuccessListener mListener;

    /**
     * @param context   上下文
     * @param sessionId sessionId
     * @param type      当前选中的性别
     */
    public SexSelectionDialog(Context context, String sessionId, int type) {
        super(context, R.style.payDialog);
        DialogInitWindowUtil.initDialogGravityBottom(this);
        mSessionId = sessionId;
        mCurPosition = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_selection);

        findView();

        initListener();
    }


    /**
     * 控件的实例化
     */
    private void findView() {
        mFlBoyContainer = (ContentFrameLayout) findViewById(R.id.dialog_sex_fl_boy_container);
        mFlGirlContainer = (ContentFrameLayout) findViewById(R.id.dialog_sex_fl_girl_container);
        mFlSecretContainer = (ContentFrameLayout) findViewById(R.id.dialog_sex_fl_secret_container);
        mTvBoy = (AppCompatTextView) findViewById(R.id.dialog_sex_tv_boy);
        mTvGirl = (AppCompatTextView) findViewById(R.id.dialog_sex_tv_girl);
        mTvSecret = (AppCompatTextView) findViewById(R.id.dialog_sex_tv_secret);
        mTvCancel = (AppCompatTextView) findViewById(R.id.dialog_sex_tv_cancel);
        mIvBoy = (AppCompatImageView) findViewById(R.id.dialog_sex_iv_boy);
        mIvGirl = (AppCompatImageView) findViewById(R.id.dialog_sex_iv_girl);
        mIvSecret = (AppCompatImageView) findViewById(R.id.dialog_sex_iv_secret);

        // On this first call position equals mCurPosition, so the same option is cleared and then
        // highlighted, which leaves just the starting gender marked. A type outside 0 to 2 marks
        // nothing.
        initView(mCurPosition);
    }

    /**
     * 各个选项的监听
     */
    private void initListener() {
        mFlBoyContainer.setOnClickListener(this);
        mFlGirlContainer.setOnClickListener(this);
        mFlSecretContainer.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.dialog_sex_fl_boy_container) {
            changeSex(1);
        } else if (vId == R.id.dialog_sex_fl_girl_container) {
            changeSex(0);
        } else if (vId == R.id.dialog_sex_fl_secret_container) {
            changeSex(2);
        } else if (vId == R.id.dialog_sex_tv_cancel) {
            cancel();
        }
    }

    /**
     * 性别选中页面的改变 采用移除上次的选中然后加载本次选中
     *
     * @param position 3中状态
     */
    private void initView(int position) {
        // 移除上次选中的
        if (mCurPosition == 0) {
            // Clearing resets the option's text to color_333333 and hides its image; highlighting
            // below uses color_b533ff and shows the image.
            mTvGirl.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            mIvGirl.setVisibility(View.GONE);
        } else if (mCurPosition == 1) {
            mTvBoy.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            mIvBoy.setVisibility(View.GONE);
        } else if (mCurPosition == 2) {
            mTvSecret.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            mIvSecret.setVisibility(View.GONE);
        }
        // 加载本次选中的
        if (position == 0) {
            mTvGirl.setTextColor(getContext().getResources().getColor(R.color.color_b533ff));
            mIvGirl.setVisibility(View.VISIBLE);

        } else if (position == 1) {
            mTvBoy.setTextColor(getContext().getResources().getColor(R.color.color_b533ff));
            mIvBoy.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            mTvSecret.setTextColor(getContext().getResources().getColor(R.color.color_b533ff));
            mIvSecret.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新性别选项的view
     */
    private void showData(int position) {
        // Choosing the same option leaves nothing to redraw. initView runs before mCurPosition is
        // updated, so it clears the old option. For example, going from 0 to 1 hides the girl
        // image, shows the boy image and then stores 1.
        if (mCurPosition != position) {
            initView(position);
            mCurPosition = position;
        }
    }

    /**
     * 性别修改网络成功后接口调用
     */
    public interface SexChangeSuccessListener {
        void changeGenderSuccess(int gender);
    }

    /**
     * 性别修改的更多回调接口
     */
    public SexSelectionDialog setSexChangeSuccessListener(SexChangeSuccessListener listener) {
        // Returns the dialog so the call can be chained. Without a listener, a successful change
        // only shows the toast and closes the dialog.
        mListener = listener;
        return this;
    }

    /**
     * 性别更改
     */
    private void changeSex(int position) {
        // 网络
        if (mCurPosition != position) {
            // The request must come before showData: updateSex records mCurPosition as the value
            // to restore, and showData then overwrites it. Tapping the option already shown sends
            // nothing.
            updateSex(position);
        }
        // ui效果显示
        showData(position);
    }

    /**
     * 请求改变性别的网络接口
     */
    private void updateSex(final int gender) {
        // Keeps the old option for rollback. Starting from 0, a tap on boy (1) records 0 here and
        // showData moves the highlight to 1. An error or failure then calls showData(0), which
        // puts the girl option back.
        final int previous = mCurPosition;
        // Only gender carries a value; the other profile fields go out as empty strings in the
        // same POST.
        RestClient.builder()
                .url("api/person/user/update")
                .loader(getContext())
                .params("session_id", mSessionId)
                .params("nick_name", "")
                .params("gender", gender)
                .params("signature", "")
                .params("profession", "")
                .params("label", "")
                .params("birthday", "")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The highlight already shows the new gender, so success confirms it,
                        // passes the same 0/1/2 code to the listener and closes the dialog.
                        ToastUtil.showShortToast(getContext().getString(R.string.modified_success));
                        if (mListener != null) {
                            mListener.changeGenderSuccess(gender);
                        }
                        cancel();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The server's message is shown as it is before the highlight is rolled
                        // back.
                        ToastUtil.showShortToast(msg);
                        showData(previous);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtil.showShortToast(getContext().getString(R.string.modified_failure));
                        showData(previous);
                    }
                })
                .build()
                .post();
    }

}
