/*
 * Shows each reply to a dynamic comment as one item_comment_detail row. convert loads the avatar,
 * sets nickname and time, and hands the nickname pair and reply text to
 * setCommentsReplyTwoTextColor, which escapes them and builds a colored line with Html.fromHtml.
 * Taps on the row container reach the adapter's item-child click listener.
 */
package com.zalrador.phonelive.magicmm.comment.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 动态评论详情适配器
 */

public class CommentDetailDynamicAdapter extends BaseQuickAdapter<CommentDynamicEntity.ReplyListBean,BaseViewHolder> {

    public CommentDetailDynamicAdapter(@Nullable List<CommentDynamicEntity.ReplyListBean> data) {
        super(R.layout.item_comment_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicEntity.ReplyListBean item) {

        // dontAnimate drops Glide's transition, so the image is set straight into the
        // CircleImageView; pic_default shows while the URL loads.
        Glide.with(mContext)
                .load(item.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((CircleImageView) helper.getView(R.id.item_video_comments_civ_head));

        helper.setText(R.id.item_video_comments_tv_name, item.getUser_nick_name());
        helper.setText(R.id.item_video_comments_tv_time, item.getReply_time());

        TextView viewById = helper.getView(R.id.item_video_comments_tv_content);
        // The replier's nickname appears twice, in the name field and at the head of the content
        // line. For example, Ann replying to Bob with hi shows Ann 回复 Bob：hi, with both names
        // purple.
        setCommentsReplyTwoTextColor(viewById, item.getUser_nick_name(), item.getTo_user_nick_name(), item.getReply_content());

        helper.addOnClickListener(R.id.item_video_comments_ll_container);

    }

    /**
     * 设置文字的颜色
     * @param tv 目标控件
     * @param context  需要显示的文字内容
     */
    private void setCommentsReplyTwoTextColor(TextView tv, String userName, String replayedUserName, String context) {
        // Only the three arguments are escaped, so the font tags in the template stay live markup.
        // For example, a nickname "<b>x" reaches Html.fromHtml as "&lt;b&gt;x" and is shown
        // literally.
        String format = String.format("<font color='#CE70EF'>%s</font> 回复 <font color='#CE70EF'>%s</font>：%s", escapeHtml(userName), escapeHtml(replayedUserName), escapeHtml(context));
        tv.setText(Html.fromHtml(format));
    }

    // 用户输入的文字不能被当作 HTML 标签解析
    private static String escapeHtml(String text) {
        // A null value passes through unchanged, and String.format then prints it as the word
        // null.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
