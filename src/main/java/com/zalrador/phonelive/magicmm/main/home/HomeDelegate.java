/*
 * Home tab fragment that shows a swipe-refresh list driven by RefreshHandler, runs start-up checks
 * and opens secondary screens from the section "all" links. onBindView builds the handler with a
 * HomeDataConverter and this fragment as click listener, then registers both on RxBus.
 * onLazyInitView later uses that handler to load the first page, so it must run after binding.
 * Each lazy start also fetches the lottery flag and checks for the first-run guide. After an 800
 * ms delay it asks for storage permission before checking for an app update, and onDestroy undoes
 * both RxBus registrations.
 */
package com.zalrador.phonelive.magicmm.main.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.RookieGiftDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.UpdateDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.guidedialog.GuideFullDialog;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.util.common.PackageManagerUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.IDelegateClickListener;
import com.zalrador.phonelive.magicmm.base.bottom.BottomItemDelegate;
import com.zalrador.phonelive.magicmm.base.common.LotteryDrawDialog;
import com.zalrador.phonelive.magicmm.main.MmBottomDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.UpdateEntity;
import com.zalrador.phonelive.magicmm.main.home.handler.RefreshHandler;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.HomeSomeSecondaryActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.SearchActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.StarListActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 主页
 */
public class HomeDelegate extends BottomItemDelegate implements IDelegateClickListener{

    /**
     * Filled by ButterKnife when the view is bound and null until then, so initRefreshLayout and
     * RefreshHandler.create must not run earlier.
     */
    @BindView(R.id.home_srl)
    SwipeRefreshLayout mRefreshLayout = null;

    @BindView(R.id.home_nest_scroll_view)
    NestedScrollView mNestedScrollView = null;

    @OnClick(R.id.home_iv_search)
    void clickIvSearch(){
        SearchActivity.startActivity(getContext());
    }

    @OnClick(R.id.home_daily_tv_all)
    void clickDailyAll(){
        // Each click handler passes a literal code to onClickTitleAll, and the code opens a screen
        // only when it equals one of the ItemType case constants there.
        onClickTitleAll(2);
    }

    @OnClick(R.id.home_star_tv_all)
    void clickStarAll(){
        onClickTitleAll(3);
    }

    @OnClick(R.id.home_sale_tv_all)
    void clickSaleAll(){
        onClickTitleAll(4);
    }

    @OnClick(R.id.home_category_tv_all)
    void clickCategoryAll(){
        onClickTitleAll(9);
    }

    private RefreshHandler mRefreshHandler = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_home;
    }

    @SuppressLint("ResourceAsColor")
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // The spinner scales in and travels between offsets 120 and 300 px from the top during a
        // pull.
        mRefreshLayout.setProgressViewOffset(true, 120, 300);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        // Passes page 0, the home page type and two relative API paths to the handler created in
        // onBindView; if onBindView has not run, mRefreshHandler is null and this throws
        // NullPointerException.
        mRefreshHandler.firstPage(0,ItemType.HOME_FIRST_PAGE,"api/video/home","api/common/banner");
        // The permission request, and the update check behind it, waits 800 ms on a Handler tied
        // to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        },800);
        lotteryDrawActivity();
        FPFGuideJudge();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // RefreshHandler gets the hosting activity, the refresh layout, a fresh HomeDataConverter
        // and this fragment as click listener; it is then given the scroll view and a back
        // reference before being registered.
        mRefreshHandler = RefreshHandler.create(getProxyActivity(),mRefreshLayout,new HomeDataConverter(),this);
        mRefreshHandler.setNestedScrollView(mNestedScrollView);
        mRefreshHandler.setHomeDelegate(this);
        //注册一下事件
        RxBus.get().register(mRefreshHandler);
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(mRefreshHandler);
        RxBus.get().unregister(this);
    }

    private void checkUpdateApk() {
        RestClient.builder()
                .url("api/common/version?version=6")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<UpdateEntity> updateEntity = JSON.parseObject(response,
                                new TypeReference<MmEntity<UpdateEntity>>() {
                                });
                        // Only the first entry of the returned data list is read, and an empty
                        // list throws IndexOutOfBoundsException. The dialog opens with that
                        // entry's download URL only when it says an update exists.
                        UpdateEntity update = updateEntity.getData().get(0);
                        if (update.isUpdate()){
                            UpdateDialog.updateDialogShow(getContext(),update.getDown_url());
                        }
                    }
                })
                .build()
                .get();
    }

    private void checkPermission() {
        // RxPermissions requests the runtime permission through the proxy activity and emits true
        // when it is granted, false otherwise.
        final RxPermissions rxPermissions = new RxPermissions(getProxyActivity());
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // If permission is denied, the update check is skipped. The dialog instead
                        // offers a shortcut to this app's settings page, and cancel does nothing.
                        if (aBoolean){
                            checkUpdateApk();
                        }else {
                            UpdateDialog.showNormalDialog(getContext(),"","没有权限, 你需要去设置中开启读取手机存储 ","取消","去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //取消操作
                                }
                            },new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens this app's page in the system settings, using a
                                    // package: URI built from the app's own package name.
                                    getContext().startActivity(new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getContext().getPackageName(), null)));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * @param type    2：精选推荐，3：名人星愿，4：特价放送，9：分类
     */
    public void onClickTitleAll(int type){
        // Unknown codes reach default and do nothing. The daily, sale and category codes open
        // HomeSomeSecondaryActivity with type and title extras, and the star code opens
        // StarListActivity with no extras.
        switch (type){
            case ItemType.TITLE_RECYCLER:
                //精选推荐
                Intent intent2 = new Intent(getProxyActivity(), HomeSomeSecondaryActivity.class);
                // The daily list is opened with the content type of its home row,
                // TITLE_RECYCLER_IMAGE_INTRODUCTION, not with the case constant itself.
                intent2.putExtra("type",ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION);
                intent2.putExtra("title","精选推荐");
                startActivity(intent2);
                break;
            //明星大道
            case ItemType.TITLE_SPECIAL_CARD:
                startActivity(new Intent(getProxyActivity(), StarListActivity.class));
                break;
            case ItemType.TITLE_RECYCLER_LIST:
                //特价放送
                Intent intent4 = new Intent(getProxyActivity(), HomeSomeSecondaryActivity.class);
                intent4.putExtra("type",ItemType.TITLE_RECYCLER_LIST);
                intent4.putExtra("title", "特价放送");
                startActivity(intent4);
                break;
            case ItemType.TITLE_RECYCLER_THREE_INTRODUCTION:
                Intent intent9 = new Intent(getProxyActivity(), HomeSomeSecondaryActivity.class);
                intent9.putExtra("type",ItemType.TITLE_RECYCLER_THREE_INTRODUCTION);
                intent9.putExtra("title", "全部分类");
                startActivity(intent9);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TaoTao", "onResume: " );
        // The gift dialog appears on a resume only when the stored invite value is non-empty and
        // not "0". That value is passed to the dialog, and AccountManager.setInviteMAGB() is
        // called right after show.
        String magb = AccountManager.getInviteMAGB();
        if (!TextUtils.isEmpty(magb)) {
            if (!"0".equals(magb)){
                //不为空的时候
                RookieGiftDialog giftDialog = new RookieGiftDialog(getContext(), magb);
                giftDialog.show();
                AccountManager.setInviteMAGB();
            }
        }
    }

    private void FPFGuideJudge(){
        String version = PackageManagerUtil.getVersion(getContext());
        // The guide runs only when the installed version name is exactly "4.5.0" and
        // AccountManager reports a first home visit for it.
        if ("4.5.0".equals(version)){
            //判断是否本app内从未正式启动过该版本
            if (AccountManager.isFirstVersionFiveHome()){
                GuideFullDialog guideFullDialog = new GuideFullDialog(getContext(), 1);
                //给fragment传递事件完成整个流程，
                guideFullDialog.setCoinGuideFirstOverListener(new GuideFullDialog.CoinGuideFirstOverListener() {
                    @Override
                    public void firstOver(boolean success) {
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof MmBottomDelegate){
                            ((MmBottomDelegate)parentFragment).switchBottomButtonMine();
                        }
                    }
                });
                guideFullDialog.show();
            }
        }
    }

    private void lotteryDrawActivity(){
        RestClient.builder()
                .url("api/common/activity")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Reads data.show and data.url from the response; despite its name, userId
                        // holds the show flag, and the lottery dialog opens with that url only
                        // when it equals 1.
                        JSONObject profileJson = JSON.parseObject(response).getJSONObject("data");
                        int userId = profileJson.getInteger("show");
                        String url = profileJson.getString("url");
                        if (userId == 1){
                            new LotteryDrawDialog(getContext(),url).show();
                        }
                    }
                })
                .build()
                .get();
    }
}
