/*
 * Tests the mine tab itself: which page it shows and the scanner it opens. After login(1) the tab
 * holds MineFragmentMagic with counts and live records; when logged out it holds
 * MineFragmentNormal, whose list entries lead to the login screen. The scanner tests grant or
 * refuse the camera permission. scan feeds the capture screen a made-up camera frame holding a QR
 * code of the given text and returns the intent the capture screen starts.
 */
package com.zalrador.phonelive.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.MineSaoSaoFailureActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.fragment.MineFragmentMagic;
import com.zalrador.phonelive.fragment.MineFragmentNormal;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.three.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The mine tab itself and its scanner. */
public class MineTabTest extends AppScreen {

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void magicianPageShowsCountsAndOpensALiveRecord() throws Exception {
        Screens.login(1);
        MainActivity main = MineTab.open();
        assertTrue(MineTab.page(main) instanceof MineFragmentMagic);
        RecyclerView records = (RecyclerView) MineTab.page(main).getView().findViewById(R.id.rv_record);
        // Counts and the first record appear only after the page's requests are answered, so both
        // are waited for.
        Screens.await(() -> records.getChildCount() > 0
                && Screens.texts(MineTab.page(main).getView()).containsAll(Arrays.asList("120", "3", "5", "魔术直播")));

        // The first record opens its replay, passing the live id as a string extra.
        Activity replay = Screens.follow(main, records.getChildAt(0));
        assertTrue(replay instanceof LiveReplayActivity);
        assertEquals("21", replay.getIntent().getStringExtra("liveId"));
    }

    @Test
    public void loggedOutGetsNormalPageAndLoginInsteadOfLists() throws Exception {
        // Logged out before opening, so the tab shows the page for no user.
        Screens.logout();
        MainActivity main = MineTab.open();
        assertTrue(MineTab.page(main) instanceof MineFragmentNormal);
        assertTrue(Screens.texts(MineTab.tab(main).getView()).contains("登录/注册"));
        // On the logged-out page a list entry starts the login screen, not the list.
        MineTab.page(main).getView().findViewById(R.id.layout_favorite).performClick();
        assertEquals(UserLoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void scanOpensAServerPageOrTheFailurePage() throws Exception {
        Screens.login(0);
        // Camera granted up front so the capture screen can use it without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = MineTab.open();
        CaptureActivity capture = (CaptureActivity) MineTab.tap(main, R.id.layout_sao_sao);
        // A URL under the app's server is opened in HtmlActivity, and the capture screen finishes.
        Intent next = scan(capture, BaseApi.SERVER_URL + "/api/static/get?id=1");
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(capture.isFinishing());

        // A new capture screen is opened because the first one finished.
        capture = (CaptureActivity) MineTab.tap(main, R.id.layout_sao_sao);
        // Text that isn't a server URL leads to the failure screen, which is then started to check
        // what it shows.
        next = scan(capture, "魔术");
        assertEquals(MineSaoSaoFailureActivity.class.getName(), next.getComponent().getClassName());
        Activity failure = Screens.start(MineSaoSaoFailureActivity.class, next);
        assertTrue(Screens.texts(failure.getWindow().getDecorView()).contains("扫一扫"));
    }

    @Test
    public void scanWithCameraRefusedShowsTip() throws Exception {
        Screens.login(1);
        MainActivity main = MineTab.open();
        MineTab.page(main).getView().findViewById(R.id.layout_sao_sao).performClick();
        // Without the camera permission the tap requests it from the main screen; that request's
        // code is passed back with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置中开放对本引用的权限", ShadowToast.getTextOfLatestToast());
    }

    /** The camera shows a QR code of the text: the surface comes up and a frame arrives. */
    private static Intent scan(CaptureActivity capture, String text) throws Exception {
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.sv_capture_preview);
        SurfaceHolder holder = surface.getHolder();
        // The fake holder never creates a surface by itself, so every registered callback is told
        // the surface exists, letting the capture screen set up its camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is read from the private field by reflection so the code is drawn at its
        // preview size.
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21, the camera's default preview format: width×height luma bytes followed by half as
        // many chroma bytes; a 640×480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, making the frame grey; the loop below overwrites only the luma
        // part.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules get luma 0 and light ones 255, a black-on-white code.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the preview callback the capture screen registered.
        shadowOf(camera).invokePreviewCallback(frame);
        Intent[] next = new Intent[1];
        // One-element array so the lambda can keep the intent found while await retries.
        Screens.await(() -> (next[0] = Screens.next(capture)) != null);
        return next[0];
    }
}
