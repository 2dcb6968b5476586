/*
 * Tests the user's own community screen, reached from the mine tab, and the screens it leads to.
 * The mine helper logs in, opens that screen and picks its topic or comment tab; edit finds the
 * list row showing a text and opens that row's editing screen. Edit tests send changes through the
 * head bar's item and check the request fields, then the changed text back on my screen. Refusal
 * tests empty a required field and check the toast and that no request was sent. The last test
 * opens replies to me from the follow page.
 */
package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.SQCommentUpdateActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.activity.SqUpdateTopicActivity;
import com.zalrador.phonelive.fragment.SQAttentionFragment;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Replies to me, my topics and my comments, editing a comment and editing a topic. */
@Config(qualifiers = "h2000dp")
public class MineCommunityTest extends AppScreen {

    /** My community screen from the mine tab, the tab (rb_topic, rb_comment) tapped and its text shown. */
    private static Activity mine(int tab, String shown) throws Exception {
        Screens.login(0);
        Activity mine = Community.mine();
        mine.findViewById(tab).performClick();
        // Waits on the whole window's texts, since the tab's list fills after its request returns.
        Screens.await(() -> Screens.texts(mine.getWindow().getDecorView()).contains(shown));
        return mine;
    }

    /** Taps the edit button of the row showing the text and starts the editing screen. */
    private static Activity edit(Activity mine, String row) {
        ListView list = Community.listWith(mine.getWindow().getDecorView(), row);
        // The row is searched among the list's shown children, so it must be on screen; the tap
        // goes to the row's own edit button.
        return Screens.follow(mine, Community.rowWith(list, row).findViewById(R.id.tv_editor));
    }

    @Test
    public void myTopicsAndMyCommentsShowInTheirTabs() throws Exception {
        Activity mine = mine(R.id.rb_topic, "我发的话题");
        assertEquals("1", Screens.last(server, "topic/myTopicList").fields.get("pageNumber"));
        // The comment tab sends topic/myCommentList, also for page "1", once selected.
        mine.findViewById(R.id.rb_comment).performClick();
        Screens.await(() -> Screens.texts(mine.getWindow().getDecorView()).containsAll(Arrays.asList("扑克入门", "我发的评论")));
        assertEquals("1", Screens.last(server, "topic/myCommentList").fields.get("pageNumber"));
    }

    @Test
    public void editedCommentIsSentAndShownInMyComments() throws Exception {
        Activity mine = mine(R.id.rb_comment, "我发的评论");
        SQCommentUpdateActivity update = (SQCommentUpdateActivity) edit(mine, "我发的评论");
        EditText text = (EditText) update.findViewById(R.id.edt_content);
        assertEquals("我发的评论", text.getText().toString());
        text.setText("改过的评论");
        Community.barItem(update).performClick();
        Screens.await(update::isFinishing);
        // The update carries the ids of the comment, its topic and its group, here 11, 7 and 3,
        // along with the new content.
        BackendStub.Request sent = Screens.last(server, "topic/updateComment");
        assertEquals("7", sent.fields.get("topicId"));
        assertEquals("3", sent.fields.get("circleId"));
        assertEquals("11", sent.fields.get("commentId"));
        assertEquals("改过的评论", sent.fields.get("content"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the editing screen finishes, my screen must show the new text, so the list is
        // loaded again on return.
        Screens.await(() -> Screens.texts(mine.getWindow().getDecorView()).contains("改过的评论"));
    }

    @Test
    public void emptyEditedCommentIsRefused() throws Exception {
        SQCommentUpdateActivity update = (SQCommentUpdateActivity) edit(mine(R.id.rb_comment, "我发的评论"), "我发的评论");
        ((EditText) update.findViewById(R.id.edt_content)).setText("");
        // The count is taken before the tap; equal counts after it show the empty comment never
        // reached the backend.
        long sent = Community.count(server, "topic/updateComment");
        Community.barItem(update).performClick();
        // The toast is read with no settling, so the refusal happens within the click itself.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Community.count(server, "topic/updateComment"));
    }

    @Test
    public void editedTopicKeepsItsPictureAndShowsInMyTopics() throws Exception {
        Activity mine = mine(R.id.rb_topic, "我发的话题");
        SqUpdateTopicActivity update = (SqUpdateTopicActivity) edit(mine, "我发的话题");
        EditText title = (EditText) update.findViewById(R.id.edt_title);
        assertEquals("我发的话题", title.getText().toString());
        title.setText("改过的话题");
        Community.barItem(update).performClick();
        Screens.await(update::isFinishing);
        BackendStub.Request sent = Screens.last(server, "topic/update");
        assertEquals("7", sent.fields.get("topicId"));
        assertEquals("改过的话题", sent.fields.get("title"));
        // The description and the image field keep the topic's existing values when only the title
        // changes.
        assertEquals("我写的", sent.fields.get("description"));
        assertEquals("http://img.example/cover.jpg", sent.fields.get("image"));
        Screens.await(() -> Screens.texts(mine.getWindow().getDecorView()).contains("改过的话题"));
    }

    @Test
    public void editedTopicWithoutTitleIsRefused() throws Exception {
        SqUpdateTopicActivity update = (SqUpdateTopicActivity) edit(mine(R.id.rb_topic, "我发的话题"), "我发的话题");
        ((EditText) update.findViewById(R.id.edt_title)).setText("");
        // Community.refused also checks the editing screen stays open.
        Community.refused(server, update, "请输入话题标题");
    }

    @Test
    public void editedTopicWithoutTextPicturesOrVideoIsRefused() throws Exception {
        SqUpdateTopicActivity update = (SqUpdateTopicActivity) edit(mine(R.id.rb_topic, "我发的话题"), "我发的话题");
        ((EditText) update.findViewById(R.id.edt_content)).setText("");
        // Emptying the text and removing the one picture with its "×" leaves no text, picture or
        // video.
        Screens.tap(update.findViewById(R.id.ImgGridView), "×");
        Community.refused(server, update, "请编写话题详细或添加至少一张照片/一个视频");
    }

    @Test
    public void repliesToMeListAndOpenTheirTopic() throws Exception {
        Screens.login(0);
        MainActivity main = Community.open();
        // Replies to me are entered from the follow page's layout_reply_me.
        Activity replies = Screens.follow(main, Community.page(main, SQAttentionFragment.class).findViewById(R.id.layout_reply_me));
        Screens.await(() -> Screens.texts(replies.getWindow().getDecorView()).contains("评论了话题"));
        assertTrue(Screens.texts(replies.getWindow().getDecorView()).containsAll(Arrays.asList(
                "回复我的", "观众乙", "回复了你", "[评论] 我发的评论", "[话题] 扑克入门")));
        assertEquals("1", Screens.last(server, "topic/replyList").fields.get("pageNumber"));

        // Position 1 counts the list's header, so this is the first reply; it opens topic 7 with
        // isScroll set to true.
        Intent topic = Community.row(replies, (ListView) replies.findViewById(R.id.listView), 1).getIntent();
        assertEquals(SQTopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(7, topic.getIntExtra("topicId", 0));
        assertTrue(topic.getBooleanExtra("isScroll", false));
    }
}
