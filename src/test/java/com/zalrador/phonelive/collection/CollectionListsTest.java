/*
 * Tests the three list screens reached from the collection tab: the charm list of magicians, the
 * video list and the live manager with its living, preview and replay pages. Each test registers
 * canned replies with Screens.reply under the data root inherited from AppScreen, starts the
 * screen, then hands the list view to Screens helpers that scroll, tap and wait. The test then
 * reads the next started intent to check which screen a tapped row opens and with which extras.
 * Requests the backend received are read back from the inherited server. The class runs at a
 * 3000dp screen height.
 */
package com.zalrador.phonelive.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LiveManagerActivity;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.MagicListActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoListActivity;
import com.zalrador.phonelive.fragment.LiveLiveReplayFragment;
import com.zalrador.phonelive.net.api.BaseApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The lists the collection tab opens: charming magicians, videos, lives. */
@Config(qualifiers = "h3000dp")
public class CollectionListsTest extends AppScreen {

    /**
     * Row template for live/list with two %d slots, one for the quoted id and one for the number
     * in the title; every row carries status 1.
     */
    private static final String LIVE = "{\"id\":\"%d\",\"title\":\"直播%d\",\"status\":1}";

    @Test
    public void magiciansPageAndOpenTheirHomePage() throws Exception {
        String row = "{\"userId\":\"%d\",\"name\":\"魔术师%d\"}";
        // The first page is registered before the screen starts, so the screen's first load gets
        // it; Screens.pages is then given the same endpoint and row template.
        Screens.reply(data.getRoot(), "appUser/charmList", Screens.list(row, 1, 10));
        MagicListActivity screen = Screens.start(MagicListActivity.class, null);
        View list = screen.findViewById(R.id.XListView);
        Screens.pages(server, data.getRoot(), "appUser/charmList", row, "魔术师%d", list);
        Screens.tap(list, "魔术师3");
        // Tapping a magician opens UserLoginActivity rather than the magician's page, the screen
        // the test expects when no login was made.
        assertEquals(UserLoginActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void videosPageAndOpenTheDetail() throws Exception {
        String row = "{\"id\":%d,\"title\":\"视频%d\"}";
        Screens.reply(data.getRoot(), "video/list", Screens.list(row, 1, 10));
        VideoListActivity screen = Screens.start(VideoListActivity.class, null);
        View list = screen.findViewById(R.id.XListView);
        Screens.pages(server, data.getRoot(), "video/list", row, "视频%d", list);
        Screens.tap(list, "视频4");
        Intent next = Screens.next(screen);
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The video id travels as an int extra named "id", so row "视频4" must yield 4 and not the
        // string "4".
        assertEquals(4, next.getIntExtra("id", 0));
    }

    @Test
    public void liveTabsListLivingPreviewAndReplayAndOpenThem() throws Exception {
        LiveManagerActivity screen = Screens.start(LiveManagerActivity.class, null);
        // Waits for two things at once: the pager's text and the head bar's text, so both the
        // living page and its header are filled before any request is checked.
        Screens.await(() -> Screens.texts(screen.findViewById(R.id.viewpager)).contains("近景魔术")
                && Screens.texts(screen.getHeadBarView()).contains("直播中"));
        // Starting the live manager sends requests with status "3" and status "2" in their fields;
        // each is checked to be present, not counted.
        assertTrue(server.requests().stream().anyMatch(r -> "3".equals(r.fields.get("status"))));
        assertTrue(server.requests().stream().anyMatch(r -> "2".equals(r.fields.get("status"))));
        ViewGroup pager = screen.findViewById(R.id.viewpager);

        screen.findViewById(R.id.rb_live_advance).performClick();
        assertTrue(Screens.texts(screen.getHeadBarView()).contains("预告"));
        AdapterView<?> preview = pager.findViewById(R.id.XListView);
        Screens.await(() -> Screens.items((AbsListView) preview) == 1);
        // One preview item is expected, yet the click uses position and child 1, so position 0 is
        // taken by a row ahead of the items, such as a list header.
        preview.performItemClick(preview.getChildAt(1), 1, 0);
        Intent next = Screens.next(screen);
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        // The preview opens as a web page whose url is URL_ADVANCE followed by the live id 8.
        assertEquals(BaseApi.URL_ADVANCE + "8", next.getStringExtra("url"));

        screen.findViewById(R.id.rb_live_replay).performClick();
        assertTrue(Screens.texts(screen.getHeadBarView()).contains("回放"));
        View replay = null;
        // Keeps the view of the last LiveLiveReplayFragment found; replay stays null if the
        // manager holds none.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            replay = page instanceof LiveLiveReplayFragment ? page.getView() : replay;
        }
        // Index 0 pairs the living page's cover with LivePlayActivity, index 1 the replay page's
        // cover with LiveReplayActivity.
        View[] covers = {screen.findViewById(R.id.refresh_view), replay};
        String[] opens = {LivePlayActivity.class.getName(), LiveReplayActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            View cover = covers[i];
            Screens.await(() -> cover.findViewById(R.id.iv_bg) != null);
            // Moves the main looper's clock on by one second so tasks posted with a delay run
            // before the cover is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            cover.findViewById(R.id.iv_bg).performClick();
            next = Screens.next(screen);
            assertEquals(opens[i], next.getComponent().getClassName());
            // The two screens spell the extra differently: "LiveId" for the live player, "liveId"
            // for the replay, both carrying the string "8".
            assertEquals("8", next.getStringExtra(i == 0 ? "LiveId" : "liveId"));
        }
    }

    @Test
    public void livingPagesAndResumingShowsPageOneOnce() throws Exception {
        Screens.reply(data.getRoot(), "live/list", Screens.list(LIVE, 1, 10));
        // Built through an ActivityController rather than Screens.start so the test can later
        // pause and resume the same activity.
        ActivityController<LiveManagerActivity> controller = Robolectric.buildActivity(LiveManagerActivity.class).setup();
        View living = controller.get().findViewById(R.id.refresh_view);
        Screens.pages(server, data.getRoot(), "live/list", LIVE, "直播%d", living);
        // The grid is taken as the first child of the refresh view.
        AbsListView grid = (AbsListView) ((ViewGroup) living).getChildAt(0);
        Screens.reply(data.getRoot(), "live/list", Screens.list(LIVE, 11, 2));
        Screens.scroll(grid, grid.getCount() - 1);
        // A 10-row first page plus the 2 rows registered from 11 should give 12 once the drag at
        // the list's end loads more.
        Screens.drag(living, -800);
        Screens.await(() -> Screens.items(grid) == 12);
        Screens.reply(data.getRoot(), "live/list", Screens.list(LIVE, 1, 10));
        // The reply is reset to page one before the pause and resume, so the reload must bring the
        // grid back from 12 rows to 10.
        controller.pause().resume();
        Screens.await(() -> Screens.items(grid) == 10);
        // After waiting for 10, everything pending is let run and the count is read again, so a
        // second copy of page one arriving late would fail the check.
        Screens.settle();
        assertEquals(10, Screens.items(grid));
    }
}
