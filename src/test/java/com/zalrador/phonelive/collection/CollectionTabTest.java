/*
 * Tests the collection page of the main screen, found as the MainCollectionFragmentNew among the
 * activity's fragments. One test checks every section's text and walks a table of taps, checking
 * for each the screen opened and one extra. The other test feeds empty replies and checks each
 * section's empty text in place of its cards. The clickable helper finds the view that actually
 * holds a click listener when a tap is aimed at a container id.
 */
package com.zalrador.phonelive.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LiveManagerActivity;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.MagicListActivity;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoListActivity;
import com.zalrador.phonelive.fragment.MainCollectionFragmentNew;
import com.zalrador.phonelive.net.api.BaseApi;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The collection tab, the first page of the main screen, its rows and what each opens. */
@Config(qualifiers = "h2000dp")
public class CollectionTabTest extends AppScreen {

    @Test
    public void tabShowsEverySectionAndItsRowsOpenTheirScreens() throws Exception {
        MainActivity main = Screens.start(MainActivity.class, null);
        View page = collectionPage(main);
        Screens.await(() -> Screens.texts(page).containsAll(Arrays.asList("今日精选话题", "新教学上线", "双手洗牌", "弹牌", "近景魔术",
                "硬币穿越", "扑克读心", "魔术师", "5")));
        // Drains intents the start itself queued, so each Screens.next below returns only the
        // intent from the tap just made.
        while (Screens.next(main) != null) {
            // the start's own requests (permissions)
        }
        // Each row holds what to tap (a text or a view id), the expected activity, the extra key
        // or null, and the expected extra value; the value's type matters, 23 an Integer and "8" a
        // String.
        Object[][] opens = {
                {"弹牌", TeachDetailsActivity.class, "videoId", 23},
                {"近景魔术", LivePlayActivity.class, "LiveId", "8"},
                {"扑克读心", VideoDetailsActivity.class, "id", 2},
                {"今日精选话题", SQTopicDetailsActivity.class, "topicId", 6},
                {"查看更多直播", LiveManagerActivity.class, "current", 0},
                {"查看更多视频", VideoListActivity.class, null, null},
                {R.id.iv_big_teach, TeachDetailsActivity.class, "videoId", 22},
                {R.id.iv_big_video, VideoDetailsActivity.class, "id", 1},
                {R.id.layout_magic_more, MagicListActivity.class, null, null},
                {R.id.rv_live, UserLoginActivity.class, null, null},
                {R.id.view_flow, HtmlActivity.class, "url", BaseApi.SERVER_URL + "/h5/ad/1"},
        };
        for (Object[] open : opens) {
            if (open[0] instanceof String) {
                // Text rows are tapped by their shown text; id rows go through clickable, since
                // the id may name a container whose child holds the listener.
                Screens.tap(page, (String) open[0]);
            } else {
                clickable(page.findViewById((Integer) open[0])).performClick();
            }
            Intent next = Screens.next(main);
            // The tapped text or id is the assertion message, so a failure names its table row.
            assertEquals("" + open[0], ((Class<?>) open[1]).getName(), next.getComponent().getClassName());
            if (open[2] != null) {
                // getExtras().get compares with equals, so an int extra fails against a String
                // value and the reverse.
                assertEquals(open[3], next.getExtras().get((String) open[2]));
            }
        }
        ViewPager tabs = main.findViewById(R.id.viewpager);
        // This tap starts no screen but moves the main screen's own pager to page 1.
        Screens.tap(page, "查看更多教学");
        Screens.settle();
        assertEquals(1, tabs.getCurrentItem());
    }

    @Test
    public void emptySectionsShowTheirEmptyTextsInPlaceOfTheirCards() throws Exception {
        for (String path : new String[]{"live/recommendList", "video/recommendList", "teaching/recommend"}) {
            // Three lists get a bare empty array, while the charm list gets an object whose list
            // is empty.
            Screens.reply(data.getRoot(), path, "[]");
        }
        Screens.reply(data.getRoot(), "appUser/charmList", "{\"list\":[]}");
        MainActivity main = Screens.start(MainActivity.class, null);
        View page = collectionPage(main);
        Screens.await(() -> Screens.texts(page).contains("暂无教学"));
        Screens.await(() -> Screens.texts(page).containsAll(Arrays.asList("暂无直播", "暂无视频", "暂无魅力魔术师")));
        for (int id : new int[]{R.id.layout_teach_big, R.id.layout_teach_bottom, R.id.layout_video_big,
                R.id.layout_video_bottom, R.id.layout_live_bottom}) {
            // isShown is false when the card or any parent is hidden, so each card must be out of
            // view once its section is empty.
            assertFalse(page.findViewById(id).isShown());
        }
    }

    /**
     * Returns the view of the last MainCollectionFragmentNew found, or null if there is none.
     */
    private static View collectionPage(MainActivity main) {
        View page = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            page = tab instanceof MainCollectionFragmentNew ? tab.getView() : page;
        }
        return page;
    }

    /** The view or its first descendant that takes a click (a row, a banner page). */
    private static View clickable(View view) {
        // Searches depth first until a view with a listener is found; the view itself wins if it
        // has one, and if nothing below has one the view passed in is returned. For a group whose
        // child 0 has no listener and child 1 has one, child 1 is returned and the loop stops.
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            view = child.hasOnClickListeners() ? child : view;
        }
        return view;
    }
}
