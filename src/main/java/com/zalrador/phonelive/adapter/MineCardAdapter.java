/*
 * Lists a user's tickets, showing each ticket's coupon quantity and validity through formatted
 * string resources. Views are looked up on each bind rather than cached in a holder.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.TicketBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class MineCardAdapter extends ArrayListAdapter<TicketBean> {
	public MineCardAdapter(Context context) {
		super(context);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_card, null);
		}

		// findViewById here is the base adapter's helper, which takes the row view as its first
		// argument.
		TextView mTvUseCount = (TextView) findViewById(convertView, R.id.tv_use_count);
		TextView mTvUseTime = (TextView) findViewById(convertView, R.id.tv_use_time);
		View line = findViewById(convertView, R.id.line);
		TicketBean bean = getItem(position);
		mTvUseCount.setText(String.format(getContext().getString(R.string.string_use_count),
				bean.getTeachingCouponQty()));
		mTvUseTime.setText(String.format(getContext().getString(R.string.string_time_use),
				bean.getValidity()));

		// The divider is shown only under the final row; with 3 tickets, only position 2 shows it.
		if (position == mList.size() - 1) {
			line.setVisibility(View.VISIBLE);
		} else {
			line.setVisibility(View.GONE);
		}
		return convertView;
	}
}
