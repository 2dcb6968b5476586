/*
 * Renders topic comments as rows with avatar, name, content, relative time and a like toggle, and
 * shows a comment total on the first row only. Each row's like area carries its comment as a tag.
 * A tap opens the login screen, or sends a like or unlike through the helper and, on success,
 * updates that same comment object. The row's views are redrawn only if the row still shows that
 * comment. Tapping the avatar opens MineDynamicActivity for the comment's user.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.hepler.TopicLikeHelper;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class TopicCommentDetailsAdapter extends ArrayListAdapter<TopicCommentBean> {

    /**
     * Created once in the constructor and shared by the like taps of every row.
     */
    private TopicLikeHelper topicLikeHelper;
    /**
     * Read each time row 0 is bound, so a new value appears once that row is redrawn; for example,
     * 12 renders as "12条评论".
     */
    int commentSize = 0;
    public void setCommentSize(int size){
        this.commentSize = size;
    }

    public TopicCommentDetailsAdapter(Context context) {
        super(context);
        topicLikeHelper = new TopicLikeHelper(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_comment, null);
        }
        TextView mTvFlagSize = findViewById(convertView, R.id.tv_comment_size);
        CircleImageView mIvAvatar = findViewById(convertView, R.id.avatar);
        ImageView mIvAc = findViewById(convertView, R.id.iv_ac);
        ImageView mIvZan = findViewById(convertView, R.id.iv_zan);
        TextView mTvName = findViewById(convertView, R.id.tv_name);
        TextView mTvContent = findViewById(convertView, R.id.tv_comment_content);
        TextView mTvZan = findViewById(convertView, R.id.tv_zan_count);
        LinearLayout mLayoutZan = findViewById(convertView, R.id.layout_zan);
        TextView mTvTime = findViewById(convertView, R.id.tv_time);

        mIvAvatar.setUseDefaultStyle(false);

        final TopicCommentBean oldBean = getItem(position);
        // The tag records which comment this possibly recycled row now shows, so the like callback
        // below can tell whether the row was rebound while the request ran.
        mLayoutZan.setTag(oldBean);

        Glide.with(getContext()).load(oldBean.getAvatar()).into(mIvAvatar);
        mTvName.setText(oldBean.getName());
        mTvContent.setText(oldBean.getContent());
        // A zero count shows the text "点赞" instead of "0".
        mTvZan.setText(oldBean.getLikeCount() != 0 ? "" + oldBean.getLikeCount() : "点赞");
        mTvTime.setText(DateUtil.getIntervalDate(oldBean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));

        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getContext(),"" +oldBean.getUserId());
            }
        });


        // Both branches set visibility because convertView may be a recycled first row; only
        // position 0 shows the count header.
        if (position != 0) {
            mTvFlagSize.setVisibility(View.GONE);
        }else {
            mTvFlagSize.setVisibility(View.VISIBLE);
            mTvFlagSize.setText(commentSize + "条评论");;
        }
        // Type 1 shows the mIvAc image, and each branch resets visibility so recycled rows do not
        // keep the previous state.
        if (oldBean.getType() == 1) {
            mIvAc.setVisibility(View.VISIBLE);
        } else {
            mIvAc.setVisibility(View.GONE);
        }
        if (oldBean.getHasLike() == 1) {
            setLikeStatus(true, mIvZan);
        } else {
            setLikeStatus(false, mIvZan);
        }
        mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getContext());
                } else {
                    // i is the change sent to the helper: -1 withdraws an existing like and 1 adds
                    // one.
                    final int i;
                    if (oldBean.getHasLike() == 1) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    // Disabled until the callback returns so repeated taps cannot start
                    // overlapping requests; likeSuccess and error both re-enable it.
                    mLayoutZan.setEnabled(false);
                    topicLikeHelper.like(i, oldBean.getTopicId() + "", oldBean.getId() + "", new LikeCallBack() {
                        @Override
                        public void likeSuccess() {
                            // The bean is updated locally rather than reloaded: a count of 3 with
                            // hasLike 0 becomes 4 with hasLike 1, and the reverse tap returns it
                            // to 3 and 0.
                            int likeCount = oldBean.getLikeCount();
                            if (i == 1) {
                                oldBean.setLikeCount(likeCount + 1);
                                oldBean.setHasLike(1);
                            } else {
                                oldBean.setLikeCount(likeCount - 1);
                                oldBean.setHasLike(0);
                            }
                            // Identity check against the tag: if the row was recycled for another
                            // comment, only the bean changes and the views are left to that
                            // comment's own binding.
                            if (mLayoutZan.getTag() == oldBean) {
                                setLikeStatus(oldBean.getHasLike() == 1, mIvZan);
                                mTvZan.setText(oldBean.getLikeCount() != 0 ? "" + oldBean.getLikeCount() : "点赞");
                            }
                            mLayoutZan.setEnabled(true);
                        }

                        @Override
                        public void error() {
                            mLayoutZan.setEnabled(true);
                        }
                    });
                }
            }
        });
        return convertView;
    }

    private void setLikeStatus(boolean isLike, ImageView imageView) {
        if (isLike) {
            imageView.setImageResource(R.mipmap.ic_sq_zan_p);
        } else {
            imageView.setImageResource(R.mipmap.ic_sq_zan_n);
        }
    }
}
