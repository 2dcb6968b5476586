/*
 * Binds each MomentsEntity to one full-screen video page. Every holder owns a ManualPlayer built
 * on the row's VideoPlayerView. convert points that player at the item's video url and tags it
 * with the adapter position, and a FullScreenVideoHandler drives the rest of the page. When the
 * handler reports a collection change, the new state and count are written back into the adapter's
 * list, so a later rebind shows them.
 */
package com.zalrador.phonelive.magicmm.video.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import drarilix.ycj.videolibrary.video.ManualPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoHandler;

public class FullScrVideoAdapter extends BaseQuickAdapter<MomentsEntity, FullScrVideoAdapter.FullVideoHolder> {

	private Context context;

	public FullScrVideoAdapter(Context context, int layoutResId) {
		super(layoutResId);

		this.context = context;
	}

	@Override
	protected void convert(FullVideoHolder helper, MomentsEntity item) {
		helper.userPlayer.setLooping(100);//循环播放
		helper.userPlayer.setPlayUri(item.getVideo_url());
		// The tag holds the position at bind time and can go stale if earlier items are inserted
		// or removed without this row being rebound.
		helper.userPlayer.setTag(helper.getAdapterPosition());
		helper.userPlayer.setTag(helper.getAdapterPosition());
		helper.initView(item);
	}

	@Override
	protected FullVideoHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
		return super.createBaseViewHolder(parent, layoutResId);
	}


	public class FullVideoHolder extends BaseViewHolder{
		VideoPlayerView playerView;
		public ManualPlayer userPlayer;//播放器
		View itemView;
		public FullScreenVideoHandler videoHandler;
		public FullVideoHolder(View view) {
			super(view);
			playerView = (VideoPlayerView) view.findViewById(R.id.vpv);
			itemView = view;
			// The cast requires the Context given to the constructor to be an Activity; otherwise
			// creating a holder throws ClassCastException.
			userPlayer = new ManualPlayer((Activity) context, playerView);
			userPlayer.setPlayerGestureOnTouch(false);
		}


		public void initView(final MomentsEntity item) {
			// A new handler is created on every bind and replaces the previous one held in
			// videoHandler.
			videoHandler = FullScreenVideoHandler.create(mContext, itemView, item).setCollectionCallback(new MomentsCollectionHandler.SuccessCollectionCallback() {
				@Override
				public void success(boolean collection, int count) {//这里更新状态和count
					// The position is looked up when the callback fires; an item no longer in
					// the list (e.g. after a refresh) is skipped.
					int position = getData().indexOf(item);
					if (position < 0) {
						return;
					}
					// Updates the entity in the adapter's own list so the next convert reads the
					// new state; no notify call is made, so the row is not rebound here.
					getData().get(position).setCollectioned(collection);  //这个状态变换
					getData().get(position).setCollection_count(count);
				}
			});
		}
	}
}
