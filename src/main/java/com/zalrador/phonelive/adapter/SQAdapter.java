/*
 * Binds community topic posts (SQBean) into list rows using four layouts: text only, one image or
 * video, two images, and three images. getItemViewType picks the layout from the video URL and the
 * image count, and getView inflates or reuses the matching holder. getView then sizes the image
 * cells from the precomputed width and fills the fields that all layouts share. Tapping the like
 * area calls TopicLikeHelper and, on success, swaps the icon and posts a LikeEvent on EventBus.
 * Other taps open the circle, the author's dynamics page or sharing.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.SQGroupDetailsActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.hepler.ShareClick;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.hepler.TopicLikeHelper;

import de.greenrobot.event.EventBus;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.CircleImageView;

public class SQAdapter extends ArrayListAdapter<SQBean> {

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, which is why they are 0 to 3 and
     * the count is 4.
     */
    private static final int normal = 0;
    private static final int IMG_1 = normal + 1;
    private static final int IMG_2 = IMG_1 + 1;
    private static final int IMG_3 = IMG_2 + 1;

    /**
     * Content width in pixels: the first value from MetricsUtils.getScreenHight minus a dimen_15
     * margin on each side. The image grids divide this width.
     */
    private int width;

    /**
     * When true, the first row shows the layout_flag_head header and pinned topics show the top
     * label.
     */
    private boolean isShowTopFlag = true;

    /**
     * Takes effect on the next bind, because notifyDataSetChanged is not called here.
     */
    public void setShowTopFlag(boolean showTopFlag) {
        isShowTopFlag = showTopFlag;
    }

    public SQAdapter(Context context) {
        super(context);
        // The context is cast to BaseActivity, so building this adapter with any other kind of
        // context throws ClassCastException.
        width = (int) (MetricsUtils.getScreenHight((BaseActivity) context)[0] - getContext().getResources().getDimension(R.dimen.dimen_15) * 2);
        hepler = new TopicLikeHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final ViewHolderImg1 viewHolderImg1;
        final SQBean bean = getItem(position);
        int type = getItemViewType(position);
        // ListView only passes back a convertView made for the same view type, so each case can
        // cast the existing tag to its own holder class.
        switch (type) {
            case normal:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Only hides the header here; the final show-or-hide decision is made after the
                // switch.
                if (position != 0 || !isShowTopFlag) {
                    viewHolder.mLayoutFlag.setVisibility(View.GONE);
                }
                break;
            case IMG_1:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_img_1, null);
                    viewHolder = viewHolderImg1 = new ViewHolderImg1(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = viewHolderImg1 = (ViewHolderImg1) convertView.getTag();
                }
                if (position != 0 || !isShowTopFlag) {
                    viewHolder.mLayoutFlag.setVisibility(View.GONE);
                }
                // With a video but no image the thumbnail is loaded; with neither, the whole image
                // block is hidden.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    viewHolderImg1.mLayoutImg.setVisibility(View.GONE);
                } else {
                    viewHolderImg1.mLayoutImg.setVisibility(View.VISIBLE);
                    // The images are packed in one string, and the first entry from
                    // StringUtils.getImage is shown. When that string is empty, the thumbnail is
                    // shown instead.
                    Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getImage())?StringUtils.getImage(bean.getImage())[0]:bean.getThumbnail()).into(viewHolderImg1.imageView);
                }
                // The play icon marks rows that carry a video.
                if (!TextUtils.isEmpty(bean.getVideoUrl())){
                    viewHolderImg1.mIvPlay.setVisibility(View.VISIBLE);
                }else {
                    viewHolderImg1.mIvPlay.setVisibility(View.GONE);
                }
                break;
            case IMG_2:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_img_2, null);
                    viewHolder = new ViewHolderImg2(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if (position != 0 || !isShowTopFlag) {
                    viewHolder.mLayoutFlag.setVisibility(View.GONE);
                }
                // Two square cells share the width minus one dimen_2 gap, with half the gap on
                // each inner side. For example, with a width of 700 px and a 2 px gap, each cell
                // is (700 - 2) / 2 = 349 px and has a 1 px inner margin.
                int target2 = (int) getContext().getResources().getDimension(R.dimen.dimen_2);
                int targetWidth3 = (width - target2) / 2;
                LinearLayout.LayoutParams lp2_1 = new LinearLayout.LayoutParams(targetWidth3, targetWidth3);
                lp2_1.setMargins(0, 0, target2 / 2, 0);
                ((ViewHolderImg2) viewHolder).imageView2_1.setLayoutParams(lp2_1);

                LinearLayout.LayoutParams lp2_2 = new LinearLayout.LayoutParams(targetWidth3, targetWidth3);
                lp2_2.setMargins(target2 / 2, 0, 0, 0);
                ((ViewHolderImg2) viewHolder).imageView2_2.setLayoutParams(lp2_2);
                // Reads two entries; getItemViewType selects this layout only when the image count
                // is exactly 2 and there is no video.
                String[] strs2 = StringUtils.getImage(bean.getImage());
                Glide.with(getContext()).load(strs2[0]).into(((ViewHolderImg2) viewHolder).imageView2_1);
                Glide.with(getContext()).load(strs2[1]).into(((ViewHolderImg2) viewHolder).imageView2_2);
                break;
            case IMG_3:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_img_3, null);
                    viewHolder = new ViewHolderImg3(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if (position != 0 || !isShowTopFlag) {
                    viewHolder.mLayoutFlag.setVisibility(View.GONE);
                }
                int target3 = (int) getContext().getResources().getDimension(R.dimen.dimen_3);
                // Three square cells of (width - gap) / 3 each. With a width of 700 px and a 3 px
                // gap, each cell is 232 px after integer division, and the first two cells get a
                // right margin of 3 / 2 = 1 px.
                int targetWidth3_1 = (width - target3) / 3;
                LinearLayout.LayoutParams lp3_1 = new LinearLayout.LayoutParams(targetWidth3_1, targetWidth3_1);
                lp3_1.setMargins(0, 0, target3 / 2, 0);
                ((ViewHolderImg3) viewHolder).imageView3_1.setLayoutParams(lp3_1);

                LinearLayout.LayoutParams lp3_2 = new LinearLayout.LayoutParams(targetWidth3_1, targetWidth3_1);
                lp3_2.setMargins(0, 0, target3 / 2, 0);
                ((ViewHolderImg3) viewHolder).imageView3_2.setLayoutParams(lp3_2);

                LinearLayout.LayoutParams lp3_3 = new LinearLayout.LayoutParams(targetWidth3_1, targetWidth3_1);
                ((ViewHolderImg3) viewHolder).imageView3_3.setLayoutParams(lp3_3);
                // This layout covers three or more images, so only the first three are shown.
                String[] strs3 = StringUtils.getImage(bean.getImage());
                Glide.with(getContext()).load(strs3[0]).into(((ViewHolderImg3) viewHolder).imageView3_1);
                Glide.with(getContext()).load(strs3[1]).into(((ViewHolderImg3) viewHolder).imageView3_2);
                Glide.with(getContext()).load(strs3[2]).into(((ViewHolderImg3) viewHolder).imageView3_3);
                break;
            default:
                viewHolder = null;
                break;
        }
        // The fields below exist in every layout's holder, so they are filled once through the
        // base ViewHolder.
        Glide.with(getContext()).load(bean.getAvatar()).error(R.mipmap.img_avatar_default).into(viewHolder.mAvatar);
        viewHolder.mTvName.setText(bean.getUserName());
        viewHolder.mTvLabelFlag.setText(bean.getCircleName());
        viewHolder.mTvTitle.setText(bean.getTitle());
        // A zero count shows a label word instead of the number. Shares and comments follow the
        // same rule, and it is applied again after a like.
        viewHolder.mTvZanCount.setText(bean.getLikeCount() != 0 ? "" + bean.getLikeCount() : "点赞");
        viewHolder.mTvShareCount.setText(bean.getShareCount() != 0 ? "" + bean.getShareCount() : "分享");
        viewHolder.mTvMsgCount.setText(bean.getCommentCount() != 0 ? "" + bean.getCommentCount() : "评论");

        // Listeners are set again on every bind because a recycled row may now show a different
        // bean.
        viewHolder.mTvLabelFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQGroupDetailsActivity.launch(getContext(), bean.getCircleId(), bean.getCircleName());
            }
        });

        viewHolder.mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getContext(), bean.getUserId() + "");
            }
        });

        if (!TextUtils.isEmpty(bean.getDescription())) {
            viewHolder.mTvContent.setText(bean.getDescription());
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvContent.setVisibility(View.GONE);
        }
        // Pinned topics get the top label only when the top flag is enabled. INVISIBLE, rather
        // than GONE, keeps the label's space in the layout.
        if (bean.getIsTop() == 1 && isShowTopFlag) {
            viewHolder.mTvLeftBottom.setVisibility(View.VISIBLE);
            viewHolder.mTvLeftBottom.setText("置顶");
            viewHolder.mTvLeftBottom.setTextColor(getContext().getResources().getColor(R.color.app_text_color_r));
        } else {
            viewHolder.mTvLeftBottom.setVisibility(View.INVISIBLE);
        }
        if (bean.getType() == 1) {
            viewHolder.mIvAc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvAc.setVisibility(View.GONE);
        }
        // The like icon follows the bean's hasLike flag on each bind.
        if (bean.getHasLike() == 1) {
            setLikeStatus(true, viewHolder.mIvZan);
        } else {
            setLikeStatus(false, viewHolder.mIvZan);
        }

        viewHolder.mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen instead of liking.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getContext());
                } else {
                    // 1 likes the topic, -1 removes an existing like
                    int type = 1;
                    if (bean.getHasLike() == 1) {
                        type = -1;
                    }
                    // The like area stays disabled until the request succeeds or fails, so
                    // repeated taps cannot send overlapping requests.
                    viewHolder.mLayoutZan.setEnabled(false);
                    final int i = type;
                    // The request uses the topic id with an empty third argument, and the final
                    // copy i lets the callback know which action was sent.
                    hepler.like(type, bean.getTopicId() + "", "", new LikeCallBack() {
                        @Override
                        public void likeSuccess() {
                            // The icon is set from the action that was requested, not by
                            // re-reading the bean.
                            if (i == 1) {
                                setLikeStatus(true, viewHolder.mIvZan);
                                LikeEvent event = new LikeEvent(true, 0);
                                event.setTopicId(bean.getId() + "");
                                // Posts the result on the default EventBus with the bean's id, not
                                // the topic id that was sent in the request.
                                EventBus.getDefault().post(event);
                            } else {
                                setLikeStatus(false, viewHolder.mIvZan);
                                LikeEvent event = new LikeEvent(false, 0);
                                event.setTopicId(bean.getId() + "");
                                EventBus.getDefault().post(event);
                            }
                            // Re-reads the count from the bean; this adapter itself changes
                            // neither the like count nor hasLike.
                            viewHolder.mTvZanCount.setText(bean.getLikeCount() != 0 ? "" + bean.getLikeCount() : "点赞");
                            viewHolder.mLayoutZan.setEnabled(true);
                        }

                        @Override
                        public void error() {
                            viewHolder.mLayoutZan.setEnabled(true);
                        }
                    });
                }
            }
        });
        // The final header decision: only row 0 shows it, and only when the flag is enabled. This
        // also restores the header on a recycled row that an earlier bind hid.
        if (position == 0 && isShowTopFlag) {
            viewHolder.mLayoutFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLayoutFlag.setVisibility(View.GONE);
        }
        // With no video, the shared image is the packed image string; otherwise it is the video
        // thumbnail.
        viewHolder.mLayoutShare.setOnClickListener(new ShareClick(getContext(), bean.getTitle(), bean.getDescription()
                , TextUtils.isEmpty(bean.getVideoUrl()) ? bean.getImage() : bean.getThumbnail(), bean.getTopicId() + ""));
        return convertView;
    }

    /**
     * 设置点赞状态
     *
     * @param isLike
     */
    private void setLikeStatus(boolean isLike, ImageView imageView) {
        // Only swaps between the pressed and normal like icons and leaves the bean unchanged.
        if (isLike) {
            imageView.setImageResource(R.mipmap.ic_sq_zan_p);
        } else {
            imageView.setImageResource(R.mipmap.ic_sq_zan_n);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Topics without a video map 0, 1, 2 and three-or-more images to normal, IMG_1, IMG_2 and
        // IMG_3. For example, five images give IMG_3.
        int type = normal;
        SQBean img = getItem(position);
        // topics with a video always use the single-image layout
        if (TextUtils.isEmpty(img.getVideoUrl())) {
            int imgCount = StringUtils.getImageSize(img.getImage());
            switch (imgCount) {
                case 0:
                    type = normal;
                    break;
                case 1:
                    type = IMG_1;
                    break;
                case 2:
                    type = IMG_2;
                    break;
                default:
                    type = IMG_3;
                    break;
            }
        } else {
            type = IMG_1;
        }
        return type;
    }


    /**
     * Views shared by all four layouts; the subclasses add the image cells, so one reference can
     * fill the common part of any row.
     */
    private class ViewHolder {
        public CircleImageView mAvatar;
        public ImageView mIvAc, mIvFlag;
        public TextView mTvName, mTvLabelFlag, mTvTitle, mTvContent, mTvLeftBottom;
        public TextView mTvShareCount, mTvMsgCount, mTvZanCount;
        public LinearLayout mLayoutImg, mLayoutShare, mLayoutMsg, mLayoutZan, mLayoutFlag;
        public ImageView mIvZan;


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
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag_head);
            mIvFlag = (ImageView) view.findViewById(R.id.img_flag);
            mAvatar.setUseDefaultStyle(false);
        }

    }

    /**
     * Adds the single image and the play icon of the one-image layout.
     */
    private class ViewHolderImg1 extends ViewHolder {
        private ImageView imageView,mIvPlay;

        public ViewHolderImg1(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_1_1);
            mIvPlay = (ImageView) view.findViewById(R.id.iv_play);
        }
    }

    /**
     * Adds the two image cells that getView sizes as half-width squares.
     */
    private class ViewHolderImg2 extends ViewHolder {
        private ImageView imageView2_1, imageView2_2;

        public ViewHolderImg2(View view) {
            super(view);
            imageView2_1 = (ImageView) view.findViewById(R.id.img_2_1);
            imageView2_2 = (ImageView) view.findViewById(R.id.img_2_2);
        }
    }

    /**
     * Adds the three image cells that getView sizes as third-width squares.
     */
    private class ViewHolderImg3 extends ViewHolder {
        private ImageView imageView3_1, imageView3_2, imageView3_3;

        public ViewHolderImg3(View view) {
            super(view);
            imageView3_1 = (ImageView) view.findViewById(R.id.img_3_1);
            imageView3_2 = (ImageView) view.findViewById(R.id.img_3_2);
            imageView3_3 = (ImageView) view.findViewById(R.id.img_3_3);
        }
    }
    /**
     * Created in the constructor and shared by every row's like handler.
     */
    private TopicLikeHelper hepler;
}
