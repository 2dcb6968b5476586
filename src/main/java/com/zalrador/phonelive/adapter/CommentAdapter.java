/*
 * Binds comments to list rows: author name, text, time relative to the app's stored current time,
 * and an avatar with a default on error. Only the first row shows the label header. Tapping any
 * row opens the commenter's dynamic page, passing the creator id as a String.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.CommentBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class CommentAdapter extends ArrayListAdapter<CommentBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so the list supplies the row's layout params.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment, null);
        }

        TextView mTvLabel = (TextView) findViewById(view, R.id.tv_label);
        TextView mTvName = (TextView) findViewById(view, R.id.tv_name);
        TextView mTvComment = (TextView) findViewById(view, R.id.tv_content);
        TextView mTvTime = (TextView) findViewById(view, R.id.tv_time);
        CircleImageView mAvatar = (CircleImageView) findViewById(view, R.id.avatar);

        mAvatar.setUseDefaultStyle(false);

        // Recycled views move between positions, so both branches set the header's visibility:
        // hidden everywhere except position 0.
        if (position != 0) {
            mTvLabel.setVisibility(View.GONE);
        } else {
            mTvLabel.setVisibility(View.VISIBLE);
        }


        final CommentBean bean = getItem(position);

        mTvName.setText(bean.getCreatorName());
        mTvComment.setText(bean.getComment());
        // Relative time between the comment's creation date and the current time kept in the app
        // preferences.
        mTvTime.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));

        Glide.with(getContext())
                .load(bean.getAvatar())
                .error(R.mipmap.img_avatar_default)
                .into(mAvatar);


        // A new listener per binding, capturing the final bean, so a recycled row opens the page
        // of the comment it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating "" passes the creator id as a String.
                MineDynamicActivity.launch(getContext(), bean.getCreatorId() + "");
            }
        });
        return view;
    }
}
