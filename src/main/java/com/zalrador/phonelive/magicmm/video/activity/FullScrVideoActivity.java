/*
 * Hosts a two-page ViewPager: page 0 is a full-screen video feed, page 1 the home page of the
 * author of the video being watched. Launch values arrive as intent extras, are copied into fields
 * by initParams and forwarded unchanged as the video fragment's arguments, so initParams has to
 * run before initView. Opening page 1 by swiping or by tapping the avatar pauses the current
 * player and reloads the profile only when the author changed. Back on page 1 returns to the
 * video, and selecting page 0 restarts playback.
 */
package com.zalrador.phonelive.magicmm.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;

import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQShareListener;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.ShareParamsHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.mine.handler.UserHomeHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.delegate.FullScreenVideoFragment;
import com.zalrador.phonelive.magicmm.video.delegate.PersonFragment;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoHandler;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 满屏幕视频观看 Activity
 */

public class FullScrVideoActivity extends BaseActivity implements FullScreenVideoHandler.ClickCivHeadListener {
	/**
	 * True while the profile page is selected; onKeyDown uses it to turn Back into a return to the
	 * video page.
	 */
	private boolean mIsShowPerson;
	private String mMomentsId;
	private int mResPageNo;
	private int mFrom;
	private String mUserId;
	private int mSort;
	private String mTopicId;
	private int mType;
	/**
	 * Author whose profile is loaded on page 1; it starts empty, so the first visit loads any
	 * author with a non-empty id.
	 */
	private String mPersonUserId="";

	/**
	 * Writes the extras that initParams reads back under the same keys; an Intent built without
	 * them yields -1 for the ints (1 for page_no) and null for the strings.
	 */
	public static void startFullScrActivity(Context context, int type, String topicId, int sort, String userId, int from, int respageno, String moments_id) { //一个跳转进去
		Intent intent = new Intent(context, FullScrVideoActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("topic_id", topicId);
		intent.putExtra("sort", sort);
		intent.putExtra("user_id", userId);
		intent.putExtra("from", from);
		intent.putExtra("page_no", respageno);
		intent.putExtra("moments_id", moments_id);
		context.startActivity(intent);
	}

	ViewPager mVp;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delegate_temp);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		StatusBarCompat.translucentStatusBar(this, true);
		// Must come before initView, because getFullSVFragment copies these fields into the
		// fragment arguments.
		initParams();
		initView();
	}

	private void initParams() {
		mType = getIntent().getIntExtra("type",-1);
		mTopicId = getIntent().getStringExtra("topic_id");
		mSort = getIntent().getIntExtra("sort",-1);
		mUserId = getIntent().getStringExtra("user_id");
		mFrom = getIntent().getIntExtra("from",-1);
		mResPageNo = getIntent().getIntExtra("page_no", 1);
		mMomentsId = getIntent().getStringExtra("moments_id");
	}

	private void initView() {
		mVp = (ViewPager) findViewById(R.id.vp);

		// Insertion order fixes the page indexes, video at 0 and profile at 1, which
		// onPageSelected, onKeyDown and clickCivHead all depend on.
		List<Fragment> fragments = new ArrayList<>();
		final PersonFragment person = new PersonFragment();
		final FullScreenVideoFragment fullSVFragment = getFullSVFragment();
		// Avatar taps come back through clickCivHead, which switches the pager to the profile
		// page.
		fullSVFragment.setHeadListener(this);
		fragments.add(fullSVFragment);//视频播放的fragment
		fragments.add(person);//个人主页的fragment
		List<String> title = new ArrayList<>();
		title.add("video");
		title.add("person");
		FullScreenVideoFragmentAdapter fullScreenVideoFragmentAdapter = new FullScreenVideoFragmentAdapter(getSupportFragmentManager(), fragments, title);
		mVp.setAdapter(fullScreenVideoFragmentAdapter);
		mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					mIsShowPerson = false;
					// The current player may be null, so playback resumes only when one exists.
					if (fullSVFragment.getCurPlayer()!=null){
						fullSVFragment.getCurPlayer().startPlayer(); //启动播放

					}
				} else if (position == 1) {
					mIsShowPerson = true;
					if (fullSVFragment.getCurPlayer()!=null){
						fullSVFragment.getCurPlayer().onPause(); //暂停

					}
					MomentsEntity curMoments = fullSVFragment.getCurMoments(); //当前动态
					// Reloads only when the author differs from the last one loaded: swiping back
					// and forth on the same video keeps the page, while moving to another author's
					// video and opening page 1 rebuilds it.
					if (curMoments!=null && !mPersonUserId.equals(curMoments.getUser_id())){ //这个跟上次不一样的话就
						mPersonUserId = curMoments.getUser_id();
						// person.getView() is null until the profile fragment has created its
						// view.
						UserHomeHandler.create(FullScrVideoActivity.this, person.getView(), mPersonUserId,
								AccountManager.getSessionId(), curMoments.getUser_name(), curMoments.getUser_image_url(), 2)
								.setAdapterViewPager(mVp)
								.initData();
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both QQ share request codes go to the Tencent SDK with the shared listener and record
		// one share on the shared holder; any other code goes straight to super.
		if(requestCode == 10103){
				Tencent.onActivityResultData(requestCode, resultCode, data,QQShareListener.getInstance());
			ShareParamsHolder.getInstance().setShareCount(1);
		}else if (requestCode==10104){
			Tencent.onActivityResultData(requestCode, resultCode, data,QQShareListener.getInstance());
			ShareParamsHolder.getInstance().setShareCount(1);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Uses the same keys as the intent extras and reads the fields initParams filled.
	 */
	private FullScreenVideoFragment getFullSVFragment() {
		FullScreenVideoFragment videoFragment = new FullScreenVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", mType);
		bundle.putString("topic_id", mTopicId);
		bundle.putInt("sort", mSort);
		bundle.putString("user_id", mUserId);
		bundle.putInt("from", mFrom);
		bundle.putInt("page_no", mResPageNo);
		bundle.putString("moments_id", mMomentsId);
		videoFragment.setArguments(bundle);
		return videoFragment;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
			// On the profile page Back is consumed and setCurrentItem(0) fires onPageSelected(0),
			// which resumes playback; on the video page the key falls through to super.
			if (mIsShowPerson) {
				mVp.setCurrentItem(0);
				handle = true;
			} else {
				handle = super.onKeyDown(keyCode, event);
			}
		} else {
			handle = super.onKeyDown(keyCode, event);
		}
		return handle; // 注意这里，我们return ，所以我们只有自己处理了按键信息主activity才不会处理
	}

	@Override
	public void clickCivHead() { //头像
		// mVp is assigned in initView; selecting page 1 fires onPageSelected, which pauses the
		// player and loads the author's profile.
		if (mVp!=null){
			mVp.setCurrentItem(1);
		}
	}
}
