/*
 * Binds another user's moments to list rows: text with an optional tappable topic, like and
 * comment counts, a thumbnail, and a day/month date block. A topic turns the text into
 * "#topic#content", where the topic is tinted and opens TopicDetailActivity for its id. The day
 * text size is captured from the first bound row. Rows without a month enlarge the day, and the
 * captured size restores it for rows that have a month.
 */
package com.zalrador.phonelive.magicmm.mine.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.topic.activity.TopicDetailActivity;

import java.util.ArrayList;

/**
 * @description 其他用户个人动态列表
 */

public class UserHomePageAdapter extends BaseQuickAdapter<MomentsEntity, BaseViewHolder> {

    // Day text size (px) as inflated from the layout, read before any row changes it.
    private float mDayTextSize;

    public UserHomePageAdapter() {
        super(R.layout.item_user_home_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsEntity item) {
        helper.setText(R.id.item_user_home_page_tv_title, item.getMoments_content());

        // 动态标题 话题着色且可点击
        AppCompatTextView textView = helper.getView(R.id.item_user_home_page_tv_title);
        // Without a topic the plain text is set; with one, setInsuranceSpannable replaces it with
        // the tinted, clickable version.
        if (TextUtils.isEmpty(item.getTopic_name())) {
            textView.setText(item.getMoments_content());
        } else {
            setInsuranceSpannable(textView, item.getTopic_name(), item.getTopic_id(), item.getMoments_content());
        }

        // 喜欢数
        helper.setText(R.id.item_user_home_page_tv_like, String.format("%s人喜欢", item.getPraise_count()));

        // 评论数
        helper.setText(R.id.item_user_home_page_tv_comments, String.format("%s条评论", item.getComment_count()));

        // logo
        if (item.getIs_video() == 0) {
            helper.setVisible(R.id.item_user_home_page_iv_logo, true);
            Glide.with(mContext)
                    .load(item.getImage_url())
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into((SelectableRoundedImageView) helper.getView(R.id.item_user_home_page_civ));
        } else {
            helper.setVisible(R.id.item_user_home_page_iv_logo, false);
            ArrayList<String> image_array = item.getImage_array();
            Glide.with(mContext)
                    .load(image_array != null && image_array.size() > 0 ? image_array.get(0) : null)
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into((SelectableRoundedImageView) helper.getView(R.id.item_user_home_page_civ));
        }

        // 日期
        String month = item.getMonth();
        AppCompatTextView textDay = helper.getView(R.id.item_user_home_page_tv_day);
        // Zero means the size has not been captured yet; since only the month branch restores this
        // value, it must be read before either branch changes the view.
        if (mDayTextSize == 0f) {
            mDayTextSize = textDay.getTextSize();
        }
        if (TextUtils.isEmpty(month)) {
            helper.setVisible(R.id.item_user_home_page_tv_month, false);
            // The one-argument setTextSize takes scaled pixels, so when the month is missing the
            // day shows alone at 28sp.
            textDay.setTextSize(28f);
            helper.setText(R.id.item_user_home_page_tv_day, item.getDay());
        } else {
            helper.setVisible(R.id.item_user_home_page_tv_month, true);
            // getTextSize returned pixels, so the stored value is restored with the pixel unit;
            // without this a reused row would keep the 28sp size.
            textDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDayTextSize);
            helper.setText(R.id.item_user_home_page_tv_day, item.getDay());
            helper.setText(R.id.item_user_home_page_tv_month, item.getMonth());
        }

        helper.addOnClickListener(R.id.item_user_home_page_ll_container);
    }

    private void setInsuranceSpannable(AppCompatTextView textView, String topicName, final String topicId, String momentContent) {
        // A null content becomes the text null through String.format.
        String msg = String.format("#%s#%s", topicName, momentContent);
        // index of the closing '#' after the topic name
        int topicEnd = topicName.length() + 1;

        SpannableString smp = new SpannableString(msg);
        ClickableSpan mClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TopicDetailActivity.startTopicDetailActivity(mContext, topicId);
            }

            // Overriding without calling super skips the default link color and underline, so the
            // ForegroundColorSpan color shows.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };

        // Example: topic "abc" gives msg "#abc#..." and topicEnd 4; the clickable span covers
        // indices 1 to 4, the word abc, and the color span covers 0 to 5, the word with both #
        // marks.
        smp.setSpan(mClickableSpan, 1, topicEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        smp.setSpan(new ForegroundColorSpan(Color.parseColor("#c31ef0")), 0, topicEnd + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(smp);
    }
}
