/*
 * Hosts the app's five main tabs in a pager that does not swipe, kept in step with a bottom radio
 * bar, and routes incoming deep links and push payloads to the video, live or web screens. Startup
 * runs in a fixed order: initViews binds views before anything touches them, and initData creates
 * userInfoPresenter, which the later forbidden-word and push-tag requests need. The update check
 * runs first; its callback opens the ticket dialog when there is no new version or the update is
 * cancelled. mPosition records the current page and decides whether the head bar and the live-mask
 * overlay show. EventBus events from other screens switch tabs and toggle the two red dots.
 */
package com.zalrador.phonelive.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.ForbiddenBean;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.ActivityTicketEvent;
import com.zalrador.phonelive.event.AuthEvent;
import com.zalrador.phonelive.event.HotSqEvent;
import com.zalrador.phonelive.event.ImageUploadEvent;
import com.zalrador.phonelive.event.LiveMaskClickEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.PushLiveEvent;
import com.zalrador.phonelive.event.SQAttentionEvent;
import com.zalrador.phonelive.event.SQRemindEvent;
import com.zalrador.phonelive.event.TeachMoreSkipEvent;
import com.zalrador.phonelive.event.UnReadMessageEvent;
import com.zalrador.phonelive.fragment.MainCollectionFragmentNew;
import com.zalrador.phonelive.fragment.MainMineFragment;
import com.zalrador.phonelive.fragment.MainSQFragment;
import com.zalrador.phonelive.fragment.MainTeachFragment;
import com.zalrador.phonelive.fragment.MainVideoFragment;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.JPushHelper;
import com.zalrador.phonelive.hepler.UpdateHelper;
import com.zalrador.phonelive.live.ZegoApiManager;
import com.zalrador.phonelive.net.UploadFileBean;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.LivePresenter;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.rongyun.RongYunUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.DeviceConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.NetConnectUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.NoSlideViewPager;

/**
 * 主页
 */
public class MainActivity extends FileUploadActivity {
    /**
     * Starts this activity from any context with an intent that has no extras or data, so Skip and
     * skipScheme find nothing to route.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    private NoSlideViewPager mViewPager;
    private RadioButton mRbCollection;
    private RadioButton mRbVideo;
    private RadioButton mRbTeach;
    private RadioButton mRbMine;
    private RadioButton mRbSq;
    private Dialog activityDialog;
    private ImageView mSQRedPoint;
    private ImageView mIvLiveOpen;
    private ImageView mRedPointMsg;
    private RadioGroup mRgNav;
    /**
     * Index of the current pager page, 0 to 4, in the order used by MainFragmentAdapter; it is
     * saved and restored across recreation.
     */
    private int mPosition = 0;
    /**
     * Passed to requestPermissions and checked again in doNext, so both places must keep the same
     * value.
     */
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1003;
    private UserInfoPresenter userInfoPresenter;
    private UserBean userBean;
    private LivePresenter presenter;

    /**
     * Chains the ticket dialog after the update check: isGetTicket runs only when no newer version
     * exists or the user cancels the update prompt.
     */
    private UpdateHelper helper = new UpdateHelper(getActivity(), new UpdateHelper.UpdateCallBack() {
        @Override
        public void hasNewVersion(boolean hasNew) {
            if (!hasNew) {
                isGetTicket();
            }
        }

        @Override
        public void cancelUpdate() {
            isGetTicket();
        }
    });

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // Order matters: views must be bound before initData sets the adapter, and initData must
        // create userInfoPresenter before getFrobidden and setJPshList use it.
        initViews();
        initData();
        initOnClickListener();
        isLogin();
        skipScheme();
        getGiftList();
        getFrobidden();
        setJPshList();
        // A logged-in user whose stored name is empty is sent to UserAddNameActivity on top of the
        // main screen.
        if (MsXsApplication.getInstance().isLogin()) {
            if (TextUtils.isEmpty(MsXsApplication.getInstance().getAppPreferences().getUserBean().getName())) {
                UserAddNameActivity.launch(getActivity());
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so skipScheme and Skip read the new link or push
        // payload and not the one that first launched the activity.
        setIntent(intent);
        skipScheme();
        Skip();
    }


    /**
     * Routes any push payload, installs the five-page adapter, and then starts the update check,
     * directly or once storage permission is granted.
     */
    public void initData() {
        Skip();
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With five pages and a limit of 5, every tab fragment stays alive once created instead of
        // being torn down when off screen.
        mViewPager.setOffscreenPageLimit(5);
        if (Build.VERSION.SDK_INT >= 21) {
            // If permission is missing, the update check is deferred to doNext, which runs it only
            // when the user grants the request.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);

            } else {
                helper.getNewVerison();
            }
        } else {
            helper.getNewVerison();
        }
        userInfoPresenter = new UserInfoPresenter(getActivity(), null);
    }


    /**
     * 获取敏感词列表
     */

    private void getFrobidden() {
        // Errors are ignored, and an empty or null result leaves Constants.forbiddenList as it
        // was, so the list is replaced only by a non-empty server list.
        userInfoPresenter.getUserApi().getForbidden().subscribe(new Subscriber<ForbiddenBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ForbiddenBean strings) {
                if (strings != null) {
                    if (strings.getForbiddenWords().

                            size() > 0)

                    {
                        Constants.forbiddenList = strings.getForbiddenWords();
                    }

                }


            }
        });
    }

    /**
     * A logged-in user sees the activity dialog only after checkTicket emits a value; a guest sees
     * it at once. A failed check shows nothing.
     */
    public void isGetTicket() {
        if (MsXsApplication.getInstance().isLogin()) {
            userInfoPresenter.getUserApi().checkTicket().subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(String s) {
                    activityDialog = DialogHelper.showActivity(getActivity());
                    activityDialog.show();
                }
            });
        } else {
            activityDialog = DialogHelper.showActivity(getActivity());
            activityDialog.show();
        }
    }

    /**
     * Also runs again on AuthEvent, re-reading the stored user, placing the red dots again and
     * opening the RongYun connection closed in onDestroy.
     */
    private void isLogin() {
        userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        initRedPoint();
        RongYunUtils.Connect(getActivity());
    }

    /**
     * Places the two red-dot images at the top-right corner of the icons of the community and mine
     * buttons, which is possible only after layout gives the buttons their size and position.
     */
    private void initRedPoint() {

        ViewTreeObserver vto = mRbSq.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {

                    if (Build.VERSION.SDK_INT >= 16) {
                        // The listener removes itself on its first call, so the position is
                        // computed once; API 16 renamed the removal method, hence the version
                        // branch.
                        mRbSq.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mRbSq.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

                    int parentWidth = mRbSq.getWidth();
                    int parentHeight = mRbSq.getHeight();
                    int leftWidth = (int) mRbSq.getX();
                    // Index 1 of getCompoundDrawables is the top drawable, the icon drawn above
                    // the button text; without one, the dot keeps its layout position.
                    Drawable drawable = mRbSq.getCompoundDrawables()[1];
                    if (drawable != null) {
                        int imageWidth = drawable.getIntrinsicWidth();
                        int imageHeight = drawable.getIntrinsicHeight();

                        // Example: button x 200, width 180, icon 60 wide, dimen_10 resolving to 10
                        // px gives 200 + 60 + 60 - 10 = 310, putting the dot 10 px inside the
                        // icon's right edge.
                        int redPointPaddingLeft = (int) (leftWidth + (parentWidth - imageWidth) / 2 + imageWidth - getResources().getDimension(R.dimen.dimen_10));
                        // Example: button height 120 and icon height 60 give (120 - 60) / 2 - 5 =
                        // 25, so the dot sits 5 px above the top of a vertically centred icon.
                        int redPointPaddingTop = (parentHeight - imageHeight) / 2 - 5;
                        lp.setMargins(redPointPaddingLeft, redPointPaddingTop, 0, 0);
                        mSQRedPoint.setLayoutParams(lp);
                    }

                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        });

        ViewTreeObserver vto1 = mRbMine.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {

                    if (Build.VERSION.SDK_INT >= 16) {
                        mRbMine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mRbMine.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

                    int parentWidth = mRbMine.getWidth();
                    int parentHeight = mRbMine.getHeight();
                    int leftWidth = (int) mRbMine.getX();
                    // Same placement as for the community button, applied to the unread-message
                    // dot over the mine button's top icon.
                    Drawable drawable = mRbMine.getCompoundDrawables()[1];
                    if (drawable != null) {
                        int imageWidth = drawable.getIntrinsicWidth();
                        int imageHeight = drawable.getIntrinsicHeight();

                        int redPointPaddingLeft = (int) (leftWidth + (parentWidth - imageWidth) / 2 + imageWidth - getResources().getDimension(R.dimen.dimen_10));
                        int redPointPaddingTop = (parentHeight - imageHeight) / 2 - 5;
                        lp.setMargins(redPointPaddingLeft, redPointPaddingTop, 0, 0);
                        mRedPointMsg.setLayoutParams(lp);
                    }

                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        });

        // Guests never get the community reminder, so its red dot is hidden by posting a false
        // SQRemindEvent that onEventMainThread handles.
        if (!MsXsApplication.getInstance().isLogin()) {
            EventBus.getDefault().post(new SQRemindEvent(false));
        }
    }

    private void initOnClickListener() {

        // Maps each bottom button to a page: collection 0, teach 1, find 2, community 3, mine 4.
        // The head bar shows only on pages 0 and 4.
        mRgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_collection) {
                    mPosition = 0;
                    mViewPager.setCurrentItem(0, false);
                    getHeadBarView().setVisibility(View.VISIBLE);
                } else if (i == R.id.rb_find) {
                    mPosition = 2;
                    mViewPager.setCurrentItem(2, false);
                    getHeadBarView().setVisibility(View.GONE);
                } else if (i == R.id.rb_teach) {
                    mPosition = 1;
                    mViewPager.setCurrentItem(1, false);
                    getHeadBarView().setVisibility(View.GONE);
                } else if (i == R.id.rb_sq) {
                    mPosition = 3;
                    mViewPager.setCurrentItem(3, false);
                    getHeadBarView().setVisibility(View.GONE);
                    // Entering the community tab also tells listeners through SQAttentionEvent, as
                    // HotSqEvent does when it jumps there.
                    EventBus.getDefault().post(new SQAttentionEvent(true));
                } else if (i == R.id.rb_mine) {
                    mPosition = 4;
                    mViewPager.setCurrentItem(4, false);
                    getHeadBarView().setVisibility(View.VISIBLE);
                }

            }
        });

        // Keeps the bottom bar in step when the page changes from code: setCurrentItem(1) from
        // ActivityTicketEvent checks mRbTeach, whose listener above then hides the head bar.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                switch (position) {
                    case 0:
                        mRbCollection.setChecked(true);
                        break;
                    case 1:
                        mRbTeach.setChecked(true);
                        break;
                    case 2:
                        mRbVideo.setChecked(true);
                        break;
                    case 3:
                        mRbSq.setChecked(true);
                        break;
                    case 4:
                        mRbMine.setChecked(true);
                        break;
                }

                // Rechecked on every page change because the overlay depends on mPosition being 4.
                isShowLiveTips();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping the overlay stores liveShow as true, so isShowLiveTips keeps it hidden from then
        // on, and posts LiveMaskClickEvent for other listeners.
        mIvLiveOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsXsApplication.getInstance().getAppPreferences().setLiveShow(true);
                mIvLiveOpen.setVisibility(View.GONE);
                EventBus.getDefault().post(new LiveMaskClickEvent(true));
            }
        });
    }

    /**
     * Shows the full-screen live mask only when a user is present, the user's type is 1, page 4 is
     * current and the mask has not been dismissed before; all other cases hide it.
     */
    private void isShowLiveTips() {
        UserBean bean = MsXsApplication.getInstance().getUserBean();
        if (bean != null && bean.getType() == 1 && mPosition == 4) {
            if (!MsXsApplication.getInstance().getAppPreferences().isLiveShow()) {
                mIvLiveOpen.setVisibility(View.VISIBLE);
            } else {
                mIvLiveOpen.setVisibility(View.GONE);
            }
        } else {
            mIvLiveOpen.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        setBarImage();
        presenter = new LivePresenter(getActivity());
        mViewPager = (NoSlideViewPager) findViewById(R.id.viewpager);
        mRbCollection = (RadioButton) findViewById(R.id.rb_collection);
        mRbVideo = (RadioButton) findViewById(R.id.rb_find);
        mRbTeach = (RadioButton) findViewById(R.id.rb_teach);
        mRbMine = (RadioButton) findViewById(R.id.rb_mine);
        mRbSq = (RadioButton) findViewById(R.id.rb_sq);
        mRgNav = (RadioGroup) findViewById(R.id.rg_nav);
        mSQRedPoint = (ImageView) findViewById(R.id.img_red_point);
        mRedPointMsg = (ImageView) findViewById(R.id.img_red_point_msg);
        // The screen size is read only to be logged.
        int[] s = MetricsUtils.getAppScreenHight(getActivity());

        LogUtils.e("error", "width =" + s[0] + "height=" + s[1]);
        if (!NetConnectUtils.isNetworkAvailable(getActivity())) {
            // Passes 0 when no network is available at startup and 8 otherwise; the check runs
            // once here.
            showNetError(0);
        } else {
            showNetError(8);
        }
        // The overlay is built in code and added to the window content view with match_parent
        // size, so it covers the whole screen including the bottom bar; it starts hidden.
        mIvLiveOpen = new ImageView(getActivity());
        mIvLiveOpen.setImageResource(R.mipmap.ic_live_mask);
        mIvLiveOpen.setAlpha(0.8f);
        mIvLiveOpen.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvLiveOpen.setVisibility(View.GONE);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mIvLiveOpen, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Re-broadcasts a finished upload, with the local image file, as an ImageUploadEvent so
     * fragments on this screen can use it; a null result posts nothing.
     */
    @Override
    public void onNetDealBitmap(UploadFileBean uploadImageBean) {
        super.onNetDealBitmap(uploadImageBean);
        if (uploadImageBean != null) {
            EventBus.getDefault().post(new ImageUploadEvent(uploadImageBean.getImg(), getImageFile()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share and third-party login flows started from this
        // activity receive their callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the last back press, set at construction so the first press after launch is compared
     * against creation time.
     */
    private long startTime;

    public MainActivity() {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. Example: created at 1000, press at 4000 gives
        // 3000 > 2000, so a toast shows and startTime becomes 4000; press at 5500 gives 1500, so
        // the app exits.
        if (System.currentTimeMillis() - startTime > 2000) {
            startTime = System.currentTimeMillis();
            ToastUtils.showshort(getApplication(), "再按一次退出程序");
        } else {
            ToastUtils.getToastInsance(getApplication()).cancel();
            startTime = System.currentTimeMillis();
            // The Zego SDK is released before System.exit ends the whole process, skipping the
            // normal activity teardown.
            ZegoApiManager.getInstance().releaseSDK();
            System.exit(0);
        }
    }

    /**
     * Supplies the five tab fragments in a fixed position order; the radio listener,
     * onPageSelected and the EventBus handlers all rely on these indices.
     */
    public class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Each position builds a new fragment; FragmentPagerAdapter calls getItem only
                    // when the fragment for that position is not already in the FragmentManager.
                    fragment = MainCollectionFragmentNew.newInstance();
                    break;
                case 1:
                    fragment = MainTeachFragment.newInstance();
                    break;
                case 2:
                    fragment = MainVideoFragment.newInstance();
                    break;
                case 3:
                    fragment = MainSQFragment.newInstance();
                    break;
                case 4:
                    fragment = MainMineFragment.newInstance();
                    // Positions outside 0 to 4 would yield null, but getCount limits the pager to
                    // these five.
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager to treat every fragment as stale whenever the data set
            // is reported changed.
            return POSITION_NONE;
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the page index so onRestoreInstanceState can set the head bar to match the
        // restored page.
        outState.putInt("position", mPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt("position");
            // Hides the head bar for pages 1, 2 and 3, the same pages the radio listener hides it
            // for.
            if (mPosition == 1 || mPosition == 3 || mPosition == 2) {
                getHeadBarView().setVisibility(View.GONE);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the storage request is handled: a grant starts the update check and, through its
     * callback, the ticket dialog; a denial shows a tip and skips both; an empty result array is
     * reported to MobclickAgent.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    helper.getNewVerison();
                } else {
                    showErrorTip("请到设置中开放对本引用的权限");
                }
            } else {
                MobclickAgent.reportError(getActivity(), "grantResults.length:<0");
            }
        }
    }


    /**
     * 跳转Scheme
     */
    private void skipScheme() {
        // Handles a deep link whose type query parameter is 2 for a live room or 1 for a video;
        // links without data or type, or with other type values, are ignored.
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        System.out.println("scheme:" + scheme);
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            if (type != null) {
                if (type.equals("2")) {
                    String publishId = uri.getQueryParameter("publishId");
                    String channelId = uri.getQueryParameter("channelId");
                    String streamAlias = uri.getQueryParameter("streamAlias");
                    String title = uri.getQueryParameter("title");
                    String publishName = uri.getQueryParameter("publishName");
                    String publishAvatar = uri.getQueryParameter("publishAvatar");
                    String image = uri.getQueryParameter("image");
                    uri.getQueryParameter("duration");
                    // The LiveBean is filled from the query parameters, but only its live id is
                    // passed on to LivePlayActivity.
                    LiveBean bean = new LiveBean();
                    bean.setPublishName(publishName);
                    // publishId must be numeric. A missing or non-numeric value makes
                    // Integer.valueOf throw NumberFormatException, and the link is then ignored.
                    try {
                        bean.setPublishId(Integer.valueOf(publishId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    bean.setChannelId(channelId);
                    bean.setStreamAlias(streamAlias);
                    bean.setImage(image);
                    bean.setPublishAvatar(publishAvatar);
                    bean.setTitle(title);
                    bean.setLiveId(uri.getQueryParameter("liveId"));
                    // Opens the player only when the link's publisher is not the current user and
                    // Code.LIVE_LIVING_TYPE is not 1. Example: user id "42" and publishId 42 give
                    // "42".equals("42"), so the own-stream message is posted instead.
                    if (!MsXsApplication.getInstance().getUserBean().getUserId().equals(bean.getPublishId() + "") && Code.LIVE_LIVING_TYPE != 1) {
                        LivePlayActivity.launch(getActivity(), bean.getLiveId() + "");
                    } else {
                        String str = "";
                        if (Code.LIVE_LIVING_TYPE == 1) {
                            // When LIVE_LIVING_TYPE is 1 the live_tips_living text takes priority
                            // over the own-stream text.
                            str = DeviceConfig.context.getString(R.string.live_tips_living);
                        } else {
                            str = "不能收看自己的直播哦";
                        }
                        EventBus.getDefault().post(new PushLiveEvent(str));
                    }
                } else if (type.equals("1")) {
                    String videoId = uri.getQueryParameter("videoId");
                    // A missing or non-numeric videoId throws NumberFormatException here, and the
                    // link is dropped without opening anything.
                    try {
                        VideoDetailsActivity.launch(getActivity(), Integer.valueOf(videoId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Reads a push payload from the json extra and switches on its classify field: 1 opens a
     * video, 2 a live room, 3 a web page; other values do nothing.
     */
    private void Skip() {
        String extras = getIntent().getStringExtra("json");
        // No payload means a normal launch; the empty or null value is only logged.
        if (TextUtils.isEmpty(extras)) {
            LogUtils.d("Pushjson", extras + "");
        } else {
            try {
                JSONObject extraJson = new JSONObject(extras);
                String str;
                // A payload lacking classify or a field its case reads throws JSONException,
                // caught below, so nothing opens.
                int msgType = extraJson.getInt("classify");
                switch (msgType) {
                    case 1://视频
                        int VideoId = extraJson.getInt("videoId");
                        // While LIVE_LIVING_TYPE is 1, the video is not opened and the
                        // live_tips_living message is posted as a PushLiveEvent instead.
                        if (Code.LIVE_LIVING_TYPE == 1) {  //拦截视频播放
                            str = DeviceConfig.context.getString(R.string.live_tips_living);
                            EventBus.getDefault().post(new PushLiveEvent(str));
                        } else {
                            VideoDetailsActivity.launch(getActivity(), VideoId);
                        }

                        break;
                    case 2://直播
                        Gson gson = new Gson();
                        // The whole payload is parsed into a LiveBean with Gson, so its keys must
                        // match LiveBean's field names.
                        LiveBean bean = gson.fromJson(extras, LiveBean.class);
                        // Same rule as for deep links: the user's own stream, or LIVE_LIVING_TYPE
                        // being 1, posts a message instead of opening the player.
                        if (!MsXsApplication.getInstance().getUserBean().getUserId().equals(bean.getPublishId() + "") && Code.LIVE_LIVING_TYPE != 1) {
                            LivePlayActivity.launch(getActivity(), bean.getLiveId() + "");
                        } else {
                            if (Code.LIVE_LIVING_TYPE == 1) {
                                str = DeviceConfig.context.getString(R.string.live_tips_living);
                            } else {
                                str = "不能收看自己的直播哦";
                            }
                            EventBus.getDefault().post(new PushLiveEvent(str));
                        }

                        break;
                    case 3:
                        int previewId = extraJson.getInt("previewId");
                        String title = extraJson.getString("title");
                        if (Code.LIVE_LIVING_TYPE == 1) {  //拦截活动页面播放
                            str = DeviceConfig.context.getString(R.string.live_tips_living);
                            EventBus.getDefault().post(new PushLiveEvent(str));
                        } else {
                            // The page URL is BaseApi.URL_ADVANCE with previewId appended, opened
                            // with the payload's title.
                            HtmlActivity.launch(getActivity(), title, BaseApi.URL_ADVANCE + previewId);
                        }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取礼物列表
     */
    private void getGiftList() {
        // Errors are ignored, so the application-wide gift list is set only after a successful
        // response.
        presenter.getApi().getGiftList().subscribe(new Subscriber<ArrayList<GiftBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<GiftBean> giftBeen) {
                MsXsApplication.getInstance().setGiftList(giftBeen);
            }
        });
    }

    /**
     * 设置极光推送别名;
     */
    public void setJPshList() {
        // Guests and failed requests set push tags to null; a logged-in user gets one tag per
        // followed user, made by prefixing live_ to that user's id.
        if (!MsXsApplication.getInstance().isLogin()) {
            JPushHelper.setAliasAndTags(getApplicationContext(), null);
        } else {
            userBean = MsXsApplication.getInstance().getUserBean();
            // The user id comes from the application's current user bean, which is also stored
            // back into the userBean field here.
            userInfoPresenter.getUserApi().getAttentionList(userBean.getUserId(), "",1, 1, 1000).subscribe(new Subscriber<BaseListBean<UserBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    JPushHelper.setAliasAndTags(getApplicationContext(), null);
                }

                @Override
                public void onNext(BaseListBean<UserBean> userBeanBaseListBean) {
                    // The HashSet drops duplicate ids, and an empty follow list still sends an
                    // empty set rather than null.
                    Set<String> set = new HashSet<>();
                    if (userBeanBaseListBean.getList().size() != 0) {
                        for (UserBean userBean : userBeanBaseListBean.getList()) {
                            set.add("live_" + userBean.getUserId());
                        }
                    }
                    JPushHelper.setAliasAndTags(getApplicationContext(), set);
                }
            });
        }
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so these handlers may change
     * views directly.
     */
    public void onEventMainThread(SQRemindEvent event) {
        if (event.isRemind()) {
            mSQRedPoint.setVisibility(View.VISIBLE);
        } else {
            mSQRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Jumps to the community page and does the same head-bar and SQAttentionEvent steps as tapping
     * its button.
     */
    public void onEventMainThread(HotSqEvent event) {
        if (event.isSkip()) {
            mViewPager.setCurrentItem(3, false);
            getHeadBarView().setVisibility(View.GONE);
            EventBus.getDefault().post(new SQAttentionEvent(true));
        }
    }

    /**
     * Any unread count above zero shows the message dot on the mine button; zero or less hides it.
     */
    public void onEventMainThread(UnReadMessageEvent event) {
        if (event.getCount() > 0) {
            mRedPointMsg.setVisibility(View.VISIBLE);
        } else {
            mRedPointMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the teach page and closes the activity dialog opened by isGetTicket if it is
     * still showing.
     */
    public void onEventMainThread(ActivityTicketEvent event) {
        if (event.isSkip) {
            mViewPager.setCurrentItem(1);
            if (activityDialog.isShowing()) {
                activityDialog.dismiss();
            }
        }

    }

    public void onEventMainThread(AuthEvent event) {
        if (event.isAuth()) {
            isLogin();
        }
    }

    /**
     * Switches to the teach page; onPageSelected then checks its button and the radio listener
     * hides the head bar.
     */
    public void onEventMainThread(TeachMoreSkipEvent event) {
        if (event.isSkip()) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * After login the push tags are rebuilt for the new user, and the live-mask overlay is
     * rechecked because the user type may now be 1.
     */
    public void onEventMainThread(LoginEvent event) {
        setJPshList();
        isShowLiveTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "onDestroy");
        //退出融云连接
        RongYunUtils.LoginOut();
    }
}
