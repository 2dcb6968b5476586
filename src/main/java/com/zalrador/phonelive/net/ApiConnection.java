/*
 * Wraps one ApiRequest and runs it through a new OkHttpClient on each call, with read and connect
 * timeouts taken from the time field. The most recent Call is kept so cancel can stop it. The
 * nested Builder collects URL, method, parameters, files, headers and progress listeners and hands
 * them to ApiRequest.createApiRequest.
 */
package com.zalrador.phonelive.net;

import com.zalrador.phonelive.net.component.ApiRequest;
import com.zalrador.phonelive.net.component.HTTPType;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import z.ld.utils.bean.InputFile;

public class ApiConnection {

    /**
     * Read and connect timeout in milliseconds; the client is built per request, so a setTimeOut
     * change applies to the next request only.
     */
    private int time = 8000;

    /**
     * Only the latest Call is kept; starting a new request replaces it.
     */
    private Call call;

    private ApiRequest apiRequest;

    public ApiConnection(ApiRequest request) {
        apiRequest = request;
    }


    /**
     * Enqueues the call, so responseCallback receives the result on OkHttp's background thread.
     */
    public void requestSyncCall(Callback responseCallback) throws IOException {
        call = connectToApi();
        call.enqueue(responseCallback);
    }

    /**
     * Blocks the calling thread until the response arrives, so it has to run off the main thread.
     */
    public Response requestCall() throws IOException {
        call = connectToApi();
        return call.execute();
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private Call connectToApi() throws IOException {
        final OkHttpClient okHttpClient = createClient();
        return okHttpClient.newCall(apiRequest.request());
    }

    private OkHttpClient createClient() {
        final OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(time, TimeUnit.MILLISECONDS);
        okHttpClient.setConnectTimeout(time, TimeUnit.MILLISECONDS);
        return okHttpClient;
    }

    public void setTimeOut(int time) {
        this.time = time;
    }

    public static class Builder {
        private HTTPType type;

        private ProgressRequestListener progressRequestListener;
        private ProgressResponseListener progressResponseListener;
        private ArrayList<InputFile> files;
        private Map<String, String> map;
        private Map<String, String> heads;
        private String url;

        public Builder() {
            // Defaults to GET until post is called.
            type = HTTPType.GET;
        }

        /**
         * Calling post both stores the parameters and switches the method to POST.
         */
        public Builder post(Map<String, String> params) {
            this.map = params;
            type = HTTPType.POST;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder progressRequestListener(ProgressRequestListener progressRequestListener) {
            this.progressRequestListener = progressRequestListener;
            return this;
        }

        public Builder progressResponseListener(ProgressResponseListener progressResponseListener) {
            this.progressResponseListener = progressResponseListener;
            return this;
        }

        public Builder files(ArrayList<InputFile> files) {
            this.files = files;
            return this;
        }

        public Builder heads(Map<String, String> heads) {
            this.heads = heads;
            return this;
        }


        /**
         * Builds the request from everything collected, then attaches both progress listeners,
         * which may be null.
         */
        public ApiConnection builder() {
            final ApiRequest apiRequest = ApiRequest.createApiRequest(url, type, map, files, heads);
            apiRequest.setProgressRequestListener(progressRequestListener);
            apiRequest.setProgressResponseListener(progressResponseListener);
            final ApiConnection apiConnection = new ApiConnection(apiRequest);
            return apiConnection;
        }
    }
}
