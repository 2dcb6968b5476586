/*
 * Checks the teach tab inside MainActivity: teachTab finds MainTeachFragment's view, rows are
 * tapped by their text, and the next started intent shows what each row opens. Intents queued by
 * the start itself are drained first, so Screens.next then returns a row's intent. The label-page
 * test goes one level down into child fragments to reach the TeachOtherFragment and page its list.
 * The tall qualifiers let long lists lay out, so their rows are found by text.
 */
package com.zalrador.phonelive.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.TeachSpecialListActivity;
import com.zalrador.phonelive.activity.VideoSearchActivity;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.fragment.MainTeachFragment;
import com.zalrador.phonelive.fragment.TeachOtherFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The teach tab, its label pages and what their rows open. */
@Config(qualifiers = "h3000dp")
public class TeachTabTest extends AppScreen {

    @Test
    public void tabShowsLabelPagesWhoseRowsOpenSeriesAndLessons() throws Exception {
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.rb_teach).performClick();
        View tab = teachTab(main);
        Screens.await(() -> Screens.texts(tab).contains("扑克系列") && Screens.texts(tab).contains("弹牌"));
        // Screens.next returns null once nothing is queued, which ends the loop.
        while (Screens.next(main) != null) {
            // the start's own requests (permissions)
        }
        Screens.tap(tab, "扑克系列");
        Intent next = Screens.next(main);
        assertEquals(TeachSpecialListActivity.class.getName(), next.getComponent().getClassName());
        // The series row passes the whole VideoBean as a Serializable extra, and its specialId is
        // 4.
        assertEquals("4", ((VideoBean) next.getSerializableExtra("videoBean")).getSpecialId());
        Screens.tap(tab, "双手洗牌");
        next = Screens.next(main);
        assertEquals(TeachDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22, next.getIntExtra("videoId", 0));
        // Tapping the label 扑克 switches to its page, where the lesson 弹牌 opens detail 23; that
        // page was loaded with labelId 5.
        Screens.tap(tab, "扑克");
        Screens.tap(tab, "弹牌");
        next = Screens.next(main);
        assertEquals(23, next.getIntExtra("videoId", 0));
        assertEquals("5", Screens.last(server, "teaching/teachingList").fields.get("labelId"));
        tab.findViewById(R.id.layout_search).performClick();
        assertEquals(VideoSearchActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void recommendRowOfAnotherTypeLeavesTheOtherRowsShown() throws Exception {
        // The middle row has type 3 between a type 1 series and a type 2 lesson. The test only
        // checks that the rows on either side still show.
        Screens.reply(data.getRoot(), "teaching/recommendList", "[{\"id\":21,\"type\":\"1\",\"title\":\"扑克系列\"},"
                + "{\"id\":30,\"type\":\"3\",\"title\":\"新类型\"},{\"id\":22,\"type\":\"2\",\"title\":\"双手洗牌\"}]");
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.rb_teach).performClick();
        View tab = teachTab(main);
        Screens.await(() -> Screens.texts(tab).contains("双手洗牌") && Screens.texts(tab).contains("扑克系列"));
    }

    @Test
    @Config(qualifiers = "h6000dp")
    public void labelPageFillsLoadsMoreAndRefreshes() throws Exception {
        // The row's pv of 3400 must be shown as 3.4千次.
        String row = "{\"id\":%d,\"title\":\"课程%d\",\"pv\":3400,\"magicCoin\":5,\"status\":%d}";
        Screens.reply(data.getRoot(), "teaching/teachingList", Screens.list(row, 1, 10));
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.rb_teach).performClick();
        View tab = teachTab(main);
        Screens.await(() -> Screens.texts(tab).contains("课程10"));
        Screens.tap(tab, "扑克");
        View page = null;
        // Label pages are children of a top-level fragment, so every child manager is searched.
        // The last TeachOtherFragment found wins, and page stays null if there is none.
        for (Fragment tabs : main.getSupportFragmentManager().getFragments()) {
            for (Fragment label : tabs.getChildFragmentManager().getFragments()) {
                page = label instanceof TeachOtherFragment ? label.getView() : page;
            }
        }
        Screens.pages(server, data.getRoot(), "teaching/teachingList", row, "课程%d", page.findViewById(R.id.XListView));
        assertTrue(Screens.texts(page).contains("3.4千次"));
        // Paid rows: status 1 is free, 3 bought, each with its own badge.
        assertEquals(R.mipmap.ic_flag_free_small, shadowOf(Screens.find(page, "免 费").getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_flag_buy_small, shadowOf(Screens.find(page, "已 购").getBackground()).getCreatedFromResId());
    }

    /**
     * Returns null when MainTeachFragment has not been added.
     */
    private static View teachTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainTeachFragment) {
                return tab.getView();
            }
        }
        return null;
    }
}
