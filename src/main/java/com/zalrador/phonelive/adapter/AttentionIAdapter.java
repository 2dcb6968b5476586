/*
 * Binds UserBean items to rows with a name, an avatar and a follow button. The constructor fetches
 * the stored user bean and builds the dialog and attention helpers once, and every row shares
 * them. In getView, the button's text and background follow bean.getAttention(). A tap on a
 * followed user opens a confirmation dialog whose positive button calls deleteAttention. A tap on
 * any other user calls addAttention directly, and the success callbacks change only the button
 * text.
 */
package com.zalrador.phonelive.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.hepler.AttentionHelper;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.ChineseToPinYin;
import z.ld.utils.widget.CircleImageView;

/**
 * @描述:通讯录-(关注我的人)
 */
public class AttentionIAdapter extends ArrayListAdapter<UserBean> {
    private UserInfoPresenter presenter;
    private AttentionHelper attentionHelper;
    private DialogHelper helper;
    /**
     * Read once from app preferences when the adapter is constructed.
     */
    private final UserBean userBean;

    public AttentionIAdapter(Context context) {
        super(context);
        presenter = new UserInfoPresenter(context, null);
        userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        helper = new DialogHelper(context);
        attentionHelper = new AttentionHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_attention_he, null);
        }
        TextView mTvLetter = findViewById(convertView, R.id.tv_letter);
        TextView mTvName = findViewById(convertView, R.id.tv_name);
        final TextView mTvAttention = findViewById(convertView, R.id.tv_attention);
        CircleImageView mAvatar = findViewById(convertView, R.id.avatar);
        mAvatar.setUseDefaultStyle(false);
        final UserBean bean = getItem(position);
        // The letter header is always hidden in getView, whatever its state was in a reused view.
        mTvLetter.setVisibility(View.GONE);
        mTvName.setText(bean.getName());
        Glide.with(getContext()).load(bean.getAvatar()).into(mAvatar);
        // Only the value 1 counts as followed; any other value shows the follow state.
        if (bean.getAttention() != 1)
        {
            mTvAttention.setText("关注");
            mTvAttention.setBackgroundResource(R.drawable.selector_btn_black);
        } else
        {
            mTvAttention.setText("已关注");
            mTvAttention.setBackgroundResource(R.drawable.selector_btn_gray);
        }

        // The listener is replaced on each bind, and the closure captures this row's bean and
        // button, so a reused view acts on its current item.
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.getAttention() == 1) {
                    helper.attentionDialog().setOnClickListener(new DialogHelper.Click() {
                        @Override
                        public void positiveButtonClickListener(Dialog dialog) {
                            // onError does nothing, so a failed request leaves the button
                            // unchanged.
                            attentionHelper.deleteAttention(mTvAttention, bean, new AttentionHelper.deleteCallBack<UserBean>() {
                                @Override
                                public void onError(String message) {
                                }

                                @Override
                                public void onDeleteCallBack(UserBean result) {
                                    mTvAttention.setText("关 注");
                                }
                            });
                        }

                        @Override
                        public void negativeButtonClickListener(Dialog dialog) {
                            // The negative button only dismisses the dialog; nothing is sent.
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Not-followed users are added without a confirmation step.
                    attentionHelper.addAttention(mTvAttention, bean, new AttentionHelper.addCallBack<UserBean>() {
                        @Override
                        public void onError(String message) {
                        }

                        @Override
                        public void onAddCallBack(UserBean result) {
                            mTvAttention.setText("已关注");
                        }
                    });
                }
            }
        });
        return convertView;
    }

    /**
     * Same header logic as the other contacts adapter, but it uses only the name, with null or
     * empty treated as "". It also requires position of at least 1 because it reads item position
     * - 1.
     */
    public void stringToletter(int position, TextView mTvLetter, UserBean bean) {
        String pingying = ChineseToPinYin.getFirstPinYinHeadChar(ChineseToPinYin.getPingYin(bean.getName() == null ? "" : bean.getName()));
        String lastPingying = ChineseToPinYin.getFirstPinYinHeadChar(ChineseToPinYin.getPingYin(TextUtils.isEmpty(getItem(position - 1).getName()) ? "" : getItem(position - 1).getName()));
        if (pingying.equals(lastPingying)) {
            mTvLetter.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(pingying)) {
            pingying = "#";
        }
        mTvLetter.setText(pingying);
    }
}
