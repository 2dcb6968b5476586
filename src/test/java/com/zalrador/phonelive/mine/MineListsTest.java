/*
 * Checks the lists opened from the mine tab: favourites, own comments, live records, coupons,
 * teaching and messages. Before each test user 1 logs in and the main screen with its mine page is
 * opened and kept in main for every tap, and the logout after resets it. Each test waits for the
 * stubbed data to show, acts on a row or on the edit toggle, then checks the intent started or the
 * fields of the last request.
 */
package com.zalrador.phonelive.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.MineCardListActivity;
import com.zalrador.phonelive.activity.MineCommentActivity;
import com.zalrador.phonelive.activity.MineFavoriteActivity;
import com.zalrador.phonelive.activity.MineMsgActivity;
import com.zalrador.phonelive.activity.MineRecordActivity;
import com.zalrador.phonelive.activity.MineTeachActivity;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The lists the mine tab opens. */
public class MineListsTest extends AppScreen {

    /**
     * Main screen opened by openMineTab before each test, from which every list is tapped.
     */
    private MainActivity main;

    @After
    public void logout() {
        Screens.logout();
    }

    @Before
    public void openMineTab() throws Exception {
        Screens.login(1);
        main = MineTab.open();
    }

    @Test
    public void favouritesOpenTheirDetailAndDelete() throws Exception {
        Activity favourites = MineTab.tap(main, R.id.layout_favorite);
        assertTrue(favourites instanceof MineFavoriteActivity);
        ListView list = (ListView) favourites.findViewById(R.id.XListView);
        // The list has loaded once both favourites' titles and the 近景 text appear.
        Screens.await(() -> Screens.texts(list).contains("硬币魔术") && Screens.texts(list).containsAll(Arrays.asList("纸牌魔术", "近景")));

        // Positions 1 and 2 are favourites of different kinds: one opens the teaching detail with
        // extra videoId 31, the other the video detail with extra id 32.
        list.performItemClick(null, 1, 0);
        Intent teach = Screens.next(favourites);
        assertEquals(TeachDetailsActivity.class.getName(), teach.getComponent().getClassName());
        assertEquals(31, teach.getIntExtra("videoId", 0));
        list.performItemClick(null, 2, 0);
        Intent video = Screens.next(favourites);
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(32, video.getIntExtra("id", 0));

        // Child 1 is the 纸牌魔术 row, the favourite of video 31, as the delete request below shows;
        // its favourite icon removes it.
        list.getChildAt(1).findViewById(R.id.iv_favorite).performClick();
        Screens.await(() -> !Screens.texts(list).contains("纸牌魔术"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("31", Screens.last(server, "/msxs-api/api/videoFavorite/delete").fields.get("videoId"));
    }

    @Test
    public void myCommentsEditAndDelete() throws Exception {
        MineCommentActivity comments = (MineCommentActivity) MineTab.tap(main, R.id.layout_comment);
        ListView list = (ListView) comments.findViewById(R.id.XListView);
        Screens.await(() -> Screens.texts(list).contains("看了三遍"));
        // The comment list is requested for the logged-in user, id 1.
        assertEquals("1", Screens.last(server, "/msxs-api/api/videoComment/list").fields.get("userId"));
        View delete = list.getChildAt(1).findViewById(R.id.iv_delete);
        // Delete icons stay hidden until the edit toggle is tapped.
        assertFalse(delete.isShown());

        View edit = comments.getWindow().getDecorView().findViewById(R.id.tv);
        edit.performClick();
        assertEquals("完 成", ((TextView) edit).getText().toString());
        // Lets the list redraw with its delete icons before one is tapped.
        Screens.settle();
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // The empty view showing means the deleted comment was the list's last row.
        Screens.await(() -> comments.findViewById(R.id.tv_empty).isShown());
        BackendStub.Request request = Screens.last(server, "/msxs-api/api/videoComment/delete");
        // The delete request names both the comment, id 1, and its video, id 2.
        assertEquals("2", request.fields.get("videoId"));
        assertEquals("1", request.fields.get("commentId"));
    }

    @Test
    public void liveRecordsSwitchReplay() throws Exception {
        Activity records = MineTab.tap(main, R.id.layout_live_record);
        assertTrue(records instanceof MineRecordActivity);
        AdapterView<?> grid = (AdapterView<?>) records.findViewById(R.id.gridView);
        Screens.await(() -> Screens.texts(grid).contains("开放") && Screens.texts(grid).contains("魔术直播"));

        View edit = records.getWindow().getDecorView().findViewById(R.id.tv);
        edit.performClick();
        // Lets the grid redraw in edit mode so the replay switches are on screen before one is
        // tapped.
        Screens.settle();
        grid.getChildAt(0).findViewById(R.id.cb_replay).performClick();
        // The updateRecordStatus request is looked up right after the switch is tapped, before
        // edit mode is left.
        Screens.last(server, "/msxs-api/api/live/updateRecordStatus");
        edit.performClick();
        // Leaving edit mode shows the record's new state, 不开放 where it showed 开放.
        Screens.await(() -> Screens.texts(grid).contains("不开放"));
        BackendStub.Request request = Screens.last(server, "/msxs-api/api/live/updateRecordStatus");
        // channelId c21 and status 5 are what the request carries for the switched record.
        assertEquals("c21", request.fields.get("channelId"));
        assertEquals("5", request.fields.get("status"));
    }

    @Test
    public void couponsTeachingAndMessagesShow() throws Exception {
        // Every screen here is tapped from the same main screen; the earlier ones are not closed
        // first.
        Activity coupons = MineTab.tap(main, R.id.layout_ticket);
        assertTrue(coupons instanceof MineCardListActivity);
        Screens.await(() -> Screens.texts(coupons.getWindow().getDecorView()).contains("可用2次"));

        Activity teach = MineTab.tap(main, R.id.layout_teach);
        assertTrue(teach instanceof MineTeachActivity);
        ListView list = (ListView) teach.findViewById(R.id.XListView);
        Screens.await(() -> Screens.texts(list).contains("扑克入门"));
        // Position 1 of the teaching list opens a detail with videoId 41.
        list.performItemClick(null, 1, 0);
        assertEquals(41, Screens.next(teach).getIntExtra("videoId", 0));

        Activity msg = MineTab.tap(main, R.id.layout_msg);
        assertTrue(msg instanceof MineMsgActivity);
        // With no conversations the message screen shows its title and the 暂无会话 placeholder.
        Screens.await(() -> Screens.texts(msg.getWindow().getDecorView()).containsAll(Arrays.asList("消息", "暂无会话")));
    }
}
