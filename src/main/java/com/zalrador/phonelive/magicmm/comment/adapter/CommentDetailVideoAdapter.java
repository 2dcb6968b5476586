/*
 * Shows each reply to a video comment as one item_comment_detail row, using the video entity's
 * camel-case getters. convert fills the avatar, nickname and reply time.
 * setCommentsReplyTwoTextColor then joins replier, replied-to user and text into one line whose
 * two names are purple. The row container is the only view registered for child clicks.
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
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 视频评论详情适配器
 */

public class CommentDetailVideoAdapter extends BaseQuickAdapter<CommentVideoEntity.ReplyListBean,BaseViewHolder> {

    public CommentDetailVideoAdapter(@Nullable List<CommentVideoEntity.ReplyListBean> data) {
        super(R.layout.item_comment_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentVideoEntity.ReplyListBean item) {

        // The avatar loads without a transition animation, and pic_default fills the circle until
        // the image arrives.
        Glide.with(mContext)
                .load(item.getUserImageUrl())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((CircleImageView) helper.getView(R.id.item_video_comments_civ_head));

        helper.setText(R.id.item_video_comments_tv_name, item.getNickName());
        helper.setText(R.id.item_video_comments_tv_time, item.getReplyTime());

        TextView viewById = helper.getView(R.id.item_video_comments_tv_content);
        // The same nickname feeds both the name field and the first part of the reply line.
        setCommentsReplyTwoTextColor(viewById, item.getNickName(), item.getToNickName(), item.getReplyContent());

        helper.addOnClickListener(R.id.item_video_comments_ll_container);

    }

    /**
     * 设置文字的颜色
     * @param tv 目标控件
     * @param context  需要显示的文字内容
     */
    private void setCommentsReplyTwoTextColor(TextView tv, String userName, String replayedUserName, String context) {
        String format = String.format("<font color='#CE70EF'>%s</font> 回复 <font color='#CE70EF'>%s</font>：%s", escapeHtml(userName), escapeHtml(replayedUserName), escapeHtml(context));
        // Html.fromHtml turns the font tags into color spans and leaves the escaped text to show
        // literally.
        tv.setText(Html.fromHtml(format));
    }

    // 用户输入的文字不能被当作 HTML 标签解析
    private static String escapeHtml(String text) {
        // Null stays null, which String.format renders as the text null.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
