package com.zalrador.phonelive.magiccore.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.interceptors.LoggingInterceptor;
import com.zalrador.phonelive.magiccore.ui.loader.MagicLoader;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One request of the magic part, built with builder(). POST sends the params as form fields, GET
 * as the query. The reply goes to one callback, on the main thread:
 * a JSON "code" of 100 (IResultCode.SUCCESS) to success with the raw body, another code to
 * error(code, message), a reply without "code" (the WeChat and Weibo urls) to success, an
 * unsuccessful HTTP status to error(status, reason), and an I/O failure to failure. A callback that
 * was not given is skipped. loader(context) shows MagicLoader until the reply is handled.
 */
public class RestClient {

    private final String URL;
    private final Map<String, Object> PARAMS;
    private final ISuccess SUCCESS;
    private final IError ERROR;
    private final IFailure FAILURE;
    private final Context LOADER_CONTEXT;

    RestClient(String url, Map<String, Object> params, ISuccess success, IError error,
               IFailure failure, Context loaderContext) {
        this.URL = url;
        this.PARAMS = params;
        this.SUCCESS = success;
        this.ERROR = error;
        this.FAILURE = failure;
        this.LOADER_CONTEXT = loaderContext;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    public final void get() {
        request(HttpMethod.GET);
    }

    public final void post() {
        request(HttpMethod.POST);
    }

    private void request(HttpMethod method) {
        final RestService service = ServiceHolder.get();
        final Call<String> call;
        switch (method) {
            case GET:
                call = service.get(URL, PARAMS);
                break;
            case POST:
                call = service.post(URL, PARAMS);
                break;
            default:
                throw new IllegalArgumentException("unsupported method " + method);
        }
        if (LOADER_CONTEXT != null) {
            MagicLoader.showLoading(LOADER_CONTEXT);
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                stopLoader();
                if (response.isSuccessful()) {
                    onReply(response.body());
                } else if (ERROR != null) {
                    ERROR.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                stopLoader();
                if (FAILURE != null) {
                    FAILURE.onFailure();
                }
            }
        });
    }

    private void stopLoader() {
        if (LOADER_CONTEXT != null) {
            MagicLoader.stopLoading();
        }
    }

    private void onReply(String body) {
        JSONObject object = null;
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONObject) {
                object = (JSONObject) parsed;
            }
        } catch (Exception e) {
            // not JSON: a reply without "code"
        }
        if (object == null || !object.containsKey("code")) {
            if (SUCCESS != null) {
                SUCCESS.onSuccess(body);
            }
            return;
        }
        final int code = object.getIntValue("code");
        if (code == IResultCode.SUCCESS) {
            if (SUCCESS != null) {
                SUCCESS.onSuccess(body);
            }
        } else if (ERROR != null) {
            ERROR.onError(code, object.getString("message"));
        }
    }

    /**
     * One RestService for the host Magic names, made again when the host changes.
     */
    private static final class ServiceHolder {
        private static RestService sService;
        private static String sHost;

        static synchronized RestService get() {
            final String host = Magic.getApiHost();
            if (sService == null || !host.equals(sHost)) {
                final OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(LoggingInterceptor.getLoggingInterceptor())
                        .build();
                sService = new Retrofit.Builder()
                        .baseUrl(host)
                        .client(client)
                        // callers touch views in their callbacks
                        .callbackExecutor(new Executor() {
                            @Override
                            public void execute(Runnable command) {
                                Magic.getHandler().post(command);
                            }
                        })
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build()
                        .create(RestService.class);
                sHost = host;
            }
            return sService;
        }
    }
}
