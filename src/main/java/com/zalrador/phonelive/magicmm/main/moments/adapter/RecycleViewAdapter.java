/*
 * Plain RecyclerView adapter for a topic list. Each row shows the topic name, its introduction, an
 * activity badge and a Glide-loaded image, and tapping the row's container opens
 * TopicDetailActivity for that topic.
 */
package com.zalrador.phonelive.magicmm.main.moments.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;
import com.zalrador.phonelive.magicmm.topic.activity.TopicDetailActivity;

import java.util.ArrayList;

public class RecycleViewAdapter extends RecyclerView.Adapter {
    private ArrayList<MomentsTopicEntity> list = new ArrayList<>();
    private Context mContext;

    /**
     * The given list is stored as is, not copied. getItemCount and onBindViewHolder read the
     * caller's list, so changes to it show only after the caller triggers a notify.
     */
    public RecycleViewAdapter(ArrayList<MomentsTopicEntity> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moments_topic, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MomentsTopicEntity momentsTopicEntity = list.get(position);
        viewHolder.getTvTitle().setText(momentsTopicEntity.getTopic_name());
        viewHolder.getTvContent().setText(momentsTopicEntity.getTopic_intr());
        // Only an is_activity value of 1 shows the badge; any other value sets it to GONE. Both
        // branches are needed because recycled holders keep their previous visibility.
        if (momentsTopicEntity.getIs_activity() == 1) {
            viewHolder.getTvActivity().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTvActivity().setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, so a tap targets the row just bound.
        // The id check matches the container the listener is attached to.
        viewHolder.getRelativeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.item_moments_topic_tv_container) {
                    // Passes the whole entity rather than only its id.
                    TopicDetailActivity.startTopicDetailActivity(mContext, list.get(position));
                }
            }
        });
        // The placeholder shows until the image loads, and dontAnimate skips Glide's default
        // animation, so recycled rows swap images directly.
        Glide.with(mContext).load(momentsTopicEntity.getTopic_image_url())
                .dontAnimate().placeholder(R.mipmap.pic_default).into(viewHolder.getRoundedImageView());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row views once per holder, so binds only read fields. getTvActivity returns the
     * badge image view, not a text view.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRelativeLayout;
        private TextView mTvTitle;
        private TextView mTvContent;
        private AppCompatImageView mTvActivity;
        private SelectableRoundedImageView mRoundedImageView;

        public ViewHolder(View view) {
            super(view);

            mRelativeLayout = (RelativeLayout) view.findViewById(R.id.item_moments_topic_tv_container);
            mRoundedImageView = (SelectableRoundedImageView) view.findViewById(R.id.item_moments_topic_one_iv);
            mTvTitle = (TextView) view.findViewById(R.id.item_moments_topic_tv_title);
            mTvContent = (TextView) view.findViewById(R.id.item_moments_topic_tv_content);
            mTvActivity = (AppCompatImageView) view.findViewById(R.id.item_moments_topic_iv_activity);

        }

        public RelativeLayout getRelativeLayout() {
            return mRelativeLayout;
        }

        public TextView getTvTitle() {
            return mTvTitle;
        }

        public TextView getTvContent() {
            return mTvContent;
        }

        public AppCompatImageView getTvActivity() {
            return mTvActivity;
        }

        public SelectableRoundedImageView getRoundedImageView() {
            return mRoundedImageView;
        }
    }
}
