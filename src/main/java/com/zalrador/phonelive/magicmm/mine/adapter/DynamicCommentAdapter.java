/*
 * Binds comment entries to list rows: the commenter's avatar, a thumbnail of the commented moment,
 * the name, the comment text, the moment's text with its topic tinted, and the time. mType is
 * fixed at construction and only decides whether the comment-type label shows. Thumbnails come
 * from image_url when is_video is 0 and from the first image_array entry otherwise. Avatar and
 * container taps go to the adapter's child-click listener.
 */
package com.zalrador.phonelive.magicmm.mine.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.mine.entity.DynamicMsgEntity;

import java.util.List;

/**
 * @description 动态评论
 */

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicMsgEntity, BaseViewHolder> {

    /**
     * Type code from the constructor; only 11 shows the comment-type label.
     */
    private int mType;

    public DynamicCommentAdapter(int type) {
        super(R.layout.item_dynamic_comment);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMsgEntity item) {
        // Visibility is set in both branches because rows are reused.
        if (mType == 11) {
            helper.setVisible(R.id.item_dynamic_comment_tv_comment_type, true);
        } else {
            helper.setVisible(R.id.item_dynamic_comment_tv_comment_type, false);
        }

        // 头像
        Glide.with(mContext)
                .load(item.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((ImageView) helper.getView(R.id.item_dynamic_comment_civ));

        // 左侧图片或视频的logo
        if (item.getIs_video() == 0) {
            Glide.with(mContext)
                    .load(item.getImage_url())
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into((ImageView) helper.getView(R.id.item_dynamic_comment_siv));

            // The logo shows only for entries whose is_video is 0.
            helper.setVisible(R.id.item_dynamic_comment_iv_logo, true);
        } else {
            List<String> imageArray = item.getImage_array();
            // With a null or empty image_array, the logo is hidden and the placeholder is shown.
            helper.setVisible(R.id.item_dynamic_comment_iv_logo, false);
            Glide.with(mContext)
                    .load(imageArray != null && imageArray.size() > 0 ? imageArray.get(0) : null)
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into((ImageView) helper.getView(R.id.item_dynamic_comment_siv));
        }

        // 用户名
        helper.setText(R.id.item_dynamic_comment_tv_name, item.getComment_user_name());

        // 内容
        helper.setText(R.id.item_dynamic_comment_tv_content, item.getCommemnt_content());

        // 动态标题 话题名着色，不可点击
        if (!TextUtils.isEmpty(item.getTopic_name())) {
            // Topic and content are HTML-escaped before going into the markup, so characters like
            // < or & show literally. Example: topic "a&b" becomes "a&amp;b" and renders as
            // "#a&b#". String.valueOf turns a null content into the text "null".
            String format = String.format("#<font color='#b533ff'>%s</font>#%s", TextUtils.htmlEncode(item.getTopic_name()),
                    TextUtils.htmlEncode(String.valueOf(item.getMoments_content())));
            // Html.fromHtml turns the font tag into a colored span, so only the topic is colored
            // and the surrounding # marks keep the default color.
            AppCompatTextView mTvContent = helper.getView(R.id.item_dynamic_comment_tv_moments_content);
            mTvContent.setText(Html.fromHtml(format));
        } else {
            // Without a topic, the moment text is set as plain text with no HTML escaping.
            helper.setText(R.id.item_dynamic_comment_tv_moments_content, item.getMoments_content());
        }

        // 时间
        helper.setText(R.id.item_dynamic_comment_tv_time, item.getComment_time());

        // 添加监听器
        helper.addOnClickListener(R.id.item_dynamic_comment_civ);
        // Both the avatar and the whole row container report taps as child clicks, so the owner
        // can tell them apart by view id.
        helper.addOnClickListener(R.id.item_dynamic_comment_ll_container);
    }
}
