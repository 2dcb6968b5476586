/*
 * Binds GroupBean rows for a group list. The type passed to the constructor selects the header
 * icon, the header title and the button style: 0 gives an exit button, any other value gives a
 * subscribe button. Tapping the button sends a logged-out user to login; otherwise it hands the
 * row's bean and the button to the Subscribe listener, if one is set.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GroupBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.CircleImageView;

public class SubscribeGroupAdapter extends ArrayListAdapter<GroupBean> {

    /**
     * 0 selects the joined-groups styling; every other value selects the recommended-groups
     * styling.
     */
    private int type;
    private Subscribe subscribeListener;

    public void setSubscribeListener(Subscribe subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    /**
     * Called on a logged-in tap with the bean and the status button view, so the caller can act
     * and update the button.
     */
    public interface Subscribe {
        void subscribe(GroupBean bean, View view);
    }

    public SubscribeGroupAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_group, null);
        }
        LinearLayout mLayoutFlag = (LinearLayout) findViewById(convertView, R.id.layout_flag_head);
        ImageView mIvFlag = (ImageView) findViewById(convertView, R.id.img_flag);
        TextView mTvFlagName = (TextView) findViewById(convertView, R.id.tv_flag_name);

        CircleImageView mIvGroupAvatar = (CircleImageView) findViewById(convertView, R.id.avatar);
        TextView mTvGroupName = (TextView) findViewById(convertView, R.id.tv_name);
        TextView mTvGroupSize = (TextView) findViewById(convertView, R.id.tv_size);
        TextView mTvGroupStatus = (TextView) findViewById(convertView, R.id.tv_subscribe);

        mIvGroupAvatar.setUseDefaultStyle(false);

        // Only position 0 shows the header; the GONE branch resets recycled views.
        if (position != 0) {
            mLayoutFlag.setVisibility(View.GONE);
        } else {
            mLayoutFlag.setVisibility(View.VISIBLE);
        }

        GroupBean bean = getItem(position);
        // A pushSubscription of 1 hides the action button; any other value shows it.
        if (bean.getPushSubscription() == 1) {
            mTvGroupStatus.setVisibility(View.GONE);
        } else {
            mTvGroupStatus.setVisibility(View.VISIBLE);
        }

        if (type == 0) {
            mIvFlag.setImageResource(R.mipmap.ic_flag_mine_group);
            mTvFlagName.setText("我的圈子");
            mTvGroupStatus.setText("退 出");
            mTvGroupStatus.setTextColor(getContext().getResources().getColor(R.color.app_text_color_q));
            mTvGroupStatus.setBackgroundResource(R.drawable.shape_sq_attention_p);
        } else {
            mIvFlag.setImageResource(R.mipmap.ic_flag_group);
            mTvFlagName.setText("推荐圈子");
            mTvGroupStatus.setText("订 阅");
            mTvGroupStatus.setTextColor(getContext().getResources().getColor(R.color.app_text_color_b));
            mTvGroupStatus.setBackgroundResource(R.drawable.shape_sq_attention_n);
        }

        Glide.with(getContext()).load(bean.getImage()).into(mIvGroupAvatar);
        mTvGroupName.setText(bean.getName());
        mTvGroupSize.setText(bean.getTopicCount() + " 话题");

        // The listener looks up getItem(position) when tapped, so it acts on the item that is at
        // that position at that moment.
        mTvGroupStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getContext());
                } else {
                    // With no listener set, the tap from a logged-in user does nothing.
                    if (subscribeListener != null) {
                        subscribeListener.subscribe(getItem(position), mTvGroupStatus);
                    }
                }
            }
        });

        return convertView;
    }
}
