/*
 * Declares the teaching-video network calls as RxJava 1 Observables. Recommended lists and labels
 * come back as plain ArrayLists, paged lists as BaseListBean pages, plus one detail lookup by int
 * id. Paging values are ints here, unlike the Strings in LiveApi.
 */
package com.zalrador.phonelive.api.teach;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.TeachBean;
import com.zalrador.phonelive.bean.VideoBean;

import java.util.ArrayList;

import rx.Observable;

public interface TeachApi {

    Observable<BaseListBean<VideoBean>> getSpecialList(String specialId, int pageNumber, int pageSize);

    Observable<ArrayList<VideoBean>> getTeachLabels();

    Observable<BaseListBean<VideoBean>> getTeachLabelList(String labelId, int pageNumber, int pageSize);

    Observable<ArrayList<VideoBean>> getTeachRdList();

    Observable<TeachBean> getTeachDetails(int id);

    Observable<ArrayList<VideoBean>> getSpecialRdList();

    Observable<BaseListBean<VideoBean>> getMineTeach(int pageNumber, int pageSize);
}
