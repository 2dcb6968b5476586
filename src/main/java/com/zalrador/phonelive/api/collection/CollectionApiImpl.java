/*
 * Implements CollectionApi by issuing one HTTP POST per call. Each method joins BaseApi.SERVER_URL
 * with a fixed path and builds an optional String parameter map. It then asks the shared
 * ApiConnectionFactory for a POST request, wraps that request in an APIObserver with the stored
 * Context, and returns what observeOnMainThread produces with a parser for the bean type. Methods
 * returning BaseListBean use BaseListParser, and the rest use BaseParser.
 */
package com.zalrador.phonelive.api.collection;

import android.content.Context;

import com.zalrador.phonelive.bean.AdBean;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.BroadcastBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.UserBean;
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

public class CollectionApiImpl implements CollectionApi {
    /**
     * Stored once and passed to every APIObserver this object creates, so the object keeps the
     * Context for as long as it lives.
     */
    private Context mContext;

    public CollectionApiImpl(Context context) {
        this.mContext = context;
    }

    /*
    获取直播推荐列表
     */
    @Override
    public Observable<ArrayList<LiveBean>> getLiveRecommendList() {
        // Takes no parameters, so null is passed to createPOST instead of an empty map.
        String url = BaseApi.SERVER_URL + "/api/live/recommendList";

        return new APIObserver<>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, null))
                .observeOnMainThread(new BaseParser<LiveBean>(LiveBean.class));
    }

    /*
    获取点播推荐列表
     */
    @Override
    public Observable<ArrayList<VideoBean>> getVideoRecommendList() {
        String url = BaseApi.SERVER_URL + "/api/video/recommendList";

        return new APIObserver<>(mContext, ApiConnectionFactory.getIntanse().createPOST(url, null))
                .observeOnMainThread(new BaseParser<VideoBean>(VideoBean.class));
    }

    /*
   获取直播列表
    */
    @Override
    public Observable<BaseListBean<LiveBean>> getLiveList(int pageNumber, int pageSize, int status) {
        String url = BaseApi.SERVER_URL + "/api/live/list";
        Map<String, String> params = new HashMap<>();
        // Ints become decimal strings by concatenation; for example, pageNumber 3 is sent as "3".
        // There is no range check, so zero or negative values go out unchanged.
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        // status is forwarded as given, so 1 becomes "1". This method attaches no meaning to the
        // value.
        params.put("status", status + "");
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<LiveBean>(LiveBean.class));
    }

    /*
    获取点播列表
     */
    @Override
    public Observable<BaseListBean<VideoBean>> getVideoList(int pageNumber, int pageSize) {
        String url = BaseApi.SERVER_URL + "/api/video/list";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");

        // Follows the same flow as getLiveList but without status, and BaseListParser matches the
        // BaseListBean return type.
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<VideoBean>(VideoBean.class));
    }

    /*
    增加回看次数
     */
    @Override
    public Observable<String> addReplayCount(String liveId) {
        String url = BaseApi.SERVER_URL + "/api/live/pvCount";
        Map<String, String> params = new HashMap<>();
        // Sends a single parameter, with liveId put in the map exactly as received. The String
        // result is parsed by BaseParser over String.class.
        params.put("liveId", liveId);
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    /*
    获取广告列表
     */
    @Override
    public Observable<ArrayList<AdBean>> getAdList() {
        // The ad list takes no filters, so the body is null, as in the recommendation calls.
        String url = BaseApi.SERVER_URL + "/api/ad/list";
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, null))
                .observeOnMainThread(new BaseParser<AdBean>(AdBean.class));
    }

    /*
    获取魅力榜
     */
    @Override
    public Observable<BaseListBean<UserBean>> getCharmList(int pageNumber, int pageSize) {
        String url = BaseApi.SERVER_URL + "/api/appUser/charmList";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<UserBean>(UserBean.class));
    }

    /*
    获取社群话题推荐
     */
    @Override
    public Observable<BaseListBean<SQBean>> getSqList(int pageNumber, int pageSize) {
        // SQ items come from the topic indexRecommend endpoint, not from a path named after SQ.
        String url = BaseApi.SERVER_URL + "/api/topic/indexRecommend";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<SQBean>(SQBean.class));
    }

    /*
    获取广播列表
     */
    @Override
    public Observable<ArrayList<BroadcastBean>> getBroadcastList() {
        String url = BaseApi.SERVER_URL + "/api/broadcast/list";
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, null))
                .observeOnMainThread(new BaseParser<BroadcastBean>(BroadcastBean.class));
    }

    /*
    获取点播推荐列表
     */
    @Override
    public Observable<BaseListBean<VideoBean>> getVideoRecommendList(int pageNumber, int pageSize) {
        // Differs from the unpaged overload in three ways: the path (recommend versus
        // recommendList), the paging parameters it sends, and its use of BaseListParser.
        String url = BaseApi.SERVER_URL + "/api/video/recommend";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<VideoBean>(VideoBean.class));
    }

    /*
   获取教学的推荐视频
    */
    @Override
    public Observable<ArrayList<VideoBean>> getTeachRdList() {
        String url = BaseApi.SERVER_URL + "/api/teaching/recommend";
        Map<String, String> params = new HashMap<>();
        // type is always the fixed string "1", so callers cannot choose another value.
        params.put("type", "1");

        // Although this method sends a parameter, the result is an unpaged list parsed by
        // BaseParser.
        return new APIObserver<>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<VideoBean>(VideoBean.class));
    }


}
