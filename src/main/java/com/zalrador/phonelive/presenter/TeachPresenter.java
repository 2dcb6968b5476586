/*
 * Connects the teach video screens to TeachApi: each method starts one request, subscribes to it,
 * and passes the outcome to a view kept by the constructor. The constructor stores the single
 * BaseIView as an onRefreshView, a TeachView, or both, depending on which interfaces it
 * implements. getTeachDetails reports to TeachView, and every other method reports to
 * onRefreshView. The unpaged lists always go to refreshData, while the paged ones send page 1 to
 * refreshData and later pages to loadMoreData. Errors reach onErrorEvent as the throwable's
 * message.
 */
package com.zalrador.phonelive.presenter;

import android.content.Context;

import com.zalrador.phonelive.api.DataApiFactory;
import com.zalrador.phonelive.api.teach.TeachApi;
import com.zalrador.phonelive.base.BaseIView;
import com.zalrador.phonelive.base.onRefreshView;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.TeachBean;
import com.zalrador.phonelive.bean.VideoBean;

import java.util.ArrayList;

import rx.Subscriber;

public class TeachPresenter {

    private TeachApi api;
    /**
     * Null unless the constructor's view implements onRefreshView; every method except
     * getTeachDetails calls it without a check.
     */
    private onRefreshView onRefreshView;
    /**
     * Null unless the constructor's view implements TeachView; only getTeachDetails uses it.
     */
    private TeachView teachView;


    public TeachPresenter(Context mContext,BaseIView baseIView) {

        if (baseIView instanceof onRefreshView){
            this.onRefreshView= (com.zalrador.phonelive.base.onRefreshView) baseIView;
        }
        if (baseIView instanceof TeachView){
            this.teachView= (TeachView) baseIView;
        }

        // The API is created once here, so all requests from this presenter share one TeachApi.
        api = DataApiFactory.getInstance().createTeachAPI(mContext);
    }


    /**
     * 新的标签视频接口
     */
    public void getTeachRdList(){
        // The whole list arrives in one onNext and always goes to refreshData, so this method
        // never triggers loadMoreData.
        api.getTeachRdList().subscribe(new Subscriber<ArrayList<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(ArrayList<VideoBean> videoBeanBaseListBean) {
                onRefreshView.refreshData(videoBeanBaseListBean);
            }
        });
    };

    /**
     * 精选列表
     * @param vodid
     * @param mpage
     * @param perPage
     */
    public void getSpecialList(String vodid, final int mpage, int perPage){
        // mpage is both sent to the API and used to pick the callback: 1 goes to refreshData, and
        // 2 or more go to loadMoreData; it is final so the subscriber can read it later.
        api.getSpecialList(vodid,mpage,perPage).subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<VideoBean> videoBeanBaseListBean) {
                if (mpage == 1)
                    onRefreshView.refreshData(videoBeanBaseListBean.getList());
                else
                    onRefreshView.loadMoreData(videoBeanBaseListBean.getList());
            }
        });
        

    }

    /**
     * 获取家教 list
     */
    public void getTeachLabels(){
        // Like getTeachRdList, this request is unpaged, delivers VideoBean items, and always goes
        // to refreshData.
        api.getTeachLabels().subscribe(new Subscriber<ArrayList<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(ArrayList<VideoBean> videoBeanBaseListBean) {
                onRefreshView.refreshData(videoBeanBaseListBean);
            }
        });
    }

    /**
     * 获取标签下的video
     * @param lableId
     * @param page
     * @param rows
     */
    public void getTeachLabelList(String lableId,final int page,int rows){
        // lableId, page and rows are all sent; page 1 refreshes the view, and any other page
        // appends through loadMoreData.
        api.getTeachLabelList(lableId,page,rows).subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<VideoBean> videoBeanBaseListBean) {
                if (page == 1) {
                    onRefreshView.refreshData(videoBeanBaseListBean.getList());
                } else {
                    onRefreshView.loadMoreData(videoBeanBaseListBean.getList());
                }
            }
        });
    }

    /**
     * 我播过的家教列表
     * @param pageNumber
     * @param pageSize
     */
    public void getMineTeach(final int pageNumber,int pageSize){
        // Sends pageNumber and pageSize; the same pageNumber then decides between refreshData and
        // loadMoreData.
        api.getMineTeach(pageNumber,pageSize).subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<VideoBean> videoBeanBaseListBean) {
                if (pageNumber==1){
                    onRefreshView.refreshData(videoBeanBaseListBean.getList());
                }else {
                    onRefreshView.loadMoreData(videoBeanBaseListBean.getList());
                }
            }
        });
    }

    /**
     * 详情
     * @param vodid
     */
    public void getTeachDetails(int vodid){
        // This is a single-object request whose TeachBean goes to onTeachDetails, so it is the one
        // method that needs the view to implement TeachView rather than onRefreshView.
        api.getTeachDetails(vodid).subscribe(new Subscriber<TeachBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                teachView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(TeachBean teachBean) {
                teachView.onTeachDetails(teachBean);
            }
        });
    }



    /**
     * Errors for getTeachDetails reach this view through the onErrorEvent it inherits from
     * BaseIView.
     */
    public interface TeachView extends BaseIView{

        void onTeachDetails(TeachBean teach);
    }
}
