package com.zalrador.phonelive.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.base.BaseLiveActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.stub.BackendStub;
import com.zalrador.phonelive.three.rongyun.LiveKit;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the live-room tests share: the signed-in user, the chat room's deliveries, dialogs, replies. */
final class LiveRoom {

    private LiveRoom() {
    }

    /**
     * Leaves the process as a test found it: no chat user, no broadcast under way (the rooms a test
     * opened stay open).
     */
    static void cleanUp() {
        LiveKit.setCurrentUser(null);
        Code.LIVE_LIVING_TYPE = 0;
    }

    /** The gift list the program loads at its start (MainActivity): 1 玫瑰 for 10 coins, 2 跑车 for 500. */
    static void giftList() {
        ArrayList<GiftBean> gifts = new Gson().fromJson("[{\"giftId\":1,\"name\":\"玫瑰\",\"coin\":10},"
                + "{\"giftId\":2,\"name\":\"跑车\",\"coin\":500}]", new TypeToken<ArrayList<GiftBean>>() {
                }.getType());
        MsXsApplication.getInstance().setGiftList(gifts);
    }

    /** The screen a launch(...) from another screen starts, started as its host starts it. */
    static <T extends Activity> T launched(Class<T> screen, Consumer<Activity> launch) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(caller);
        return Screens.start(screen, started(screen));
    }

    /** The latest start of screen among the starts so far (pickers, permission requests and others). */
    static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertTrue("no start of " + screen.getSimpleName(), found != null);
        return found;
    }

    static UserInfo user(String id, String name) {
        return new UserInfo(id, name, Uri.parse(""));
    }

    static <T extends MessageContent> T from(UserInfo user, T content) {
        content.setUserInfo(user);
        return content;
    }

    /**
     * Hands in what the chat room delivers, through LiveKit's handler protocol (0 arrived): other
     * people's messages, which only the IM service would bring.
     */
    static void deliver(BaseLiveActivity room, int what, MessageContent content) {
        room.imHandler.obtainMessage(what, content).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands in a chat-room failure with its error code, through the same protocol (what -1). */
    static void fail(BaseLiveActivity room, int code) {
        room.imHandler.obtainMessage(-1, code, 0).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (timers, frames), then lets background calls answer. */
    static void pass(Duration time) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Screens.settle();
    }

    /** Counts the hearts that rise in the room's heart layout from now on. */
    static AtomicInteger hearts(Activity room) {
        final AtomicInteger hearts = new AtomicInteger();
        ((ViewGroup) room.findViewById(R.id.heart_layout)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        hearts.incrementAndGet();
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        return hearts;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<String>()
                : Screens.texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the shown view of the latest dialog that bears text. */
    static void clickInDialog(String text) {
        View view = Screens.find(dialog().getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers from a copy of the stand-in's data in which the given files (path, JSON pairs) differ. */
    static void replies(File folder, String... pathsAndJson) throws IOException {
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = folder.toPath().resolve(from.relativize(file).toString());
                Files.createDirectories(to.getParent());
                Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        for (int i = 0; i < pathsAndJson.length; i += 2) {
            Path to = folder.toPath().resolve("msxs-api/api/" + pathsAndJson[i] + ".json");
            Files.createDirectories(to.getParent());
            Files.write(to, pathsAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty(BackendStub.DATA_PROPERTY, folder.getPath());
    }
}
