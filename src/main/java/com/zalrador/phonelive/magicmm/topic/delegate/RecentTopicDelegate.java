/*
 * Sets up the shared DynamicVideoDelegate feed for one topic's "最新" tab: sort 0, data type 0, no
 * bottom padding, with the topic id read from the fragment's "bundle" argument. The fragment is
 * registered on RxBus between onCreate and onDestroy, so login, logoff and dynamic-update events
 * set the inherited mUpdateData flag.
 */
package com.zalrador.phonelive.magicmm.topic.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magicmm.main.moments.delegate.DynamicVideoDelegate;

public class RecentTopicDelegate extends DynamicVideoDelegate {


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must stay paired with the unregister in onDestroy so the bus stops delivering to this
		// fragment once it is gone.
		RxBus.get().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.get().unregister(this);
	}

	@Subscribe(
			tags = {
					@Tag("login_success"),
					@Tag("logoff_success"),
					@Tag("update_dynamic"),
			},
			thread = EventThread.IO
	)
	public void userInfoUpdate(String userId) {
		// Delivered on the IO thread; only the flag changes and userId is not used.
		mUpdateData = true;
	}


	@Override
	public String getTitle() {
		return "最新";
	}

	@Override
	protected int getSort() {
		// Sort 0 is the only setting that differs from the hot tab, which passes 1.
		return 0;
	}

	@Override
	protected int getDataType() {
		return 0;
	}

	@Override
	protected String getTopicId() {
		return mTopicId;
	}

	@Override
	public int getPaddingBottom() {
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before super.onCreateView builds the view; a fragment created without arguments
		// throws NullPointerException here.
		mTopicId = getArguments().getString("bundle");
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
