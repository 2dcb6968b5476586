/*
 * Checks the replay screen and the contribution list it opens, both driven through the app against
 * the backend's recorded requests. signIn restarts the app and logs in before each test, and stop
 * clears the chat user and the live type after it. The first test follows one path: replay header,
 * then a coin tap, then the ranking list, then a row tap that opens a user's page. The second test
 * swaps in an empty ranking reply before the list starts.
 */
package com.zalrador.phonelive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.LiveGxListActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.MineDynamicActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** A replay (LiveReplayActivity) and the contribution list it opens (LiveGxListActivity). */
public class LiveReplayTest extends AppScreen {

    @Before
    public void signIn() throws Exception {
        restart();
        Screens.login(0);
    }

    @After
    public void stop() {
        LiveRoom.cleanUp();
    }

    @Test
    public void replayPlaysUnderTheAnchorHeaderAndOpensTheContributionList() throws Exception {
        // launched runs the launch from a bare caller activity, then starts whichever
        // LiveReplayActivity intent that launch fired.
        LiveReplayActivity replay = LiveRoom.launched(LiveReplayActivity.class,
                caller -> LiveReplayActivity.launch(caller, "8"));
        View screen = replay.getWindow().getDecorView();
        // Waits for the header's coin, name and viewer texts together, so the assertions below run
        // only once the room's data has been applied.
        Screens.await(() -> Screens.texts(screen).contains("魔币：500 >") && Screens.texts(screen).containsAll(Arrays.asList("魔术师", "125人", "视频无法播放")));
        assertEquals("http://video.example/replay.mp4", ReflectionHelpers.getField(replay.findViewById(R.id.liveVideo), "url"));
        // The replay asks live/pvCount with its own liveId, the same "8" given at launch.
        assertEquals("8", Screens.last(server, "live/pvCount").fields.get("liveId"));

        replay.findViewById(R.id.layout_coin).performClick();
        Intent next = LiveRoom.started(LiveGxListActivity.class);
        assertEquals("500", next.getStringExtra("coin"));
        LiveGxListActivity ranking = Screens.start(LiveGxListActivity.class, next);
        View list = ranking.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(list).contains("观众甲") && Screens.texts(list).containsAll(Arrays.asList("魔币贡献榜", "500魔币", "贡献300魔币")));
        Map<String, String> asked = Screens.last(server, "live/rankingList").fields;
        assertEquals(Arrays.asList("2", "2002", "1"), Arrays.asList(asked.get("publishId"), asked.get("channelId"),
                asked.get("pageNumber")));
        ((ListView) ranking.findViewById(R.id.XListView)).performItemClick(null, 2, 0);
        assertEquals("3", LiveRoom.started(MineDynamicActivity.class).getStringExtra("userId"));
    }

    @Test
    public void emptyContributionListSaysSo() throws Exception {
        // The reply file must be in place before the launch so that the list's first
        // live/rankingList request already reads the empty list.
        LiveRoom.replies(data.getRoot(), "live/rankingList", "{\"code\":1,\"msg\":\"\",\"result\":{\"list\":[]}}");
        LiveGxListActivity ranking = LiveRoom.launched(LiveGxListActivity.class,
                caller -> LiveGxListActivity.launch(caller, "2002", "2", "0"));
        Screens.await(() -> Screens.texts(ranking.getWindow().getDecorView()).contains("主播还没有贡献者哦!"));
    }
}
