/*
 * Binds a video's top-level comments to item_video_comments rows: avatar, nickname, time, praise
 * count, text, and a preview of at most two replies taken from getReplyList. The list's size picks
 * which preview views show. setOneData and setTwoData write reply 0 and reply 1 through
 * setCommentsReplyTwoTextColor, which escapes and colors them. All visibilities are reset on each
 * bind because rows are recycled. Taps on five child views, including the content container, reach
 * the adapter's item-child click listener.
 */
package com.zalrador.phonelive.magicmm.comment.adapter;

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
 * 视频评论列表适配器
 */

public class CommentVideoListAdapter extends BaseQuickAdapter<CommentVideoEntity,BaseViewHolder> {

    public CommentVideoListAdapter() {
        super(R.layout.item_video_comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentVideoEntity item) {

        Glide.with(mContext)
                .load(item.getPhoto())
                .dontAnimate()
                .placeholder(R.mipmap.pic_user_default_avatar)
                .into((CircleImageView) helper.getView(R.id.item_video_comments_civ_head));

        helper.setText(R.id.item_video_comments_tv_name, item.getNickName());
        helper.setText(R.id.item_video_comments_tv_time, item.getCommentTime());
        // The count is formatted with %s so it is shown as text; for example, 7 becomes "7".
        helper.setText(R.id.item_video_comments_tv_praise_count, String.format("%s", item.getPraiseCount()));
        helper.setText(R.id.item_video_comments_tv_content, item.getContent());

        List<CommentVideoEntity.ReplyListBean> reply_list = item.getReplyList();
        // The reply list must be non-null here, since its size is read directly.
        int replySize = reply_list.size();
        // The container is reset to visible before branching, so a row recycled from an item with
        // no replies shows its preview again.
        helper.setVisible(R.id.item_video_comments_ll_reply_container,true);
        if (replySize == 0) {
            helper.setVisible(R.id.item_video_comments_ll_reply_container,false);
        } else if (replySize == 1) {
            setOneData(reply_list,helper);
            helper.setVisible(R.id.item_video_comments_tv_reply_two,false);
            // With one reply, the second line and the view-all link are hidden.
            helper.setVisible(R.id.item_video_comments_tv_reply_more_container,false);
        } else if (replySize >= 2) {
            setOneData(reply_list,helper);
            setTwoData(reply_list,helper);
            helper.setVisible(R.id.item_video_comments_tv_reply_two,true);
            // The link is visible only above two replies. For example, 4 replies show 查看全部回复（4）,
            // which counts all replies, not only the hidden ones.
            helper.setVisible(R.id.item_video_comments_tv_reply_more_container,replySize>2);
            helper.setText(R.id.item_video_comments_tv_reply_more_count,String.format("查看全部回复（%s）", reply_list.size()));
        }

        // The icon is chosen on every bind, so it never carries over from a recycled row.
        helper.setImageResource(R.id.item_video_comments_iv_praise_count,item.isPraised()? R.mipmap.icon_video_comments_praise:R.mipmap.icon_video_comments_no_praise);

        helper.addOnClickListener(R.id.item_video_comments_ll_content_container);
        helper.addOnClickListener(R.id.item_video_comments_tv_reply_one);
        helper.addOnClickListener(R.id.item_video_comments_tv_reply_two);
        helper.addOnClickListener(R.id.item_video_comments_ll_reply_container);
        helper.addOnClickListener(R.id.item_video_comments_ll_praise_container);

    }

    /**
     * This needs at least one reply, and only the size-one and two-or-more branches call it.
     */
    private void setOneData(List<CommentVideoEntity.ReplyListBean> reply_list, BaseViewHolder helper) {

        String oneNickName = reply_list.get(0).getNickName();
        String oneToNickName = reply_list.get(0).getToNickName();
        String oneReplyContent = reply_list.get(0).getReplyContent();
        setCommentsReplyTwoTextColor((TextView) helper.getView(R.id.item_video_comments_tv_reply_one),oneNickName,oneToNickName,oneReplyContent);

    }

    /**
     * This needs index 1, so only the two-or-more branch calls it.
     */
    private void setTwoData(List<CommentVideoEntity.ReplyListBean> reply_list, BaseViewHolder helper) {

        String twoNickName = reply_list.get(1).getNickName();
        String twoToNickName = reply_list.get(1).getToNickName();
        String twoReplyContent = reply_list.get(1).getReplyContent();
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
        // A null value stays null and shows as the text null.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
