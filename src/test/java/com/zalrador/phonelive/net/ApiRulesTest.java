/*
 * Drives UserInfoPresenter.login against the server and data folder inherited from AppScreen, and
 * checks how replies are routed. A normal reply stores the token and user in AppPreferences and
 * calls loginSuccess. Code 0 reaches onErrorEvent with the reply's msg. Code 403 also clears the
 * stored user and token, posts a LoginEvent and shows a toast. A reply is set by writing a JSON
 * file under the data folder and pointing BackendStub.DATA_PROPERTY at that folder. Every test
 * polls with await, which idles the main looper between checks. The last test reads the most
 * recently recorded request to check the headers the application adds.
 */
package com.zalrador.phonelive.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.hepler.AppPreferences;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.stub.BackendStub;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reply rules of APIObserver and the request headers, through UserInfoPresenter.login. */
public class ApiRulesTest extends AppScreen {

    /**
     * Records every callback the presenter makes. JUnit 4 builds a new test object for each test
     * method, so each test starts with a fresh screen.
     */
    private final LoginScreen view = new LoginScreen();

    @Test
    public void loginReplyStoresTokenAndUserAndReachesView() throws Exception {
        login();
        await(() -> view.loggedIn);
        assertEquals("stub-token", prefs().getToken());
        assertEquals("1", prefs().getUserBean().getUserId());
        assertEquals("测试用户", prefs().getUserBean().getName());
        // The request path carries the msxs-api prefix, which is why a reply file for this call
        // sits at msxs-api/api/appUser/login.json under the data root.
        assertEquals("/msxs-api/api/appUser/login", lastRequest().path);
    }

    @Test
    public void otherCodeReachesOnErrorEventWithMsg() throws Exception {
        // Code 0 with a null result takes the error path, and the view must not also see
        // loginSuccess.
        loginReply("{\"code\":0,\"msg\":\"密码错误\",\"result\":null}");
        login();
        await(() -> view.error != null);
        assertEquals("密码错误", view.error);
        assertFalse(view.loggedIn);
    }

    @Test
    public void code403ClearsUserAndTokenAndPostsLoginEventFalse() throws Exception {
        // Seeds a logged-in state, so the 403 path has a token and a user to wipe.
        prefs().setToken("old-token");
        UserBean user = new UserBean();
        user.setUserId("9");
        prefs().setUserBean(user);
        loginReply("{\"code\":403,\"msg\":\"已在其他地方登录\"}");
        LoginEvents events = new LoginEvents();
        // Registered before login so the posted LoginEvent is caught. The finally block
        // unregisters it, so the default EventBus keeps no subscriber from this test.
        EventBus.getDefault().register(events);
        try {
            login();
            // Waits for both the event and the view callback, because they arrive through separate
            // routes.
            await(() -> events.event != null && view.error != null);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertFalse(events.event.isLogin());
        assertNull(prefs().getToken());
        // After the wipe a stored user still exists, but its id is empty.
        assertEquals("", prefs().getUserBean().getUserId());
        assertEquals("已在其他地方登录", view.error);
        // Polled rather than checked once; the toast is only required to appear within await's
        // limit.
        await(() -> "您的账号在其他地方登录,请重新登录。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applicationHeadersReachServer() throws Exception {
        prefs().setToken("head-token");
        login();
        await(() -> view.loggedIn);
        BackendStub.Request request = lastRequest();
        // The fixed headers are platform 1, the stored token and version 2.0.1. For os, network
        // and mobileType only their presence is checked.
        assertEquals("1", request.headers.get("platform"));
        assertEquals("head-token", request.headers.get("token"));
        assertEquals("2.0.1", request.headers.get("version"));
        assertTrue(request.headers.containsKey("os"));
        assertTrue(request.headers.containsKey("network"));
        assertTrue(request.headers.containsKey("mobileType"));
    }

    private void login() {
        // Each call builds a new presenter on the Robolectric application, reporting to the shared
        // view.
        new UserInfoPresenter(RuntimeEnvironment.getApplication(), view).login("13800000000", "secret");
    }

    private void loginReply(String json) throws Exception {
        // The file path mirrors the request path under the data root.
        File file = new File(data.getRoot(), "msxs-api/api/appUser/login.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Points BackendStub.DATA_PROPERTY at the data root that holds the reply just written.
        System.setProperty(BackendStub.DATA_PROPERTY, data.getRoot().getPath());
    }

    private static AppPreferences prefs() {
        return MsXsApplication.getInstance().getAppPreferences();
    }

    private static BackendStub.Request lastRequest() {
        // The newest request is last. If nothing was recorded, get(-1) throws.
        List<BackendStub.Request> requests = server.requests();
        return requests.get(requests.size() - 1);
    }

    /** Runs the main looper until the background call has answered, at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idle plus a 10 ms sleep make the 5 s limit. The condition is checked after
        // each idle, so callbacks posted to the main looper have run first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // One last check after the loop, so a reply that lands during the final sleep still
        // passes.
        assertTrue("no reply within 5 s", done.getAsBoolean());
    }

    /**
     * Both onErrorEvent overloads write the same field, so the code is dropped and only the last
     * message is kept.
     */
    static class LoginScreen implements UserInfoPresenter.LoginView {
        boolean loggedIn;
        String error;

        @Override
        public void loginSuccess() {
            loggedIn = true;
        }

        @Override
        public void onErrorEvent(String msg) {
            error = msg;
        }

        @Override
        public void onErrorEvent(int code, String msg) {
            error = msg;
        }
    }

    /** EventBus 2.4 calls onEvent on the posting thread, so the field is volatile. */
    public static class LoginEvents {
        volatile LoginEvent event;

        public void onEvent(LoginEvent event) {
            this.event = event;
        }
    }
}
