/*
 * Implements TeachApi with the same pattern as LiveApiImpl. Each method joins BaseApi.SERVER_URL
 * with a path, puts its arguments into a String map, gets a POST from the ApiConnectionFactory
 * instance, and returns the Observable from an APIObserver built with the stored Context. Unpaged
 * list calls send an empty map and use BaseParser on VideoBean; paged calls turn their int
 * arguments into text and use BaseListParser. Only the Context is kept between calls.
 */
package com.zalrador.phonelive.api.teach;

import android.content.Context;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.TeachBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.net.APIObserver;
import com.zalrador.phonelive.net.ApiConnectionFactory;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.net.parser.BaseListParser;
import com.zalrador.phonelive.net.parser.BaseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TeachApiImpl implements TeachApi {
    /**
     * Given once in the constructor and passed to each APIObserver.
     */
    private Context mContext;

    public TeachApiImpl(Context c) {
        mContext = c;
    }

    @Override
    public Observable<ArrayList<VideoBean>> getSpecialRdList() {
        // Unlike the other calls in this class, this path is under /api/video, not /api/teaching.
        final String url = BaseApi.SERVER_URL + "/api/video/special";
        final Map<String, String> param = new HashMap<>();
        return new APIObserver<ArrayList<VideoBean>>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<VideoBean>(VideoBean.class));
    }

    @Override
    public Observable<ArrayList<VideoBean>> getTeachRdList() {
        final String url = BaseApi.SERVER_URL + "/api/teaching/recommendList";
        final Map<String, String> param = new HashMap<>();
        return new APIObserver<ArrayList<VideoBean>>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<VideoBean>(VideoBean.class));
    }

    @Override
    public Observable<BaseListBean<VideoBean>> getSpecialList(String specialId, int pageNumber, int pageSize) {
        final String url = BaseApi.SERVER_URL + "/api/teaching/specialList";
        final Map<String, String> param = new HashMap<>();
        param.put("specialId", specialId);
        // pageNumber + "" turns the int into its decimal text, e.g. 3 becomes "3" and -1 becomes
        // "-1"; no range check is made here.
        param.put("pageNumber", pageNumber + "");
        param.put("pageSize", pageSize + "");
        return new APIObserver<BaseListBean<VideoBean>>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseListParser<VideoBean>(VideoBean.class));
    }

    @Override
    public Observable<ArrayList<VideoBean>> getTeachLabels() {
        // Labels are read with the VideoBean class too, so label entries share the video bean
        // type.
        final String url = BaseApi.SERVER_URL + "/api/teaching/labelList";
        final Map<String, String> param = new HashMap<>();
        return new APIObserver<ArrayList<VideoBean>>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<VideoBean>(VideoBean.class));
    }

    @Override
    public Observable<BaseListBean<VideoBean>> getTeachLabelList(String labelId, int pageNumber, int pageSize) {
        final String url = BaseApi.SERVER_URL + "/api/teaching/teachingList";
        final Map<String, String> param = new HashMap<>();
        // labelId goes in as given, so a null id is put into the map as a null value.
        param.put("labelId", labelId);
        param.put("pageNumber", pageNumber + "");
        param.put("pageSize", pageSize + "");
        return new APIObserver<BaseListBean<VideoBean>>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseListParser<VideoBean>(VideoBean.class));
    }

    @Override
    public Observable<BaseListBean<VideoBean>> getMineTeach(int pageNumber, int pageSize) {
        // Only the page is sent, with no user id, so this method does not choose whose purchases
        // come back.
        final String url = BaseApi.SERVER_URL + "/api/teaching/buyList";
        final Map<String, String> param = new HashMap<>();
        param.put("pageNumber", pageNumber + "");
        param.put("pageSize", pageSize + "");
        return new APIObserver<BaseListBean<VideoBean>>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseListParser<VideoBean>(VideoBean.class));
    }

    @Override
    public Observable<TeachBean> getTeachDetails(int id) {
        final String url = BaseApi.SERVER_URL + "/api/teaching/detail";
        final Map<String, String> param = new HashMap<>();
        // The int id is sent under the key videoId, e.g. 42 becomes "42"; the reply is a
        // TeachBean, not a VideoBean.
        param.put("videoId", id + "");
        return new APIObserver<TeachBean>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<TeachBean>(TeachBean.class));
    }
}
