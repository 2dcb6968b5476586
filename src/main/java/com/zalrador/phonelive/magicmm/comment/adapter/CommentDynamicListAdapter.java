/*
 * Binds a dynamic's top-level comments to item_video_comments rows, each with avatar, nickname,
 * time, praise count and text, plus a preview of up to two replies. The reply count decides which
 * preview views are visible. setOneData and setTwoData fill the first and second reply through the
 * same escaping and coloring helper. Because rows are recycled, every visibility is set on each
 * bind. Five child views are registered, so taps on them reach the adapter's item-child click
 * listener.
 */
package com.zalrador.phonelive.magicmm.comment.adapter;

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
 * 动态评论列表适配器
 */

public class CommentDynamicListAdapter extends BaseQuickAdapter<CommentDynamicEntity,BaseViewHolder>{

    public CommentDynamicListAdapter() {
        super(R.layout.item_video_comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicEntity item) {

        Glide.with(mContext)
                .load(item.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_user_default_avatar)
                .into((CircleImageView) helper.getView(R.id.item_video_comments_civ_head));

        helper.setText(R.id.item_video_comments_tv_name, item.getUser_nick_name());
        helper.setText(R.id.item_video_comments_tv_time, item.getComment_time());
        // %s turns the count into its text form; for example, 12 becomes "12".
        helper.setText(R.id.item_video_comments_tv_praise_count, String.format("%s", item.getPraise_count()));
        helper.setText(R.id.item_video_comments_tv_content, item.getContent());

        List<CommentDynamicEntity.ReplyListBean> reply_list = item.getReply_list();
        // When the reply list is null, the reply container is hidden.
        if (reply_list != null) {

            int replySize = reply_list.size();
            // The container is shown first, so a recycled row that was hidden for an earlier item
            // becomes visible again before the count cases run.
            helper.setVisible(R.id.item_video_comments_ll_reply_container,true);
            if (replySize == 0) {
                helper.setVisible(R.id.item_video_comments_ll_reply_container,false);
            } else if (replySize == 1) {
                setOneData(reply_list,helper);
                // With one reply only the first line stays; the second line and the view-all link
                // are hidden.
                helper.setVisible(R.id.item_video_comments_tv_reply_two,false);
                helper.setVisible(R.id.item_video_comments_tv_reply_more_container,false);
            } else if (replySize >= 2) {
                setOneData(reply_list,helper);
                setTwoData(reply_list,helper);
                helper.setVisible(R.id.item_video_comments_tv_reply_two,true);
                // The view-all link shows only past two replies. For example, 3 replies show
                // 查看全部回复（3）, while 2 replies hide the link, though its text is still set.
                helper.setVisible(R.id.item_video_comments_tv_reply_more_container,replySize>2);
                // The number is the full list size, not the count of replies left unshown.
                helper.setText(R.id.item_video_comments_tv_reply_more_count,String.format("查看全部回复（%s）", reply_list.size()));
            }
        } else {
            helper.setVisible(R.id.item_video_comments_ll_reply_container,false);
        }
        // The icon follows isPraised on each bind, so a recycled row never keeps the previous
        // item's state.
        helper.setImageResource(R.id.item_video_comments_iv_praise_count,item.isPraised()? R.mipmap.icon_video_comments_praise:R.mipmap.icon_video_comments_no_praise);

        helper.addOnClickListener(R.id.item_video_comments_ll_container);
        helper.addOnClickListener(R.id.item_video_comments_tv_reply_one);
        helper.addOnClickListener(R.id.item_video_comments_tv_reply_two);
        helper.addOnClickListener(R.id.item_video_comments_ll_reply_container);
        helper.addOnClickListener(R.id.item_video_comments_ll_praise_container);

    }

    /**
     * This reads index 0, so it is only called when the list holds at least one reply.
     */
    private void setOneData(List<CommentDynamicEntity.ReplyListBean> reply_list, BaseViewHolder helper) {

        String oneNickName = reply_list.get(0).getUser_nick_name();
        String oneToNickName = reply_list.get(0).getTo_user_nick_name();
        String oneReplyContent = reply_list.get(0).getReply_content();
        setCommentsReplyTwoTextColor((TextView) helper.getView(R.id.item_video_comments_tv_reply_one),oneNickName,oneToNickName,oneReplyContent);

    }

    /**
     * This reads index 1, and it is called only in the two-or-more branch.
     */
    private void setTwoData(List<CommentDynamicEntity.ReplyListBean> reply_list, BaseViewHolder helper) {

        String twoNickName = reply_list.get(1).getUser_nick_name();
        String twoToNickName = reply_list.get(1).getTo_user_nick_name();
        String twoReplyContent = reply_list.get(1).getReply_content();
        setCommentsReplyTwoTextColor((TextView) helper.getView(R.id.item_video_comments_tv_reply_two),twoNickName,twoToNickName,twoReplyContent);

    }

    /**
     * 设置文字的颜色
     * @param tv 目标控件
     * @param context  需要显示的文字内容
     */
    private void setCommentsReplyTwoTextColor(TextView tv, String userName, String replayedUserName, String context) {

        String format = String.format("<font color='#CE70EF'>%s</font> 回复 <font color='#CE70EF'>%s</font>：%s", escapeHtml(userName), escapeHtml(replayedUserName), escapeHtml(context));
        tv.setText(Html.fromHtml(format));
    }

    // 用户输入的文字不能被当作 HTML 标签解析
    private static String escapeHtml(String text) {
        // Null passes through and is printed as null by String.format.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
