/*
 * Application subclass that sets up the app's process-wide services once at startup and then holds
 * shared state: preferences, login state, the gift list and a live-mode flag. onCreate first
 * stores the instance and context in static fields. It then loads preferences and registers an
 * HTTP interceptor that adds device and token headers to requests. After that it starts push,
 * streaming, location, sharing and Rong IM in a fixed order. Later code reaches the shared state
 * through getInstance and the accessors, which read the preferences object created during startup.
 */
package com.zalrador.phonelive.base;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.hepler.AppPreferences;
import com.zalrador.phonelive.hepler.BDLocationHelper;
import com.zalrador.phonelive.hepler.JPushHelper;
import com.zalrador.phonelive.live.ZegoApiManager;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.net.ApiConnectionFactory;
import com.zalrador.phonelive.net.component.HTTPType;
import com.zalrador.phonelive.three.rongyun.CustomExtensionModule;
import com.zalrador.phonelive.three.rongyun.FakeServer;
import com.zalrador.phonelive.three.rongyun.LiveKit;
import com.umeng.analytics.MobclickAgent;
import com.zd.umshare.ShareUtils;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import z.ld.utils.utils.PhoneUtils;

public class MsXsApplication extends MultiDexApplication {

    public static MsXsApplication application;
    /**
     * Returned by the overridden getApplicationContext, so it stays null until onCreate assigns
     * it.
     */
    public static Context sApplicationContext;
    /**
     * Created in initCache; every preference read here, including those in the HTTP interceptor,
     * depends on it being set.
     */
    private AppPreferences appPreferences;
    public boolean isShowLiveModel = true;
    /**
     * Null until setGiftList is called; getGiftList hides that from callers.
     */
    private ArrayList<GiftBean> giftList;

    public static MsXsApplication getInstance() {
        if (application == null) {
            application = new MsXsApplication();
        }
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One try wraps every step, so an exception in any call skips all later steps while the
        // app keeps running.
        try {
            // These assignments come first because getApplicationContext returns
            // sApplicationContext, and later steps pass that context on.
            application = this;
            sApplicationContext = this;
            Magic.init(this);// the magic part and WXEntryActivity read its context, handler and host
            // Must run before initJPush, since setJPush reads the preferences created here.
            initCache();//初始化缓存
            initHTTPSetting();//初始化网络设置
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            ZegoApiManager.getInstance().initSDK(getApplicationContext());
            initJPush();
            BDLocationHelper.getInstance().init(getApplicationContext());
            ShareUtils.initShare(getApplicationContext());
            RongIM.init(this, FakeServer.getAppKey());
            LiveKit.init(this);
            // Placed after RongIM.init so the extension modules are edited once the IM kit has
            // been initialized.
            banRYunFileModel();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * 初始化极光推送
     */
    public void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Push is initialized before the saved switch is read, so turning push off means stopping
        // it afterwards rather than never starting it.
        setJPush();
    }

    public void setJPush() {
        boolean isJPust = MsXsApplication.getInstance().getAppPreferences().isJPush();
        boolean isSound = MsXsApplication.getInstance().getAppPreferences().isSound();
        boolean isVibration = MsXsApplication.getInstance().getAppPreferences().isVibration();
        JPushHelper.getInstance(getApplicationContext())
                .setCustomNotificationBuilder()
                .setSound(isSound)
                .setVibrate(isVibration)
                .create();

        // Stops push only when the user has turned it off; the sound and vibration settings above
        // are applied either way.
        if (!isJPust) {
            JPushInterface.stopPush(getApplicationContext());
        }
    }

    public void banRYunFileModel() {
        // Finds the first module that is a DefaultExtensionModule, subclasses included, and
        // replaces it with CustomExtensionModule; a null list or no match leaves registration
        // unchanged.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            }
        }
    }

    /**
     * 设置网络参数
     */
    private void initHTTPSetting() {
        // The interceptor reads appPreferences on each request, so a token saved after login is
        // sent without registering it again.
        ApiConnectionFactory.getIntanse().setInterceptHttpRequest(new ApiConnectionFactory.InterceptHttpRequest() {
            @Override
            public void onConnect(HTTPType mType, String url, Map<String, String> param, Map<String, String> requestProperty) {
                requestProperty.put("platform", "1");//设备类型(1:android,2:ios）
                // The header is left out only for a null token, while isLogin also counts an empty
                // token as logged out.
                if (appPreferences.getToken() != null)
                    requestProperty.put("token", appPreferences.getToken());//用户令牌
                // The version header is a fixed string, not read from the package or from
                // APP_VERSION.
                requestProperty.put("version","2.0.1");//版本号
                requestProperty.put("os",PhoneUtils.getSystemVersion());//操作系统
                requestProperty.put("ip",PhoneUtils.getLocalIpAddress());//本机IP地址
                requestProperty.put("network",PhoneUtils.getNetType(MsXsApplication.this.getApplicationContext())+"");//网络类型
                requestProperty.put("mobileType",PhoneUtils.getSystemModel().trim());

        }
        });
    }

    @Override
    public Context getApplicationContext() {
        return sApplicationContext;
    }
        /*
        * 初始化缓存数据
        * */
    private void initCache() {
        appPreferences = AppPreferences.getInstance(getApplicationContext());
        JCUtils.clearSavedProgress(getApplicationContext(), "");//清除保存的视频播放进度

    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public boolean isLogin(){
        // TextUtils.isEmpty covers both null and empty tokens.
        return !TextUtils.isEmpty(appPreferences.getToken());
    }

    public UserBean getUserBean(){
        // Reads through the static application reference rather than this.
        return application.getAppPreferences()
                .getUserBean();
    }

    public ArrayList<GiftBean> getGiftList() {
        // With no list set, each call returns a new empty list, so items added to it are not kept.
        return giftList == null ? new ArrayList<GiftBean>() : giftList;
    }

    public void setGiftList(ArrayList<GiftBean> gifts) {
        this.giftList = gifts;
    }

    public boolean isShowLiveModel() {
        return isShowLiveModel;
    }

    public void setShowLiveModel(boolean showLiveModel) {
        isShowLiveModel = showLiveModel;
    }
    //获取当前进程
    public static String getCurProcessName(Context context) {
        // Compares this process's pid with each running process and returns that entry's name, or
        // null when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
