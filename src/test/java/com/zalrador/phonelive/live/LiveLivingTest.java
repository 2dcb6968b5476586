/*
 * Tests for the broadcaster's live screen, launched with a CreateLiveBean parsed from JSON.
 * LiveRoom helpers deliver chat-room messages, advance time, and read or tap dialogs. Before each
 * test the app restarts, user 0 signs in and the gift list is loaded; LiveRoom.cleanUp runs after
 * each. start launches the screen, reads the chat token request and settles. The tests cover the
 * camera switch, chat, hearts, gifts, the exit confirmation, an end reported by the server, and a
 * slow-upload warning built from TrafficStats byte counts.
 */
package com.zalrador.phonelive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.LiveLivingActivity;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.service.NetTxService;
import com.zalrador.phonelive.three.rongyun.message.GiftMessage;
import com.zalrador.phonelive.widget.InputView;

import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

/** Broadcasting: LiveLivingActivity (preview, camera switch, chat, hearts, gifts, exit, end of the live). */
public class LiveLivingTest extends AppScreen {

    /**
     * The audience member shown as the sender of the messages the tests deliver.
     */
    private static final UserInfo VIEWER = LiveRoom.user("3", "观众甲");

    @Before
    public void signIn() throws Exception {
        restart();
        Screens.login(0);
        LiveRoom.giftList();
    }

    @After
    public void stop() {
        LiveRoom.cleanUp();
    }

    @Test
    public void broadcastShowsChatHeartsAndGiftsAndEndsThroughTheExitDialog() throws Exception {
        LiveLivingActivity room = start();
        View screen = room.getWindow().getDecorView();
        // The header shows the broadcaster's name, 5 viewers and a balance of 500.
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("测试用户", "5人", "魔币：500 >")));
        room.findViewById(R.id.img_switch).performClick();
        // The camera in use is kept in a private field, read here by reflection and compared
        // through its string form.
        assertEquals("Rear", ReflectionHelpers.getField(room, "type").toString());

        room.findViewById(R.id.img_msg).performClick();
        InputView input = (InputView) room.findViewById(R.id.inputView);
        input.getEditText().setText("大家好");
        room.findViewById(R.id.tv_send).performClick();
        // Sending closes the input view.
        assertEquals(View.GONE, input.getVisibility());
        LiveRoom.deliver(room, 0, LiveRoom.from(VIEWER, TextMessage.obtain("主播好")));
        // The heart counter is taken before the heart message arrives, so it counts only hearts
        // from this point on.
        AtomicInteger hearts = LiveRoom.hearts(room);
        LiveRoom.deliver(room, 0, LiveRoom.from(VIEWER, new GiftMessage("", "", "1", "为主播点赞")));
        LiveRoom.deliver(room, 0, LiveRoom.from(VIEWER, new GiftMessage("1", "1", "2", "")));
        // 100 ms is enough for the heart animation to start, and exactly one heart is expected.
        LiveRoom.pass(Duration.ofMillis(100));
        assertEquals(1, hearts.get());
        List<String> texts = Screens.texts(screen);
        // The gift raises the balance from 500 to 510, and both gift lines appear in the chat.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("测试用户：大家好", "观众甲：主播好", "为主播点赞",
                "送了一个玫瑰", "送你一个玫瑰", "魔币：510 >")));

        room.onBackPressed();
        // Back does not leave at once; it asks for confirmation and names the current viewer count
        // of 5.
        assertTrue(LiveRoom.dialogTexts().contains("当前有5人正在观看\n确定要结束直播吗？"));
        LiveRoom.clickInDialog("结束直播");
        assertTrue(room.isFinishing());
    }

    @Test
    public void blankChatMessageIsNotSent() throws Exception {
        LiveLivingActivity room = start();
        room.findViewById(R.id.img_msg).performClick();
        InputView input = (InputView) room.findViewById(R.id.inputView);
        // Whitespace-only text is refused: a toast shows, the input stays open and the text is
        // kept for editing.
        input.getEditText().setText("   ");
        room.findViewById(R.id.tv_send).performClick();
        assertEquals("不能输入全空格哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("   ", input.getEditText().getText().toString());
    }

    @Test
    public void liveEndedByTheServerOffersOnlyTheExit() throws Exception {
        // The status reply has code 1 and a status of "0" with a message; after 3 s of polling the
        // screen shows that message in a dialog with an exit button.
        LiveRoom.replies(data.getRoot(), "live/status", "{\"code\":1,\"msg\":\"\",\"result\":{\"status\":\"0\",\"msg\":\"直播已结束\"}}");
        LiveLivingActivity room = start();
        LiveRoom.pass(Duration.ofSeconds(3));
        assertTrue(LiveRoom.dialogTexts().containsAll(Arrays.asList("直播已结束", "退出")));
        LiveRoom.clickInDialog("退出");
        assertTrue(room.isFinishing());
    }

    @Test
    public void slowUploadWarnsThatTheLiveBrokeOff() throws Exception {
        LiveLivingActivity room = start();
        Intent sampler = null;
        // Every started service is drained and the last NetTxService start is kept, since other
        // services may start alongside it; the loop stops when none is left.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            sampler = NetTxService.class.getName().equals(started.getComponent().getClassName()) ? started : sampler;
        }
        // The sent byte count starts at 1,000,000 and rises by 250,000 over 5 s, which is 50,000
        // bytes per second; the screen treats that as too slow and shows the break-off dialog.
        ShadowTrafficStats.setTotalTxBytes(1000000);
        Robolectric.buildService(NetTxService.class, sampler).create().startCommand(0, 1);
        ShadowTrafficStats.setTotalTxBytes(1000000 + 5 * 50000);
        LiveRoom.pass(Duration.ofSeconds(5));
        assertTrue(LiveRoom.dialogTexts().contains("网络异常，直播已中断"));
        LiveRoom.clickInDialog("退出直播");
        assertTrue(room.isFinishing());
    }

    private LiveLivingActivity start() throws Exception {
        // Only the fields named in the JSON are set on the bean.
        CreateLiveBean bean = new Gson().fromJson("{\"channelId\":\"1001\",\"streamAlias\":\"s1001\","
                + "\"title\":\"魔术直播\",\"userId\":\"1\",\"publishName\":\"测试用户\"}", CreateLiveBean.class);
        LiveLivingActivity room = LiveRoom.launched(LiveLivingActivity.class,
                caller -> LiveLivingActivity.launch(caller, "魔术直播", bean));
        // The chat token request marks that the screen has started joining its chat room before
        // the test goes on.
        Screens.last(server, "rongyun/getToken");
        Screens.settle();
        return room;
    }
}
