/*
 * Drives the follows and fans screens reached from the mine tab, and a user's home page, against a
 * stubbed backend. Each test logs in, taps through the UI, waits for the screen to show the
 * server's answer, then checks the fields of the last request sent to an endpoint. followedIs
 * swaps the list answer before each follow or unfollow, so the reload after the action shows the
 * new state. Rows are found by their text through find, which returns only rows of list views that
 * are on screen. The logout after each test resets the login for the next one.
 */
package com.zalrador.phonelive.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.MineAttentionActivity;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Follows and fans (follow back, unfollow) and a user's home page. */
public class MineAttentionTest extends AppScreen {

    @After
    public void defaultDataAndLogout() {
        Screens.logout();
    }

    @Test
    public void fansFollowBackAndUnfollow() throws Exception {
        Screens.login(1);
        MainActivity main = MineTab.open();
        Activity fans = MineTab.tap(main, R.id.layout_fans);
        assertTrue(fans instanceof MineAttentionActivity);
        TextView follow = row(fans, "魔术师").findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());

        // Set before the tap so the list reloaded after following answers attention 1 and the row
        // turns to 已关注.
        followedIs(1);
        follow.performClick();
        Screens.await(() -> "已关注".equals(followText(fans)));
        // attentionUserId 2 is 魔术师's userId from the stubbed list answer.
        assertEquals("2", Screens.last(server, "/msxs-api/api/appUser/attention").fields.get("attentionUserId"));

        // Switched back first, so the reload after unfollowing shows 关注 again.
        followedIs(0);
        row(fans, "魔术师").findViewById(R.id.tv_attention).performClick();
        // Unfollowing first opens a confirm dialog, whose positive button is tapped to go on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("确定不再关注此人吗？"));
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        Screens.await(() -> "关注".equals(followText(fans)));
        BackendStub.Request cancel = Screens.last(server, "/msxs-api/api/appUser/cancelAttention");
        // userId 1 is the user logged in by login(1); the followed user is 2.
        assertEquals("1", cancel.fields.get("userId"));
        assertEquals("2", cancel.fields.get("attentionUserId"));
    }

    @Test
    public void followsOpenAUsersHomePageThatFollowsAndUnfollows() throws Exception {
        Screens.login(1);
        MainActivity main = MineTab.open();
        Activity follows = MineTab.tap(main, R.id.layout_attention);
        View row = row(follows, "魔术师");
        ListView list = (ListView) row.getParent();
        // The row's parent is its list, and the click goes through performItemClick with the row's
        // position, as a tap on the item would.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity home = Screens.opened(follows);
        assertTrue(home instanceof MineDynamicActivity);
        Screens.await(() -> Screens.texts(home.getWindow().getDecorView()).contains("魔术师主页"));
        // The home page loads the tapped user's info, so targetUserId is 魔术师's id 2.
        assertEquals("2", Screens.last(server, "/msxs-api/api/appUser/getUserInfo").fields.get("targetUserId"));
        TextView fansCount = (TextView) home.getWindow().getDecorView().findViewById(R.id.tv_fans);
        View attention = home.getWindow().getDecorView().findViewById(R.id.layout_attention);

        attention.performClick();
        // Following updates both the fans count, to 1, and the button's text.
        Screens.await(() -> "1".equals(fansCount.getText().toString()) && Screens.texts(attention).contains("已关注"));
        assertEquals("2", Screens.last(server, "/msxs-api/api/appUser/attention").fields.get("attentionUserId"));

        // Tapping again while followed asks for confirmation, and confirming unfollows.
        attention.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        Screens.await(() -> "0".equals(fansCount.getText().toString()));
        // The button's whole text list is compared, so the spacing inside 关  注 must match exactly.
        assertEquals(Arrays.asList("关  注"), Screens.texts(attention));
        assertEquals("2", Screens.last(server, "/msxs-api/api/appUser/cancelAttention").fields.get("attentionUserId"));
    }

    @Test
    public void ownHomePageRefusesToFollowOneself() throws Exception {
        // The stubbed user info carries userId 1, the id login(1) uses, so the avatar opens the
        // user's own home page.
        Screens.answer(data.getRoot(), "appUser/getUserInfo", "{\"code\":1,\"msg\":\"\",\"result\":{\"userId\":\"1\",\"name\":\"测试用户\"}}");
        Screens.login(1);
        MainActivity main = MineTab.open();
        Activity home = Screens.follow(main, MineTab.tab(main).getView().findViewById(R.id.avatar));
        Screens.await(() -> Screens.texts(home.getWindow().getDecorView()).contains("测试用户主页"));
        // Requests sent so far are counted, so the loop below checks only those sent after the
        // tap.
        int sent = server.requests().size();
        home.getWindow().getDecorView().findViewById(R.id.layout_attention).performClick();
        Screens.settle();
        // Following oneself is refused with a toast, and the loop checks that none of the later
        // requests ends in /attention.
        assertEquals("不能关注自己哦", ShadowToast.getTextOfLatestToast());
        for (BackendStub.Request request : server.requests().subList(sent, server.requests().size())) {
            assertTrue(!request.path.endsWith("/attention"));
        }
    }

    /** What the server answers for the lists from now on: whether the user follows 魔术师. */
    private void followedIs(int attention) throws Exception {
        // attention is spliced in as a bare number; the tests pass 1 for followed and 0 for not
        // followed.
        Screens.answer(data.getRoot(), "appUser/attentionList", "{\"code\":1,\"msg\":\"\",\"result\":{\"list\":[{\"userId\":\"2\","
                + "\"name\":\"魔术师\",\"attention\":" + attention + "}]}}");
    }

    /** The shown row of the user list of the screen's current page. */
    private static View row(Activity screen, String name) throws InterruptedException {
        // One-element array because the lambda can't assign a local; it holds the row found while
        // await retries until it is non-null.
        View[] found = new View[1];
        Screens.await(() -> (found[0] = find(screen.getWindow().getDecorView(), name)) != null);
        return found[0];
    }

    /** The follow button's text in 魔术师's row, if the row is shown. */
    private static String followText(Activity screen) {
        View row = find(screen.getWindow().getDecorView(), "魔术师");
        // Null while the row isn't shown keeps the awaited comparison false instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_attention)).getText().toString();
    }

    /**
     * Depth-first search for the first direct child of an on-screen list view whose texts contain
     * name. A list that isn't shown or has no visible area falls into the group branch, so its
     * rows are walked but never returned, which keeps rows of hidden pages out.
     */
    private static View find(View view, String name) {
        if (view instanceof ListView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).contains(name)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
