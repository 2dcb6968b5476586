/*
 * Binds VideoBean search results to a single row layout, showing the cover (or a default image on
 * load error), the duration, the play count, and a title and label built with the current keyword.
 * Views are looked up on each bind through the base adapter's findViewById, so no holder is kept.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.hepler.TimeHelper;

import z.ld.utils.adapter.ArrayListAdapter;

public class SearchVideoPrepareSuccessAdapter extends ArrayListAdapter<VideoBean> {

    /**
     * Used in building the title and label and in the old-labels check; set it before the list is
     * bound.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchVideoPrepareSuccessAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_video_success, null);
        }

        ImageView mIvBg = (ImageView) findViewById(convertView, R.id.iv_bg);
        TextView mTvTime = (TextView) findViewById(convertView, R.id.tv_time);
        TextView mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);
        TextView mTvLabel = (TextView) findViewById(convertView, R.id.tv_label);
        TextView mTvPlaySize = (TextView) findViewById(convertView, R.id.tv_play_size);

        VideoBean bean = getItem(position);
        Glide.with(getContext())
                .load(bean.getVideoImg())
                .error(R.mipmap.img_default_340_220)
                .into(mIvBg);

        mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));
        mTvTitle.setText(Html.fromHtml(StringUtils.stringToHtml(bean.getTitle(), keyword)));
        // The play count goes through StringUtils.mathIntToString before being appended to the
        // fixed prefix.
        mTvPlaySize.setText("播放:" + StringUtils.mathIntToString(bean.getPv()));

        // When the old labels contain the keyword, the label shows just the keyword; otherwise it
        // shows the item's labels built with the keyword.
        if (!TextUtils.isEmpty(bean.getOldLabels()) && bean.getOldLabels().contains(keyword)) {
            mTvLabel.setText(Html.fromHtml(StringUtils.stringToHtml(keyword, keyword)));
        } else {
            mTvLabel.setText(Html.fromHtml(StringUtils.stringToHtml(bean.getLabels(), keyword)));
        }


        return convertView;
    }


}
