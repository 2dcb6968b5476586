/*
 * Binds UserBean items to rows showing the user's name and a circular avatar loaded by Glide.
 * stringToletter derives an initial-letter header from pinyin and compares it with the previous
 * row's header. getView does not call stringToletter, so tv_letter keeps whatever state the layout
 * gives it.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.UserBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.ChineseToPinYin;
import z.ld.utils.widget.CircleImageView;

/**
 * @描述:通讯录-(我关注的人)
 */
public class AttentionHeAdapter extends ArrayListAdapter<UserBean> {

    public AttentionHeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_attention_i, null);
        }
        TextView mTvLetter = findViewById(convertView, R.id.tv_letter);
        TextView mTvName = findViewById(convertView, R.id.tv_name);
        CircleImageView mAvatar = findViewById(convertView, R.id.avatar);
        mAvatar.setUseDefaultStyle(false);

        final UserBean bean = getItem(position);
        mTvName.setText(bean.getName());
        Glide.with(getContext()).load(bean.getAvatar()).into(mAvatar);
        return convertView;
    }

    /**
     * Reads item position - 1, so it requires position of at least 1. For the current row, a
     * non-null pinyin value is preferred over the name; for the previous row, a non-empty one is.
     * The method only ever sets the header to GONE and never back to VISIBLE.
     */
    public void stringToletter(int position, TextView mTvLetter, UserBean bean) {
        String pingying = ChineseToPinYin.getFirstPinYinHeadChar(ChineseToPinYin.getPingYin(bean.getPingyin() == null ? bean.getName() : bean.getPingyin()));
        String lastPingying = ChineseToPinYin.getFirstPinYinHeadChar(ChineseToPinYin.getPingYin(TextUtils.isEmpty(getItem(position - 1).getPingyin()) ? getItem(position - 1).getName() : getItem(position - 1).getPingyin()));
        // The comparison runs before the "#" substitution, so two rows with empty initials count
        // as equal and the header is hidden.
        if (pingying.equals(lastPingying)) {
            mTvLetter.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(pingying)) {
            pingying = "#";
        }
        mTvLetter.setText(pingying);
    }

}
