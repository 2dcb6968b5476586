/*
 * Binds video entries into cards with title, intro, level, play count, collection count and a
 * cover image loaded through Glide. Only the (isSearch, keyword) constructor turns on search mode.
 * In that mode the first occurrence of mKeyword in the title is coloured. setKeyword changes the
 * keyword only for rows bound after the call.
 */
package com.zalrador.phonelive.magicmm.main.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;

import java.util.List;

import timber.log.Timber;

public class MyLikeAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    private boolean mIsSearch;
    private String  mKeyword;

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public MyLikeAdapter(@Nullable List<VideoEntity> data) {
        super(R.layout.item_bought_study, data);
    }

    public MyLikeAdapter(boolean isSearch, String keyword) {
        super(R.layout.item_bought_study);

        mIsSearch = isSearch;
        mKeyword = keyword;
    }
    public MyLikeAdapter() {
        super(R.layout.item_bought_study);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {

        // Tag 1 rows get 15dp of padding above and below; all other rows get 15dp below only.
        if (item.getTag() == 1) {
            helper.getView(R.id.item_bought_study_rl_container).setPadding(0, DimenUtil.dip2px(15f), 0, DimenUtil.dip2px(15f));
        } else {
            helper.getView(R.id.item_bought_study_rl_container).setPadding(0, 0, 0, DimenUtil.dip2px(15f));
        }

        String title = item.getVideoTitle();

        AppCompatTextView tvTitle = helper.getView(R.id.item_bought_study_tv_title);

        if (mIsSearch) {

            // Only the first match is coloured. An empty keyword matches at index 0 and gives a
            // zero-length span, so no characters change colour.
            int index = title.indexOf(mKeyword);

            Timber.e("111       %s", mKeyword);
            if (index != -1) {

                Timber.e("222       %s", mKeyword);
                SpannableString smp = new SpannableString(title);
                // The span runs from index to index plus the keyword length, with the end
                // excluded. Example: for the title "Card tricks" and the keyword "tricks", index
                // is 5 and the span colours characters 5 to 10.
                smp.setSpan(new ForegroundColorSpan(Color.parseColor("#c31ef0")), index, index + mKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvTitle.setText(smp);
            }else {
                tvTitle.setText(title);
            }
        } else {
            tvTitle.setText(title);
        }

        helper.setText(R.id.item_bought_study_iv_content, item.getVideoIntr());
        helper.setText(R.id.item_bought_study_tv_hierarchy, item.getLevelName());
        helper.setText(R.id.item_bought_study_iv_play_count, String.format("%s", item.getLookCount()));
        helper.setText(R.id.item_hierarchy_item_iv_like, String.format("%s", item.getCollectionCount()));
        // dontAnimate skips Glide's transition, and pic_default is shown until the cover has
        // loaded.
        Glide.with(mContext).load(item.getVideoImg())
             .dontAnimate()
             .placeholder(R.mipmap.pic_default)
             .into((SelectableRoundedImageView) helper.getView(R.id.item_bought_study_riv));

        // Registers the container as a child click, so taps reach the item-child click listener
        // that the host sets on the adapter.
        helper.addOnClickListener(R.id.item_bought_study_rl_container);
    }
}
