/*
 * Binds moment entities into item_moments_common_one rows and keeps them in step with events
 * posted elsewhere. convert runs four steps in order: media layout by the is_video value and image
 * count, then user name, time and content with an optional clickable topic prefix, then collection
 * state through DynamicItemAdapterClickHandler, then child-click registration. RxBus hands
 * comma-joined strings to the four @Subscribe methods on the main thread. Each method splits its
 * payload and passes the parts to a change method that edits matching entries in getData and calls
 * notifyDataSetChanged.
 */
package com.zalrador.phonelive.magicmm.main.moments.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.image.GlideScaleUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.handler.DynamicItemAdapterClickHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.topic.activity.TopicDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;

/**
 * Title: 视频列表复用适配器，最复杂的一个
 */

public class DynamicVideoAdapter extends BaseQuickAdapter<MomentsEntity, BaseViewHolder> {

    /**
     * These are the is_video values compared in showPic; any other value leaves all three media
     * layouts hidden.
     */
    public static final int TYPE_DATA_VIDEO = 0; // 视频
    public static final int TYPE_DATA_PIC = 1; // 图片

    /**
     * When this equals "关注", followSuccess ignores follow events; other titles and null let them
     * through.
     */
    private String mDelegateTitle;
    /**
     * Set only by its constructor; when true, each bind shows the delete icon.
     */
    private boolean mIsMyPublishDynamic;
    /**
     * Turns on keyword colouring in setInsuranceSpannable, which runs only for moments that have a
     * topic name.
     */
    private boolean mIsSearch;
    private String mKeyword;

    /**
     * Affects only rows bound after the call; existing rows keep their colouring until they are
     * rebound.
     */
    public void setKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }

    public DynamicVideoAdapter() {
        super(R.layout.item_moments_common_one);
    }

    public DynamicVideoAdapter(boolean isMyPublishDynamic) {
        super(R.layout.item_moments_common_one);
        this.mIsMyPublishDynamic = isMyPublishDynamic;
    }

    public DynamicVideoAdapter(boolean search, String keyword) {
        super(R.layout.item_moments_common_one);
        mIsSearch = search;
        mKeyword = keyword;
    }

    public DynamicVideoAdapter(String delegateTitle) {
        super(R.layout.item_moments_common_one);
        this.mDelegateTitle = delegateTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsEntity item) {

        // 1. 显示图片
        showPic(helper, item);

        // 2. 显示文字
        showText(helper, item);

        // 3. 设置状态
        setStatus(helper, item);

        // 4. 设置点击事件
        setOnClick(helper);

    }

    /**
     * Registered ids report taps to the item-child click listener. The image ids are registered
     * whether or not their layout is visible in this row.
     */
    private void setOnClick(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.item_moments_common_ll_msg);
        helper.addOnClickListener(R.id.item_moments_common_civ);

        helper.addOnClickListener(R.id.item_moments_topic_one_iv);
        helper.addOnClickListener(R.id.item_moments_topic_two_iv_one);
        helper.addOnClickListener(R.id.item_moments_topic_two_iv_two);
        helper.addOnClickListener(R.id.item_moments_topic_three_iv_one);
        helper.addOnClickListener(R.id.item_moments_topic_three_iv_two);
        helper.addOnClickListener(R.id.item_moments_topic_three_iv_three);

        helper.addOnClickListener(R.id.item_moments_common_rl_container);
        helper.addOnClickListener(R.id.item_moments_common_iv_delete);
    }

    private void setStatus(BaseViewHolder helper, final MomentsEntity item) {
        // A handler is built on each bind. Its callback writes the new collection flag and count
        // back into the entity, so a later rebind shows them.
        DynamicItemAdapterClickHandler.create(mContext, helper, item).setCollectionCallback(new MomentsCollectionHandler
                .SuccessCollectionCallback() {
            @Override
            public void success(boolean collectioned, int collectioncount) {
                // The position is looked up when the callback runs, so inserts or removals since
                // the bind cannot point it at another entry. A result of -1 means the item is
                // gone, and nothing is written.
                int position = getData().indexOf(item);
                if (position < 0) {
                    return;
                }
                getData().get(position).setCollectioned(collectioned);
                getData().get(position).setCollection_count(collectioncount);
            }
        }).handle();
    }

    @Subscribe(tags = {@Tag("dynamic_follow_success")}, thread = EventThread.MAIN_THREAD)
    public void followSuccess(String str) {
        if (!TextUtils.isEmpty(mDelegateTitle)) {
            if (mDelegateTitle.equals("关注")) {
                return;
            }
        }
        // The payload is "userId,flag": "42,true" follows user 42, and any flag text other than
        // exactly "true" means unfollow. A payload with fewer than two parts is ignored.
        String[] str_result = str.split(",");
        if (str_result.length > 1) {
            boolean follow = str_result[1].equals("true");
            changeFollowData(str_result[0], follow);
        }
    }

    @Subscribe(tags = {@Tag("dynamic_praise_success")}, thread = EventThread.MAIN_THREAD)
    public void praiseSuccess(String str) {
        // The payload is "momentId,praised,count,magb", for example "7,true,12,0.5". It needs at
        // least four parts; a number that fails to parse is caught here and nothing changes.
        String[] str_result = str.split(",");
        Timber.e("===1111       ");
        if (str_result.length > 3) {
            try {
                boolean praise = str_result[1].equals("true");
                Integer number = Integer.valueOf(str_result[2]);
                float magb = Float.valueOf(str_result[3]);
                Timber.e("===2222       %s", magb);

                changePraiseData(str_result[0], praise, number, magb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(tags = {@Tag("dynamic_share_success")}, thread = EventThread.MAIN_THREAD)
    public void shareSuccess(String str) {
        // The payload is "momentId,count"; the count stays as text and is parsed in
        // changeShareData.
        String[] str_result = str.split(",");
        if (str_result.length > 1) {
            changeShareData(str_result[0], str_result[1]);
        }
    }

    @Subscribe(tags = {@Tag("dynamic_comment_success")}, thread = EventThread.MAIN_THREAD)
    public void commentSuccess(String str) {
        Timber.e(str);
        // The payload is "momentId,count"; any parts after the second are ignored.
        String[] str_result = str.split(",");
        if (str_result.length > 1) {
            changeCommentData(str_result[0], str_result[1]);
        }
    }

    /**
     * Every entry whose moment id matches is updated, so duplicates in the list all change. A
     * count that is not an integer throws inside the try and is skipped silently.
     * notifyDataSetChanged runs once per match.
     */
    public void changeCommentData(String string, String count) {
        Timber.e("%s,%s", string, count);
        List<MomentsEntity> dynamicDataList = getData();
        for (int i = 0; i < dynamicDataList.size(); i++) {
            String dataId = dynamicDataList.get(i).getMoments_id();
            if (dataId != null && dataId.equals(string)) {
                try {
                    int num = Integer.valueOf(count);
                    dynamicDataList.get(i).setComment_count(num);
                    notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Uses the same matching and parsing as changeCommentData but writes the share count instead.
     */
    public void changeShareData(String string, String count) {
        List<MomentsEntity> dynamicDataList = getData();
        for (int i = 0; i < dynamicDataList.size(); i++) {
            String dataId = dynamicDataList.get(i).getMoments_id();
            if (dataId != null && dataId.equals(string)) {
                try {
                    int num = Integer.valueOf(count);
                    dynamicDataList.get(i).setShare_count(num);
                    notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * The praise count and flag are replaced, but magb is added to the stored value: 3.0 stored
     * plus 0.5 received gives 3.5. With no match there is no change and no notify.
     */
    public void changePraiseData(String string, boolean praise, int count, float magb) {
        List<MomentsEntity> dynamicDataList = getData();
        for (int i = 0; i < dynamicDataList.size(); i++) {
            String dataId = dynamicDataList.get(i).getMoments_id();
            if (dataId != null && dataId.equals(string)) {
                dynamicDataList.get(i).setPraise_count(count);
                dynamicDataList.get(i).setPraised(praise);

                float _magb = dynamicDataList.get(i).getMagb() + magb;
                Timber.e("===3333       %s          %s", dynamicDataList.get(i).getMagb(), _magb);
                dynamicDataList.get(i).setMagb(_magb);
                Timber.e("===3333       %s          ", dynamicDataList.get(i).getMagb());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Matches by user id, not moment id, so every post by that user changes its followed flag. The
     * single notify runs even when nothing matched.
     */
    public void changeFollowData(String string, boolean isfollow) {
        List<MomentsEntity> dynamicDataList = getData();
        for (int i = 0; i < dynamicDataList.size(); i++) {
            String dataId = dynamicDataList.get(i).getUser_id();
            if (dataId != null && dataId.equals(string)) {
                dynamicDataList.get(i).setFollowed(isfollow);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The content is first set as plain text; when there is a topic name, the same view is
     * overwritten with the spannable version.
     */
    private void showText(BaseViewHolder helper, MomentsEntity item) {
        helper.setText(R.id.item_moments_common_tv_title, item.getUser_name());
        helper.setText(R.id.item_moments_common_tv_time, item.getCreate_time());
        helper.setText(R.id.item_moments_common_tv_content, item.getMoments_content());
        AppCompatTextView appCompatTextView = helper.getView(R.id.item_moments_common_tv_content);

        String topicName = item.getTopic_name();
        if (TextUtils.isEmpty(topicName)) {
            appCompatTextView.setText(item.getMoments_content());
        } else {
            setInsuranceSpannable(appCompatTextView, item.getTopic_name(), item.getTopic_id(), item.getMoments_content
                    ());
        }

    }


    /**
     * Builds "#topic#content", colours "#topic#" and makes the topic name tappable to open
     * TopicDetailActivity with topicId. In search mode it also colours the first keyword hit
     * inside the content. Example: topic "run", content "hello" and keyword "ll" give
     * "#run#hello". The click span covers 1 to 4 ("run"), the colour span covers 0 to 5 ("#run#"),
     * and the keyword at content index 2 maps to 2 + 3 + 2 = 7, colouring 7 to 9.
     */
    private void setInsuranceSpannable(AppCompatTextView appCompatTextView, String topicName, String topicId,
                                       String momentContent) {
        String msg = String.format("#%s#%s", topicName, momentContent);
        SpannableString smp = new SpannableString(msg);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                TopicDetailActivity.startTopicDetailActivity(mContext, topicId);
            }
        };
        if (mIsSearch) {
            int index = momentContent.indexOf(mKeyword);
            Timber.e("      哈哈   %s", index);
            if (index != -1) {
                Timber.e("      可以  ");
                // 关键字在正文中的位置需加上 "#话题#" 的长度
                int start = index + topicName.length() + 2;
                smp.setSpan(new ForegroundColorSpan(Color.parseColor("#c31ef0")), start, mKeyword.length() + start,
                        33);
            }
        }

        // 话题结尾 # 的位置，不受正文中 # 的影响
        int topicEnd = topicName.length() + 1;
        // msg always starts with '#', so indexOf returns 0 and the click span begins right after
        // it.
        smp.setSpan(clickableSpan, msg.indexOf("#") + 1, topicEnd, 33);
        smp.setSpan(new ForegroundColorSpan(Color.parseColor("#c31ef0")), msg.indexOf("#"), topicEnd + 1, 33);


        // Without LinkMovementMethod the ClickableSpan never receives taps.
        appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
        appCompatTextView.setText(smp);
    }

    /**
     * All three media layouts and the "+N" label are hidden first because holders are recycled.
     * The branches below then show at most one layout.
     */
    private void showPic(BaseViewHolder helper, MomentsEntity item) {

        if (mIsMyPublishDynamic) {
            helper.setVisible(R.id.item_moments_common_iv_delete, true);
        }
        helper.setVisible(R.id.item_moments_topic_one_fl_container, false);
        helper.setVisible(R.id.item_moments_topic_two_rl_container, false);
        helper.setVisible(R.id.item_moments_topic_three_rl_container, false);

        helper.setVisible(R.id.item_moments_topic_three_tv_more, false);

        GlideScaleUtil.load_152_SizeImage(mContext, item.getUser_image_url(), (CircleImageView) helper.getView(R.id
                .item_moments_common_civ));

        // The play count is visible only for video rows.
        helper.setVisible(R.id.item_moments_topic_one_tv_look_count, item.getIs_video() == 0);
        // 显示视频
        if (item.getIs_video() == TYPE_DATA_VIDEO) {
            GlideScaleUtil.load_525_300_Image(mContext, item.getImage_url(), (SelectableRoundedImageView) helper
                    .getView(R.id.item_moments_topic_one_iv));
            helper.setVisible(R.id.item_moments_topic_one_fl_container, true);
            helper.setVisible(R.id.item_moments_topic_one_iv_logo, item.getIs_video() == 0 ? true : false);
            helper.setText(R.id.item_moments_topic_one_tv_look_count, String.format("%s次播放", item.getLook_count
                    ()));
        }
        // 显示图片
        else if (item.getIs_video() == TYPE_DATA_PIC) {
            List<String> imageArray = item.getImage_array();
            // Zero images match none of the branches below, which leaves the media area empty.
            int dataCount = imageArray.size();

            if (dataCount == 1) {
                helper.setVisible(R.id.item_moments_topic_one_fl_container, true);
                // Inside this branch is_video is 1, so the video logo is always hidden for a
                // single picture.
                helper.setVisible(R.id.item_moments_topic_one_iv_logo, item.getIs_video() == TYPE_DATA_VIDEO);
                GlideScaleUtil.load_525_300_Image(mContext, imageArray.get(0), (SelectableRoundedImageView) helper
                        .getView(R.id.item_moments_topic_one_iv));
            } else if (dataCount == 2) {
                helper.setVisible(R.id.item_moments_topic_two_rl_container, true);
                GlideScaleUtil.load_480_SizeImage(mContext, imageArray.get(0), (SelectableRoundedImageView) helper
                        .getView(R.id.item_moments_topic_two_iv_one));
                GlideScaleUtil.load_480_SizeImage(mContext, imageArray.get(1), (SelectableRoundedImageView) helper
                        .getView(R.id.item_moments_topic_two_iv_two));
            } else if (dataCount > 2) {
                helper.setVisible(R.id.item_moments_topic_three_rl_container, true);
                GlideScaleUtil.load_315_SizeImage(mContext, imageArray.get(0), (SelectableRoundedImageView) helper
                        .getView(R.id.item_moments_topic_three_iv_one));
                GlideScaleUtil.load_315_SizeImage(mContext, imageArray.get(1), (SelectableRoundedImageView) helper
                        .getView(R.id.item_moments_topic_three_iv_two));
                GlideScaleUtil.load_315_SizeImage(mContext, imageArray.get(2), (SelectableRoundedImageView) helper
                        .getView(R.id.item_moments_topic_three_iv_three));
                // Images past the third are only counted: five images show three thumbnails and
                // "+2".
                int data = dataCount - 3;
                if (data > 0) {
                    helper.setVisible(R.id.item_moments_topic_three_tv_more, true);
                    helper.setText(R.id.item_moments_topic_three_tv_more, String.format("+%s", data));
                }
            }
        }
    }
}
