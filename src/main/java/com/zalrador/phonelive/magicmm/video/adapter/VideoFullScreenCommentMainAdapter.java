/*
 * Binds each top-level comment to a row with avatar, nickname, praise count and state, content and
 * time, and below them a nested list of its replies. Each bind builds a fresh reply adapter over
 * the comment's reply list. Child clicks in that list go through the one listener set with
 * setOnItemSonClickListener, along with the parent comment. Taps on four views of the row itself
 * go to the adapter's usual child-click listener.
 */
package com.zalrador.phonelive.magicmm.video.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoFullScreenCommentMainAdapter extends BaseQuickAdapter<CommentDynamicEntity, BaseViewHolder> {

    private OnItemSonClickListener mSonClickListener;

    public VideoFullScreenCommentMainAdapter() {
        super(R.layout.item_full_screen_video_comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicEntity item) {

        // The default avatar shows until the image arrives. dontAnimate skips the fade-in.
        Glide.with(mContext)
                .load(item.getUser_image_url())    // 用户头像
                .dontAnimate()
                .placeholder(R.mipmap.pic_user_default_avatar)
                .into((CircleImageView) helper.getView(R.id.item_video_comments_civ_head));

        helper.setText(R.id.item_video_comments_tv_name, item.getUser_nick_name());    // 用户昵称

        // The count is formatted to a string, since an int passed to setText would be read as a
        // string resource id.
        helper.setText(R.id.item_video_comments_tv_praise, String.format("%s", item.getPraise_count()));

        helper.setText(R.id.item_video_comments_tv_content, item.getContent());

        helper.setText(R.id.item_video_comments_tv_time, item.getComment_time());


        helper.setImageResource(R.id.item_video_comments_iv_praise_count, item.isPraised() ?
                R.mipmap.icon_dynamic_comments_praise :
                R.mipmap.icon_dynamic_comments_no_praise);


        List<CommentDynamicEntity.ReplyListBean> replyList = item.getReply_list();
        // getReply_list must not be null here, because size is read without a check.
        final int size = replyList.size();
        // Visibility is reset to shown first because rows are recycled. Without this, a row hidden
        // for a comment with no replies would stay hidden for the next comment bound to it.
        helper.setVisible(R.id.item_video_comments_ll_reply_container, true);
        if (size == 0) {
            helper.setVisible(R.id.item_video_comments_ll_reply_container, false);
        } else {
            RecyclerView recyclerView = helper.getView(R.id.item_video_comments_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            // A new adapter and layout manager are set on every bind. They replace those of
            // whatever comment the recycled row showed before.
            VideoFullScreenCommentSonAdapter commentSonAdapter = new VideoFullScreenCommentSonAdapter(replyList);
            commentSonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mSonClickListener != null) {
                        // The listener gets the parent comment, not the reply. The position is the
                        // reply's index in its reply list, for example 0 for the first reply.
                        mSonClickListener.onItemSonClick(view, item, position);
                    }
                }
            });
            recyclerView.setAdapter(commentSonAdapter);
        }

        helper.addOnClickListener(R.id.item_video_comments_ll_content_container);
        helper.addOnClickListener(R.id.item_video_comments_tv_name);
        helper.addOnClickListener(R.id.item_video_comments_tv_time);
        helper.addOnClickListener(R.id.item_video_comments_ll_praise_container);
    }

    /**
     * Only one listener is kept, so a second call replaces the first, and null stops forwarding.
     */
    public void setOnItemSonClickListener(OnItemSonClickListener sonClickListener) {
        mSonClickListener = sonClickListener;
    }

    public interface OnItemSonClickListener {
        void onItemSonClick(View view, CommentDynamicEntity sonDynamicEntity, int position);
    }

}
