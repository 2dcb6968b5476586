/*
 * Tests the video search screen. A hot key tapped on the first page runs the search and moves to
 * the results page, whose rows open the video and which pages. An empty query is refused with a
 * toast and no request, and an empty result list moves to the no-result page.
 */
package com.zalrador.phonelive.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The video search: its prepare (hot keys), results and empty pages. */
@Config(qualifiers = "h6000dp")
public class VideoSearchTest extends AppScreen {

    @Test
    public void hotKeySearchesAndItsResultsOpenTheVideo() throws Exception {
        VideoSearchActivity screen = open();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        // Tapping a key must fill the search box, send it as the key field and switch the pager to
        // item 1.
        Screens.tap(pages, "扑克");
        Screens.await(() -> Screens.texts(pages).contains("扑克读心"));
        assertEquals(1, pages.getCurrentItem());
        assertEquals("扑克", ((EditText) screen.findViewById(R.id.edt_search)).getText().toString());
        assertEquals("扑克", Screens.last(server, "video/search").fields.get("key"));
        Screens.tap(pages, "扑克读心");
        Intent next = Screens.next(screen);
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));

        // The delete button takes the pager back to item 0 at once, with no wait.
        screen.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, pages.getCurrentItem());

        String row = "{\"id\":%d,\"title\":\"魔方%d\"}";
        Screens.reply(data.getRoot(), "video/search", Screens.list(row, 1, 10));
        ((EditText) screen.findViewById(R.id.edt_search)).setText("魔方");
        screen.findViewById(R.id.tv_search).performClick();
        Screens.pages(server, data.getRoot(), "video/search", row, "魔方%d", pages.findViewById(R.id.XListView));
        assertEquals("魔方", Screens.last(server, "video/search").fields.get("key"));
    }

    @Test
    public void emptySearchIsRefusedAndNoResultShowsTheEmptyPage() throws Exception {
        VideoSearchActivity screen = open();
        // Search requests are counted before the tap, so the check below proves the refused search
        // sent none; count() gives a long, and assertEquals compares the int as a long.
        int searches = (int) server.requests().stream().filter(r -> r.path.endsWith("video/search")).count();
        screen.findViewById(R.id.tv_search).performClick();
        Screens.settle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, server.requests().stream().filter(r -> r.path.endsWith("video/search")).count());

        // An empty list reply must switch the pager to item 2 and name the searched text in
        // quotes.
        Screens.reply(data.getRoot(), "video/search", "{\"list\":[]}");
        ((EditText) screen.findViewById(R.id.edt_search)).setText("魔方");
        screen.findViewById(R.id.tv_search).performClick();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        Screens.await(() -> pages.getCurrentItem() == 2 && Screens.texts(pages).contains("未搜索到关于\"魔方\"的任何信息"));
    }

    private static VideoSearchActivity open() throws Exception {
        // Each test starts the screen here and waits until "硬币" shows in the pager, so the first
        // page has loaded before any tap.
        VideoSearchActivity screen = Screens.start(VideoSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSearchActivity.class));
        Screens.await(() -> Screens.texts(screen.findViewById(R.id.viewpager)).contains("硬币"));
        return screen;
    }
}
