package com.zalrador.phonelive.magiccore.net;

import android.content.Context;

import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Collects the parts of a RestClient; params keep the order they were given in.
 */
public class RestClientBuilder {

    private String mUrl = null;
    private final Map<String, Object> PARAMS = new LinkedHashMap<>();
    private ISuccess mSuccess = null;
    private IError mError = null;
    private IFailure mFailure = null;
    private Context mLoaderContext = null;

    RestClientBuilder() {
    }

    /**
     * A relative url ("api/...") goes to Magic's API host; an absolute one is used as it is.
     */
    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(WeakHashMap<String, Object> params) {
        PARAMS.putAll(params);
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    public final RestClientBuilder success(ISuccess iSuccess) {
        this.mSuccess = iSuccess;
        return this;
    }

    public final RestClientBuilder error(IError iError) {
        this.mError = iError;
        return this;
    }

    public final RestClientBuilder failure(IFailure iFailure) {
        this.mFailure = iFailure;
        return this;
    }

    /**
     * Shows MagicLoader on this context while the request runs.
     */
    public final RestClientBuilder loader(Context context) {
        this.mLoaderContext = context;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, new LinkedHashMap<>(PARAMS), mSuccess, mError, mFailure, mLoaderContext);
    }
}
