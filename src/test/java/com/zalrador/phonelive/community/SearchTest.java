/*
 * Tests for the community search screen opened from the community tab's search entry, checking
 * which page of its pager is shown and which requests go out. search signs in user 0, opens the
 * tab, follows the entry and waits for the recommended names on the first page. find types a
 * keyword, taps search and settles. Empty results come from replacing the replies for both search
 * paths under the data root before searching.
 */
package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.SQSearchActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The community search from the tab's search entry: prepare, results and empty pages. */
@Config(qualifiers = "h2000dp")
public class SearchTest extends AppScreen {

    private static SQSearchActivity search() throws Exception {
        Screens.login(0);
        MainActivity main = Community.open();
        SQSearchActivity search = (SQSearchActivity) Screens.follow(main,
                Community.tab(main).findViewById(R.id.layout_search));
        // The first page lists recommended names from the backend, so the screen is ready once one
        // of them is drawn.
        Screens.await(() -> Screens.texts(search.findViewById(R.id.viewpager)).contains("魔术师甲"));
        return search;
    }

    private static void find(SQSearchActivity search, String keyword) throws Exception {
        ((EditText) search.findViewById(R.id.edt_search)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        Screens.settle();
    }

    @Test
    public void recommendedMagiciansThenMatchingUsersAndTopics() throws Exception {
        SQSearchActivity search = search();
        ViewPager pages = (ViewPager) search.findViewById(R.id.viewpager);
        // Before any search the pager shows its first page.
        assertEquals(0, pages.getCurrentItem());

        find(search, "扑克");
        // A search with hits moves to page 1, and one keyword drives both the user search and the
        // topic search.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("扑克", Screens.last(server, "circle/searchUser").fields.get("key"));
        BackendStub.Request topics = Screens.last(server, "circle/searchTopic");
        assertEquals("扑克", topics.fields.get("key"));
        // Topic results are requested starting at page number 1.
        assertEquals("1", topics.fields.get("pageNumber"));
        // The result list is found by a topic title it contains, and both matching users and the
        // topic must be among its texts.
        assertTrue(Screens.texts(Community.listWith(search.getWindow().getDecorView(), "扑克入门")).containsAll(
                Arrays.asList("扑克王", "玩扑克的", "魔术师甲", "扑克入门", "推荐的话题")));
    }

    @Test
    public void searchWithNothingFoundShowsTheEmptyPage() throws Exception {
        SQSearchActivity search = search();
        // Empty replies for both searches, an empty array for users and an empty list for topics,
        // send the pager to page 2, which quotes the keyword in its message.
        Screens.reply(data.getRoot(), "circle/searchUser", "[]");
        Screens.reply(data.getRoot(), "circle/searchTopic", "{\"list\":[]}");
        find(search, "魔方");
        assertEquals(2, ((ViewPager) search.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(Screens.texts(search.findViewById(R.id.viewpager)).contains("未搜索到关于\"魔方\"的任何信息"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        SQSearchActivity search = search();
        // The unchanged topic search count shows an empty keyword is refused on the phone, with a
        // toast and no request.
        long sent = Community.count(server, "circle/searchTopic");
        find(search, "");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Community.count(server, "circle/searchTopic"));
    }
}
