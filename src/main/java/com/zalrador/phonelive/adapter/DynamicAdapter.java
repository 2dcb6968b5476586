/*
 * Renders a timeline of DynamicBean entries in two row layouts. Live rows, used for any nonzero
 * status, show a colored status prefix and a cover image. Topic rows, used for status 0, show a
 * title, an optional description and an image strip that is built in code at bind time.
 * getItemViewType and getViewTypeCount tell the list which layout a recycled view belongs to, and
 * each layout keeps its holder in the view's tag. setTime groups rows by day by comparing each
 * entry's formatted date with the previous entry's. The width field, fixed in the constructor,
 * sizes every image the strip adds.
 */
package com.zalrador.phonelive.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.DynamicBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

public class DynamicAdapter extends ArrayListAdapter<DynamicBean> {

    /**
     * View type values returned by getItemViewType. They must lie between 0 and getViewTypeCount()
     * minus 1, as the Adapter contract requires.
     */
    private static final int live = 0;
    private static final int topic = 1;
    /**
     * Pixel width available to topic images. It is set once in the constructor and used by
     * dynamicAddImage for the one-, two- and three-image layouts.
     */
    int width;

    public DynamicAdapter(Context context) {
        super(context);
        // The context is cast to Activity, so the adapter must be built with an Activity or this
        // throws ClassCastException. The width is element 0 of the array from getScreenHight minus
        // the dimen_105 dimension.
        width = (int) (MetricsUtils.getScreenHight((Activity) context)[0] - getContext().getResources().getDimension(R.dimen.dimen_105));

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The type is read before the view is used, so the tag cast below matches the holder class
        // inflated for that same type.
        int type = getItemViewType(position);
        DynamicBean bean = getItem(position);
        switch (type) {
            case live:
                ViewHolderLive viewHolderLive;
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_live, null);
                    viewHolderLive = new ViewHolderLive(view);
                    view.setTag(viewHolderLive);
                } else {
                    // A recycled row gets new list layout params, full width with wrapped height,
                    // before it is rebound.
                    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(lp);
                    viewHolderLive = (ViewHolderLive) view.getTag();
                }
                // Only statuses 1 and 2 set the title here. The title goes through htmlEncode, so
                // markup characters in it display as text while the colored prefix stays real
                // markup. String.valueOf turns a null title into the text "null".
                if (bean.getStatus() == 1) {
                    String html = "<font color=\"#f15e5e\">[直播中]</font>" + TextUtils.htmlEncode(String.valueOf(bean.getTitle()));
                    viewHolderLive.mTvTitle.setText(Html.fromHtml(html));
                } else if (bean.getStatus() == 2) {
                    String html = "<font color=\"#f15e5e\">[回放]</font>" + TextUtils.htmlEncode(String.valueOf(bean.getTitle()));
                    viewHolderLive.mTvTitle.setText(Html.fromHtml(html));
                }
                Glide.with(getContext()).load(bean.getImage()).into(viewHolderLive.mIvDisplay);
                // setTime needs the row position so it can compare this entry's date with the
                // previous item's.
                setTime(position, viewHolderLive.mTvTime, bean, viewHolderLive.line);
                break;
            case topic:
                ViewHolderTopic viewHolderTopic;
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_topic, null);
                    viewHolderTopic = new ViewHolderTopic(view);
                    view.setTag(viewHolderTopic);
                } else {
                    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(lp);
                    viewHolderTopic = (ViewHolderTopic) view.getTag();
                }
                viewHolderTopic.mTvTitle.setText(bean.getTitle());
                // The description view is hidden rather than left empty when there is no text, so
                // it takes no space in the row.
                if (!TextUtils.isEmpty(bean.getDescription())) {
                    viewHolderTopic.mTvContent.setVisibility(View.VISIBLE);
                    viewHolderTopic.mTvContent.setText(bean.getDescription());
                } else {
                    viewHolderTopic.mTvContent.setVisibility(View.GONE);
                }
                setTime(position, viewHolderTopic.mTvTime, bean, viewHolderTopic.line);
                // The image strip is rebuilt on every bind, because its children are created in
                // code rather than inflated from the layout.
                dynamicAddImage(bean, viewHolderTopic.mLayoutImage);
                break;
        }
        return view;
    }

    /**
     * Shows a date header only on the first row of each day. The day key is the DD_MM string of
     * createDate, so the year plays no part in the comparison. When a non-first row's key matches
     * the previous row's, the text becomes INVISIBLE, keeping its space, and the divider becomes
     * GONE. Otherwise both are shown and the text gets the sized span. Only adjacent items are
     * compared, so entries of one day share a header only where they sit next to each other.
     */
    private void setTime(int position, TextView textView, DynamicBean bean, View line) {
        // Each part comes from a fresh call to getYearMonthDay, so the entry's date is formatted
        // three times and the current time three more times.
        String createYear = getYearMonthDay(bean.getCreateDate())[0];
        String createMonth = getYearMonthDay(bean.getCreateDate())[1];
        String createDay = getYearMonthDay(bean.getCreateDate())[2];

        // The current time is read from the app preferences' getCurrTime, not from the device
        // clock.
        String currentYear = getYearMonthDay(MsXsApplication.getInstance().getAppPreferences().getCurrTime())[0];
        String currentMonth = getYearMonthDay(MsXsApplication.getInstance().getAppPreferences().getCurrTime())[1];
        String currentDay = getYearMonthDay(MsXsApplication.getInstance().getAppPreferences().getCurrTime())[2];

        String current = DateUtil.getDate(bean.getCreateDate(), DateStyle.DD_MM);
        if (position != 0) {
            String lastTime = DateUtil.getDate(getItem(position - 1).getCreateDate(), DateStyle.DD_MM);
            if (current.equals(lastTime)) {
                textView.setVisibility(View.INVISIBLE);
                line.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                textView.setText(getSpannable(current));
            }
        } else {
            // The first row always shows its header, with no divider above it. It shows the fixed
            // today text when year, month and day all match the stored current time, and the
            // formatted date otherwise.
            textView.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            if (createYear.equals(currentYear) && createDay.equals(currentDay) && createMonth.equals(currentMonth)) {
                textView.setText("今天");
            } else {
                textView.setText(getSpannable(current));
            }

        }
    }

    /**
     * Enlarges the last three characters of the string to the text_size_20 dimension. For a
     * five-character string, the span covers indices 2 to 5. The string needs at least three
     * characters, or the start index is negative and setSpan throws.
     */
    private SpannableString getSpannable(String string) {
        SpannableString str = new SpannableString(string);
        str.setSpan(new AbsoluteSizeSpan((int) this.getContext().getResources().getDimension(R.dimen.text_size_20)), string.length() - 3, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Formats the time with YYYY_MM_DD and splits it on "-", giving year, month and day at indices
     * 0, 1 and 2. setTime reads all three, so the format must produce three hyphen-separated
     * parts.
     */
    private String[] getYearMonthDay(long time) {
        String date = DateUtil.getDate(time, DateStyle.YYYY_MM_DD);
        return date.split("-");
    }

    /**
     * Caches the five child views of item_dynamic_topic so a recycled row skips the lookups.
     */
    private class ViewHolderTopic {
        private TextView mTvTime;
        private TextView mTvContent;
        private TextView mTvTitle;
        private LinearLayout mLayoutImage;
        private View line;

        ViewHolderTopic(View view) {
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mLayoutImage = (LinearLayout) view.findViewById(R.id.layout_img);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Caches the four child views of item_dynamic_live, for the same reason.
     */
    private class ViewHolderLive {
        private TextView mTvTime;
        private ImageView mIvDisplay;
        private TextView mTvTitle;
        private View line;
        ViewHolderLive(View view) {
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mIvDisplay = (ImageView) view.findViewById(R.id.iv_display);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            line = view.findViewById(R.id.line);
        }
    }

    @Override
    public int getItemViewType(int position) {
        DynamicBean bean = getItem(position);
        // Any nonzero status selects the live layout, not only 1 or 2; only status 0 gives a topic
        // row.
        return bean.getStatus() != 0 ? live : topic;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Picks a layout from the image count: 0 adds nothing, 1 adds a banner frame, 2 adds two
     * squares, and any other count adds three squares.
     */
    private void dynamicAddImage(DynamicBean bean, LinearLayout rootLayout) {
        //根据图片数量配置相应的布局
        rootLayout.removeAllViews();
        // Clearing the strip first stops a recycled row from keeping the previous item's images.
        // The layout is made visible again because the single-image case may have hidden it.
        rootLayout.setVisibility(View.VISIBLE);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An image string takes priority. If there is none, a video URL alone counts as one image,
        // so the single layout shows the thumbnail and a play icon. With neither, size stays 0.
        int size = 0;
        if (!TextUtils.isEmpty(bean.getImage())) {
            size = StringUtils.getImageSize(bean.getImage());
        } else if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            size = 1;
        }
        switch (size) {
            // Three equal squares share the width, with a dimen_7 gap split as half-margins on the
            // inner sides of the outer images. With width 600 and a 14 px gap, each square is (600
            // - 14) / 3 = 195 px, and 195 * 3 + 7 + 7 = 599 px fits. Only the first three entries
            // of getImage are loaded, so a count of 4 or more still shows three, and the array
            // must hold at least three entries.
            default:
              // 多张
                int mHeight = (int) getContext().getResources().getDimension(R.dimen.dimen_7);
                int imageWidth = (width - mHeight) / 3;
                String[] strImages = StringUtils.getImage(bean.getImage());
                rootLayout.addView(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
                params.setMargins(0, 0, mHeight / 2, 0);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(strImages[0]).into(imageView);
                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(imageView2);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(imageWidth, imageWidth);

                imageView2.setLayoutParams(params2);
                imageView2.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(strImages[1]).into(imageView2);

                ImageView imageView3 = new ImageView(getContext());
                imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(imageView3);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(imageWidth, imageWidth);
                params3.setMargins(mHeight / 2, 0, 0, 0);
                imageView3.setLayoutParams(params3);
                imageView3.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(strImages[2]).into(imageView3);
                break;

            case 0:
                //无图片
                break;
            case 1:
                //单张图片或视频
                FrameLayout frameLayout = new FrameLayout(getContext());
                rootLayout.addView(frameLayout);
                frameLayout.addView(imageView);
                // The banner keeps a 540:300 ratio to the width, so a width of 540 gives a 540 by
                // 300 px image.
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(width, (width * 300) / 540);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                imageView.setLayoutParams(layoutParam);
                // With neither an image nor a thumbnail, the whole strip is hidden rather than
                // showing an empty frame. When both exist, the image is preferred over the
                // thumbnail.
                if (TextUtils.isEmpty(bean.getImage()) && TextUtils.isEmpty(bean.getThumbnail())) {
                    rootLayout.setVisibility(View.GONE);
                } else {
                    Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getImage()) ? bean.getImage() : bean.getThumbnail()).into(imageView);
                }
                // A video adds a centered play icon. Because it is added after the image, the
                // FrameLayout draws it on top of the picture.
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    FrameLayout.LayoutParams videoParam = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    videoParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    ImageView ivPlay = new ImageView(getContext());
                    ivPlay.setImageResource(R.mipmap.ic_video_play_preview);
                    frameLayout.addView(ivPlay, videoParam);
                }
                break;
            case 2:
                // 两张
                int mHeight2 = (int) getContext().getResources().getDimension(R.dimen.dimen_4);
                // Two squares split the width minus a dimen_4 gap. With width 600 and an 8 px gap,
                // each square is 296 px, plus 4 px inner half-margins on each. getImage must
                // return at least two entries.
                int imageWidth2 = (width - mHeight2) / 2;
                String[] strImages2 = StringUtils.getImage(bean.getImage());
                rootLayout.addView(imageView);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(imageWidth2, imageWidth2);
                params4.setMargins(0, 0, mHeight2 / 2, 0);

                imageView.setLayoutParams(params4);
                imageView.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(strImages2[0]).into(imageView);
                ImageView imageView4 = new ImageView(getContext());
                imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rootLayout.addView(imageView4);
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(imageWidth2, imageWidth2);
                params5.setMargins(mHeight2 / 2, 0, 0, 0);
                imageView4.setLayoutParams(params5);
                imageView4.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bg));
                Glide.with(getContext()).load(strImages2[1]).into(imageView4);
                break;

        }
    }

}
