/*
 * Tests the community tab through the Community helpers: after logging in and opening the tab, it
 * checks the square page's groups and topics, the followed and newest topic pages, and that a
 * topic row opens the topic's detail with its id. A second test checks paging of the square page's
 * recommended topics with a ten-row first page.
 */
package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.fragment.SQAttentionFragment;
import com.zalrador.phonelive.fragment.SQNewTopicFragment;
import com.zalrador.phonelive.fragment.SQSqFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The community tab's three pages, from the main screen. */
@Config(qualifiers = "h2000dp")
public class CommunityTabTest extends AppScreen {

    @Test
    public void tabShowsGroupsFollowsAndNewTopicsAndOpensATopic() throws Exception {
        Screens.login(0);
        MainActivity main = Community.open();
        assertTrue(Screens.texts(Community.page(main, SQSqFragment.class)).containsAll(
                Arrays.asList("近景魔术", "订阅圈子", "扑克入门", "推荐的话题")));
        // The square page's first load asks for page "1".
        assertEquals("1", Screens.last(server, "topic/recommendList").fields.get("pageNumber"));

        // Switches to the follow page; its texts and the attentionList request are awaited and
        // checked next.
        Community.tab(main).findViewById(R.id.rb_attention).performClick();
        Screens.await(() -> Screens.texts(Community.page(main, SQAttentionFragment.class)).contains("关注的话题"));
        assertNotNull(Screens.last(server, "topic/attentionList"));
        Screens.await(() -> Screens.texts(Community.page(main, SQNewTopicFragment.class)).contains("最新的话题"));

        ListView square = Community.square(main);
        // Position 2 counts the list's headers, as Community.row takes it; that row's topic id is
        // 7, passed as an int extra.
        Intent topic = Community.row(main, square, 2).getIntent();
        assertEquals(SQTopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(7, topic.getIntExtra("topicId", 0));
    }

    @Test
    public void squarePagesItsRecommendedTopics() throws Exception {
        // Three %d slots: the row's id, its topicId and the number in its title.
        String row = "{\"id\":%d,\"topicId\":%d,\"title\":\"话题%d\"}";
        Screens.reply(data.getRoot(), "topic/recommendList", Screens.list(row, 1, 10));
        Screens.login(0);
        Screens.pages(server, data.getRoot(), "topic/recommendList", row, "话题%d", Community.square(Community.open()));
    }
}
