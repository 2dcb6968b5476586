/*
 * Edits the logged-in user's profile through MineUserInfoActivity. Each edit is checked in three
 * places: the text on the profile screen, the fields of the recorded appUser/update request, and
 * the UserBean stored in AppPreferences. Before each test the server is restarted, a user logs in,
 * and the profile is built through an ActivityController from the intent the host started, which
 * lets tests pause and resume it. Child screens started for a result are opened from the recorded
 * intent, and their results are handed back with receiveResult. The avatar test also writes JPEG
 * files and installs a content cursor, so the pick and crop steps find an image.
 */
package com.zalrador.phonelive.profile;

import static com.zalrador.phonelive.account.Account.text;
import static com.zalrador.phonelive.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.account.Account;
import com.zalrador.phonelive.activity.HtmlMagicCardActivity;
import com.zalrador.phonelive.activity.InputContentActivity;
import com.zalrador.phonelive.activity.MineSelectCity;
import com.zalrador.phonelive.activity.MineUserInfoActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit the profile (name, signature check, sex, city, first location, avatar), the business card. */
public class ProfileTest extends AppScreen {

    /**
     * Kept so the city test can pause and resume the profile around its child screens.
     */
    private ActivityController<MineUserInfoActivity> controller;
    private MineUserInfoActivity info;

    @Before
    public void openProfile() throws Exception {
        restart();
        Screens.login(1);
        Activity host = Account.host();
        MineUserInfoActivity.launch(host);
        // Built from the intent that launch started on the host, so the screen receives the same
        // extras it gets when the app starts it.
        controller = Robolectric.buildActivity(MineUserInfoActivity.class, Screens.next(host)).setup();
        info = controller.get();
        // These starting values are the ones the tests later change.
        assertEquals("测试用户", text(info, R.id.tv_name));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("北京>北京市", text(info, R.id.tv_address));
    }

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void nameThroughInputContent() throws Exception {
        info.findViewById(R.id.layout_name).performClick();
        IntentForResult forName = shadowOf(info).getNextStartedActivityForResult();
        // The name row is started for a result with request code 2013.
        assertEquals(2013, forName.requestCode);
        InputContentActivity input = Account.open(forName.intent, InputContentActivity.class);
        // The input screen opens with the current name already filled in.
        assertEquals("测试用户", text(input, R.id.edt_content));
        type(input, R.id.edt_content, "新名字");
        input.findViewById(R.id.tv_submit).performClick();
        assertTrue(input.isFinishing());
        // Hands the input screen's result code and intent back to the profile, as happens on
        // return.
        shadowOf(info).receiveResult(forName.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        Screens.await(() -> "新名字".equals(text(info, R.id.tv_name)));

        // The same value went to the server as name and into the stored user.
        assertEquals("新名字", Screens.last(server, "appUser/update").fields.get("name"));
        assertEquals("新名字", user().getName());
    }

    @Test
    public void signatureOfOneCharacterIsRejected() throws Exception {
        info.findViewById(R.id.layout_introduction).performClick();
        InputContentActivity input = Account.open(shadowOf(info).getNextStartedActivityForResult().intent, InputContentActivity.class);
        type(input, R.id.edt_content, "好");
        assertEquals("29", text(input, R.id.tv_length));
        input.findViewById(R.id.tv_submit).performClick();
        // A one-character signature is refused with a toast, and the input screen stays open.
        assertEquals("输入的字符必须大于2", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void sexThroughDialog() throws Exception {
        info.findViewById(R.id.layout_sex).performClick();
        // The sex dialog's list is found by walking its view tree with find.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Clicking position 1 chooses the second entry. The server receives it as gender 2.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Screens.await(() -> "女".equals(text(info, R.id.tv_sex)));

        assertEquals("2", Screens.last(server, "appUser/update").fields.get("gender"));
        assertEquals(2, user().getGender());
    }

    @Test
    public void cityThroughMineSelectCity() throws Exception {
        info.findViewById(R.id.layout_address).performClick();
        // Paused while the two city screens run and resumed afterwards, which is when the test
        // expects the new address to appear.
        controller.pause();
        MineSelectCity province = Account.open(shadowOf(info).getNextStartedActivityForResult().intent, MineSelectCity.class);
        // Position 0 on the province list, then position 1 on the city list. pick waits until each
        // list holds its two entries.
        pick(province, 0);
        MineSelectCity city = Account.open(shadowOf(province).getNextStartedActivityForResult().intent, MineSelectCity.class);
        pick(city, 1);
        // Choosing a city finishes both the city screen and the province screen.
        assertTrue(city.isFinishing() && province.isFinishing());
        controller.resume();
        Screens.await(() -> "浙江省>杭州市".equals(text(info, R.id.tv_address)));

        // After the province pick, the city/list request carries areaId 33.
        assertEquals("33", Screens.last(server, "city/list").fields.get("areaId"));
        // The location is sent joined with a hyphen, while the screen shows the parts joined with
        // >.
        assertEquals("浙江省-杭州市", Screens.last(server, "appUser/update").fields.get("location"));
        assertEquals("浙江省-杭州市", user().getLocation());
    }

    @Test
    public void locationAskedOnFirstVisitIsShownAndSaved() throws Exception {
        // With the stored location emptied, a newly launched profile asks for the fine location
        // permission.
        UserBean user = user();
        user.setLocation("");
        MsXsApplication.getInstance().getAppPreferences().setUserBean(user);
        MineUserInfoActivity fresh = Account.launch(MineUserInfoActivity.class, MineUserInfoActivity::launch);
        assertEquals("", text(fresh, R.id.tv_address));
        PermissionsRequest asked = shadowOf(fresh).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting the permission on the shadow application and then calling
        // onRequestPermissionsResult by hand plays the user accepting the prompt.
        fresh.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The address shows at once, but the stored value changes through the update request, so
        // it is polled.
        assertEquals("北京>北京市", text(fresh, R.id.tv_address));
        Screens.await(() -> "北京-北京市".equals(user().getLocation()));
        assertEquals("北京-北京市", Screens.last(server, "appUser/update").fields.get("location"));
    }

    @Test
    public void avatarPickCropAndUpload() throws Exception {
        // Camera and storage permissions are granted before the avatar row is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.layout_avatar).performClick();
        // The gallery option starts an ACTION_PICK for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.ViewDialogGallery).performClick();
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = picture(new File(info.getCacheDir(), "picked.jpg"));
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The cursor answers only what the path lookup needs. moveToFirst succeeds, the DATA
        // column is at index 0, and getString returns the prepared file's path for any column.
        shadowOf(info.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return picture.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Returning the picked URI leads the profile to start the crop step.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop intent uses the camera crop action and asks for an output width of 140.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(140, crop.intent.getIntExtra("outputX", 0));
        // Writes an image into the file the crop was to fill, so the upload has content.
        picture(info.getImageFile());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The awaited avatar is the URL returned for the upload, stored after appUser/update.
        Screens.await(() -> "http://img.example/cover.jpg".equals(user().getAvatar()));

        // The upload is sent with type 2, and the local file name goes in the file field.
        assertEquals("2", Screens.last(server, "upload/uploadImages").fields.get("type"));
        assertEquals(info.getImageFile().getName(), Screens.last(server, "upload/uploadImages").fields.get("file"));
        assertEquals("http://img.example/cover.jpg", Screens.last(server, "appUser/update").fields.get("avatar"));
    }

    @Test
    public void businessCardPageAndShare() throws Exception {
        info.findViewById(R.id.layout_card).performClick();
        HtmlMagicCardActivity card = Account.open(Screens.next(info), HtmlMagicCardActivity.class);
        // The card title is built from the user's name.
        assertTrue(Screens.texts(card.getWindow().getDecorView()).contains("测试用户的名片"));
        WebView web = (WebView) card.findViewById(R.id.webView);
        // Only the end of the URL is fixed: the card path with recommend code RC1 and
        // showDownload=0.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/msxs-api/api/cardcase/get?recommendCode=RC1&showDownload=0"));

        card.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // Sharing from this option fails here; a failure toast appears and the share dialog
        // closes.
        Account.tap(share.findViewById(R.id.tv_share_wx));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    /**
     * Waits until the adapter holds exactly two entries before clicking, because the list is only
     * filled once its data arrives.
     */
    private static void pick(MineSelectCity screen, int position) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static File picture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty 300 by 300 bitmap compressed to JPEG at quality 90 gives a small, valid
            // image file.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Depth-first search that returns the first view of the class, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fetched on each call, so polls inside await look at the user as currently stored.
     */
    private static UserBean user() {
        return MsXsApplication.getInstance().getAppPreferences().getUserBean();
    }
}
