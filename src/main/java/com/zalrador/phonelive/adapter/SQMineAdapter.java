/*
 * Renders one list row per post the user has published, showing its title, an optional
 * description, its creation time, a media area, and edit and delete actions. getView fills the
 * fixed text fields and hands the media area to dynamicAddImage, which rebuilds it from scratch on
 * every bind. The width field is computed once in the constructor and sizes every image. Delete
 * goes through DeleteTopic: it shows a confirmation dialog, calls the API through the shared
 * presenter, and removes the bean from the backing list only after the server answers.
 */
package com.zalrador.phonelive.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SqUpdateTopicActivity;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.presenter.GroupPresenter;

import rx.Subscriber;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

/**
 * 我发布的所有帖子
 */
public class SQMineAdapter extends ArrayListAdapter<SQBean> {
    /**
     * Usable content width in pixels: the first value returned by MetricsUtils.getScreenHight
     * minus twice dimen_15. Every image size in dynamicAddImage is derived from it.
     */
    int width;
    private DialogHelper dialogHelper;
    private GroupPresenter presenter;

    public SQMineAdapter(Context context) {
        super(context);
        // The context is cast to Activity here, so the adapter must be built with an Activity
        // context or this line throws ClassCastException.
        width = (int) (MetricsUtils.getScreenHight((Activity) context)[0] - getContext().getResources().getDimension(R.dimen.dimen_15) * 2);
        dialogHelper = new DialogHelper(context);
        // One presenter is shared by every row's delete listener.
        presenter = new GroupPresenter(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view touched below must be set in every branch on each bind,
        // or a reused row would show the previous post's state.
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout params, which is why explicit
            // AbsListView params are applied further down.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_mine, null);
        }

        LinearLayout mLayoutImg = (LinearLayout) findViewById(convertView, R.id.layout_img);

        TextView mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);

        TextView mTvContent = (TextView) findViewById(convertView, R.id.tv_content);

        TextView mTvTime = (TextView) findViewById(convertView, R.id.tv_time);

        TextView mTvEdt = (TextView) findViewById(convertView, R.id.tv_editor);

        TextView mTvDelete = (TextView) findViewById(convertView, R.id.tv_delete);

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(lp);

        final SQBean bean = getItem(position);
        mTvTitle.setText(bean.getTitle());
        //文字
        if (!TextUtils.isEmpty(bean.getDescription())) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(bean.getDescription());
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        mTvTime.setText(DateUtil.getDate(bean.getCreateDate(), DateStyle.YYYY_MM_DD_HH_MM));

        /** 图片分类 */
        dynamicAddImage(bean, mLayoutImg);

        // A fresh listener is bound on each call, so a recycled row deletes the post it currently
        // shows and not the one it showed before.
        mTvDelete.setOnClickListener(new DeleteTopic(bean));

        mTvEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SqUpdateTopicActivity.launch(getContext(), bean);
            }
        });
        return convertView;
    }

    /**
     * Holds the post captured at bind time so the confirm callback acts on that exact bean.
     */
    private class DeleteTopic implements View.OnClickListener {

        private SQBean bean;

        public DeleteTopic(SQBean sqBean) {
            bean = sqBean;
        }

        @Override
        public void onClick(View v) {
            // The first listener runs on confirm and the second only dismisses. Nothing is sent to
            // the server until the user confirms.
            dialogHelper.deleteTopicDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The circle id and post id are sent as strings built by concatenation.
                    presenter.getApi().deleteTopic("" + bean.getCircleId(), "" + bean.getId())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                // On failure a short message is shown and the row stays in the list.
                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(String s) {
                                    // The row disappears only after the server reports success.
                                    // remove uses the bean's equals against the backing list, and
                                    // notifyDataSetChanged redraws the list.
                                    getList().remove(bean);
                                    notifyDataSetChanged();
                                }
                            });
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }


    String img = "http://storage1.media.example/201610311615_6d6cdebfc032.png";

    /**
     * Picks one of three layouts from a type value. When an image string is present, the type
     * comes from StringUtils.getImageSize; otherwise a video URL gives 1, and no media gives 0.
     * Types 0 and 1 produce one wide image, 2 produces two squares, and any other value produces
     * three squares.
     */
    private void dynamicAddImage(final SQBean bean, LinearLayout rootLayout) {

        // Clearing the container and forcing it visible undoes what an earlier bind of this
        // recycled row may have left behind, including a GONE from the no-media case.
        rootLayout.removeAllViews();
        rootLayout.setVisibility(View.VISIBLE);

        int type = 0;

        // This view is reused as the first image in every branch below.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (!TextUtils.isEmpty(bean.getImage()))
            type = StringUtils.getImageSize(bean.getImage());
        else if (!TextUtils.isEmpty(bean.getVideoUrl()))
            type = 1;

        switch (type) {
            case 1:
            // Types 0 and 1 share the single-image layout, so a post with only a video still gets
            // one frame here.
            case 0:
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setForegroundGravity(Gravity.CENTER);

                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                frameLayout.addView(imageView);

                rootLayout.addView(frameLayout);

                // The frame height keeps a 690:400 ratio to the width. For example, a width of 690
                // gives a height of 690 * 400 / 690 = 400.
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(width, width * 400 / 690);

                imageView.setLayoutParams(layoutParam);

                // With neither an image nor a thumbnail there is nothing to load, so the whole
                // area is hidden. The frame is still attached, so a video's play icon lands in a
                // hidden container.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    rootLayout.setVisibility(View.GONE);
                } else
                    Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getImage()) ? bean.getImage() : bean.getThumbnail()).into(imageView);


                //视频类型
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    ImageView ivPlay = new ImageView(getContext());
                    ivPlay.setImageResource(R.mipmap.ic_video_play_preview);
                    frameLayout.addView(ivPlay, layoutParams);
                }

                break;
            case 2:
                int imageMargin =
                        (int) getContext().getResources().getDimension(R.dimen.dimen_2);
                // Two squares share the width after one margin. For example, width 1000 and margin
                // 4 give (1000 - 4) / 2 = 498 pixels per side.
                int imgWidth = (width - imageMargin) / 2;

                // Only the first two entries are read, so the split list must hold at least two.
                String[] pic = StringUtils.getImage(bean.getImage());

                rootLayout.addView(imageView);

                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(imgWidth, imgWidth);
                // The left image gets a right margin and the right image gets a left margin, which
                // leaves a gap between them.
                layoutParams.setMargins(0, 0, imageMargin, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(pic[0]).into(imageView);

                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                rootLayout.addView(imageView);
                LinearLayout.LayoutParams layoutParams2 =
                        new LinearLayout.LayoutParams(imgWidth, imgWidth);
                layoutParams2.setMargins(imageMargin, 0, 0, 0);
                imageView.setLayoutParams(layoutParams2);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(pic[1]).into(imageView);
                break;
            default:
                int imageMargin2 =
                        (int) getContext().getResources().getDimension(R.dimen.dimen_3);

                // Three squares share the width. For example, width 1000 and margin 3 give (1000 -
                // 3) / 3 = 332 pixels each.
                int imgWidth2 = (width - imageMargin2) / 3;

                // Entries 0 to 2 are read, so the split list must hold at least three. Any images
                // beyond the third are not shown.
                String[] pic2 = StringUtils.getImage(bean.getImage());
                rootLayout.addView(imageView);

                LinearLayout.LayoutParams layoutParams2_ =
                        new LinearLayout.LayoutParams(imgWidth2, imgWidth2);
                layoutParams2_.setMargins(0, 0, imageMargin2, 0);
                imageView.setLayoutParams(layoutParams2_);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(pic2[0]).into(imageView);

                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);

                rootLayout.addView(imageView2);
                LinearLayout.LayoutParams layoutParams3_1 =
                        new LinearLayout.LayoutParams(imgWidth2, imgWidth2);

                // The middle image has no margins; the outer two supply the gaps on either side of
                // it.
                imageView2.setLayoutParams(layoutParams3_1);
                imageView2.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(pic2[1]).into(imageView2);

                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                rootLayout.addView(imageView);
                LinearLayout.LayoutParams layoutParams3 =
                        new LinearLayout.LayoutParams(imgWidth2, imgWidth2);
                layoutParams3.setMargins(imageMargin2, 0, 0, 0);
                imageView.setLayoutParams(layoutParams3);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(pic2[2]).into(imageView);
                break;
        }
    }
}
