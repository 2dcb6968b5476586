/*
 * Tests the group screens reached from the square page's group grid: cell 0 opens a group's
 * detail, cell 1 the subscribed groups. Subscribing and leaving are checked by the text they leave
 * on screen, the toast and the type field of the last circle/subscribe request, 1 to subscribe and
 * -1 to leave. Publishing from a group is checked as an activity started for a result.
 */
package com.zalrador.phonelive.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.SQGroupDetailsActivity;
import com.zalrador.phonelive.activity.SQSubscribeGroupActivity;
import com.zalrador.phonelive.activity.SqPublishTopicActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A group's detail with subscribe and publish, and the subscribed groups, from the square page's grid. */
@Config(qualifiers = "h2000dp")
public class GroupTest extends AppScreen {

    @Test
    public void groupShowsItsTopicsSubscribesAndOpensPublishing() throws Exception {
        SQGroupDetailsActivity group = (SQGroupDetailsActivity) Community.cell(0);
        // The head bar's right-most item is the subscribe toggle; its text is the only state the
        // test reads.
        TextView subscribe = (TextView) Community.barItem(group);
        // The text "订 阅" holds a space, so the comparison must match it exactly.
        Screens.await(() -> "订 阅".equals(subscribe.getText().toString())
                && Screens.texts(group.getWindow().getDecorView()).containsAll(Arrays.asList("近景魔术", "扑克入门", "硬币消失")));
        // The detail for grid cell 0 is loaded for circleId "3".
        assertEquals("3", Screens.last(server, "circle/detailList").fields.get("circleId"));

        subscribe.performClick();
        Screens.await(() -> "已订阅".equals(subscribe.getText().toString()));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Screens.last(server, "circle/subscribe").fields.get("type"));
        // A second tap on the same item leaves the group, sending type "-1" and bringing the text
        // back.
        subscribe.performClick();
        Screens.await(() -> "订 阅".equals(subscribe.getText().toString()));
        assertEquals("-1", Screens.last(server, "circle/subscribe").fields.get("type"));

        group.findViewById(R.id.iv_publish).performClick();
        ShadowActivity.IntentForResult publish = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(SqPublishTopicActivity.class.getName(), publish.intent.getComponent().getClassName());
        // Publishing is started for a result with request code 1111 and the group id 3 as an int
        // extra.
        assertEquals(1111, publish.requestCode);
        assertEquals(3, publish.intent.getIntExtra("groupId", 0));
    }

    @Test
    public void subscribedGroupsListMineAndRecommendedAndSubscribeOrLeave() throws Exception {
        SQSubscribeGroupActivity groups = (SQSubscribeGroupActivity) Community.cell(1);
        Screens.await(() -> Screens.texts(groups.getWindow().getDecorView()).contains("舞台魔术")
                && Screens.texts(groups.findViewById(R.id.listView_mine_group)).containsAll(Arrays.asList("我的圈子", "近景魔术", "2 话题", "退 出")));
        assertTrue(Screens.texts(groups.findViewById(R.id.listView_recommend_group)).containsAll(Arrays.asList("推荐圈子", "舞台魔术", "订 阅")));

        // The count of circle/list requests before the tap lets the test wait for the reload that
        // follows a subscribe, instead of a fixed delay.
        long loads = Community.count(server, "circle/list");
        Screens.tap(groups.findViewById(R.id.listView_recommend_group), "订 阅");
        Screens.await(() -> Community.count(server, "circle/list") > loads);
        // The recommended group subscribed to has circleId "4", while the mine group left below
        // has "3".
        assertEquals("4", Screens.last(server, "circle/subscribe").fields.get("circleId"));
        assertEquals("1", Screens.last(server, "circle/subscribe").fields.get("type"));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());

        Screens.tap(groups.findViewById(R.id.listView_mine_group), "退 出");
        // Leaving asks for confirmation first; the request is sent only after the dialog's
        // positive button is tapped.
        Community.confirm();
        Screens.await(() -> "取消订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", Screens.last(server, "circle/subscribe").fields.get("circleId"));
        assertEquals("-1", Screens.last(server, "circle/subscribe").fields.get("type"));
    }
}
