/*
 * Tests for the topic detail screen and the comment detail screen reached from it. They type text
 * and tap buttons, then check toasts, the backend requests and the texts drawn in the lists. topic
 * signs in user 0, opens the community tab, follows the square list's row at index 2 and waits for
 * the comments. comment follows the row holding a given comment and waits for its replies. send
 * and like work on both screens because both have the same comment box, send button and bar like
 * button.
 */
package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.SQCommentDetailsActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A topic's detail with comments, like, follow and share; a comment's detail with reply and like. */
@Config(qualifiers = "h2000dp")
public class TopicTest extends AppScreen {

    /** Opens the first recommended topic from the community tab and waits for its comments. */
    private static SQTopicDetailsActivity topic() throws Exception {
        Screens.login(0);
        MainActivity main = Community.open();
        ListView square = Community.square(main);
        SQTopicDetailsActivity topic = (SQTopicDetailsActivity) Community.row(main, square, 2);
        // The screen is ready only once the comment list has loaded, not just the topic header.
        Screens.await(() -> Screens.texts(topic.getWindow().getDecorView()).contains("第二条评论"));
        return topic;
    }

    private static void send(Activity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.edt_comment)).setText(text);
        screen.findViewById(R.id.tv_send).performClick();
        Screens.settle();
    }

    /** The like button of the screen's bottom bar (comment rows have one of the same id). */
    private static View like(Activity screen) {
        // Comment rows reuse the like button's id, so a plain search from the window might return
        // a row's button. Searching from the comment box's parent finds the bottom bar's button.
        return ((View) screen.findViewById(R.id.edt_comment).getParent()).findViewById(R.id.layout_zan);
    }

    @Test
    public void topicShowsItsCommentsAndTakesANewOne() throws Exception {
        SQTopicDetailsActivity topic = topic();
        // The header and the first page of comments are checked together, including the count of 2
        // comments and a reply shown under a comment.
        assertTrue(Screens.texts(topic.getWindow().getDecorView()).containsAll(Arrays.asList(
                "魔术师甲", "扑克入门", "推荐的话题", "2个评论", "第一条评论", "观众丁:", "一条回复")));
        send(topic, "好看的魔术");
        BackendStub.Request sent = Screens.last(server, "topic/createComment");
        assertEquals("7", sent.fields.get("topicId"));
        assertEquals("3", sent.fields.get("circleId"));
        assertEquals("好看的魔术", sent.fields.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = Screens.texts(topic.findViewById(R.id.XListView));
        // After sending, the count rises from 2 to 3 and the new comment is placed above the
        // earlier ones.
        assertTrue(shown.indexOf("3个评论") < shown.indexOf("好看的魔术"));
        assertTrue(shown.indexOf("好看的魔术") < shown.indexOf("第一条评论"));
        // A successful send clears the comment box.
        assertEquals("", ((EditText) topic.findViewById(R.id.edt_comment)).getText().toString());
    }

    @Test
    public void topicErrorWithoutMessageOffersARetry() throws Exception {
        // The detail reply has code 0 and no message, so the screen falls back to its retry text
        // instead of showing a message.
        Screens.answer(data.getRoot(), "topic/detail", "{\"code\":0}");
        // A bare activity serves as the caller so the detail screen can be launched directly with
        // topic id 7.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQTopicDetailsActivity.launch(caller, 7);
        Activity topic = Screens.opened(caller);
        Screens.await(() -> Screens.texts(topic.getWindow().getDecorView()).contains("加载失败,点击重试"));
    }

    @Test
    public void likeFollowAndShareTheTopic() throws Exception {
        SQTopicDetailsActivity topic = topic();
        like(topic).performClick();
        // Liking sends type 1 with the topic id and the bar's count becomes 1.
        Screens.await(() -> "1".equals(((TextView) like(topic).findViewById(R.id.tv_zan_count)).getText().toString()));
        assertEquals("1", Screens.last(server, "topic/like").fields.get("type"));
        assertEquals("7", Screens.last(server, "topic/like").fields.get("topicId"));

        topic.findViewById(R.id.tv_attention).performClick();
        Screens.await(() -> "已关注".equals(((TextView) topic.findViewById(R.id.tv_attention)).getText().toString()));
        // Following sends the author's user id and the button's text changes once the reply
        // arrives.
        assertEquals("2", Screens.last(server, "appUser/attention").fields.get("attentionUserId"));

        Community.barItem(topic).performClick();
        // Sharing goes through the bar item and its dialog; in the test environment the share
        // cannot complete, so the failure toast shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        SQTopicDetailsActivity topic = topic();
        long sent = Community.count(server, "topic/createComment");
        // Two spaces get the empty-comment message, not the length message, so blank text counts
        // as empty; the unchanged count shows nothing was sent.
        send(topic, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Community.count(server, "topic/createComment"));
    }

    @Test
    public void oneCharacterCommentIsRefused() throws Exception {
        SQTopicDetailsActivity topic = topic();
        // One character gets the length message, since comments need at least two characters.
        send(topic, "好");
        assertEquals("评论内容至少输入2个字符", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the topic's second comment and waits for the comment's replies. */
    private static SQCommentDetailsActivity comment(SQTopicDetailsActivity topic) throws Exception {
        ListView comments = (ListView) topic.findViewById(R.id.XListView);
        SQCommentDetailsActivity comment = (SQCommentDetailsActivity) Screens.follow(topic, Community.rowWith(comments, "第二条评论"));
        Screens.await(() -> Screens.texts(comment.getWindow().getDecorView()).contains("一条回复"));
        return comment;
    }

    @Test
    public void emptyReplyIsRefused() throws Exception {
        SQCommentDetailsActivity comment = comment(topic());
        long sent = Community.count(server, "topic/createComment");
        send(comment, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Community.count(server, "topic/createComment"));
    }

    @Test
    public void oneCharacterReplyIsRefused() throws Exception {
        SQCommentDetailsActivity comment = comment(topic());
        send(comment, "好");
        assertEquals("评论内容至少输入2个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentDetailTakesALikeAndAReplyThatReachItsRowInTheTopic() throws Exception {
        SQTopicDetailsActivity topic = topic();
        ListView comments = (ListView) topic.findViewById(R.id.XListView);
        SQCommentDetailsActivity comment = comment(topic);
        // Opening the comment's detail requests its replies with the comment's id, 12.
        assertEquals("12", Screens.last(server, "topic/subCommentList").fields.get("commentId"));

        like(comment).performClick();
        Screens.settle();
        // Liking on this screen targets the comment by its id, and its count becomes 1.
        assertEquals("12", Screens.last(server, "topic/like").fields.get("commentId"));
        assertEquals("1", ((TextView) like(comment).findViewById(R.id.tv_zan_count)).getText().toString());

        send(comment, "好看的魔术");
        BackendStub.Request reply = Screens.last(server, "topic/createComment");
        // A reply is a comment with a parent: it carries the comment's id as parent and the
        // topic's id, and is listed above the earlier reply.
        assertEquals("12", reply.fields.get("parentId"));
        assertEquals("7", reply.fields.get("topicId"));
        List<String> replies = Screens.texts(comment.findViewById(R.id.XListView));
        assertTrue(replies.indexOf("好看的魔术") < replies.indexOf("一条回复"));

        // The liked and replied comment's row in the topic shows both; the first row neither.
        comment.finish();
        Screens.await(() -> Screens.texts(Community.rowWith(comments, "第二条评论")).containsAll(Arrays.asList("1", "2", "好看的魔术"))
                && Screens.texts(Community.rowWith(comments, "第一条评论")).containsAll(Arrays.asList("点赞", "评论")));
    }
}
