/*
 * Binds community search results to four row layouts: text only, one image or video cover, two
 * tiles, and three tiles. getItemViewType picks a layout from the video URL and the image count.
 * getView inflates or reuses that layout with the matching holder, fills the type-specific image
 * area, and then fills the fields every holder shares. The screen-derived width is computed once
 * in the constructor, and keyword is read on every bind, so rows bound after setKeyword pick up
 * the new value.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

/**
 * 搜索 话题
 */
public class SQSearchSuccessAdapter extends ArrayListAdapter<SQBean> {

    /**
     * View-type ids shared by getItemViewType and the getView switch; they must stay in 0..3
     * because getViewTypeCount reports 4 and ListView keeps recycled views per id.
     */
    private final static int normal = 0;
    private final static int IMG_1 = 1;
    private final static int IMG_2 = 2;
    private final static int IMG_3 = 3;
    /**
     * Content width in pixels that the image tiles divide up; it is fixed at construction.
     */
    private int width;
    /**
     * Passed with the title and description into StringUtils.stringToHtml; it affects only rows
     * bound after it changes.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SQSearchSuccessAdapter(Context context) {
        super(context);
        // Takes the first value from MetricsUtils.getScreenHight and subtracts two dimen_15 side
        // gaps, for example 1080 - 2 * 45 = 990; the context must be a BaseActivity or the cast
        // throws.
        width = (int) (MetricsUtils.getScreenHight((BaseActivity) context)[0] - getContext().getResources().getDimension(R.dimen.dimen_15) * 2);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the four constants above so each layout gets its own recycle pool.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        SQBean bean = getItem(position);
        // Any item with a video URL uses the single-image layout regardless of its images, so the
        // cover and play icon can be shown there.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            return IMG_1;
        } else {
            // A count of 0, 1 or 2 maps to the type of the same value; any other value falls to
            // IMG_3, whose binding reads three image entries.
            switch (StringUtils.getImageSize(bean.getImage())) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                default:
                    return 3;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each case assigns holder, and after the switch its shared fields are filled the same way
        // for every type; the text-only case uses the plain ViewHolder.
        ViewHolder holder = null;
        int type = getItemViewType(position);
        SQBean bean = getItem(position);
        switch (type) {
            case normal:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_topic, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Only the first row shows the section header; both branches are needed because a
                // recycled view may have been position 0 before.
                if (position != 0) {
                    holder.mLayoutFlag.setVisibility(View.GONE);
                } else {
                    holder.mLayoutFlag.setVisibility(View.VISIBLE);
                }
                break;
            case IMG_1:
                final ViewHolderImg1 viewHolderImg1;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_topic_img_1, null);
                    viewHolderImg1 = new ViewHolderImg1(convertView);
                    convertView.setTag(viewHolderImg1);
                } else {
                    viewHolderImg1 = (ViewHolderImg1) convertView.getTag();
                }
                if (position != 0) {
                    viewHolderImg1.mLayoutFlag.setVisibility(View.GONE);
                } else {
                    viewHolderImg1.mLayoutFlag.setVisibility(View.VISIBLE);
                }
                // The image block is hidden only when both image and thumbnail are empty;
                // otherwise the first entry of the image list wins over the thumbnail.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    viewHolderImg1.mLayoutImg.setVisibility(View.GONE);
                } else {
                    viewHolderImg1.mLayoutImg.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getImage()) ? StringUtils.getImage(bean.getImage())[0] : bean.getThumbnail()).into(viewHolderImg1.imageView);
                }
                // Video items reach this case through getItemViewType, so the play icon appears
                // for them and stays hidden for one-image posts that reuse the view.
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    viewHolderImg1.mIvPlay.setVisibility(View.VISIBLE);
                } else {
                    viewHolderImg1.mIvPlay.setVisibility(View.GONE);
                }
                holder = viewHolderImg1;
                break;
            case IMG_2:
                final ViewHolderImg2 viewHolderImg2;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_topic_img_2, null);
                    viewHolderImg2 = new ViewHolderImg2(convertView);
                    convertView.setTag(viewHolderImg2);
                } else {
                    viewHolderImg2 = (ViewHolderImg2) convertView.getTag();
                }
                if (position != 0) {
                    viewHolderImg2.mLayoutFlag.setVisibility(View.GONE);
                } else {
                    viewHolderImg2.mLayoutFlag.setVisibility(View.VISIBLE);
                }
                // Two square tiles split the width minus dimen_2, each giving half the gap as
                // inner margin; e.g. width 1000 and padding 4 give 498-pixel tiles, and 498 + 2 +
                // 2 + 498 = 1000.
                int padding = (int) getContext().getResources().getDimension(R.dimen.dimen_2);
                int size_s = (width - padding) / 2;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size_s, size_s);
                lp.setMargins(0, 0, padding / 2, 0);
                viewHolderImg2.imageView2_1.setLayoutParams(lp);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(size_s, size_s);
                lp1.setMargins(padding / 2, 0, 0, 0);
                viewHolderImg2.imageView2_2.setLayoutParams(lp1);
                // The list needs at least two entries here, since indexes 0 and 1 are read.
                String[] image2_s = StringUtils.getImage(bean.getImage());
                Glide.with(getContext()).load(image2_s[0]).into(viewHolderImg2.imageView2_1);
                Glide.with(getContext()).load(image2_s[1]).into(viewHolderImg2.imageView2_2);
                holder = viewHolderImg2;
                break;
            case IMG_3:
                final ViewHolderImg3 viewHolderImg3;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_topic_img_3, null);
                    viewHolderImg3 = new ViewHolderImg3(convertView);
                    convertView.setTag(viewHolderImg3);
                } else {
                    viewHolderImg3 = (ViewHolderImg3) convertView.getTag();
                }
                if (position != 0) {
                    viewHolderImg3.mLayoutFlag.setVisibility(View.GONE);
                } else {
                    viewHolderImg3.mLayoutFlag.setVisibility(View.VISIBLE);
                }
                // Three square tiles of (width - dimen_3) / 3, the first two with half the gap as
                // right margin. E.g. width 1000 and padding 6 give 331-pixel tiles.
                int padding3 = (int) getContext().getResources().getDimension(R.dimen.dimen_3);
                int size_s3 = (width - padding3) / 3;
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size_s3, size_s3);
                param.setMargins(0, 0, padding3 / 2, 0);
                viewHolderImg3.imageView3_1.setLayoutParams(param);
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(size_s3, size_s3);
                param2.setMargins(0, 0, padding3 / 2, 0);
                viewHolderImg3.imageView3_2.setLayoutParams(param2);
                // The third tile has its own params with no margin, so the row fits its width.
                viewHolderImg3.imageView3_3.setLayoutParams(new LinearLayout.LayoutParams(size_s3, size_s3));
                // The list needs at least three entries, since indexes 0 to 2 are read.
                String[] image3_s = StringUtils.getImage(bean.getImage());
                Glide.with(getContext()).load(image3_s[0]).into(viewHolderImg3.imageView3_1);
                Glide.with(getContext()).load(image3_s[1]).into(viewHolderImg3.imageView3_2);
                Glide.with(getContext()).load(image3_s[2]).into(viewHolderImg3.imageView3_3);
                holder = viewHolderImg3;
                break;
        }

        // Fields common to all four layouts are bound here, after the type-specific part.
        Glide.with(getContext()).load(bean.getAvatar()).into(holder.mAvatar);
        holder.mTvName.setText(bean.getUserName());
        holder.mTvTitle.setText(Html.fromHtml(StringUtils.stringToHtml(bean.getTitle(), keyword)));
        holder.mTvTime.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        // A new listener is set on every bind and captures this row's bean, so a recycled avatar
        // opens the profile of the user it now shows.
        holder.mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getContext(), bean.getUserId() + "");
            }
        });


        // An empty description hides the content view, so the row does not keep a blank line.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.mTvContent.setText(Html.fromHtml(StringUtils.stringToHtml(bean.getDescription(), keyword)));
            holder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            holder.mTvContent.setVisibility(View.GONE);
        }

        // Type 1 shows the badge; other types use INVISIBLE rather than GONE, so the space it
        // takes stays reserved.
        if (bean.getType() == 1) {
            holder.mIvAc.setVisibility(View.VISIBLE);
        } else {
            holder.mIvAc.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }


    /**
     * Caches the view lookups shared by every layout, so each layout's XML must contain all of
     * these ids; the subclasses add the image views of their layout.
     */
    private class ViewHolder {

        public ViewHolder(View view) {
            mAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvLabelFlag = (TextView) view.findViewById(R.id.tv_label_flag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_sign);
            mLayoutImg = (LinearLayout) view.findViewById(R.id.layout_img);
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag_head);
            // Turns off the avatar's default style for every row type.
            mAvatar.setUseDefaultStyle(false);
        }

        public CircleImageView mAvatar;
        public ImageView mIvAc;
        public TextView mTvName;
        public TextView mTvLabelFlag;
        public TextView mTvTitle;
        public TextView mTvContent;
        private TextView mTvTime;
        public LinearLayout mLayoutImg;
        public LinearLayout mLayoutFlag;
    }

    /**
     * Adds the single image and play icon of the one-image and video layout.
     */
    private class ViewHolderImg1 extends ViewHolder {

        public ViewHolderImg1(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_1_1);
            mIvPlay = (ImageView) view.findViewById(R.id.iv_play);
        }

        private ImageView imageView;
        private ImageView mIvPlay;
    }

    /**
     * Adds the two tiles whose size getView sets on each bind.
     */
    private class ViewHolderImg2 extends ViewHolder {

        public ViewHolderImg2(View view) {
            super(view);
            imageView2_1 = (ImageView) view.findViewById(R.id.img_2_1);
            imageView2_2 = (ImageView) view.findViewById(R.id.img_2_2);
        }

        private ImageView imageView2_1;
        private ImageView imageView2_2;
    }

    /**
     * Adds the three tiles sized from width and dimen_3 in getView.
     */
    private class ViewHolderImg3 extends ViewHolder {

        public ViewHolderImg3(View view) {
            super(view);
            imageView3_1 = (ImageView) view.findViewById(R.id.img_3_1);
            imageView3_2 = (ImageView) view.findViewById(R.id.img_3_2);
            imageView3_3 = (ImageView) view.findViewById(R.id.img_3_3);
        }

        private ImageView imageView3_1;
        private ImageView imageView3_2;
        private ImageView imageView3_3;
    }

}
