/*
 * Shows one mixed list keyed on each VideoBean's type string. Type "1" renders a special card with
 * a course count, "2" renders a class card with a view count and a level, and anything else
 * renders an empty View. A special at position 0 carries the section header. A class row shows its
 * header when it starts the list or directly follows a special, so the list is expected to hold
 * the specials first and then the classes. Each card kind keeps its own ViewHolder in the view
 * tag, relying on ListView recycling views per type.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.ScaleImageView;

public class TeachRdAdapter extends ArrayListAdapter<VideoBean> {

    /**
     * Type ids for getItemViewType; all three must be distinct and below the 3 returned by
     * getViewTypeCount.
     */
    private static final int special = 0;
    private static final int mClass = 1;
    /**
     * Any type string other than "1" or "2" maps here, and getView shows an empty row for it.
     */
    private static final int error = 2;

    public TeachRdAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoBean bean = getItem(position);
        ViewHolderSpecial holderSpecial;
        ViewHolderClass holderClass;
        // The type is resolved first so that the holder cast from a recycled view matches, since
        // ListView only reuses views of the same type.
        int type = getItemViewType(position);

        switch (type) {
            case special:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_teach_rd_special, null);
                    holderSpecial = new ViewHolderSpecial(convertView);
                    convertView.setTag(holderSpecial);
                } else {
                    holderSpecial = (ViewHolderSpecial) convertView.getTag();
                }
                // Only a special at position 0 shows the header; later specials hide it, which
                // also resets recycled rows.
                if (position != 0) {
                    holderSpecial.mLayoutFlag.setVisibility(View.GONE);
                } else {
                    holderSpecial.mLayoutFlag.setVisibility(View.VISIBLE);
                }
                holderSpecial.mTvTitle.setText(bean.getTitle());
                // getCounts gives the number of courses in the special, shown followed by " 套课程".
                holderSpecial.mTvSize.setText(bean.getCounts() + " 套课程");
                // A failed image load falls back to img_default_690_200.
                Glide.with(getContext()).load(bean.getVideoImg())
                        .error(R.mipmap.img_default_690_200)
                        .into(holderSpecial.mIvBig);
                break;

            case mClass:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_teach_rd_class, null);
                    holderClass = new ViewHolderClass(convertView);
                    convertView.setTag(holderClass);
                } else {
                    holderClass = (ViewHolderClass) convertView.getTag();
                }

                // show the section header on the first class item that follows the specials
                if (position != 0) {
                    // For types [1, 1, 2, 2], position 2 follows a "1" and shows the header with
                    // both lines, while position 3 follows a "2" and hides all three.
                    if (getItem(position - 1).getType().equals("1")) {
                        holderClass.mLayoutFlag.setVisibility(View.VISIBLE);
                        holderClass.mLine.setVisibility(View.VISIBLE);
                        holderClass.mLineWhite.setVisibility(View.VISIBLE);
                    } else {
                        holderClass.mLayoutFlag.setVisibility(View.GONE);
                        holderClass.mLine.setVisibility(View.GONE);
                        holderClass.mLineWhite.setVisibility(View.GONE);
                    }
                } else {
                    // When the list starts with a class, the header shows without the top divider
                    // line. mLineWhite is hidden as well.
                    holderClass.mLayoutFlag.setVisibility(View.VISIBLE);
                    holderClass.mLine.setVisibility(View.GONE);
                    holderClass.mLineWhite.setVisibility(View.GONE);
                }

                holderClass.mTvTitle.setText(bean.getTitle());
                holderClass.mTvSize.setText(StringUtils.mathIntToString(bean.getPv()) + "次");
                // Level 0 hides the tag; any other value shows the text from StringUtils.getLevel.
                if (bean.getLevel() != 0) {
                    holderClass.mTvLevel.setVisibility(View.VISIBLE);
                    holderClass.mTvLevel.setText(StringUtils.getLevel(bean.getLevel()));
                } else {
                    holderClass.mTvLevel.setVisibility(View.GONE);
                }
                // No error placeholder is set for class covers, unlike the special card above.
                Glide.with(getContext())
                        .load(bean.getVideoImg())
                        .into(holderClass.mIvBig);
                break;
            default:
                // Unknown types get a bare View with no content; a recycled view of this type is
                // returned unchanged.
                if (convertView == null) {
                    convertView = new View(getContext());
                }
                break;
        }
        return convertView;
    }

    /**
     * Both holders look up the image under the same id, iv_special, so the two layouts share that
     * view id.
     */
    private class ViewHolderSpecial {
        private LinearLayout mLayoutFlag;
        private ScaleImageView mIvBig;
        private TextView mTvTitle, mTvSize;

        public ViewHolderSpecial(View view) {
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag);
            mIvBig = (ScaleImageView) view.findViewById(R.id.iv_special);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvSize = (TextView) view.findViewById(R.id.tv_size);
        }
    }

    private class ViewHolderClass {
        private LinearLayout mLayoutFlag;
        private ScaleImageView mIvBig;
        private TextView mTvTitle, mTvSize, mTvLevel;
        private View mLine, mLineWhite;

        public ViewHolderClass(View view) {
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag);
            mIvBig = (ScaleImageView) view.findViewById(R.id.iv_special);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvSize = (TextView) view.findViewById(R.id.tv_size);
            mTvLevel = (TextView) view.findViewById(R.id.tv_level);
            mLine = view.findViewById(R.id.view_line);
            mLineWhite = view.findViewById(R.id.view_line_white);
        }
    }

    @Override
    public int getItemViewType(int position) {
        VideoBean bean = getItem(position);
        // Matching is by exact string, so values such as " 1" or "01" fall through to the error
        // type.
        return bean.getType().equals("1") ? special
                : (bean.getType().equals("2") ? mClass
                : error);
    }

    @Override
    public int getViewTypeCount() {
        // Three slots: special, class and any other type.
        return 3;
    }
}
