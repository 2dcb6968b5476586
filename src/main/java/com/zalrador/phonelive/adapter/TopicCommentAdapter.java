/*
 * Binds topic comments: avatar, name, relative time, content, like and reply counts, up to five
 * inline sub-comments, and a total-comment banner on the first row whose number comes from
 * setCommentSize. Tapping the like area toggles the like through TopicLikeHelper and updates the
 * bean's count and flag only after the helper reports success. Tapping the row stores its position
 * for getmPosition and opens the comment detail screen, and tapping the avatar opens the author's
 * dynamic page. The like area's tag holds the bean currently bound to the row, which lets the
 * callback tell whether the row was recycled.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.SQCommentDetailsActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.hepler.TopicLikeHelper;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class TopicCommentAdapter extends ArrayListAdapter<TopicCommentBean> {

    /**
     * Set when a row is tapped and read through getmPosition; it stays 0 until the first tap.
     */
    private int mPosition;
    /**
     * Supplied by the caller rather than derived from the list size, so the banner shows whatever
     * total was last passed in.
     */
    int commentSize = 0;

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }

    private TopicLikeHelper topicLikeHelper;

    public TopicCommentAdapter(Context context) {
        super(context);
        // A single helper per adapter serves the like requests of every row.
        topicLikeHelper = new TopicLikeHelper(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_comment, null);
        }
        TextView mTvFlagSize, mTvName, mTvContent, mTvTime, mTvMsgCount, mTvZanCount;
        CircleImageView mIvAvatar;
        ImageView mIvAc, mIvZan;
        LinearLayout mLayoutComment, mLayoutZan;
        final TopicCommentBean bean;

        mTvFlagSize = (TextView) findViewById(convertView, R.id.tv_comment_size);
        mIvAvatar = (CircleImageView) findViewById(convertView, R.id.avatar);
        mIvAc = (ImageView) findViewById(convertView, R.id.iv_ac);
        mIvZan = (ImageView) findViewById(convertView, R.id.iv_zan);
        mTvName = (TextView) findViewById(convertView, R.id.tv_name);
        mTvTime = (TextView) findViewById(convertView, R.id.tv_time);
        mTvContent = (TextView) findViewById(convertView, R.id.tv_comment_content);
        mTvMsgCount = (TextView) findViewById(convertView, R.id.tv_msg_count);
        mTvZanCount = (TextView) findViewById(convertView, R.id.tv_zan_count);
        mLayoutComment = (LinearLayout) findViewById(convertView, R.id.layout_comment);
        mLayoutZan = (LinearLayout) findViewById(convertView, R.id.layout_zan);
        mIvAvatar.setUseDefaultStyle(false);


        // The banner belongs only to position 0; the else branch hides it on recycled rows.
        if (position != 0) {
            mTvFlagSize.setVisibility(View.GONE);
        } else {
            mTvFlagSize.setVisibility(View.VISIBLE);
            mTvFlagSize.setText(commentSize + "个评论");
        }

        bean = getItem(position);
        Glide.with(getContext()).load(bean.getAvatar()).into(mIvAvatar);
        mTvName.setText(bean.getName());
        // The relative time is computed from the comment's creation date and the current time
        // stored in the app preferences, not the device clock.
        mTvTime.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        mTvContent.setText(bean.getContent());
        // A count of 3 shows "3"; a count of 0 shows the label "点赞" instead of a number. The reply
        // count below follows the same rule with "评论".
        mTvZanCount.setText(bean.getLikeCount() != 0 ? bean.getLikeCount() + "" : "点赞");
        mTvMsgCount.setText(bean.getSubCommentCount() != 0 ? bean.getSubCommentCount() + "" : "评论");
        // The row was inflated with a null parent, so it has no layout params from its XML root;
        // setting them here gives it full width and wrapped height in the list.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(lp);


        // Rebuilds the inline sub-comment list for this bean on every bind.
        addCommentItem(mLayoutComment, bean);

        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getContext(), bean.getUserId() + "");
            }
        });

        // Type 1 shows the mIvAc icon; other types use INVISIBLE rather than GONE, so the icon's
        // space is still reserved.
        if (bean.getType() == 1) {
            mIvAc.setVisibility(View.VISIBLE);
        } else {
            mIvAc.setVisibility(View.INVISIBLE);
        }

        if (bean.getHasLike() == 1) {
            setLikeStatus(true, mIvZan);
        } else {
            setLikeStatus(false, mIvZan);
        }

        // Records which bean the row currently shows, so the like callback can compare it after an
        // asynchronous reply.
        mLayoutZan.setTag(bean);
        mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and no like request is
                // made.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getContext());
                } else {
                    // 1 likes, -1 removes an existing like
                    final int type = bean.getHasLike() == 1 ? -1 : 1;
                    // Disabling the like area blocks a second request until the helper answers;
                    // both likeSuccess and error re-enable it.
                    mLayoutZan.setEnabled(false);
                    topicLikeHelper.like(type, bean.getTopicId() + "", bean.getId() + "", new LikeCallBack() {
                        @Override
                        public void likeSuccess() {
                            int likeCount = bean.getLikeCount();
                            // The row may have been recycled for another comment meanwhile.
                            boolean sameRow = mLayoutZan.getTag() == bean;
                            if (type == 1) {
                                if (sameRow) setLikeStatus(true, mIvZan);
                                // The bean is updated even when the row now shows another comment,
                                // so the new count appears the next time this bean is bound; for
                                // example, 4 likes become 5 with hasLike set to 1.
                                bean.setLikeCount(likeCount + 1);
                                bean.setHasLike(1);
                            } else {
                                if (sameRow) setLikeStatus(false, mIvZan);
                                bean.setLikeCount(likeCount - 1);
                                bean.setHasLike(0);
                            }
                            if (sameRow) mTvZanCount.setText(bean.getLikeCount() != 0 ? bean.getLikeCount() + "" : "点赞");
                            // This re-enables the captured view, which may by now be showing a
                            // different comment.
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

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before launching, so the caller can read it through
                // getmPosition after returning from the detail screen.
                mPosition = position;
                SQCommentDetailsActivity.launch(getContext(), bean);
            }
        });
        return convertView;
    }

    /**
     * Swaps between the pressed and normal like icons; it changes only the image, not the count.
     */
    private void setLikeStatus(boolean isLike, ImageView imageView) {
        if (isLike) {
            imageView.setImageResource(R.mipmap.ic_sq_zan_p);
        } else {
            imageView.setImageResource(R.mipmap.ic_sq_zan_n);
        }
    }

    /**
     * Clears the children left by a previous binding, then adds one row per sub-comment, up to 5.
     * With 8 loaded sub-comments and a count of 8, rows 0 to 4 are shown, and row 4 adds "共8个评论".
     * With 3 loaded and a count of 12, i never reaches 4, so no total line appears.
     */
    private void addCommentItem(LinearLayout rootLayout, TopicCommentBean bean) {
        TopicCommentBean topicCommentBean;
        rootLayout.removeAllViews();
        int size = bean.getSubComment().size();

        // An empty sub-comment list hides the whole container.
        if (bean.getSubComment().size() == 0) {
            rootLayout.setVisibility(View.GONE);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
            // show at most five sub comments
            if (size > 5) {
                size = 5;
            }
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comment_item, null);
                TextView mTvName, mTvContent, mTvContentSize;
                mTvName = (TextView) view.findViewById(R.id.tv_name);
                mTvContent = (TextView) view.findViewById(R.id.tv_content);
                mTvContentSize = (TextView) view.findViewById(R.id.tv_comment_size);
                mTvContentSize.setVisibility(View.GONE);

                topicCommentBean = bean.getSubComment().get(i);

                mTvName.setText(topicCommentBean.getName() + ":");
                mTvContent.setText(topicCommentBean.getContent());

                // The total line is attached only to the fifth row, and only when the server count
                // exceeds the five shown.
                if (i == 4 && bean.getSubCommentCount() > 5) {
                    mTvContentSize.setVisibility(View.VISIBLE);
                    mTvContentSize.setText("共" + bean.getSubCommentCount() + "个评论");
                }
                rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Returns the position of the most recently tapped row.
     */
    public int getmPosition() {
        return mPosition;
    }
}
