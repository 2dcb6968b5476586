/*
 * Interceptor that runs the request, then forces a seven-day public Cache-Control on any response
 * whose header is missing or forbids reuse, so that a response cache may keep it.
 */
package com.zalrador.phonelive.magiccore.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        String cache = originalResponse.header("Cache-Control");
        Timber.tag("TaoTao").e("111缓存了");
        // Plain substring tests: any header containing one of these tokens, such as "private,
        // max-age=0", is replaced whole.
        if (cache == null || cache.contains("no-store") || cache.contains("no-cache") ||
                cache.contains("must-revalidate") || cache.contains("max-age=0")) {
            Timber.tag("TaoTao").e("222缓存了");
            return originalResponse.newBuilder()
                    //设置最大缓存时间
                    .header("Cache-Control", "public, max-age=" + 60 * 60 * 24 * 7)
                    .build();
        } else {
            Timber.tag("TaoTao").e("333缓存了");
            return originalResponse;
        }
    }
}
