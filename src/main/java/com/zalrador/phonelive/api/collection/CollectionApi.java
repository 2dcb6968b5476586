/*
 * Declares the home-feed and listing reads as RxJava Observables: recommendations, paged live,
 * video, charm and topic lists, ads and broadcasts, plus addReplayCount, which yields a String.
 * Paged methods take pageNumber and pageSize and return BaseListBean, while unpaged ones return a
 * plain ArrayList.
 */
package com.zalrador.phonelive.api.collection;

import com.zalrador.phonelive.bean.AdBean;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.BroadcastBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.bean.VideoBean;

import java.util.ArrayList;

import rx.Observable;

public interface CollectionApi {

    Observable<ArrayList<LiveBean>> getLiveRecommendList();

    Observable<ArrayList<VideoBean>> getVideoRecommendList();

    Observable<BaseListBean<LiveBean>> getLiveList(int pageNumber, int pageSize, int status);

    Observable<BaseListBean<VideoBean>> getVideoList(int pageNumber, int pageSize);

    Observable<String> addReplayCount(String liveId);

    Observable<ArrayList<AdBean>> getAdList();

    Observable<BaseListBean<UserBean>> getCharmList(int pageNumber, int pageSize);

    Observable<BaseListBean<SQBean>> getSqList(int pageNumber, int pageSize);

    Observable<ArrayList<BroadcastBean>> getBroadcastList();

    /**
     * Overloads the unpaged getVideoRecommendList. The implementation sends it to a different
     * endpoint and returns a page wrapper rather than a list.
     */
    Observable<BaseListBean<VideoBean>> getVideoRecommendList(int pageNumber, int pageSize);

    Observable<ArrayList<VideoBean>> getTeachRdList();
}
