/*
 * Binds a list of TeachBean rows in one of two layouts: plain recommendation rows, or rows under a
 * special-topic header once a VideoBean has been passed to setSpecial. The view type depends only
 * on whether that bean is null, so every row uses the same layout at any one time. The first row
 * shows the section header, which in the special layout carries the special's title. The last row
 * of a special list shows a footer that opens TeachSpecialListActivity with the same bean. Both
 * layouts fill their price text through stringBuffer, which receives each TeachBean as a
 * VideoBean.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.TeachSpecialListActivity;
import com.zalrador.phonelive.bean.TeachBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;

public class TeachDetailsRdAdapter extends ArrayListAdapter<TeachBean> {
    /**
     * View type ids; they must stay distinct and below getViewTypeCount(), which returns 2.
     */
    private static final int Recommend = 0;
    private static final int special = 1;

    /**
     * Null selects the recommendation layout for every row; non-null selects the special layout
     * and is also the bean handed to TeachSpecialListActivity from the footer.
     */
    private VideoBean SpecialBean;

    /**
     * Only stores the bean and does not refresh the list, so the caller must trigger a redraw for
     * rows already shown to switch layout.
     */
    public void setSpecial(VideoBean special) {
        SpecialBean = special;
    }

    public TeachDetailsRdAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderRecommend holderRecommend;
        ViewHolderSpecial holderSpecial;
        // The type is read before touching convertView because ListView only hands back a recycled
        // view made for the same type, which keeps the getTag casts below matching the holder
        // class.
        int type = getItemViewType(position);
        TeachBean bean = getItem(position);

        switch (type) {
            case Recommend:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_details_rd_list, null);
                    holderRecommend = new ViewHolderRecommend(convertView);
                    convertView.setTag(holderRecommend);
                } else {
                    holderRecommend = (ViewHolderRecommend) convertView.getTag();
                }

                // The header belongs to position 0 only; the else branch hides it again on
                // recycled rows that previously sat at the top.
                if (position == 0) {
                    holderRecommend.mLlFlag.setVisibility(View.VISIBLE);
                } else {
                    holderRecommend.mLlFlag.setVisibility(View.GONE);
                }
                Glide.with(getContext()).load(bean.getVideoImg()).into(holderRecommend.mIvBg);
                holderRecommend.mTvTitle.setText(bean.getTitle());
                // The colour is reapplied on every bind rather than only at inflation.
                holderRecommend.mTvPlaySize.setTextColor(getContext().getResources().getColor(R.color.white_ap_68));
                holderRecommend.mTvPlaySize.setText(StringUtils.mathIntToString(bean.getPv()) + "人看过");

                // Renders either the coin price or the free label into the coin text; see
                // stringBuffer.
                stringBuffer(bean, holderRecommend.mTvCoin);
                break;

            case special:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_details_special_list, null);
                    holderSpecial = new ViewHolderSpecial(convertView);
                    convertView.setTag(holderSpecial);
                } else {
                    holderSpecial = (ViewHolderSpecial) convertView.getTag();
                }

                if (position == 0) {
                    holderSpecial.mRlFlag.setVisibility(View.VISIBLE);
                    // The title is set only when a special exists; otherwise the header keeps
                    // whatever text the layout or a previous binding left.
                    if (SpecialBean != null) {
                        holderSpecial.mTvTitleFlag.setText(SpecialBean.getTitle());
                    }
                } else {
                    holderSpecial.mRlFlag.setVisibility(View.GONE);
                }

                // The footer appears only on the final row; with 4 items only position 3 shows it,
                // and the else branch hides it on recycled rows.
                if (position == getList().size() - 1) {
                    holderSpecial.mLlBottomMore.setVisibility(View.VISIBLE);
                } else {
                    holderSpecial.mLlBottomMore.setVisibility(View.GONE);
                }

                Glide.with(getContext()).load(bean.getVideoImg()).into(holderSpecial.mIvBg);
                holderSpecial.mTvTitle.setText(bean.getTitle());
                holderSpecial.mTvPlaySize.setText(StringUtils.mathIntToString(bean.getPv()) + "人看过");
                holderSpecial.mTvPlaySize.setTextColor(getContext().getResources().getColor(R.color.white_ap_68));
                stringBuffer(bean, holderSpecial.mTvCoin);

                // The listener is reassigned on each bind and reads SpecialBean when clicked, so
                // it uses the special set at click time, not at bind time.
                holderSpecial.mLlBottomMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeachSpecialListActivity.launch(getContext(), SpecialBean);
                    }
                });
                break;

            default:
                break;
        }
        return convertView;
    }


    private class ViewHolderRecommend {
        LinearLayout mLlFlag;
        ImageView mIvBg;
        TextView mTvTitle;
        TextView mTvCoin;
        TextView mTvPlaySize;

        private ViewHolderRecommend(View view) {
            mLlFlag = (LinearLayout) view.findViewById(R.id.ll_flag);
            mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvCoin = (TextView) view.findViewById(R.id.tv_mCoin);
            mTvPlaySize = (TextView) view.findViewById(R.id.tv_play_size);
        }
    }

    private class ViewHolderSpecial {
        ImageView mIvBg;
        TextView mTvTitle;
        TextView mTvCoin;
        TextView mTvPlaySize;
        RelativeLayout mRlFlag;
        TextView mTvTitleFlag;
        LinearLayout mLlBottomMore;

        private ViewHolderSpecial(View view) {
            mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvCoin = (TextView) view.findViewById(R.id.tv_mCoin);
            mTvPlaySize = (TextView) view.findViewById(R.id.tv_play_size);
            mRlFlag = (RelativeLayout) view.findViewById(R.id.rl_flag);
            mTvTitleFlag = (TextView) view.findViewById(R.id.tv_title_flag);
            mLlBottomMore = (LinearLayout) view.findViewById(R.id.layout_teach_bottom);
        }
    }

    /**
     * Builds the price label: for a coin amount of 30 the text is "¥\t\t30\t\t魔币", and the span
     * runs from 3 to "30".length() + 3 = 5, colouring just "30". An amount of zero or below yields
     * "免费" coloured yellow across its whole length.
     */
    public void stringBuffer(VideoBean bean, TextView tv) {
        SpannableString spannableStr;
        if (bean.getMagicCoin() > 0) {
            String str = "¥" + "\t\t" + bean.getMagicCoin() + "\t\t魔币";
            spannableStr = new SpannableString(str);
            // colour only the coin amount, which starts after the 3-char "¥\t\t" prefix
            spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_text_color_r)), 3, (bean.getMagicCoin() + "").length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStr = new SpannableString("免费");
            spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_text_color_yellow)), 0, ("免费").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableStr);
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so all rows share one type.
        return SpecialBean != null ? special : Recommend;
    }

    @Override
    public int getViewTypeCount() {
        // Two slots, one for each of the constants declared above.
        return 2;
    }
}
