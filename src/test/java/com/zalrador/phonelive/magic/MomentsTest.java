/*
 * Robolectric tests that drive the community screens: the three feeds and their paging, the topic
 * list and topic detail, publishing pictures and videos, the picture detail with comments,
 * replies, likes, follows and sharing, the leaderboards, the web article with feedback, the photo
 * browser and the sign-in gate. Each test first sets canned backend replies with Magics.answer,
 * then starts or reaches a screen, clicks views and waits with Screens.await. It then checks both
 * the shown texts and the fields of the requests recorded on server. A reply must be set before
 * the screen asks for it, so where the answer call sits relative to a click or a screen start
 * matters. JSON bodies are built from the MOMENT and COMMENT templates through rows and ok.
 */
package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.imnjh.imagepicker.PickerActivity;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magicmm.MagicActivity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.main.moments.delegate.FollowMomDelegate;
import com.zalrador.phonelive.magicmm.main.moments.delegate.NewDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.delegate.TalkMomDelegate;
import com.zalrador.phonelive.magicmm.main.moments.delegate.TopicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.LeaderBoardsActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.MomentsWebViewActivity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.moments.activity.PublishPicActivity;
import com.zalrador.phonelive.magicmm.moments.activity.PublishVideoActivity;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;
import com.zalrador.phonelive.magicmm.topic.activity.ChooseTopicActivity;
import com.zalrador.phonelive.magicmm.topic.activity.TopicDetailActivity;
import com.zalrador.phonelive.magicmm.topic.delegate.HotTopicDelegate;
import com.zalrador.phonelive.magicmm.topic.delegate.RecentTopicDelegate;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Moments tab of the magic part. */
public class MomentsTest extends AppScreen {

    /**
     * Every %d takes the same row number, so row 12 gives moments_id m12, user u12, author 作者12
     * and content 内容12. The fixed praise_count of 3 and comment_count of 2 are the values the
     * detail tests expect to see as "4" after a like and as "评论(2)" in the header.
     */
    private static final String MOMENT = "{\"moments_id\":\"m%d\",\"user_id\":\"u%d\",\"user_name\":\"作者%d\","
            + "\"moments_content\":\"内容%d\",\"is_video\":1,\"image_array\":[\"http://127.0.0.1:1/p%d.jpg\"],"
            + "\"video_url\":\"http://127.0.0.1:1/v%d.mp4\",\"page_no\":1,\"praise_count\":3,\"comment_count\":2}";

    /**
     * JUnit runs this before every test, so no test sees another's sign-in or replies;
     * pictureDetailSignsInFirst relies on starting signed out.
     */
    @Before
    public void magic() throws Exception {
        Magics.fresh();
    }

    /** The magic envelope around data. */
    private static String ok(String data) {
        // Code 100 is the success code these screens accept. data is pasted in raw and must
        // already be JSON: ok("[]") gives {"code":100,"message":"","data":[]}.
        return "{\"code\":100,\"message\":\"\",\"data\":" + data + "}";
    }

    /** [row 1, ..., row n], row %d numbered from "from". */
    private static String rows(String row, int from, int n) {
        // Builds the rows for numbers from through from + n - 1. rows(MOMENT, 11, 2) gives two
        // objects numbered 11 and 12, and n = 0 gives "[]".
        StringBuilder out = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            // The comma is added only once out already holds a row, so no leading comma appears;
            // every %d in the row is replaced, not just the first.
            out.append(out.length() > 0 ? "," : "").append(row.replace("%d", "" + i));
        }
        return "[" + out + "]";
    }

    /** MagicActivity signed in, past the launcher, on the Moments tab. */
    private Activity moments() throws Exception {
        // Both common/activity and video/home get empty answers, so the main screen can load its
        // home tab before the test moves to the community tab.
        Magics.signIn();
        Magics.answer(data.getRoot(), "common/activity", ok("{\"show\":0,\"url\":\"\"}"));
        Magics.answer(data.getRoot(), "video/home", ok("{\"dailyList\":[],\"masterList\":[],\"saleList\":[],"
                + "\"levelList\":[],\"categoryList\":[]}"));
        Activity activity = Screens.start(MagicActivity.class, null);
        // Advances the main looper by four seconds of fake time so delayed work scheduled at
        // start, such as leaving the launcher, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The tab label 社区 must exist before it can be tapped; the later wait for 话题 confirms that
        // the community tab's own views are shown.
        Screens.await(() -> Screens.find(activity.getWindow().getDecorView(), "社区") != null);
        Screens.tap(activity.getWindow().getDecorView(), "社区");
        Screens.await(() -> Screens.find(activity.getWindow().getDecorView(), "话题") != null);
        return activity;
    }

    /**
     * Depth-first search: each fragment is checked itself, and then its children are checked, but
     * only if it is added. The first match in manager order wins, and null is returned when
     * nothing matches.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T found = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The fragment is looked up again on every poll because it may be created or replaced while
     * waiting. Its view must also exist before the RecyclerView can be found in it.
     */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> page, int id) throws Exception {
        Screens.await(() -> fragment(((FragmentActivity) activity).getSupportFragmentManager(), page) != null
                && fragment(((FragmentActivity) activity).getSupportFragmentManager(), page).getView() != null);
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), page).getView().findViewById(id);
    }

    /**
     * Counts the rows in the adapter's data, not the views on screen. The cast fails for any
     * adapter that is not a BaseQuickAdapter.
     */
    private static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Page 1 of 10 rows fills the list, scrolling to its end asks for page 2 of the same list and
     * shows its 2 rows after them.
     */
    private void pages(RecyclerView list, String path, String type, String isVideo) throws Exception {
        // Expects page 1 to hold exactly 10 rows. Rows 11 and 12 are answered only after that, so
        // page 1 cannot pick them up.
        Screens.settle();
        Screens.await(() -> items(list) == 10);
        Magics.answer(data.getRoot(), path, ok(rows(MOMENT, 11, 2)));
        // Position 10 is one past the last row of page 1; scrolling there is what makes the list
        // ask for the next page.
        list.scrollToPosition(10);
        Screens.await(() -> items(list) == 12);
        BackendStub.Request last = Screens.last(server, "api/" + path);
        // The three fields are joined into one string so a failure shows page, type and is_video
        // together; page 2 proves the paging counter advanced.
        assertEquals("2 " + type + " " + isVideo, last.fields.get("page_no") + " " + last.fields.get("type")
                + " " + last.fields.get("is_video"));
        // Data index 11 is the twelfth row, which came from template row 12 of the second page, so
        // it was appended after page 1 rather than replacing it.
        assertEquals("作者12", ((MomentsEntity)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(11)).getUser_name());
    }

    @Test
    public void videoFeedPages() throws Exception {
        // This feed is expected to ask with is_video 0, so the rows are turned into non-video
        // moments before it loads. The reply is set before moments() because the feed loads as
        // soon as the tab is shown.
        Magics.answer(data.getRoot(), "moments/list", ok(rows(MOMENT.replace("\"is_video\":1", "\"is_video\":0"), 1, 10)));
        Activity activity = moments();
        RecyclerView feed = list(activity, NewDynamicDelegate.class, R.id.sv);
        Screens.await(() -> Screens.texts(feed).contains("内容1"));
        pages(feed, "moments/list", "0", "0");

        activity.findViewById(R.id.delegate_moments_title_iv_charts).performClick();
        assertEquals(LeaderBoardsActivity.class.getName(), Screens.next(activity).getComponent().getClassName());
        // Lets the leaderboard start finish on the main looper before the publish button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.delegate_moments_title_iv_publish).performClick();
        // The publish choice dialog is only looked up after 300 ms of fake time, giving it time to
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_publish_iv_video).performClick();
        assertEquals(PublishVideoActivity.class.getName(), Screens.next(activity).getComponent().getClassName());
    }

    @Test
    public void picturePages() throws Exception {
        // The rows keep is_video 1, matching the is_video value this feed is expected to send.
        Magics.answer(data.getRoot(), "moments/list", ok(rows(MOMENT, 1, 10)));
        Activity activity = moments();
        Screens.tap(activity.getWindow().getDecorView(), "交流");
        RecyclerView talk = list(activity, TalkMomDelegate.class, R.id.rv_delegate_topic);
        Screens.await(() -> Screens.texts(talk).contains("作者1"));
        pages(talk, "moments/list", "0", "1");
        // Row 12 sits at adapter position 11. Clicking its message area must open the detail with
        // that exact moment, m12, as the "moments" extra.
        childClick(talk, 11, R.id.item_moments_common_ll_msg);
        MomentsEntity shown = Screens.next(activity).getParcelableExtra("moments");
        assertEquals("m12", shown.getMoments_id());
    }

    @Test
    public void followPages() throws Exception {
        Activity activity = moments();
        // This reply is set after moments() and before the 关注 tab is tapped, which is when this
        // list is expected to ask. It then pages with type 2 and is_video -1.
        Magics.answer(data.getRoot(), "moments/list", ok(rows(MOMENT, 1, 10)));
        Screens.tap(activity.getWindow().getDecorView(), "关注");
        RecyclerView follow = list(activity, FollowMomDelegate.class, R.id.rv_delegate_topic);
        Screens.await(() -> Screens.texts(follow).contains("作者1"));
        pages(follow, "moments/list", "2", "-1");
    }

    @Test
    public void topics() throws Exception {
        // Three topics, 话题1 to 话题3. The wait for 话题3 ensures the whole first page has been bound
        // before 话题2 is tapped.
        Magics.answer(data.getRoot(), "moments/topic/list", ok(rows("{\"topic_id\":\"t%d\",\"topic_name\":\"话题%d\","
                + "\"topic_intr\":\"介绍%d\",\"is_activity\":0}", 1, 3)));
        Activity activity = moments();
        Screens.tap(activity.getWindow().getDecorView(), "话题");
        RecyclerView topics = list(activity, TopicDelegate.class, R.id.rv_delegate_topic);
        Screens.await(() -> Screens.texts(topics).contains("话题3"));
        Screens.tap(topics, "话题2");
        // The started intent must carry the tapped topic as the "topic" parcelable.
        android.content.Intent next = Screens.next(activity);
        assertEquals("话题2", ((MomentsTopicEntity)
                next.getParcelableExtra("topic")).getTopic_name());
    }

    /** A picture file as the picker replacement returns it. */
    private File picture(String name) throws Exception {
        // Writes a real 40 by 30 PNG into the test folder so the publish screen can read and
        // upload it. The quality argument has no effect for PNG.
        File file = new File(data.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void publishPictures() throws Exception {
        Magics.signIn();
        Magics.answer(data.getRoot(), "moments/topic/list", ok(rows("{\"topic_id\":\"t%d\",\"topic_name\":\"话题%d\"}", 1, 2)));
        // end_point is the stub server itself, so the object uploads arrive there and can be
        // checked in the paths below.
        Magics.answer(data.getRoot(), "common/oss/token2", ok("[{\"access_key_id\":\"k\",\"access_key_secret\":\"s\","
                + "\"security_token\":\"t\",\"end_point\":\"" + server.url() + "\",\"bucket_name\":\"b\",\"file_name\":\"f\"}]"));
        // Storage and camera permissions are granted up front so the picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        PublishPicActivity publish = Screens.start(PublishPicActivity.class, null);
        View send = publish.findViewById(R.id.delegate_publish_pic_iv_publish);
        // Validation order: an empty text is reported before a missing picture, so the two toasts
        // must appear in this order.
        send.performClick();
        assertEquals("请输入动态内容描述。", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.delegate_publish_pic_et_input)).setText("  我的魔术  ");
        send.performClick();
        assertEquals("请选择动态图片。", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = publish.findViewById(R.id.delegate_publish_pic_rv);
        // Position 0 of the picture grid is the add tile; clicking it starts the picker, whose
        // intent is captured next.
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        Intent pick = Screens.next(publish);
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("a.png").getPath());
        paths.add(picture("b.png").getPath());
        // The picker result is delivered by hand with the two file paths; the counter then shows 2
        // of a maximum of 9.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PickerActivity.EXTRA_RESULT_SELECTION, paths));
        Screens.await(() -> Screens.texts(publish.getWindow().getDecorView()).contains("2/9"));

        // Taps whatever text the add-topic view shows, so the test does not depend on that label.
        Screens.tap(publish.getWindow().getDecorView(), Screens.texts(publish.findViewById(
                R.id.delegate_publish_pic_tv_add_topic)).get(0));
        Activity choose = Screens.opened(publish);
        Screens.await(() -> Screens.find(choose.getWindow().getDecorView(), "话题2") != null);
        Screens.tap(choose.getWindow().getDecorView(), "话题2");
        // Choosing a topic finishes ChooseTopicActivity at once. Its result code and intent are
        // then fed back to the publish screen, which must show the topic as #话题2#.
        assertTrue(choose.isFinishing());
        shadowOf(publish).receiveResult(new Intent(publish, ChooseTopicActivity.class), shadowOf(choose).getResultCode(),
                shadowOf(choose).getResultIntent());
        assertTrue(Screens.texts(publish.getWindow().getDecorView()).contains("#话题2#"));

        send.performClick();
        BackendStub.Request add = Screens.last(server, "api/moments/add");
        // The surrounding spaces typed earlier are gone from moments_content, so the text is
        // trimmed. The image names are file_name "f" plus the picture's index and ".jpeg", in
        // bucket "b", giving f1 and f2 for the two pictures.
        assertEquals("我的魔术 t2 http://b.oss-cn-shenzhen.aliyuncs.com/f1.jpeg,http://b.oss-cn-shenzhen.aliyuncs.com/f2.jpeg",
                add.fields.get("moments_content") + " " + add.fields.get("topic_id") + " " + add.fields.get("image_url_list"));
        // Both uploads must have reached the stub server under the bucket path.
        assertTrue(Screens.paths(server).containsAll(Arrays.asList("/b/f1.jpeg", "/b/f2.jpeg")));
        Screens.await(publish::isFinishing);
        assertEquals("发布成功。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishVideoNeedsTextAndAVideo() throws Exception {
        Magics.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Counts the requests made so far, so the end of the test can prove that this screen sent
        // nothing.
        int asked = server.requests().size();
        PublishVideoActivity publish = Screens.start(PublishVideoActivity.class, null);
        View send = publish.findViewById(R.id.delegate_publish_video_iv_publish);
        send.performClick();
        assertEquals("请输入动态内容描述。", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.delegate_publish_video_et_input)).setText("我的魔术");
        send.performClick();
        assertEquals("请选择视频。", ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.delegate_publish_video_iv_add).performClick();
        Screens.settle();
        // The recorder screen finishes at once here. Its result is passed back as-is, and sending
        // still reports a missing video, so that result carried none.
        Activity recorder = Screens.opened(publish);
        assertTrue(recorder.isFinishing());
        Intent record = new Intent(publish, AliyunVideoRecorder.class);
        shadowOf(publish).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        send.performClick();
        assertEquals("请选择视频。", ShadowToast.getTextOfLatestToast());

        Screens.settle();
        // With every send refused, no request may reach the backend.
        assertEquals(asked, server.requests().size());
    }

    /**
     * Every comment belongs to moment m1 and user u9, starts with one like and has no replies. The
     * tests expect these as "2" after a like, "回复(0)" on the comment screen and to_user_id u9 in a
     * reply.
     */
    private static final String COMMENT = "{\"comment_id\":\"c%d\",\"user_id\":\"u9\",\"moments_id\":\"m1\","
            + "\"content\":\"评论%d\",\"praise_count\":1,\"user_nick_name\":\"评论者%d\",\"praised\":false,\"reply_list\":[]}";

    /** The intent as the host hands it to the started screen (through a Parcel). */
    private static Intent parcelled(Intent intent) {
        // Writes the intent to a Parcel and reads it back, so the started screen gets unmarshalled
        // copies of the extras, as when the system delivers them.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        Intent out = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return out;
    }

    /** Moment m%d of user u2, as the lists give it to the detail screens. */
    private static MomentsEntity moment(int n) {
        // For n = 1 the user_id becomes u2, the user the follow requests must name. The template
        // holds only one "}", at its end, so the share object becomes the last field of the
        // moment.
        return JSON.parseObject(MOMENT.replace("%d", "" + n).replace("\"user_id\":\"u" + n, "\"user_id\":\"u2")
                .replace("}", ",\"share\":{\"share_title\":\"标题\",\"share_url\":\"http://127.0.0.1:1/s\"}}"),
                MomentsEntity.class);
    }

    /**
     * Scrolls first and waits until the holder is bound, since findViewHolderForAdapterPosition
     * returns null for a position that is not laid out.
     */
    private static void childClick(RecyclerView list, int position, int id) throws Exception {
        list.scrollToPosition(position);
        Screens.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void pictureDetail() throws Exception {
        Magics.signIn();
        Magics.answer(data.getRoot(), "moments/comment/list", ok(rows(COMMENT, 1, 5)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsPicDetailActivity.class)
                .putExtra("moments", moment(1));
        MomentsPicDetailActivity detail = Screens.start(MomentsPicDetailActivity.class, parcelled(intent));
        View root = detail.getWindow().getDecorView();
        RecyclerView comments = detail.findViewById(R.id.delegate_moments_pic_rv);
        // The header shows the moment, and the 5 comments follow it. Header text comes from
        // moment(1): author 作者1, content 内容1 and comment_count 2 as "评论(2)".
        Screens.await(() -> items(comments) == 5 && Screens.texts(root).containsAll(Arrays.asList("作者1", "内容1", "+关注", "评论(2)")));
        // The header takes position 0, so comment n sits at position n, and position 5 holds 评论者5.
        comments.scrollToPosition(5);
        Screens.await(() -> Screens.texts(comments).contains("评论者5"));

        // Page 2 holds a single comment, c6. Scrolling one past the last comment asks for it, and
        // the list grows to 6.
        Magics.answer(data.getRoot(), "moments/comment/list", ok(rows(COMMENT, 6, 1)));
        comments.scrollToPosition(6);
        Screens.await(() -> items(comments) == 6);
        assertEquals("2", Screens.last(server, "api/moments/comment/list").fields.get("page_no"));

        comments.scrollToPosition(0);
        Screens.await(() -> Screens.find(root, "+关注") != null);
        // Following the author sends u2 and turns the button into 已关注.
        Screens.tap(root, "+关注");
        Screens.await(() -> Screens.texts(root).contains("已关注"));
        assertEquals("u2", Screens.last(server, "api/moments/follow").fields.get("follow_user_id"));

        TextView praise = detail.findViewById(R.id.item_moments_common_tv_praise);
        // Liking the moment raises the shown count from the template's 3 to 4.
        detail.findViewById(R.id.item_moments_common_ll_praise).performClick();
        Screens.await(() -> "4".equals(praise.getText().toString()));
        assertEquals("m1", Screens.last(server, "api/moments/praise").fields.get("moments_id"));

        // Position 2 is comment c2. Its like raises its count from 1 to 2.
        childClick(comments, 2, R.id.item_video_comments_ll_praise_container);
        Screens.await(() -> Screens.texts(comments.findViewHolderForAdapterPosition(2).itemView).contains("2"));
        assertEquals("c2", Screens.last(server, "api/moments/comment/praise").fields.get("comment_id"));

        detail.findViewById(R.id.item_moments_common_ll_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Page 1 is answered again because adding a comment is expected to reload the list. The
        // count falling back to 5 from 6 shows a reload from page 1 rather than an append.
        Magics.answer(data.getRoot(), "moments/comment/list", ok(rows(COMMENT, 1, 5)));
        Magics.answer(data.getRoot(), "moments/comment/add", ok("[{\"reply_id\":\"r1\",\"magb\":0}]"));
        detail.findViewById(R.id.item_moments_common_ll_msg).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // An empty comment is refused with the core module's prompt string.
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        assertEquals(detail.getString(com.zalrador.phonelive.magiccore.R.string.please_input_comment_content),
                ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.delegate_input_et_input)).setText("好看");
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        // The header count goes from 2 to 3 after the comment is added.
        Screens.await(() -> Screens.texts(root).contains("评论(3)"));
        BackendStub.Request add = Screens.last(server, "api/moments/comment/add");
        assertEquals("好看 m1", add.fields.get("content") + " " + add.fields.get("moments_id"));
        Screens.await(() -> items(comments) == 5);
    }

    @Test
    public void commentDetailReplyAndLike() throws Exception {
        Magics.signIn();
        Magics.answer(data.getRoot(), "moments/comment/list", ok(rows(COMMENT, 1, 5)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsPicDetailActivity.class)
                .putExtra("moments", moment(1));
        MomentsPicDetailActivity detail = Screens.start(MomentsPicDetailActivity.class, parcelled(intent));
        RecyclerView comments = detail.findViewById(R.id.delegate_moments_pic_rv);
        Screens.await(() -> items(comments) == 5);
        // Clicking the body of c2 at position 2 opens its own comment screen. The number of
        // comment/list requests made so far is kept to detect a later reload.
        childClick(comments, 2, R.id.item_video_comments_ll_container);
        Activity comment = Screens.opened(detail);
        long lists = Screens.paths(server).stream().filter(p -> p.endsWith("comment/list")).count();
        View root = comment.getWindow().getDecorView();
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("评论者2", "评论2", "回复(0)")));

        Magics.answer(data.getRoot(), "moments/comment/reply", ok("[{\"reply_id\":\"r1\",\"user_nick_name\":\"我\","
                + "\"to_user_nick_name\":\"评论者2\",\"reply_content\":\"谢谢\"}]"));
        // After 600 ms of fake time, the comment screen is expected to have opened its reply input
        // dialog by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.delegate_input_et_input)).setText("谢谢");
        input.findViewById(R.id.delegate_input_iv_send).performClick();
        Screens.await(() -> Screens.texts(root).contains("回复(1)"));
        Screens.await(() -> Screens.paths(server).stream().filter(p -> p.endsWith("comment/list")).count() > lists);
        BackendStub.Request reply = Screens.last(server, "api/moments/comment/reply");
        // The reply goes to c2, is addressed to the commenter u9 and belongs to m1. The reply
        // count rises to 1, and more comment/list requests must follow.
        assertEquals("c2 u9 m1 谢谢", reply.fields.get("comment_id") + " " + reply.fields.get("to_user_id") + " "
                + reply.fields.get("moments_id") + " " + reply.fields.get("content"));
        Screens.await(() -> Screens.texts(root).contains("我 回复 评论者2：谢谢"));

        TextView likes = comment.findViewById(R.id.item_video_comments_tv_praise_count);
        // Liking c2 on its own screen raises it from 1 to 2.
        comment.findViewById(R.id.item_video_comments_ll_praise_container).performClick();
        Screens.await(() -> "2".equals(likes.getText().toString()));
        assertEquals("c2", Screens.last(server, "api/moments/comment/praise").fields.get("comment_id"));
        Screens.await(() -> items(comments) == 5);
        // Feeding the comment screen's result back to the detail screen must update c2, which sits
        // at data index 1 because the header is not part of the data, to 2 likes.
        shadowOf(detail).receiveResult(new Intent(detail, comment.getClass()), shadowOf(comment).getResultCode(),
                shadowOf(comment).getResultIntent());
        assertEquals(2, ((CommentDynamicEntity)
                ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().get(1)).getPraise_count());
    }

    @Test
    public void topicDetail() throws Exception {
        Magics.signIn();
        // The topic lists expect a different shape: one object holding the participant count and
        // the rows. A count of 7 is shown as "7人参与".
        Magics.answer(data.getRoot(), "moments/list", ok("[{\"count\":7,\"list\":" + rows(MOMENT, 1, 3) + "}]"));
        // Remembers the request count so only the requests made by this screen are examined below.
        int from = server.requests().size();
        MomentsTopicEntity topic = JSON.parseObject("{\"topic_id\":\"t2\",\"topic_name\":\"话题2\",\"topic_intr\":\"介绍2\"}",
                MomentsTopicEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topic", topic);
        TopicDetailActivity detail = Screens.start(TopicDetailActivity.class, parcelled(intent));
        View root = detail.getWindow().getDecorView();
        // Both tabs use the same view id, so each list is found through its own fragment.
        RecyclerView hot = list(detail, HotTopicDelegate.class, R.id.recycleView);
        RecyclerView recent = list(detail, RecentTopicDelegate.class, R.id.recycleView);
        Screens.await(() -> items(hot) == 3 && items(recent) == 3 && Screens.texts(root).containsAll(Arrays.asList("话题2", "介绍2", "7人参与", "作者1")));
        List<String> asked = new ArrayList<>();
        for (BackendStub.Request r : server.requests().subList(from, server.requests().size())) {
            asked.add(r.fields.get("topic_id") + " " + r.fields.get("sort") + " " + r.fields.get("page_no"));
        }
        // The two lists may ask in either order, so the request summaries are sorted. Expected are
        // topic t2 at page 1 with sort 0 and with sort 1.
        Collections.sort(asked);
        assertEquals(Arrays.asList("t2 0 1", "t2 1 1"), asked);
        // Tapping 最新 must move the pager to its second page.
        Screens.tap(root, "最新");
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_scroll)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_head_publish).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Choosing pictures from the publish dialog must start PublishPicActivity, preset with
        // this topic's name and id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_publish_iv_pic).performClick();
        Intent publish = Screens.next(detail);
        assertEquals(PublishPicActivity.class.getName() + " 话题2 t2", publish.getComponent().getClassName() + " "
                + publish.getStringExtra("topic_name") + " " + publish.getStringExtra("topic_id"));
    }

    @Test
    public void leaderBoards() throws Exception {
        Magics.signIn();
        // Two ranked users. The first has 5 followers and a score of 9, and is shown as "5人已经关注"
        // and "已贡献9分". The second row, named 我, is expected to read 我自己 instead of offering a
        // follow button.
        Magics.answer(data.getRoot(), "moments/rank", ok("[{\"user_id\":\"u3\",\"nick_name\":\"高手\",\"follow_count\":5,"
                + "\"count\":9,\"followed\":false},{\"user_id\":\"u1\",\"nick_name\":\"我\",\"follow_count\":1,\"count\":2}]"));
        LeaderBoardsActivity boards = Screens.start(LeaderBoardsActivity.class, null);
        View root = boards.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(root).contains("5人已经关注")
                && Screens.texts(root).containsAll(Arrays.asList("1", "高手", "+关注", "2", "我", "我自己")));

        Screens.tap(root, "贡献榜");
        Screens.await(() -> Screens.texts(root).contains("已贡献9分"));
        // The contribution tab asks with type 1.
        assertEquals("1", Screens.last(server, "api/moments/rank").fields.get("type"));
        Screens.tap(root, "学习榜");
        // The learning tab asks with type 2. anyMatch is used instead of the last request, so
        // request order does not matter.
        Screens.await(() -> server.requests().stream().anyMatch(r -> "2".equals(r.fields.get("type"))));
        Screens.await(() -> Screens.texts(root).contains("高手"));

        Screens.tap(root, "+关注");
        Screens.await(() -> Screens.texts(root).contains("已关注"));
        assertEquals("u3", Screens.last(server, "api/moments/follow").fields.get("follow_user_id"));
        // Tapping the name must open that user's page with the user_id and user_name extras.
        Screens.tap(root, "高手");
        Intent home = Screens.next(boards);
        assertEquals("u3 高手", home.getStringExtra("user_id") + " " + home.getStringExtra("user_name"));
    }

    @Test
    public void webArticle() throws Exception {
        Magics.signIn();
        // The counts come in as plain extras, so the intent is not round-tripped through a Parcel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsWebViewActivity.class)
                .putExtra("moments_id", "m1").putExtra("praised_count", 3).putExtra("collection_count", 5)
                .putExtra("comment_count", 2);
        MomentsWebViewActivity web = Screens.start(MomentsWebViewActivity.class, intent);
        View root = web.getWindow().getDecorView();
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("3", "2", "5")));

        // Liking raises 3 to 4, and collecting raises 5 to 6; both requests name m1.
        web.findViewById(R.id.delegate_webview_praise).performClick();
        Screens.await(() -> Screens.texts(root).contains("4"));
        assertEquals("m1", Screens.last(server, "api/moments/praise").fields.get("moments_id"));
        web.findViewById(R.id.delegate_webview_like).performClick();
        Screens.await(() -> Screens.texts(root).contains("6"));
        assertEquals("m1", Screens.last(server, "api/moments/collection").fields.get("moments_id"));

        web.findViewById(R.id.delegate_title_iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        web.findViewById(R.id.delegate_title_iv_feedback).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // Waits 300 ms of fake time for the report dialog before clicking inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Submitting without a reason is refused. After 垃圾广告 is picked, it is sent as the content,
        // the dialog closes and a success toast follows.
        report.findViewById(R.id.dialog_feedback_tv_submit).performClick();
        assertEquals("请选择反馈内容", ShadowToast.getTextOfLatestToast());
        Screens.find(report.getWindow().getDecorView(), "垃圾广告").performClick();
        report.findViewById(R.id.dialog_feedback_tv_submit).performClick();
        BackendStub.Request feedback = Screens.last(server, "api/moments/feedback");
        assertEquals("m1 垃圾广告", feedback.fields.get("moments_id") + " " + feedback.fields.get("content"));
        Screens.await(() -> !report.isShowing());
        assertEquals("举报成功。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoBrowser() throws Exception {
        Magics.signIn();
        MomentsEntity moment = moment(1);
        // Adds a second image so the moment has two pictures. The second image view is then
        // clicked, and the browser opens on picture 2 of 2.
        moment.getImage_array().add("http://127.0.0.1:1/q1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsPicDetailActivity.class)
                .putExtra("moments", moment);
        MomentsPicDetailActivity detail = Screens.start(MomentsPicDetailActivity.class, parcelled(intent));
        detail.findViewById(R.id.head_moments_pic_two_iv_two).performClick();
        Activity photos = Screens.opened(detail);
        View root = photos.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("2/2"));
        ViewPager pager = photos.findViewById(R.id.delegate_photo_browse_vp);
        // Moving the pager back must update the counter to 1/2. Clicking the page closes the
        // browser.
        pager.setCurrentItem(0);
        assertTrue(Screens.texts(root).contains("1/2"));
        pager.getChildAt(0).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void webPage() throws Exception {
        // Runs signed out. The page must show the given title and load the given URL into its
        // WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class)
                .putExtra("title", "用户协议").putExtra("url", server.url() + "/agreement.html");
        ProtocolActivity page = Screens.start(ProtocolActivity.class, intent);
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("用户协议"));
        assertEquals(server.url() + "/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.delegate_recharge_protocol_wv)).getLastLoadedUrl());
        page.findViewById(R.id.delegate_title_iv_left_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pictureDetailSignsInFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsPicDetailActivity.class)
                .putExtra("moments", moment(1));
        MomentsPicDetailActivity detail = Screens.start(MomentsPicDetailActivity.class, parcelled(intent));
        // A like while signed out must send the user to SignInActivity instead of the backend.
        detail.findViewById(R.id.item_moments_common_ll_praise).performClick();
        assertEquals(SignInActivity.class.getName(),
                Screens.next(detail).getComponent().getClassName());

        Magics.signIn();
        // After signing in, the login_success event is posted. The screen must then reload
        // comments with session s1 and send later likes with that session.
        RxBus.get().post("login_success", "");
        Screens.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("comment/list")
                && "s1".equals(r.fields.get("session_id"))));
        Screens.settle();
        detail.findViewById(R.id.item_moments_common_ll_praise).performClick();
        assertEquals("s1 m1", Screens.last(server, "api/moments/praise").fields.get("session_id") + " "
                + Screens.last(server, "api/moments/praise").fields.get("moments_id"));
    }

    @Test
    public void publishPicturesUploadFails() throws Exception {
        Magics.signIn();
        // This end_point is not the stub server, so the picture upload is expected to fail and
        // publishing to stop.
        Magics.answer(data.getRoot(), "common/oss/token2", ok("[{\"access_key_id\":\"k\",\"access_key_secret\":\"s\","
                + "\"security_token\":\"t\",\"end_point\":\"http://127.0.0.1:1\",\"bucket_name\":\"b\",\"file_name\":\"f\"}]"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        PublishPicActivity publish = Screens.start(PublishPicActivity.class, null);
        ((RecyclerView) publish.findViewById(R.id.delegate_publish_pic_rv)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        Screens.settle();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("a.png").getPath());
        // Screens.next returns the picker intent started by the click, and the result is delivered
        // against it.
        shadowOf(publish).receiveResult(Screens.next(publish), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PickerActivity.EXTRA_RESULT_SELECTION, paths));
        ((EditText) publish.findViewById(R.id.delegate_publish_pic_et_input)).setText("我的魔术");
        int asked = server.requests().size();
        publish.findViewById(R.id.delegate_publish_pic_iv_publish).performClick();
        // After the failed upload, the screen stays open and no moments/add request follows the
        // send.
        Screens.await(() -> "发布失败。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!publish.isFinishing());
        Screens.settle();
        assertTrue(Screens.paths(server).subList(asked, server.requests().size()).stream()
                .noneMatch(p -> p.endsWith("moments/add")));
    }
}
