package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.fragment.SQAttentionFragment;
import com.zalrador.phonelive.fragment.SQNewTopicFragment;
import com.zalrador.phonelive.fragment.SQSqFragment;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P12: the community tab's three pages, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    private static BackendStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tabShowsGroupsFollowsAndNewTopicsAndOpensATopic() throws Exception {
        Community.login();
        MainActivity main = Community.open();
        assertTrue(Screens.texts(Community.page(main, SQSqFragment.class)).containsAll(
                java.util.Arrays.asList("近景魔术", "订阅圈子", "扑克入门", "推荐的话题")));
        assertEquals("1", Community.request(server, "topic/recommendList").fields.get("pageNumber"));

        Community.page(main, SQSqFragment.class).getRootView().findViewById(R.id.rb_attention).performClick();
        Screens.await(() -> Screens.texts(Community.page(main, SQAttentionFragment.class)).contains("关注的话题"));
        assertNotNull(Community.request(server, "topic/attentionList"));
        assertTrue(Screens.texts(Community.page(main, SQNewTopicFragment.class)).contains("最新的话题"));

        ListView square = (ListView) Community.page(main, SQSqFragment.class).findViewById(R.id.XListView);
        Intent topic = Community.row(main, square, 2).getIntent();
        assertEquals(SQTopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(7, topic.getIntExtra("topicId", 0));
    }
}
