package com.zalrador.phonelive.magic;

import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.stub.BackendStub;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Timer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import android.content.Context;

import butterknife.internal.DebouncingOnClickListener;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

/** What the magic part's tests share: its stored profile, its replies from the stand-in. */
public final class Magics {

    private Magics() {
    }

    /**
     * Forgets what the magic part keeps beyond a test's Application: its stored profile, the toast
     * it reuses, ButterKnife's click debounce (turned back on by a post that may never run, so the
     * next test's taps would be ignored) and the RxBus subscriptions of earlier tests' screens
     * (which would answer this test's events with requests of their own).
     */
    public static void fresh() throws ReflectiveOperationException {
        Magic.getApplicationContext().getSharedPreferences("magic_profile", Context.MODE_PRIVATE).edit().clear().commit();
        Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        for (String name : new String[]{"subscribersByType", "producersByType"}) {
            Field subscribers = Bus.class.getDeclaredField(name);
            subscribers.setAccessible(true);
            ((Map<?, ?>) subscribers.get(RxBus.get())).clear();
        }
    }

    /** Signs in as user u1 with session s1, as SignHandler does after api/user/login. */
    public static void signIn() {
        AccountManager.setSignState(true, "s1", "u1", "0");
    }

    /**
     * From now on the stand-in answers the magic path api/path (it arrives as /api/api/path) with
     * json as it is; every other path keeps its reply from stubs/server/data (copied into dir,
     * which becomes the data folder).
     */
    public static void answer(File dir, String path, String json) throws IOException {
        Path file = Screens.copyData(dir).resolve("api/api/" + path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStub.DATA_PROPERTY, dir.getPath());
    }

    /**
     * Cancels the send-code countdown an owner started: its Timer thread posts to the main looper
     * for a minute, into later tests, where it lays out screens that are gone.
     */
    public static void stopCountdown(Object owner) throws ReflectiveOperationException {
        Field timer = owner.getClass().getDeclaredField("mTimer");
        timer.setAccessible(true);
        if (timer.get(owner) != null) {
            ((Timer) timer.get(owner)).cancel();
        }
    }
}
