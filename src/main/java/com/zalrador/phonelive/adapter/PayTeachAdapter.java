/*
 * Lists teaching videos in two layouts chosen by status: status 1 rows use the free layout and
 * every other status uses the sale layout. Each bind compares the row's status with the previous
 * row's to decide whether the row starts a new group that gets a section label. It then sets a
 * corner flag for the row's state, loads the cover and hides the bottom divider on the last row.
 * Reporting two view types lets the list pass in only a view of the same layout, so the holder
 * taken from the tag always matches.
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
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.widget.CustomTextView;

import z.ld.utils.adapter.ArrayListAdapter;

public class PayTeachAdapter extends ArrayListAdapter<VideoBean> {
	/**
	 * These values must stay within 0 to getViewTypeCount() - 1, because the list uses them to
	 * pick which recycled view to pass in.
	 */
	private static final int free = 0;
	private static final int sale = 1;
	public PayTeachAdapter(Context context) {
		super(context);
	}


	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int type = getItemViewType(position);
		VideoBean bean = getItem(position);
		int lastStatus;
		// The first row has no predecessor, so it compares with itself, and the position == 0
		// checks below mark it as a group start.
		if (position != 0){
			lastStatus = getItem(position -1).getStatus();
		}else{
			lastStatus = getItem(position).getStatus();
		}
		switch (type) {
			case free:

				if (convertView == null) {
					convertView = LayoutInflater.from(getContext())
							.inflate(R.layout.item_free_video, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.tvTitle.setText(bean.getTitle()+"");
				holder.tvPrice.setStyle(CustomTextView.CustomTextViewStyle.doubleLine);
				holder.tvPrice.setText(bean.getMagicCoin()+"");
				holder.tvFlag.setVisibility(View.GONE);
				Glide.with(getContext()).load(bean.getVideoImg()).into(holder.mIvBg);
				// A free row starts a group when its status differs from the row above or when it
				// is the first row.
				if (bean.getStatus() != lastStatus || position == 0) {
					holder.tvSort.setVisibility( View.GONE);
					holder.tvSort.setText("今日免费");
				}else {
					holder.tvSort.setVisibility(View.GONE);
				}
				holder.tvFlag.setText("限 免");
				holder.tvFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
				holder.tvFlag.setVisibility(View.VISIBLE);
				break;
			case sale:

				if (convertView == null) {
					convertView = LayoutInflater.from(getContext())
							.inflate(R.layout.item_sale_video, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				holder.tvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
				holder.tvTitle.setText(bean.getTitle()+"");
				holder.tvPrice.setText(bean.getMagicCoin()+"");
				holder.tvFlag.setVisibility( View.GONE);
				Glide.with(getContext()).load(bean.getVideoImg()).into(holder.mIvBg);
				// Status 2 and 0 get the sale flag and 3 gets the bought flag. Status 4 gets no
				// flag, because the flag was hidden above.
				switch (bean.getStatus()){
					case 2:
						if (bean.getStatus() != lastStatus || position == 0) {
							holder.tvSort.setVisibility( View.GONE);
							holder.tvSort.setText("明日免费");
						}else {
							holder.tvSort.setVisibility(View.GONE);
						}
						holder.tvFlag.setText("SALE");
						holder.tvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
						holder.tvFlag.setVisibility(View.VISIBLE);
						break;
					case 0:
					case 3:
					case 4:
						// Rows of status 0, 3 or 4 start a group right after a status 1 or 2 row;
						// with statuses 1, 2, 0 the third row qualifies.
						if (lastStatus == 1 || lastStatus == 2) {
							holder.tvSort.setVisibility( View.GONE);
							holder.tvSort.setText("更多教学");
						}else {
							holder.tvSort.setVisibility(View.GONE);
						}
						if (bean.getStatus() == 0){
							holder.tvFlag.setText("SALE");
							holder.tvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
							holder.tvFlag.setVisibility(View.VISIBLE);
						}else if (bean.getStatus() == 3){
							holder.tvFlag.setText("已 购");
							holder.tvFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
							holder.tvFlag.setVisibility(View.VISIBLE);
						}

						break;
				}

				break;
		}

		// The divider is drawn under every row except the last.
		if (position != getList().size() - 1) {
			if (holder != null){
				holder.line.setVisibility(View.VISIBLE);
			}
		} else {
			if (holder != null){
				holder.line.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override public int getItemViewType(int position) {
		VideoBean videoBean = getItem(position);
		return videoBean.getStatus() == 1 ? free : sale;

	}

	@Override public int getViewTypeCount() {
		return 2;
	}


	private class ViewHolder {

		private TextView       tvTitle;
		private CustomTextView tvPrice;
		private TextView       tvFlag;
		private TextView       tvSort;
		private View           line;
		private ImageView      mIvBg;

		public ViewHolder(View view) {
			mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
			tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvPrice = (CustomTextView) view.findViewById(R.id.tv_price);
			tvFlag = (TextView) view.findViewById(R.id.tv_flag);
			tvSort = (TextView) view.findViewById(R.id.tv_sort);
			line = view.findViewById(R.id.line_10);
		}
	}
}
