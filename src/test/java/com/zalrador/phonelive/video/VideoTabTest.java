/*
 * Tests the video tab of the main screen. Its recommend, label and teach pages show rows that open
 * the video detail with their id, and the search bar opens the search screen. The recommend and
 * label lists also page. videoTab and page find the fragments' views by walking the fragment
 * managers.
 */
package com.zalrador.phonelive.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoSearchActivity;
import com.zalrador.phonelive.fragment.MainVideoFragment;
import com.zalrador.phonelive.fragment.VideoLabelFragment;
import com.zalrador.phonelive.fragment.VideoRecommendFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The video tab, its label pages and what their rows open. */
@Config(qualifiers = "h6000dp")
public class VideoTabTest extends AppScreen {

    @Test
    public void tabShowsRecommendLabelAndTeachPagesWhoseRowsOpenTheVideo() throws Exception {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Clicking rb_find brings up the video tab that videoTab looks for.
        main.findViewById(R.id.rb_find).performClick();
        View tab = videoTab(main);
        Screens.await(() -> Screens.texts(tab).contains("硬币穿越") && Screens.texts(tab).contains("手指变色"));
        // Intents started while the screen came up are drained here, so each Screens.next in the
        // loop meets the one the tapped row starts.
        while (Screens.next(main) != null) {
            // the start's own requests (permissions)
        }
        // Each entry holds the page's tab text, a row title on it and the id that row must open;
        // page[2] is an Integer, which assertEquals compares with the boxed int extra by equals.
        Object[][] pages = {{"推荐", "硬币穿越", 1}, {"近景", "手指变色", 3}, {"教学", "今日免费课", 25}};
        for (Object[] page : pages) {
            Screens.tap(tab, (String) page[0]);
            Screens.await(() -> Screens.texts(tab).contains((String) page[1]));
            Screens.tap(tab, (String) page[1]);
            Intent next = Screens.next(main);
            assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(page[2], next.getIntExtra("id", 0));
        }
        assertEquals("3", Screens.last(server, "videoLabel/detailList").fields.get("labelId"));
        // The teach page sends labelId 13 to teaching/list, while the label page sends 3.
        assertEquals("13", Screens.last(server, "teaching/list").fields.get("labelId"));
        // Any recorded pvCount request with label 3 is enough; it need not be the last one.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("videoLabel/pvCount") && "3".equals(r.fields.get("labelId"))));
        tab.findViewById(R.id.layout_search).performClick();
        assertEquals(VideoSearchActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void recommendAndLabelPagesFillLoadMoreAndRefresh() throws Exception {
        String row = "{\"id\":%d,\"title\":\"视频%d\",\"label\":\"近景\"}";
        // Both replies are set before the screen starts, so the first loads of the two pages
        // already get those rows.
        Screens.reply(data.getRoot(), "video/recommend", Screens.list(row, 1, 10));
        Screens.reply(data.getRoot(), "videoLabel/detailList", Screens.list(row, 1, 10));
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.rb_find).performClick();
        // page gives null until the label page's fragment exists, so this waits for the tab's
        // pages.
        Screens.await(() -> page(main, VideoLabelFragment.class) != null);
        Screens.pages(server, data.getRoot(), "video/recommend", row, "视频%d",
                page(main, VideoRecommendFragment.class).findViewById(R.id.XListView));
        Screens.tap(videoTab(main), "近景");
        Screens.pages(server, data.getRoot(), "videoLabel/detailList", row, "视频%d",
                page(main, VideoLabelFragment.class).findViewById(R.id.XListView));
    }

    private static View videoTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainVideoFragment) {
                return tab.getView();
            }
        }
        return null;
    }

    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Only the child managers of added fragments are searched; the first child that is an
            // instance of cls gives its view, and no match gives null.
            for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (cls.isInstance(page)) {
                    return page.getView();
                }
            }
        }
        return null;
    }
}
