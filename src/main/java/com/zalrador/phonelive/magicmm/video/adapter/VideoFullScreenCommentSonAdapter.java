/*
 * Renders each reply as one line of styled text: the replier's and the addressee's nicknames in a
 * purple font, then 回复 and the reply, parsed with Html.fromHtml. All three fields are HTML-escaped
 * first. Taps on the text are registered as child clicks for the owning adapter to handle.
 */
package com.zalrador.phonelive.magicmm.video.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;

import java.util.List;

public class VideoFullScreenCommentSonAdapter extends BaseQuickAdapter<CommentDynamicEntity.ReplyListBean, BaseViewHolder> {

    public VideoFullScreenCommentSonAdapter(List<CommentDynamicEntity.ReplyListBean> list) {
        super(R.layout.item_full_screen_video_comments_son, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicEntity.ReplyListBean item) {

        String name = item.getUser_nick_name();
        String toName = item.getTo_user_nick_name();
        String rc = item.getReply_content();

        // A null field stays null through escapeHtml, and String.format writes it as the text
        // null.
        String str = String.format("<font color='#CE70EF'>%s</font> 回复 <font color='#CE70EF'>%s</font>： %s", escapeHtml(name), escapeHtml(toName), escapeHtml(rc));

        helper.setText(R.id.item_full_screen_video_comments_son_tv, Html.fromHtml(str));
        helper.addOnClickListener(R.id.item_full_screen_video_comments_son_tv);
    }

    // 用户输入的文字不能被当作 HTML 标签解析
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
