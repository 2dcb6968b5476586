/*
 * Fills each row of a replay list with one LiveBean: cover image, title, combined viewer count,
 * publisher name and creation date. Rows are recycled through a view holder kept in the view's
 * tag. The holder sizes the cover to a square whose side is the width given to the constructor.
 * Tapping the cover opens the replay screen for that item's id, and rapid repeat taps are ignored.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.bean.LiveBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

public class LiveReplayAdapter extends ArrayListAdapter<LiveBean> {
	/**
	 * Side length in pixels of the square cover, used both for the ImageView layout size and as
	 * the size Glide decodes to.
	 */
	private int width;

	public LiveReplayAdapter(Context context, int width) {
		super(context);
		this.width = width;

	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		final LiveViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_live_replay,
					null);
			holder = new LiveViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (LiveViewHolder)convertView.getTag();
		}

		final LiveBean bean = getItem(position);
		holder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
		// The two counts are added as numbers before the empty string turns the result into text,
		// so 10 virtual and 5 real views show 15.
		holder.mTvPeo.setText(bean.getVirtualNums() + bean.getPv() + "");
		holder.mTvName.setText(
				!TextUtils.isEmpty(bean.getPublishName()) ? bean.getPublishName() : "");
		// A create date of 0 is treated as missing and leaves the field blank.
		holder.mTvTime.setText(
				bean.getCreateDate() != 0 ? DateUtil.getDate(bean.getCreateDate(),
						DateStyle.YYYY_MM_DD_CH) : "");

		Glide.with(getContext())
				.load(bean.getImage())
				.override(width, width)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(holder.mIv);

		// The listener is rebound on every call so that a recycled row opens the item it now
		// shows, not the one it was first built for.
		holder.mIv.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!DoubleClickUtils.isFastDoubleClick()) {
					LiveReplayActivity.launch(getContext(), bean.getId() + "");
				}
			}
		});

		return convertView;
	}

	private class LiveViewHolder {

		private ImageView mIv;
		private TextView  mTvTitle;
		private TextView  mTvPeo;
		private TextView  mTvName;
		private TextView  mTvTime;

		public LiveViewHolder(View view) {
			mIv = (ImageView) view.findViewById(R.id.iv_bg);
			mTvTitle = (TextView) view.findViewById(R.id.tv_title);
			mTvPeo = (TextView) view.findViewById(R.id.tv_peo);
			mTvName = (TextView) view.findViewById(R.id.tv_name);
			mTvTime = (TextView) view.findViewById(R.id.tv_time);

			// The square size is set once per inflated row, and recycled rows keep it.
			ViewGroup.LayoutParams param = mIv.getLayoutParams();
			param.width = width;
			param.height = width;
			mIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mIv.setLayoutParams(param);
		}
	}
}
