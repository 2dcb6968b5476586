package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.RestService;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.ShareParamsHolder;
import com.zalrador.phonelive.magicmm.MagicActivity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.launcher.LauncherDelegate;
import com.zalrador.phonelive.magicmm.main.MmBottomDelegate;
import com.zalrador.phonelive.magicmm.main.home.HomeDelegate;
import com.zalrador.phonelive.magicmm.main.mine.MineDelegate;
import com.zalrador.phonelive.magicmm.main.moments.delegate.MomentsDelegate;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;
import com.zalrador.phonelive.stub.BackendStub;
import com.zalrador.phonelive.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The magic part's start from MagicActivity, and the WeChat answers to WXEntryActivity. */
public class MagicStartTest extends AppScreen {

    @Before
    public void magic() throws Exception {
        // This runs before every test, so each launch sees only the sign-in state and replies that
        // the test itself sets up.
        Magics.fresh();
    }

    /**
     * Checks that the launcher is on top first. It then moves the main looper's clock forward
     * three seconds, so the launcher's delayed posts run and callers see the screen it leads to.
     */
    private static MagicActivity launch() {
        MagicActivity activity = Screens.start(MagicActivity.class, null);
        assertTrue(top(activity) instanceof LauncherDelegate);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static Fragment top(MagicActivity activity) {
        // The delegate currently in delegate_container, which is where the activity places its
        // launcher or its tabs.
        return activity.getSupportFragmentManager().findFragmentById(R.id.delegate_container);
    }

    /** The tab shown under the bottom bar. */
    private static Fragment shown(MmBottomDelegate bottom) {
        // Tabs that are not selected are hidden, so the first visible child is the selected one.
        // The result is null if every tab is hidden.
        for (Fragment tab : bottom.getChildFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                return tab;
            }
        }
        return null;
    }

    /** The red mark of bottom tab i. */
    private static int red(MmBottomDelegate bottom, int i) {
        // Child i of bottom_bar is the item for tab i, and its iv_bottom_red visibility is what
        // the test compares.
        View item = ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(i);
        return item.findViewById(R.id.iv_bottom_red).getVisibility();
    }

    @Test
    public void signedInTheLauncherLeadsToTheTabsWithRows() throws Exception {
        // The signed-in state has to be stored before launch, because that is what sends the
        // launcher to the tabs instead of to sign-in.
        Magics.signIn();
        // With moments_count 3 and follow_count 0, the test expects the red mark on tab 1 to show
        // and the one on tab 2 to stay gone.
        Magics.answer(data.getRoot(), "person/msg/count",
                "{\"code\":100,\"message\":\"\",\"data\":[{\"follow_count\":0,\"moments_count\":3}]}");
        MagicActivity activity = launch();
        assertTrue(top(activity) instanceof MmBottomDelegate);
        MmBottomDelegate bottom = (MmBottomDelegate) top(activity);
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(root).contains("硬币消失") && Screens.texts(root).contains("纸牌专辑"));
        Screens.await(() -> red(bottom, 1) == View.VISIBLE);
        assertEquals(View.GONE, red(bottom, 2));

        Screens.tap(root, "社区");
        Screens.await(() -> shown(bottom) instanceof MomentsDelegate);
        Screens.await(() -> Screens.texts(root).contains("今天练成了硬币消失"));
        Screens.tap(root, "我的");
        Screens.await(() -> shown(bottom) instanceof MineDelegate);
        Screens.await(() -> Screens.texts(root).contains("魔术新手") && Screens.texts(root).contains("30"));
        Screens.tap(root, "教学");
        Screens.await(() -> shown(bottom) instanceof HomeDelegate);

        // Pressing back on the tabs finishes the whole activity rather than returning to the
        // launcher.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutTheLauncherOpensSignIn() {
        MagicActivity activity = launch();
        // A signed-out launch ends with the launcher starting SignInActivity as the next activity.
        Intent next = Screens.next(activity);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Starts a new WXEntryActivity and passes resp straight to onResp, without going through the
     * WeChat SDK's intent handling.
     */
    private static WXEntryActivity weChat(BaseResp resp) {
        WXEntryActivity entry = Screens.start(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void weChatLoginFetchesTheTokenOrShowsItsMessage() throws Exception {
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_OK;
        login.code = "c1";
        weChat(login);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // The success toast appears at once. The token fetch that follows, with no WeChat reply
        // set up, later replaces it with 授权失败.
        Screens.await(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));

        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChat(cancel);
        // Lets pending main-looper work finish, so the cancel toast is the latest one.
        Screens.settle();
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
    }

    /**
     * WeChat's hosts answer from replies (path to body) in place of the network: RestClient's one
     * service is swapped for one whose client answers them and passes every other request on.
     */
    private static void weChatAnswers(Map<String, String> replies) throws Exception {
        // Only requests to api.weixin.qq.com are answered here, with the body stored in replies
        // under their encoded path. Every other host goes on to the network as usual.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!"api.weixin.qq.com".equals(request.url().host())) {
                return chain.proceed(request);
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), replies.get(request.url().encodedPath())))
                    .build();
        }).build();
        // ServiceHolder keeps RestClient's single service in the static fields sService and sHost.
        Class<?> holder = Class.forName(RestClient.class.getName() + "$ServiceHolder");
        Field service = holder.getDeclaredField("sService");
        Field host = holder.getDeclaredField("sHost");
        service.setAccessible(true);
        host.setAccessible(true);
        // The new service is built on the API host with the same scalar converter. Its callbacks
        // are posted to Magic's handler, so they run on the main looper. A null replies clears the
        // service instead.
        service.set(null, replies == null ? null : new Retrofit.Builder().baseUrl(Magic.getApiHost()).client(client)
                .callbackExecutor(command -> Magic.getHandler().post(command))
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(RestService.class));
        // sHost is set to the host the service was built on, to pair with the swapped service.
        host.set(null, Magic.getApiHost());
    }

    @Test
    public void weChatUserInfoErrorEndsTheLogin() throws Exception {
        Map<String, String> replies = new HashMap<>();
        // The interceptor reads the map at request time, so replies added after this line still
        // count.
        weChatAnswers(replies);
        try {
            SendAuth.Resp login = new SendAuth.Resp();
            login.errCode = BaseResp.ErrCode.ERR_OK;
            login.code = "c1";
            replies.put("/sns/oauth2/access_token", "{\"access_token\":\"t1\",\"openid\":\"o1\"}");
            // A valid token followed by a userinfo reply carrying an errcode must still end the
            // login with 授权失败.
            replies.put("/sns/userinfo", "{\"errcode\":42001,\"errmsg\":\"access_token expired\"}");
            weChat(login);
            assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
            Screens.await(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Resets the held service even when an assertion fails, so later tests do not inherit
            // the swapped service.
            weChatAnswers(null);
        }
    }

    @Test
    public void weChatShareIsCountedOrShowsItsMessage() throws Exception {
        Magics.answer(data.getRoot(), "moments/share",
                "{\"code\":100,\"message\":\"\",\"data\":[{\"share_count\":4,\"magb\":2}]}");
        ShareParamsHolder.getInstance().setMomentsId("mo1").setSessionId("s1");
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        weChat(ok);
        BackendStub.Request request = Screens.last(server, "api/moments/share");
        assertEquals("POST mo1 s1", request.method + " " + request.fields.get("moments_id") + " " + request.fields.get("session_id"));
        // The magb value 2 appears in the toast as 2.0.
        Screens.await(() -> "分享成功 奖励2.0魔币".equals(ShadowToast.getTextOfLatestToast()));

        SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChat(cancel);
        // A cancelled share shows 取消分享, while ERR_AUTH_DENIED below falls to 分享失败.
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        SendMessageToWX.Resp denied = new SendMessageToWX.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        weChat(denied);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
