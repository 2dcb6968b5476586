/*
 * Creates a LiveApi from the given context through DataApiFactory's instance and hands it out via
 * getApi; the class sends no requests itself.
 */
package com.zalrador.phonelive.presenter;

import android.content.Context;

import com.zalrador.phonelive.api.DataApiFactory;
import com.zalrador.phonelive.api.live.LiveApi;

public class LivePresenter {

    private Context mContext;
    private LiveApi api;


    public LivePresenter(Context mContext) {
        api = DataApiFactory.getInstance().createLiveAPI(mContext);
    }

    public LiveApi getApi() {
        return api;
    }
}
