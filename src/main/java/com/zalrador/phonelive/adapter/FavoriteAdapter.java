/*
 * Lists favorited videos with a cover, title, first label and duration, and lets the user remove
 * one from its favorite icon. Each bind attaches a new click listener that holds that row's bean.
 * A click sends the delete request. On success, the bean is removed from the adapter's list and
 * the list is redrawn, and the registered ListChangeListener is told when the list becomes empty.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.FavoriteBean;
import com.zalrador.phonelive.hepler.TimeHelper;
import com.zalrador.phonelive.presenter.VideoPresenter;

import rx.Subscriber;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.ToastUtils;

public class FavoriteAdapter extends ArrayListAdapter<FavoriteBean> {

    /**
     * Optional callback for an emptied list. It may stay null, and its one use is guarded.
     */
    public ListChangeListener listChangeListener;

    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FavoriteBean bean;
        FavoriteViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_favorite, null);
            viewHolder = new FavoriteViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FavoriteViewHolder) view.getTag();
        }
        bean = getItem(position);
        // Only the first comma-separated label is shown. "a,b" shows "a", a value without commas
        // is shown whole, and an empty or null value shows nothing.
        String  labels = "";
        if (!TextUtils.isEmpty(bean.getLabels())) {
            if (bean.getLabels().contains(",")) {
                labels = bean.getLabels().split(",")[0];
            } else {
                labels = bean.getLabels();
            }
        }
        viewHolder.mTvType.setText(labels);
        viewHolder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        viewHolder.mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));
        Glide.with(this.getContext()).load(bean.getVideoImg()).into(viewHolder.mIvBg);
        // A fresh listener replaces whatever listener a recycled view carried, so a click acts on
        // the bean now bound to this row.
        viewHolder.mIvFavorite.setOnClickListener(new DeleteFavoriteListener(getContext(), bean));
        return view;
    }

    private class DeleteFavoriteListener implements View.OnClickListener {
        private FavoriteBean bean;
        private VideoPresenter presenter;

        public DeleteFavoriteListener(Context context, FavoriteBean bean) {
            // Each listener builds its own VideoPresenter, passing null as the second argument,
            // and keeps it for all its clicks.
            this.presenter = new VideoPresenter(context, null);
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // The video id is sent as a string by concatenating it with an empty string.
            presenter.getVideoApi().deleteVideoFavorite(bean.getVideoId() + "").subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed request is only logged, and the row stays in the list.
                    LogUtils.e("取消收藏", throwable.getMessage());
                }

                @Override
                public void onNext(String s) {
                    ToastUtils.showCenter(getContext(), "取消收藏成功");
                    // Removal uses the bean captured at bind time rather than a position, so it
                    // finds the entry even if rows have shifted since. notifyDataSetChanged must
                    // follow, or the list keeps showing the removed row until its next refresh.
                    getList().remove(bean);
                    notifyDataSetChanged();
                    // The empty callback fires only when this removal leaves zero items.
                    if (getList().size() == 0) {
                        if (listChangeListener != null) {
                            listChangeListener.onEmpty();
                        }
                    }
                }
            });
        }
    }

    /**
     * Caches the five child views of item_favorite so recycled rows skip the lookups.
     */
    private class FavoriteViewHolder {
        private ImageView mIvBg;
        private ImageView mIvFavorite;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvType;

        public FavoriteViewHolder(View itemView) {
            mIvBg = (ImageView) itemView.findViewById(R.id.iv_bg);
            mIvFavorite = (ImageView) itemView.findViewById(R.id.iv_favorite);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Called when a successful removal leaves the list with no items.
     */
    public interface ListChangeListener {
        void onEmpty();
    }

    public void setListChangeListener(ListChangeListener listChangeListener) {
        this.listChangeListener = listChangeListener;
    }
}
