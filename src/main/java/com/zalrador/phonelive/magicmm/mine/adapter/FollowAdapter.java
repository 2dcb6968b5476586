/*
 * Binds followed users to list rows with nickname, signature, follow state and avatar. When the
 * adapter is built for search, the first occurrence of the keyword in the nickname is tinted, and
 * setKeyword changes the keyword for rows bound afterwards. Taps on the row container and on the
 * follow button are reported as child clicks.
 */
package com.zalrador.phonelive.magicmm.mine.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.mine.entity.FollowEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @description FollowAdapter
 */

public class FollowAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

    /**
     * False with the no-argument constructor, so the keyword is then never used.
     */
    private boolean mIsSearch;
    private String  mKeyword;

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public FollowAdapter() {
        super(R.layout.item_follow);
    }

    public FollowAdapter(boolean isSearch, String keyword) {
        super(R.layout.item_follow);
        mKeyword = keyword;
        mIsSearch = isSearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowEntity item) {
        // 名称
        AppCompatTextView tvName = helper.getView(R.id.item_follow_tv_name);
        String name = item.getNick_name();
        if (mIsSearch) {
            // Only the first match is tinted. Example: name "abcab" with keyword "ab" gives i = 0
            // and a span over indices 0 to 2, leaving the second "ab" plain.
            int i = name.indexOf(mKeyword);
            if (i != -1) {
                // 高亮搜索关键字
                SpannableString smp = new SpannableString(name);
                smp.setSpan(new ForegroundColorSpan(Color.parseColor("#c31ef0")), i, i + mKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvName.setText(smp);
            } else {
                tvName.setText(name);
            }
        } else {
            tvName.setText(name);
        }

        // 签名
        helper.setText(R.id.item_follow_tv_des, item.getSignature());

        // 是否关注
        if (item.isFollowed()) {
            // Text and background are set in both branches so a reused row does not keep the other
            // state.
            helper.setText(R.id.item_follow_tv_like, "已关注");
            helper.setBackgroundRes(R.id.item_follow_tv_like, R.drawable.shape_moments_follow);
        } else {
            helper.setText(R.id.item_follow_tv_like, "+关注");
            helper.setBackgroundRes(R.id.item_follow_tv_like, R.drawable.shape_moments_no_follow);
        }

        // 头像
        Glide.with(mContext)
                .load(item.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((CircleImageView) helper.getView(R.id.item_follow_iv_head));

        helper.addOnClickListener(R.id.item_follow_rl_container);
        // The follow button has its own id so its tap can be told apart from a tap on the row.
        helper.addOnClickListener(R.id.item_follow_tv_like);
    }
}
