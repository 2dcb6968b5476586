package com.zalrador.phonelive.magiccore.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The magic part's global settings: the application context, a Handler on the main thread, the
 * API host and the DES3 key. The Application calls init(Context) once, before any magic code runs.
 */
public final class Magic {

    /**
     * Host of the magic part's API; relative urls such as "api/user/login" are resolved against it.
     */
    public static final String DEFAULT_API_HOST = "https://app-server.example/api/";

    /**
     * The system property phonelive.host (e.g. http://127.0.0.1:8080) replaces the scheme and host
     * of DEFAULT_API_HOST, the same setting net.api.BaseApi reads for the program.
     */
    public static final String HOST_PROPERTY = "phonelive.host";

    /**
     * Key of DES3Util (24 bytes). PLACEHOLDER: the code names no key; put here the key the server
     * shares.
     */
    public static final String DES3_KEY = "PLACEHOLDER_DES3_KEY_24B";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Context sContext;

    private Magic() {
    }

    /**
     * Keeps the application context.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Null until init(Context) has run.
     */
    public static Context getApplicationContext() {
        return sContext;
    }

    /**
     * Posts to the main thread.
     */
    public static Handler getHandler() {
        return HANDLER;
    }

    /**
     * Base url of the API, ending in "/"; the host setting is read at each call.
     */
    public static String getApiHost() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return DEFAULT_API_HOST;
        }
        // "http://127.0.0.1:8080" and "http://127.0.0.1:8080/" both give "http://127.0.0.1:8080/api/"
        return host.replaceAll("/+$", "") + "/api/";
    }
}
