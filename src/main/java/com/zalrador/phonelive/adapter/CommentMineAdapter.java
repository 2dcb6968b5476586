/*
 * Binds the user's own comments to list rows, showing the title, comment text, a
 * month-day-hour-minute timestamp, the avatar, and a per-row delete icon. Delete mode is one flag
 * for the whole list: setIsDelete stores it and calls notifyDataSetChanged, so every visible row
 * is rebound with the icon shown or hidden. Tapping an icon hands that row's comment to the
 * registered DeleteListener.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.CommentBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;

public class CommentMineAdapter extends ArrayListAdapter<CommentBean> {

    /**
     * Whether rows show the delete icon. Change it through setIsDelete, which also triggers the
     * redraw.
     */
    boolean isDelete = false;

    // 点击删除
    private DeleteListener deleteListener;

    /**
     * Callback for a tap on a row's delete icon; the adapter itself removes nothing from its list.
     */
    public interface DeleteListener {
        void onDelete(CommentBean commentBean);
    }

    public CommentMineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment_mine, null);
        }

        TextView mTvName = (TextView) findViewById(view, R.id.tv_title);
        TextView mTvComment = (TextView) findViewById(view, R.id.tv_content);
        TextView mTvTime = (TextView) findViewById(view, R.id.tv_time);
        CircleImageView mAvatar = (CircleImageView) findViewById(view, R.id.avatar);
        ImageView mIvDelete = (ImageView) findViewById(view, R.id.iv_delete);

        mAvatar.setUseDefaultStyle(false);

        final CommentBean bean = getItem(position);

        mTvName.setText(bean.getTitle());
        mTvComment.setText(bean.getComment());

        // Absolute date in the MM_DD_HH_MM style, unlike the relative times used in the other
        // comment list.
        mTvTime.setText(DateUtil.getDate(bean.getCreateDate(), DateStyle.MM_DD_HH_MM));

        Glide.with(getContext())
                .load(bean.getAvatar())
                .into(mAvatar);


        if (isDelete) {
            mIvDelete.setVisibility(View.VISIBLE);

            // A new listener is set on each binding, so a recycled icon acts on the comment now in
            // that row. With no listener registered, the tap does nothing.
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(bean);
                    }
                }
            });

        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when delete mode is toggled.
            mIvDelete.setVisibility(View.INVISIBLE);
        }


        return view;
    }

    /**
     * Rebinds every visible row so the new mode takes effect at once.
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    /**
     * Can be set before or after delete mode is switched on, because the field is read only when
     * an icon is tapped.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
