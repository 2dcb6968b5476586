/*
 * Binds a list of SQBean posts to list rows in five layouts: text only, one image or video, two
 * images, three images, and a live-stream row. getItemViewType picks the layout for each item, and
 * getView inflates or reuses the matching row, keeping its looked-up views in a holder stored as
 * the row's tag. The four non-live holders extend ViewHolder, so getView fills each one's image
 * area first and then binds author, title, counts, date, like and share through one shared block.
 * Like taps are sent through TopicLikeHelper; on success they swap the icon and post a LikeEvent
 * on EventBus.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.Html;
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
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class SQAttentionAdapter extends ArrayListAdapter<SQBean> {
    /**
     * View type codes returned by getItemViewType; ListView needs them to run from 0 to
     * getViewTypeCount() - 1, so the five codes are 0 to 4.
     */
    private static final int normal = 0;
    private static final int IMG_1 = 1;
    private static final int IMG_2 = 2;
    private static final int IMG_3 = 3;
    public static final int live = 4;
    /**
     * Row width in pixels that the two- and three-image tiles are cut from; it is computed once in
     * the constructor.
     */
    private int width;
    private TopicLikeHelper hepler;

    public SQAttentionAdapter(Context context) {
        super(context);
        // The context is cast to BaseActivity, so the adapter must be built from one. width is the
        // first value of the array from getScreenHight minus two dimen_15 insets, as a float
        // result truncated to int.
        width = (int) (MetricsUtils.getScreenHight((BaseActivity) context)[0] - getContext().getResources().getDimension(R.dimen.dimen_15) * 2);
        hepler = new TopicLikeHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each non-live case sets holder to its own ViewHolder subclass, so the shared binding
        // after the switch can use the common fields for every layout.
        ViewHolder holder = null;
        int type = getItemViewType(position);
        final SQBean bean = getItem(position);
        switch (type) {
            case normal: {
                // ListView only hands back a recycled row from the same view type pool, which is
                // why the tag can be cast straight to the holder class this case created.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
            }
            break;
            case IMG_1: {
                ViewHolderImg1 viewHolderImg1;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_img_1, null);
                    viewHolderImg1 = new ViewHolderImg1(convertView);
                    convertView.setTag(viewHolderImg1);
                } else {
                    viewHolderImg1 = (ViewHolderImg1) convertView.getTag();
                }
                // The image area is hidden only when both image and thumbnail are empty. Otherwise
                // the first entry parsed from the image string is shown, and the thumbnail is used
                // only when image is empty.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    viewHolderImg1.mLayoutImg.setVisibility(View.GONE);
                } else {
                    viewHolderImg1.mLayoutImg.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getImage()) ? StringUtils.getImage(bean.getImage())[0] : bean.getThumbnail()).into(viewHolderImg1.imageView);
                }
                // The play icon marks any post with a video URL; such posts always land in this
                // layout.
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    viewHolderImg1.mIvPlay.setVisibility(View.VISIBLE);
                } else {
                    viewHolderImg1.mIvPlay.setVisibility(View.GONE);
                }
                holder = viewHolderImg1;
            }
            break;
            case IMG_2: {
                ViewHolderImg2 viewHolderImg2;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_img_2, null);
                    viewHolderImg2 = new ViewHolderImg2(convertView);
                    convertView.setTag(viewHolderImg2);
                } else {
                    viewHolderImg2 = (ViewHolderImg2) convertView.getTag();
                }
                // Two square tiles split the row with a dimen_2 gap, half on each inner side. With
                // width 1000 and white 4, side is 498 and each tile gets a 2 pixel inner margin,
                // so 498 + 2 + 2 + 498 = 1000.
                int white = (int) getContext().getResources().getDimension(R.dimen.dimen_2);
                int side = (width - white) / 2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
                params.setMargins(0, 0, white / 2, 0);
                viewHolderImg2.imageView2_1.setLayoutParams(params);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(side, side);
                params2.setMargins(white / 2, 0, 0, 0);
                viewHolderImg2.imageView2_2.setLayoutParams(params2);

                // This case is reached only when getImageSize counts exactly two images and no
                // video URL is set; the indexes assume getImage yields that many entries.
                String[] imgs = StringUtils.getImage(bean.getImage());
                Glide.with(getContext()).load(imgs[0]).into(viewHolderImg2.imageView2_1);
                Glide.with(getContext()).load(imgs[1]).into(viewHolderImg2.imageView2_2);
                holder = viewHolderImg2;

            }
            break;
            case IMG_3: {
                ViewHolderImg3 viewHolderImg3;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_img_3, null);
                    viewHolderImg3 = new ViewHolderImg3(convertView);
                    convertView.setTag(viewHolderImg3);
                } else {
                    viewHolderImg3 = (ViewHolderImg3) convertView.getTag();
                }
                // Three square tiles share the row, each of the first two with white / 2 on its
                // right. With width 1000 and white 6, height is 994 / 3 = 331, and the row takes
                // 331 * 3 + 3 + 3 = 999 pixels.
                int white = (int) getContext().getResources().getDimension(R.dimen.dimen_3);
                int height = (width - white) / 3;
                LinearLayout.LayoutParams params_img_3_1 = new LinearLayout.LayoutParams(height, height);
                params_img_3_1.setMargins(0, 0, white / 2, 0);
                viewHolderImg3.imageView3_1.setLayoutParams(params_img_3_1);
                LinearLayout.LayoutParams params_img_3_2 = new LinearLayout.LayoutParams(height, height);
                params_img_3_2.setMargins(0, 0, white / 2, 0);
                viewHolderImg3.imageView3_2.setLayoutParams(params_img_3_2);
                // The third image has its own LayoutParams with no margin, so the row fits its width.
                viewHolderImg3.imageView3_3.setLayoutParams(new LinearLayout.LayoutParams(height, height));

                // Reached when getImageSize counts three or more images; only the first three
                // entries are loaded.
                String[] imgs = StringUtils.getImage(bean.getImage());
                Glide.with(getContext()).load(imgs[0]).into(viewHolderImg3.imageView3_1);
                Glide.with(getContext()).load(imgs[1]).into(viewHolderImg3.imageView3_2);
                Glide.with(getContext()).load(imgs[2]).into(viewHolderImg3.imageView3_3);
                holder = viewHolderImg3;
            }
            break;

            case live: {
                ViewHolderLive viewHolderLive;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_list_live, null);
                    viewHolderLive = new ViewHolderLive(convertView);
                    convertView.setTag(viewHolderLive);
                } else {
                    viewHolderLive = (ViewHolderLive) convertView.getTag();
                }
                // The cover is loaded from the raw image string as is, not split by
                // StringUtils.getImage as the other layouts do.
                Glide.with(getContext()).load(bean.getImage()).into(viewHolderLive.mIvFenmian);

                // Status 1 shows a fixed title with a red tag, status 2 shows a red tag before the
                // post title, and any other non-zero status shows the bean's name.
                if (bean.getStatus() == 1) {
                    String html = "<font color=\"#f15e5e\">[直播中]</font> 我在魔术先生的直播开始啦~快来捧捧人气！";
                    viewHolderLive.mTvTitle.setText(Html.fromHtml(html));
                } else if (bean.getStatus() == 2) {
                    // htmlEncode escapes the title so any markup characters in it appear as text
                    // instead of being parsed by Html.fromHtml; String.valueOf turns a null title
                    // into the text "null".
                    String html = "<font color=\"#f15e5e\">[回放]</font> " + TextUtils.htmlEncode(String.valueOf(bean.getTitle()));
                    viewHolderLive.mTvTitle.setText(Html.fromHtml(html));
                } else {
                    viewHolderLive.mTvTitle.setText(bean.getName());
                }


                // Shows the interval between the creation date and the current time kept in the
                // app preferences, as formatted by DateUtil.getIntervalDate.
                viewHolderLive.mTvLeftBottom.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
                Glide.with(getContext()).load(bean.getAvatar()).error(R.mipmap.img_avatar_default).into(viewHolderLive.mAvatar);
                viewHolderLive.mTvName.setText(bean.getUserName());

                if (bean.getType() == 1) {
                    viewHolderLive.mIvAc.setVisibility(View.VISIBLE);
                } else {
                    viewHolderLive.mIvAc.setVisibility(View.GONE);
                }
                // Live rows hide the like, share and comment bar.
                viewHolderLive.mLayoutOpera.setVisibility(View.GONE);
                viewHolderLive.mAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineDynamicActivity.launch(getContext(), bean.getUserId() + "");
                    }
                });
                // The divider is hidden only under the last item of the list, for every layout.
                if (position != getList().size() - 1) {
                    viewHolderLive.mLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolderLive.mLine.setVisibility(View.GONE);
                }
                // Live rows return here and skip the shared binding below, because ViewHolderLive
                // does not extend ViewHolder.
                return convertView;

            }

        }
        // From here every non-live layout is bound through the common ViewHolder fields.
        Glide.with(getContext()).load(bean.getAvatar()).error(R.mipmap.img_avatar_default).into(holder.mAvatar);
        holder.mTvName.setText(bean.getUserName());

        holder.mTvTitle.setText(bean.getTitle());

        // A count of zero shows a label in place of the number, so an empty counter reads as the
        // action name rather than 0.
        holder.mTvZanCount.setText(bean.getLikeCount() != 0 ? bean.getLikeCount() + "" : "点赞");
        holder.mTvShareCount.setText(bean.getShareCount() != 0 ? bean.getShareCount() + "" : "分享");
        holder.mTvMsgCount.setText(bean.getCommentCount() != 0 ? bean.getCommentCount() + "" : "评论");
        holder.mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getContext(), bean.getUserId() + "");
            }
        });
        if (position != getList().size() - 1) {
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            holder.mLine.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.mTvContent.setText(bean.getDescription());
            holder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            holder.mTvContent.setVisibility(View.GONE);
        }

        if (bean.getType() == 1) {
            holder.mIvAc.setVisibility(View.VISIBLE);
        } else {
            holder.mIvAc.setVisibility(View.GONE);
        }
        // hasLike equal to 1 marks the post as already liked by the user; any other value shows
        // the unliked icon.
        if (bean.getHasLike() == 1) {
            setLikeStatus(true, holder.mIvZan);
        } else {
            setLikeStatus(false, holder.mIvZan);
        }
        // Same interval text as the live row, from the creation date and the stored current time.
        holder.mTvLeftBottom.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        holder.mLayoutOpera.setVisibility(View.VISIBLE);
        // The anonymous listeners below need a final reference; it points at the holder of this
        // bind, which a recycled row may later rebind.
        final ViewHolder finalHolder = holder;
        holder.mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen and no like request is
                // made.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getContext());
                    return;
                }
                // 1 likes, -1 takes the like back
                int likeType = 1;
                if (bean.getHasLike() == 1) {
                    likeType = -1;
                }
                // The button stays disabled until the callback re-enables it, on success or on
                // error, so a second tap cannot start another request while one is pending.
                finalHolder.mLayoutZan.setEnabled(false);
                final int i = likeType;
                // The request identifies the post by getTopicId, while the LikeEvent posted on
                // success carries getId.
                hepler.like(i, bean.getTopicId() + "", "", new LikeCallBack() {
                    @Override
                    public void likeSuccess() {
                        // The captured type decides both the icon and the flag in the event: 1
                        // gives liked, -1 gives unliked.
                        if (i == 1) {
                            setLikeStatus(true, finalHolder.mIvZan);
                            LikeEvent likeEvent = new LikeEvent(true, 0);
                            likeEvent.setTopicId(bean.getId() + "");
                            EventBus.getDefault().post(likeEvent);
                        } else {
                            setLikeStatus(false, finalHolder.mIvZan);
                            LikeEvent likeEvent = new LikeEvent(false, 0);
                            likeEvent.setTopicId(bean.getId() + "");
                            EventBus.getDefault().post(likeEvent);
                        }
                        // The count text is read again from the bean, so it shows whatever
                        // likeCount the bean holds when the callback runs.
                        finalHolder.mTvZanCount.setText(bean.getLikeCount() != 0 ? bean.getLikeCount() + "" : "点赞");
                        finalHolder.mLayoutZan.setEnabled(true);
                    }

                    @Override
                    public void error() {
                        finalHolder.mLayoutZan.setEnabled(true);
                    }
                });

            }
        });

        // Share receives the image string when there is no video and the thumbnail otherwise; a
        // new ShareClick is set on each bind, replacing the one a recycled row had.
        holder.mLayoutShare.setOnClickListener(new ShareClick(getContext(), bean.getTitle(), bean.getDescription(),
                TextUtils.isEmpty(bean.getVideoUrl()) ? bean.getImage() : bean.getThumbnail(), bean.getId() + ""));
        return convertView;
    }

    /**
     * Swaps the like icon between its pressed and normal images.
     */
    private void setLikeStatus(boolean isLike, ImageView imageView) {
        if (isLike) {
            imageView.setImageResource(R.mipmap.ic_sq_zan_p);
        } else {
            imageView.setImageResource(R.mipmap.ic_sq_zan_n);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover all five type codes, 0 to 4, or the tag cast in getView could meet a holder
        // of another layout.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-zero status makes the item a live row whatever media it has. Without a video the
        // image count picks the layout, with three or more mapped to IMG_3; with a video the
        // single-image row is used so the thumbnail and play icon can show.
        SQBean bean = getItem(position);
        if (bean.getStatus() != 0) {
            return live;
        }
        if (TextUtils.isEmpty(bean.getVideoUrl())) {
            int size = StringUtils.getImageSize(bean.getImage());
            switch (size) {
                case 0:
                    return normal;
                case 1:
                    return IMG_1;
                case 2:
                    return IMG_2;
                default:
                    return IMG_3;
            }
        } else {
            return IMG_1;
        }
    }

    /**
     * Holder for the live layout; it is not a ViewHolder subclass, so the live case binds its
     * fields itself and returns early.
     */
    private class ViewHolderLive {

        private View mLine;
        public LinearLayout mLayoutOpera;

        public CircleImageView mAvatar;
        public ImageView mIvAc;
        public TextView mTvName;
        public TextView mTvLabelFlag;
        public TextView mTvLeftBottom;
        public TextView mTvShareCount;
        public LinearLayout mLayoutShare;
        public TextView mTvMsgCount;
        public LinearLayout mLayoutMsg;
        public ImageView mIvZan;
        public TextView mTvZanCount;
        public LinearLayout mLayoutZan;
        public TextView mTvFlagName;
        public ImageView mIvFlag;
        private TextView mTvTitle;
        private ImageView mIvFenmian;


        /**
         * Views are looked up once per inflated row; the label flag is hidden and the divider
         * shown by default, and the avatar's default style is turned off.
         */
        public ViewHolderLive(View view) {
            mAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvLabelFlag = (TextView) view.findViewById(R.id.tv_label_flag);
            mTvLeftBottom = (TextView) view.findViewById(R.id.tv_left_bottom);
            mTvShareCount = (TextView) view.findViewById(R.id.tv_share_count);
            mLayoutShare = (LinearLayout) view.findViewById(R.id.layout_share);
            mTvMsgCount = (TextView) view.findViewById(R.id.tv_msg_count);
            mLayoutMsg = (LinearLayout) view.findViewById(R.id.layout_msg);
            mIvZan = (ImageView) view.findViewById(R.id.iv_zan);
            mTvZanCount = (TextView) view.findViewById(R.id.tv_zan_count);
            mLayoutZan = (LinearLayout) view.findViewById(R.id.layout_zan);
            mTvFlagName = (TextView) view.findViewById(R.id.tv_name);
            mIvFlag = (ImageView) view.findViewById(R.id.img_flag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mIvFenmian = (ImageView) view.findViewById(R.id.img_live);
            mLayoutOpera = (LinearLayout) view.findViewById(R.id.layout_opera);
            mLine = view.findViewById(R.id.line);
            mLine.setVisibility(View.VISIBLE);
            mTvLabelFlag.setVisibility(View.GONE);

            mAvatar.setUseDefaultStyle(false);
        }
    }

    /**
     * Adds the three tiles of the three-image layout to the shared fields.
     */
    private class ViewHolderImg3 extends ViewHolder {

        private ImageView imageView3_1;
        private ImageView imageView3_2;
        private ImageView imageView3_3;

        public ViewHolderImg3(View view) {
            super(view);
            imageView3_1 = (ImageView) view.findViewById(R.id.img_3_1);
            imageView3_2 = (ImageView) view.findViewById(R.id.img_3_2);
            imageView3_3 = (ImageView) view.findViewById(R.id.img_3_3);
        }
    }

    /**
     * Adds the two tiles of the two-image layout to the shared fields.
     */
    private class ViewHolderImg2 extends ViewHolder {

        private ImageView imageView2_1;
        private ImageView imageView2_2;

        public ViewHolderImg2(View view) {
            super(view);
            imageView2_1 = (ImageView) view.findViewById(R.id.img_2_1);
            imageView2_2 = (ImageView) view.findViewById(R.id.img_2_2);
        }
    }

    /**
     * Adds the single image and the play icon of the one-image or video layout.
     */
    private class ViewHolderImg1 extends ViewHolder {

        private ImageView imageView;
        private ImageView mIvPlay;

        public ViewHolderImg1(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_1_1);
            mIvPlay = (ImageView) view.findViewById(R.id.iv_play);

        }
    }

    /**
     * Base holder for the four non-live layouts; each of them must contain every id looked up
     * here, since the shared binding in getView uses all these fields.
     */
    private class ViewHolder {

        private View mLine;


        public CircleImageView mAvatar;
        public ImageView mIvAc;
        public TextView mTvName;
        public TextView mTvLabelFlag;
        public TextView mTvTitle;
        public TextView mTvContent;
        public LinearLayout mLayoutImg;
        public TextView mTvLeftBottom;
        public LinearLayout mLayoutOpera;
        public TextView mTvShareCount;
        public LinearLayout mLayoutShare;
        public TextView mTvMsgCount;
        public LinearLayout mLayoutMsg;
        public ImageView mIvZan;
        public TextView mTvZanCount;
        public LinearLayout mLayoutZan;
        public LinearLayout mLayoutFlag;
        public TextView mTvFlagName;
        public ImageView mIvFlag;

        /**
         * Besides the lookups, the constructor hides the label flag and the flag header once per
         * inflated row and shows the divider, which getView then hides for the last position.
         */
        public ViewHolder(View view) {
            mAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvLabelFlag = (TextView) view.findViewById(R.id.tv_label_flag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mLayoutImg = (LinearLayout) view.findViewById(R.id.layout_img);
            mTvLeftBottom = (TextView) view.findViewById(R.id.tv_left_bottom);
            mLayoutOpera = (LinearLayout) view.findViewById(R.id.layout_opera);
            mTvShareCount = (TextView) view.findViewById(R.id.tv_share_count);
            mLayoutShare = (LinearLayout) view.findViewById(R.id.layout_share);
            mTvMsgCount = (TextView) view.findViewById(R.id.tv_msg_count);
            mLayoutMsg = (LinearLayout) view.findViewById(R.id.layout_msg);
            mIvZan = (ImageView) view.findViewById(R.id.iv_zan);
            mTvZanCount = (TextView) view.findViewById(R.id.tv_zan_count);
            mLayoutZan = (LinearLayout) view.findViewById(R.id.layout_zan);
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag_head);
            mTvFlagName = (TextView) view.findViewById(R.id.tv_name);
            mIvFlag = (ImageView) view.findViewById(R.id.img_flag);
            mLine = view.findViewById(R.id.line);
            mLine.setVisibility(View.VISIBLE);
            mTvLabelFlag.setVisibility(View.GONE);
            mLayoutFlag.setVisibility(View.GONE);

            mAvatar.setUseDefaultStyle(false);


        }
    }


}
