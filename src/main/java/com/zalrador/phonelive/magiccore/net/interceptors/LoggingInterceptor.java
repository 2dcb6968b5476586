/*
 * Builds a new OkHttp logging interceptor on every call, set to log at BODY level.
 */
package com.zalrador.phonelive.magiccore.net.interceptors;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor {
    public static HttpLoggingInterceptor getLoggingInterceptor() {
        //包含打印请求和返回日志的
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers as well as the request and response lines and bodies.
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }
}
