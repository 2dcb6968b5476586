/*
 * Renders a contribution ranking whose row layout depends on rank. Position 0 gets its own layout,
 * with the coin count highlighted through HTML. Positions 1 and 2 share a layout told apart by
 * rank badges, and every later position uses a compact layout with a "No.N" label. getItemViewType
 * maps positions to three type constants and getViewTypeCount reports three types, so the list
 * only passes getView a recycled row of the matching layout, which keeps each tag cast valid. Rows
 * after the first also show a gender icon driven by the bean's gender code.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.LiveGxListBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.CircleImageView;

public class LiveGXListAdapter extends ArrayListAdapter<LiveGxListBean> {

    /**
     * View type ids; the list framework requires them to lie between 0 and getViewTypeCount()-1,
     * which these three values do.
     */
    private static final int first = 0;
    private static final int second = 1;
    private static final int normal = 2;

    public LiveGXListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveGxListBean bean = getItem(position);
        ViewHolderFirst holderFirst;
        ViewHolderSecond holderSecond;
        ViewHolderNormal holderNormal;
        // The type decides which layout and holder to use; any convertView passed in was built for
        // this same type, so casting its tag cannot mismatch.
        int type = getItemViewType(position);
        switch (type) {
            case first:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_live_list_first, null);
                    holderFirst = new ViewHolderFirst(convertView);
                    convertView.setTag(holderFirst);
                } else {
                    holderFirst = (ViewHolderFirst) convertView.getTag();
                }
                //贡献<font color="#f15e5e">20</font>魔币
                String str = "贡献<font color=\"#f15e5e\">" + bean.getCoins() + "</font>魔币";
                // Html.fromHtml turns the font tag in str into a colored span, so only the coin
                // number appears in the highlight color.
                holderFirst.mTvCoin.setText(Html.fromHtml(str));
                holderFirst.mTvName.setText(bean.getName());
                Glide.with(getContext()).load(bean.getAvatar()).into(holderFirst.mIvAvatar);
                break;
            case second:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_live_list_scoend, null);
                    holderSecond = new ViewHolderSecond(convertView);
                    convertView.setTag(holderSecond);
                } else {
                    holderSecond = (ViewHolderSecond) convertView.getTag();
                }
                // Only positions 1 and 2 reach this case, so the else branch serves position 2 and
                // sets the third-place badge and avatar frame.
                if (position == 1) {
                    holderSecond.mIvRank.setImageResource(R.mipmap.ic_secend);
                    holderSecond.mBgRank.setImageResource(R.mipmap.img_avatar_secend);
                } else {
                    holderSecond.mIvRank.setImageResource(R.mipmap.ic_three);
                    holderSecond.mBgRank.setImageResource(R.mipmap.img_avatar_three);
                }
                // The coin count is passed as a String, so the resource's placeholder must accept
                // a string argument.
                String str2 = getContext().getResources().getString(R.string.string_gx_mCoin);
                holderSecond.mTvCoin.setText(String.format(str2,""+bean.getCoins()));
                holderSecond.mTvName.setText(bean.getName());
                Glide.with(getContext()).load(bean.getAvatar()).into(holderSecond.mIvAvatar);
                // Gender 0 hides the icon, 2 shows the female icon and any other nonzero value
                // shows the male icon. Visibility is set in both branches because a recycled row
                // may still hold the previous row's state.
                if (bean.getGender() != 0) {
                    holderSecond.mIvSex.setVisibility(View.VISIBLE);
                    if (bean.getGender() == 2) {
                        holderSecond.mIvSex.setImageResource(R.mipmap.ic_sex_woman);
                    } else {
                        holderSecond.mIvSex.setImageResource(R.mipmap.ic_sex_man);
                    }
                } else {
                    holderSecond.mIvSex.setVisibility(View.GONE);
                }
                break;
            case normal:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_live_list_three, null);
                    holderNormal = new ViewHolderNormal(convertView);
                    convertView.setTag(holderNormal);
                } else {
                    holderNormal = (ViewHolderNormal) convertView.getTag();
                }
                String str3 = getContext().getResources().getString(R.string.string_gx_mCoin);
                holderNormal.mTvCoin.setText(String.format(str3,""+bean.getCoins()));
                holderNormal.mTvName.setText(bean.getName());
                // Ranks are shown 1-based: position 3 displays as No.4.
                holderNormal.mTvRank.setText("No." + (position + 1));
                Glide.with(getContext()).load(bean.getAvatar()).into(holderNormal.mIvAvatar);
                // Same gender rule as the second layout.
                if (bean.getGender() != 0) {
                    holderNormal.mIvSex.setVisibility(View.VISIBLE);
                    if (bean.getGender() == 2) {
                        holderNormal.mIvSex.setImageResource(R.mipmap.ic_sex_woman);
                    } else {
                        holderNormal.mIvSex.setImageResource(R.mipmap.ic_sex_man);
                    }
                } else {
                    holderNormal.mIvSex.setVisibility(View.GONE);
                }

                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns; a smaller count would
        // let the list hand back rows of the wrong layout.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 0 maps to first, 1 and 2 map to second, and 3 and above map to normal.
        return position == 0 ? first : (position == 1 || position == 2) ? second : normal;
    }

    private class ViewHolderFirst {
        private CircleImageView mIvAvatar;
        private TextView mTvName, mTvCoin;

        public ViewHolderFirst(View view) {
            mIvAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvCoin = (TextView) view.findViewById(R.id.tv_mCoin);
            mIvAvatar.setUseDefaultStyle(false);
        }
    }

    private class ViewHolderSecond {
        private CircleImageView mIvAvatar;
        private TextView mTvName, mTvCoin;
        private ImageView mIvSex, mIvRank, mBgRank;

        public ViewHolderSecond(View view) {
            mIvAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvCoin = (TextView) view.findViewById(R.id.tv_mCoin);
            mIvSex = (ImageView) view.findViewById(R.id.iv_sex);
            mIvRank = (ImageView) view.findViewById(R.id.iv_rank);
            mBgRank = (ImageView) view.findViewById(R.id.iv_avatar_bg);
            mIvAvatar.setUseDefaultStyle(false);
        }
    }

    private class ViewHolderNormal {
        private CircleImageView mIvAvatar;
        private TextView mTvName, mTvCoin;
        private ImageView mIvSex;
        private TextView mTvRank;

        public ViewHolderNormal(View view) {
            mIvAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvCoin = (TextView) view.findViewById(R.id.tv_mCoin);
            mIvSex = (ImageView) view.findViewById(R.id.iv_sex);
            mTvRank = (TextView) view.findViewById(R.id.tv_rank);
            mIvAvatar.setUseDefaultStyle(false);
        }
    }
}
