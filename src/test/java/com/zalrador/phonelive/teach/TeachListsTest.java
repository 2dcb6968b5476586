/*
 * Starts TeachSpecialListActivity and PayTeachActivity through their static launch methods from a
 * plain activity. Each test then takes the started intent from the application's shadow and starts
 * the screen with it. A test checks the request fields and taps a row to read the next intent. It
 * then restarts the screen with ten numbered rows and hands the list view to Screens.pages for
 * paging.
 */
package com.zalrador.phonelive.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.PayTeachActivity;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.TeachSpecialListActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.bean.VideoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The series list and the paid teaching list. */
@Config(qualifiers = "h6000dp")
public class TeachListsTest extends AppScreen {

    @Test
    public void seriesShowsItsHeadAndLessonsThatOpenTheirDetail() throws Exception {
        // The VideoBean is parsed from JSON; its specialId 4 must be sent to teaching/specialList,
        // and counts 3 must show as 3套课程.
        TeachSpecialListActivity.launch(host(), new Gson().fromJson(
                "{\"id\":21,\"type\":\"1\",\"title\":\"扑克系列\",\"counts\":\"3\",\"specialId\":\"4\"}", VideoBean.class));
        // This intent is reused below to restart the screen once the list reply has changed.
        Intent launched = shadowOf(app()).getNextStartedActivity();
        TeachSpecialListActivity screen = Screens.start(TeachSpecialListActivity.class, launched);
        View root = screen.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(root).contains("第一课 认识扑克") && Screens.texts(root).containsAll(Arrays.asList("扑克系列", "3套课程")));
        assertEquals("4", Screens.last(server, "teaching/specialList").fields.get("specialId"));
        Screens.tap(root, "第一课 认识扑克");
        Intent next = Screens.next(screen);
        assertEquals(TeachDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A lesson row opens TeachDetailsActivity with an int videoId extra, here 24.
        assertEquals(24, next.getIntExtra("videoId", 0));

        String row = "{\"id\":%d,\"title\":\"第%d课\"}";
        // Rows 1 to 10 form the first page, and Screens.pages then drives paging with the same row
        // pattern and the title pattern 第%d课.
        Screens.reply(data.getRoot(), "teaching/specialList", Screens.list(row, 1, 10));
        screen = Screens.start(TeachSpecialListActivity.class, launched);
        Screens.pages(server, data.getRoot(), "teaching/specialList", row, "第%d课", screen.findViewById(R.id.XListView));
    }

    @Test
    public void paidTeachingListsItsLabelAndOpensTheVideo() throws Exception {
        // Label 13 must be sent as labelId both with the list request and with the label's
        // view-count request.
        PayTeachActivity.launch(host(), 13);
        Intent launched = shadowOf(app()).getNextStartedActivity();
        PayTeachActivity screen = Screens.start(PayTeachActivity.class, launched);
        View root = screen.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(root).contains("今日免费课"));
        assertEquals("13", Screens.last(server, "teaching/list").fields.get("labelId"));
        assertEquals("13", Screens.last(server, "videoLabel/pvCount").fields.get("labelId"));
        Screens.tap(root, "今日免费课");
        Intent next = Screens.next(screen);
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A row here opens VideoDetailsActivity with the extra id, not TeachDetailsActivity with
        // videoId.
        assertEquals(25, next.getIntExtra("id", 0));

        String row = "{\"id\":%d,\"title\":\"付费课%d\",\"magicCoin\":10,\"status\":0}";
        Screens.reply(data.getRoot(), "teaching/list", Screens.list(row, 1, 10));
        screen = Screens.start(PayTeachActivity.class, launched);
        // For this screen, paging is driven on pullToRefreshLayout rather than on an XListView.
        Screens.pages(server, data.getRoot(), "teaching/list", row, "付费课%d", screen.findViewById(R.id.pullToRefreshLayout));
    }

    /** The screen the program launches these lists from (the teach tab, the video comment sheet). */
    private static Activity host() {
        // Each call sets up a new plain Activity; the started intent is read from the application,
        // not from this activity.
        return Robolectric.setupActivity(Activity.class);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
