/*
 * Binds each GroupBean to a recycled post row in a list. The row shows the author's avatar, name
 * and time, the title and description, a sticky badge, like/comment/share counts, a follow button
 * and a media area built by dynamicAddImage. Like taps go through TopicLikeHelper and are
 * announced as LikeEvent on EventBus. Follow and unfollow taps go through AttentionClick, which
 * calls the user API and then updateAttentionStatus so every row by the same author changes
 * together. The userId field is written by both getView and AttentionClick.
 */
package com.zalrador.phonelive.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.ShareClick;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.hepler.TopicLikeHelper;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

/**
 * The row views are built as getView runs, so the bean list inherited from ArrayListAdapter is the
 * only data source.
 */
public class SQGroupDetailsAdapter extends ArrayListAdapter<GroupBean> {
    /**
     * Usable content width in pixels, worked out once in the constructor and reused for every
     * media layout.
     */
    int width;
    String img = "http://storage1.example/201610311615_6d6cdebfc032.png";
    String userId = "";
    private TopicLikeHelper helper ;
    public SQGroupDetailsAdapter(Context context) {
        super(context);
        // The context must be an Activity or this cast throws. Element 0 of the array from
        // MetricsUtils.getScreenHight has twice dimen_15 taken from it, one for each side.
        width = (int) (MetricsUtils.getScreenHight((Activity) context)[0] - getContext().getResources().getDimension(R.dimen.dimen_15)*2);
        // One like helper is shared by all rows. Each like tap calls it.
        helper = new TopicLikeHelper(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view and holder are made only when none is offered, and
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // New list layout params are set on every bind, so a recycled view always spans the full
        // width and wraps its height.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(lp);


        final GroupBean bean = getItem(position);
        // The image area is rebuilt on every bind because a recycled row may still hold another
        // post's tiles.
        dynamicAddImage(bean, holder.mLayoutImg);
        Glide.with(getContext()).load(bean.getAvatar()).into(holder.mAvatar);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvName.setText(bean.getUserName());
        // Shows the interval from the post's creation date to the current time stored in the app
        // preferences.
        holder.mTvTime.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        //点赞
        holder.mTvZanCount.setText(bean.getLikeCount() == 0 ? "点赞" : bean.getLikeCount() + "");
        //评论
        holder.mTvMsgCount.setText(bean.getCommentCount() == 0 ? "评论" : bean.getCommentCount() + "");
        //分享
        holder.mTvShareCount.setText(bean.getShareCount() == 0 ? "分享" : bean.getShareCount() + "");
        // A tap on the avatar opens the author's dynamic page, keyed by the author's user id as a
        // string.
        holder.mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getContext(),bean.getUserId()+"");
            }
        });
        // When the description is empty the text view is removed from the layout, not just
        // cleared.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.mTvContent.setText(bean.getDescription());
            holder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            holder.mTvContent.setVisibility(View.GONE);
        }
        // The iv_ac icon is shown only for posts whose type is 1.
        if (bean.getType() == 1) {
            holder.mIvAc.setVisibility(View.VISIBLE);
        } else {
            holder.mIvAc.setVisibility(View.GONE);
        }
        //置顶
        if (bean.getIsTop() == 1) {
            // Sticky rows get the top icon and label. Other rows have the text and icon cleared so
            // a recycled view does not keep them.
            isTop(holder.mTvLeftBottom, true);
        } else {
            isTop(holder.mTvLeftBottom, false);
        }
        //用户暂时与登录的用户id相同,不能关注
        if (MsXsApplication.getInstance().isLogin()) {
            // Writes the shared userId field that AttentionClick also reads and overwrites.
            userId = MsXsApplication.getInstance().getUserBean().getUserId();
            if (userId.equals(bean.getUserId()+"")) {
                holder.mTvAttention.setVisibility(View.GONE);
            } else {
                holder.mTvAttention.setVisibility(View.VISIBLE);
                //关注的状态
                if (bean.getHasAttention() == 1) {
                    hasAttention(holder.mTvAttention, true);
                } else {
                    hasAttention(holder.mTvAttention, false);
                }
            }
        }

        // A new listener is bound on every call, so its cached confirm dialog lasts only until the
        // row is bound again.
        holder.mTvAttention.setOnClickListener(new AttentionClick(bean, holder.mTvAttention));
        //是否点赞
        if (bean.getHasLike() == 1) {
            setLikeStatus(true, holder.mIvZan);
        } else {
            setLikeStatus(false, holder.mIvZan);
        }
        // The like callback captures this holder. Because rows are recycled, the callback
        // re-enables whatever item that view shows when the request ends.
        ViewHolder viewHolder = holder;
        holder.mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to login and no request is made.
                if (!MsXsApplication.getInstance().isLogin()){
                    UserLoginActivity.launch(getContext());
                    return;
                }
                // Type -1 undoes an existing like and 1 adds one. The bean's like flag is not
                // changed here, so the icon only changes when the row is bound again.
                int type = bean.getHasLike() == 1 ? -1 : 1;
                // The like area stays disabled until the request succeeds or fails, which blocks
                // double taps.
                viewHolder.mLayoutZan.setEnabled(false);
                helper.like(type, bean.getId()+"", "", new LikeCallBack() {
                    @Override
                    public void likeSuccess() {
                        // Other screens learn of the change through a LikeEvent keyed by topic id.
                        // The event's flag is true for a like and false for an unlike.
                        if (type ==1) {
                            LikeEvent event = new LikeEvent(true, 0);
                            event.setTopicId(bean.getId()+"");
                            EventBus.getDefault().post(event);
                        } else {
                            LikeEvent event = new LikeEvent(false, 0);
                            event.setTopicId(bean.getId()+"");
                            EventBus.getDefault().post(event);
                        }
                        viewHolder.mLayoutZan.setEnabled(true);
                    }

                    @Override
                    public void error() {
                        viewHolder.mLayoutZan.setEnabled(true);
                    }

                });
            }

        });

        // The share image is the post image when there is no video, and the thumbnail when there
        // is one.
        holder.mLayoutShare.setOnClickListener(new ShareClick(getContext(), bean.getTitle(), bean.getDescription(),
                TextUtils.isEmpty(bean.getVideoUrl())?bean.getImage():bean.getThumbnail(),bean.getId()+""));

        return convertView;
    }

    /**
     * @param isLike false没有赞过，true赞过了
     * @param imageView
     */
    private void setLikeStatus(boolean isLike, ImageView imageView) {
        if (isLike) {
            imageView.setImageResource(R.mipmap.ic_sq_zan_p);
        } else {
            imageView.setImageResource(R.mipmap.ic_sq_zan_n);
        }
    }

    /**
     * 动态生成图片
     *
     * @param rootLayout
     */
    private void dynamicAddImage(GroupBean bean, LinearLayout rootLayout) {
        // The area is cleared and made visible first because a recycled row may have hidden it or
        // still hold old children.
        rootLayout.removeAllViews();
        rootLayout.setVisibility(View.VISIBLE);
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With images, size comes from StringUtils.getImageSize. With no images, size is 1 when
        // there is a video and 0 when not, so both share the one-frame layout.
        int size = !TextUtils.isEmpty(bean.getImage()) ? StringUtils.getImageSize(bean.getImage()) :
                (TextUtils.isEmpty(bean.getVideoUrl()) ? 0 : 1);
        LinearLayout.LayoutParams layoutParams = null;
        FrameLayout.LayoutParams flParams = null;
        int inner_space = 0;
        switch (size) {
            case 0://图片是null，或者为1张
            case 1://视频添加封面
                FrameLayout frameLayout = new FrameLayout(getContext());
                rootLayout.addView(frameLayout);
                frameLayout.addView(iv);
                // The frame keeps a 690:400 ratio, with the multiply done before the integer
                // divide. Example: width 700 gives height 700*400/690 = 405.
                flParams = new FrameLayout.LayoutParams(width, width * 400 / 690);
                iv.setLayoutParams(flParams);
                iv.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                // With neither an image nor a thumbnail the whole area is hidden. The image is
                // loaded in preference to the thumbnail.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    rootLayout.setVisibility(View.GONE);
                } else {
                    Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getImage()) ? bean.getImage() : bean.getThumbnail()).into(iv);
                }
                // The play icon is added whenever a video URL exists, even if the area was just
                // hidden.
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    FrameLayout.LayoutParams flayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    flayout.gravity = Gravity.CENTER;
                    ImageView ivPlay = new ImageView(getContext());
                    ivPlay.setImageResource(R.mipmap.ic_video_play_preview);
                    frameLayout.addView(ivPlay, flayout);
                }
                break;
            case 2://2张
                inner_space = (int) getContext().getResources().getDimension(R.dimen.dimen_2);
                // Two square tiles share the width. Example: width 700 with a 4px margin on each
                // tile gives (700-8)/2 = 346 per tile.
                int img_width = (width - inner_space * 2) / 2;
                String[] images = StringUtils.getImage(bean.getImage());
                rootLayout.addView(iv);
                layoutParams = new LinearLayout.LayoutParams(img_width, img_width);
                // The first tile has a right margin and the second a left margin, giving a gap of
                // twice inner_space between them.
                layoutParams.setMargins(0, 0, inner_space, 0);
                iv.setLayoutParams(layoutParams);
                iv.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));

                Glide.with(getContext()).load(images[0]).into(iv);
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(iv);

                layoutParams = new LinearLayout.LayoutParams(img_width, img_width);
                layoutParams.setMargins(inner_space, 0, 0, 0);
                iv.setLayoutParams(layoutParams);
                iv.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(images[1]).into(iv);
                break;
            // Any size other than 0, 1 or 2 lands here and shows exactly three tiles, from
            // images[0] to images[2], whatever the real count.
            default: //大于2张
                inner_space = (int) getContext().getResources().getDimension(R.dimen.dimen_3);
                // Example: width 700 with a 6px margin on each outer tile gives (700-12)/3 = 229
                // per tile.
                img_width = (width - inner_space * 2) / 3;
                images = StringUtils.getImage(bean.getImage());
                rootLayout.addView(iv);
                layoutParams = new LinearLayout.LayoutParams(img_width, img_width);
                layoutParams.setMargins(0, 0, inner_space, 0);
                iv.setLayoutParams(layoutParams);
                iv.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));

                Glide.with(getContext()).load(images[0]).into(iv);
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(iv);
                layoutParams = new LinearLayout.LayoutParams(img_width, img_width);
                // The middle tile has no margins. Only the outer tiles carry inner_space on their
                // inner side.
                iv.setLayoutParams(layoutParams);
                iv.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(images[1]).into(iv);
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(iv);
                layoutParams = new LinearLayout.LayoutParams(img_width, img_width);
                layoutParams.setMargins(inner_space, 0, 0, 0);
                iv.setLayoutParams(layoutParams);
                iv.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(images[2]).into(iv);
                break;
        }
    }

    /**
     * 是否关注
     */
    private void hasAttention(TextView textView, boolean b) {
        if (b) {
            textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_q));
            textView.setBackgroundResource(R.drawable.shape_sq_attention_p);
            textView.setText("已关注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_sq_attention_p);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setPadding((int) getContext().getResources().getDimension(R.dimen.dimen_5), 0, 0, 0);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_b));
            textView.setBackgroundResource(R.drawable.shape_sq_attention_n);
            textView.setText("关 注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_sq_attention_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setPadding((int) getContext().getResources().getDimension(R.dimen.dimen_10), 0, 0, 0);
        }
    }

    /**
     * 是否置顶
     */
    private void isTop(TextView textView, boolean b) {
        if (b) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_top);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_r));
            textView.setText("置顶");
            // Text size is set only in the sticky branch, so a recycled view keeps whatever size
            // it had before.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_24));
        } else {
            textView.setText("");
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 关注
     */
    private class AttentionClick implements View.OnClickListener {
        private GroupBean groupBean;
        /**
         * A presenter is made per listener, so a new one exists for each row bind.
         */
        private UserInfoPresenter presenter = new UserInfoPresenter(mContext, null);
        private TextView mTvAttention;
        private DialogHelper helper;
        private AlertDialog dialog;


        public AttentionClick(GroupBean bean, TextView mTvAttention) {
            this.groupBean = bean;
            this.mTvAttention = mTvAttention;
            this.helper = new DialogHelper(getContext());

        }

        @Override
        public void onClick(View v) {
            // Users who are not logged in are sent to login and no request is made.
            if (!MsXsApplication.getInstance().isLogin()) {
                UserLoginActivity.launch(mContext);
                return;
            }
            // The current user's id is read again at tap time into the shared field.
            userId = MsXsApplication.getInstance().getUserBean().getUserId();
            if (groupBean.getHasAttention() == 0) {//未有关注
                // The button is disabled while the follow request runs. It is enabled again on
                // success or error.
                mTvAttention.setEnabled(false);
                presenter.getUserApi().addAttention(userId, ""+groupBean.getUserId()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTvAttention.setEnabled(true);

                    }

                    @Override
                    public void onNext(String s) {
                        // The bean is marked followed before updateAttentionStatus, which applies
                        // the same state to the author's other posts and refreshes the list.
                        groupBean.setHasAttention(1);
                        updateAttentionStatus(groupBean.getUserId()+"", 1);
                        mTvAttention.setEnabled(true);
                        EventBus.getDefault().post(new AttentionEvent(true).setType(1).setUserId(groupBean.getUserId()+""));
                    }
                });
            } else {

                // The confirm dialog is made once per listener and reused on later taps.
                if (dialog == null) {
                    dialog = helper.OutAttentionDialog(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The unfollow request runs without disabling the button. Errors are
                            // ignored, so the state stays followed.
                            presenter.getUserApi().deleteAttention(userId, groupBean.getUserId()+"").subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(String s) {
                                    // On success the bean and the author's other rows are set to
                                    // not followed. An AttentionEvent with type 0 is posted.
                                    groupBean.setHasAttention(0);
                                    updateAttentionStatus(groupBean.getUserId()+"", 0);
                                    EventBus.getDefault().post(new AttentionEvent(true).setType(0).setUserId(groupBean.getUserId()+""));
                                }
                            });
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cancel button only dismisses the dialog. No request is made.
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
            }

        }
    }

    /**
     * 修改所有人的关注状态
     *
     * @param userid
     * @param attentionStatu
     */
    private void updateAttentionStatus(String userid, int attentionStatu) {
        for (GroupBean bean : getList()) {
            if (userid.equals(bean.getUserId()+"")) {
                bean.setHasAttention(attentionStatu);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so a recycled row skips the lookups.
     */
    private class ViewHolder {
        private ImageView mIvAc, mIvZan, mIvFlag;
        private CircleImageView mAvatar;
        private TextView mTvName, mTvLabelFlag, mTvTitle, mTvContent,
                mTvLeftBottom, mTvShareCount, mTvMsgCount, mTvZanCount,
                mTvFlagName, mTvTime, mTvAttention;
        private LinearLayout mLayoutImg, mLayoutShare, mLayoutMsg, mLayoutZan, mLayoutFlag;

        public ViewHolder(View view) {
            mAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvLabelFlag = (TextView) view.findViewById(R.id.tv_label_flag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mLayoutImg = (LinearLayout) view.findViewById(R.id.layout_img);
            mTvLeftBottom = (TextView) view.findViewById(R.id.tv_left_bottom);
            mTvShareCount = (TextView) view.findViewById(R.id.tv_share_count);
            mLayoutShare = (LinearLayout) view.findViewById(R.id.layout_share);
            mTvMsgCount = (TextView) view.findViewById(R.id.tv_msg_count);
            mLayoutMsg = (LinearLayout) view.findViewById(R.id.layout_msg);
            mIvZan = (ImageView) view.findViewById(R.id.iv_zan);
            mTvZanCount = (TextView) view.findViewById(R.id.tv_zan_count);
            mLayoutZan = (LinearLayout) view.findViewById(R.id.layout_zan);
            //群主
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag_head);
            mTvFlagName = (TextView) view.findViewById(R.id.tv_name);
            mIvFlag = (ImageView) view.findViewById(R.id.img_flag);
            mTvTime = (TextView) view.findViewById(R.id.tv_sign);
            mTvAttention = (TextView) view.findViewById(R.id.tv_attention);
            // Turns off the avatar widget's default style for every row.
            mAvatar.setUseDefaultStyle(false);
        }
    }
}
