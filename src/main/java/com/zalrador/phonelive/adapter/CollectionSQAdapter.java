/*
 * Binds community posts (SQBean) to list rows. Each getView call fills in the avatar, title,
 * author, relative time, comment count and optional description, then builds the image strip under
 * them by adding ImageViews in code. The strip needs the pixel width of the image row, which is
 * only known after a layout pass. While the shared width field is still 0, a bound row registers a
 * one-shot global layout listener that stores the measured width and then builds that row's
 * images; once it is set, rows build their images straight away. Tapping a row opens the topic
 * details screen for the post's id, and the "more" strip, shown only on the first row, posts a
 * HotSqEvent(true) on the default EventBus.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.event.HotSqEvent;
import com.zalrador.phonelive.hepler.StringUtils;

import de.greenrobot.event.EventBus;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class CollectionSQAdapter extends ArrayListAdapter<SQBean> {

    /**
     * Pixel width of the image row, shared by every row; 0 means not yet measured. The layout
     * listener in getView sets it, and dynamicAddImage divides it into cell sizes.
     */
    int width = 0;

    public CollectionSQAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied;
            // that is why getView sets AbsListView params explicitly below.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_sq, null);
        }


        final CircleImageView mAvatar = (CircleImageView) findViewById(view, R.id.avatar);
        ImageView mIvAc = (ImageView) findViewById(view, R.id.iv_ac);
        TextView mTvName = (TextView) findViewById(view, R.id.tv_name);
        TextView mTvTime = (TextView) findViewById(view, R.id.tv_time);
        TextView mTvMsgCount = (TextView) findViewById(view, R.id.tv_msg_count);
        TextView mTvContent = (TextView) findViewById(view, R.id.tv_content);
        TextView mTvTitle = (TextView) findViewById(view, R.id.tv_title);
        final LinearLayout mLayoutImage = (LinearLayout) findViewById(view, R.id.layout_img);
        LinearLayout mLayoutMore = (LinearLayout) findViewById(view, R.id.layout_sq_more);

        mAvatar.setUseDefaultStyle(false);

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gives the row full width and content height, replacing the root params dropped by the
        // parentless inflate.
        view.setLayoutParams(lp);

        // bean is final so the click and layout listeners created below capture the item bound in
        // this call.
        final SQBean bean = getItem(position);

        Glide.with(getContext())
                .load(bean.getAvatar())
                .error(R.mipmap.img_avatar_default)
                .into(mAvatar);

        mTvMsgCount.setText(bean.getCommentCount() + "");

        mTvTitle.setText(bean.getTitle());

        mTvName.setText(bean.getUserName());

        // Relative time between the post's creation date and the current time kept in the app
        // preferences, formatted by DateUtil.getIntervalDate.
        mTvTime.setText(DateUtil.getIntervalDate(bean.getCreateDate(), MsXsApplication.getInstance().getAppPreferences().getCurrTime()));

        // A null or empty description hides the text view so it takes no space; the first branch
        // restores VISIBLE on recycled rows that had it hidden.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            mTvContent.setText(bean.getDescription());
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }


        // Only posts of type 1 show the iv_ac marker; every other type hides it, and recycled rows
        // are reset either way.
        if (bean.getType() == 1) {
            mIvAc.setVisibility(View.VISIBLE);
        } else {
            mIvAc.setVisibility(View.GONE);
        }


        // The else branch matters for recycling: a view once bound at position 0 would otherwise
        // keep the strip at another position.
        if (position == 0) {
            mLayoutMore.setVisibility(View.VISIBLE);
        } else {
            mLayoutMore.setVisibility(View.GONE);
        }

        // the image row width is only known after layout; measure it once, then reuse it
        if (width == 0 ) {
            ViewTreeObserver vto = mLayoutImage.getViewTreeObserver();
            // The listener removes itself first so it runs once. API 16 and later have
            // removeOnGlobalLayoutListener, and older versions only have the deprecated
            // removeGlobalOnLayoutListener, hence the version check and SuppressWarnings.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mLayoutImage.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                    } else {
                        mLayoutImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // The width must be stored before dynamicAddImage runs, because every cell
                    // size there is derived from it.
                    width = mLayoutImage.getWidth();
                    dynamicAddImage(bean, mLayoutImage);
                }
            });
        } else {
            // With the width already known, the images are built at once, without waiting for
            // layout.
            dynamicAddImage(bean, mLayoutImage);
        }


        mLayoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HotSqEvent(true));
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen with the id of the post captured for this binding.
                SQTopicDetailsActivity.launch(getContext(), bean.getId());
            }
        });
        return view;
    }


    /**
     * Rebuilds the image row for one post. No image and no video leave the row empty. A count of
     * 1, or a video-only post, gives a single full-width cell 170 dimen tall, with a play badge
     * when a video URL is set. Two gives two square cells. Any other count gives three square
     * cells, and images beyond the third are not shown.
     */
    private void dynamicAddImage(SQBean bean, LinearLayout rootLayout) {
        // Rows are recycled, so cells from an earlier binding are cleared before new ones are
        // added; without this each binding would append more cells.
        rootLayout.removeAllViews();
        // Restores visibility, since the single-cell branch may have hidden this row during an
        // earlier binding.
        rootLayout.setVisibility(View.VISIBLE);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        int size = 0;

        // The image count comes from StringUtils.getImageSize on the image string. A post with no
        // image but a video URL counts as 1, so it gets the single-cell layout for its thumbnail.
        if (!TextUtils.isEmpty(bean.getImage())) {
            size = StringUtils.getImageSize(bean.getImage());
        } else {
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                size = 1;
            }
        }

        switch (size) {
            case 0:// 没有
                break;
            case 1:

                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setForegroundGravity(Gravity.CENTER);
                frameLayout.addView(imageView);

                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                rootLayout.addView(frameLayout);

                // The single cell takes the full measured row width and a fixed height from
                // dimen_170.
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                        width,
                        (int) getContext().getResources().getDimension(R.dimen.dimen_170));
                imageView.setLayoutParams(layoutParam);

                // With neither an image nor a thumbnail there is nothing to draw, so the whole row
                // is hidden; otherwise the image takes precedence over the thumbnail.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    rootLayout.setVisibility(View.GONE);
                } else {
                    Glide.with(getContext())
                            .load(!TextUtils.isEmpty(bean.getImage()) ? bean.getImage() : bean.getThumbnail())
                            .into(imageView);
                }


                // The play badge is centered over the picture inside the same FrameLayout.
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;

                    ImageView ivPlay = new ImageView(getContext());
                    ivPlay.setImageResource(R.mipmap.ic_video_play_preview);
                    frameLayout.addView(ivPlay, layoutParams);


                }

                break;
            case 2:
                int space = (int) getContext().getResources().getDimension(R.dimen.dimen_4);
                // Two squares share the width minus one gap. For example, width 700 with dimen_4
                // at 8 px gives (700 - 8) / 2 = 346 px per side, and each cell takes half the gap
                // as its inner margin.
                int dpW = (width - space) / 2;
                String[] image2 = StringUtils.getImage(bean.getImage());

                rootLayout.addView(imageView);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpW, dpW);
                layoutParams.setMargins(0, 0, space / 2, 0);

                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                imageView.setLayoutParams(layoutParams);

                Glide.with(getContext())
                        .load(image2[0])
                        .into(imageView);

                ImageView imageView22 = new ImageView(getContext());
                imageView22.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(imageView22);

                LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(dpW, dpW);
                layoutParams22.setMargins(space / 2, 0, 0, 0);

                imageView22.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                imageView22.setLayoutParams(layoutParams22);

                Glide.with(getContext())
                        .load(image2[1])
                        .into(imageView22);


                break;

            default:
                int dp = (int) getContext().getResources().getDimension(R.dimen.dimen_4);
                // Three squares share the width minus one gap: (700 - 8) / 3 = 230 px each, with
                // integer division dropping the remainder. The middle cell has no margin and the
                // outer cells take gap/2 on their inner side, so the two gaps together equal one
                // gap.
                int dpWs = (width - dp) / 3;
                String[] image = StringUtils.getImage(bean.getImage());

                rootLayout.addView(imageView);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dpWs, dpWs);
                layoutParams2.setMargins(0, 0, dp / 2, 0);

                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                imageView.setLayoutParams(layoutParams2);

                Glide.with(getContext())
                        .load(image[0])
                        .into(imageView);

                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(imageView2);

                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(dpWs, dpWs);

                imageView2.setLayoutParams(layoutParams3);
                imageView2.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext())
                        .load(image[1])
                        .into(imageView2);


                ImageView imageView3 = new ImageView(getContext());
                imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(imageView3);

                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(dpWs, dpWs);
                layoutParams4.setMargins(dp / 2, 0, 0, 0);
                imageView3.setLayoutParams(layoutParams4);
                imageView3.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext())
                        .load(image[2])
                        .into(imageView3);

                break;
        }

    }

}
