/*
 * Binds a collection list of live items whose look depends on status: status 3 is drawn as a
 * preview, status 2 as a replay and any other status as a live item. Each branch picks the name,
 * the viewer count and the cover source. It loads the cover at 340 by 340 with a fallback image on
 * error. It also sets the tag label and the animated video icon, so a recycled row never keeps
 * another status's state.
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
import com.zalrador.phonelive.bean.LiveBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class NewCollectionLiveAdapter extends ArrayListAdapter<LiveBean> {

	public NewCollectionLiveAdapter(Context context) {
		super(context);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext())
					.inflate(R.layout.item_collection_live_new, null);
		}

		ImageView mIvBg = (ImageView) findViewById(convertView, R.id.iv_bg);
		TextView mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);
		ImageView mIvVideo = (ImageView) findViewById(convertView, R.id.iv_video);
		TextView mTvName = (TextView) findViewById(convertView, R.id.tv_name);
		TextView mTvPeo = (TextView) findViewById(convertView, R.id.tv_peo);
		TextView mTvLive = (TextView) findViewById(convertView, R.id.tv_live_type);

		// The animated icon is loaded on every bind, even when the branch below hides it.
		Glide.with(getContext()).load(R.mipmap.img_video_gif).asGif().into(mIvVideo);

		LiveBean bean = getItem(position);
		mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
		// Previews use the creator name with a fixed default, and the index image instead of the
		// regular image.
		if (bean.getStatus() == 3) {
			mTvName.setText(
					!TextUtils.isEmpty(bean.getCreateName()) ? bean.getCreateName() : "魔术先生");
			mTvPeo.setText(bean.getPv() != 0 ? bean.getPv() + "" : "0");

			Glide.with(getContext())
					.load(bean.getIndexImage())
					.error(R.mipmap.img_default_340_340)
					.override(340, 340)
					.into(mIvBg);
			mTvLive.setText("预告");
			mTvLive.setVisibility(View.VISIBLE);
			mIvVideo.setVisibility(View.GONE);
		} else if (bean.getStatus() == 2) {
			mTvName.setText(
					!TextUtils.isEmpty(bean.getPublishName()) ? bean.getPublishName() : "");
			// A replay's count adds real and virtual views, so 7 and 3 show 10; when both are zero
			// it shows 0.
			mTvPeo.setText(
					bean.getPv() == 0 && bean.getVirtualNums() == 0 ? "0" : (bean.getPv()
							+ bean.getVirtualNums()) + "");

			Glide.with(getContext())
					.load(bean.getImage())
					.error(R.mipmap.img_default_340_340)
					.override(340, 340)
					.into(mIvBg);
			mTvLive.setText("回放");
			mTvLive.setVisibility(View.VISIBLE);
			mIvVideo.setVisibility(View.GONE);
		} else {
			mTvName.setText(
					!TextUtils.isEmpty(bean.getPublishName()) ? bean.getPublishName() : "");
			// Live items show only the virtual count.
			mTvPeo.setText(bean.getVirtualNums() != 0 ? bean.getVirtualNums() + "" : "0");
			Glide.with(getContext())
					.load(bean.getImage())
					.error(R.mipmap.img_default_340_340)
					.override(340, 340)
					.into(mIvBg);
			mTvLive.setVisibility(View.GONE);
			mIvVideo.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
