/*
 * Wraps the video API's reactive calls and hands each result to the view given at construction.
 * The constructor puts that view into one or both of two callback slots, depending on which
 * interfaces it implements. List requests (category tags, label list, search) report to the list
 * slot. Single-result requests (create live, hot keywords) report to the base slot. Each method
 * subscribes at once, passes errors on as the exception message, and does nothing on completion.
 */
package com.zalrador.phonelive.presenter;

import android.content.Context;

import com.zalrador.phonelive.api.DataApiFactory;
import com.zalrador.phonelive.api.video.VideoApi;
import com.zalrador.phonelive.base.BaseIView;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.bean.VideoBean;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * 视频页面的presenter
 */
public class VideoPresenter {
    /**
     * Set only when the constructor's view implements onListView. getVideoType, getLabelList and
     * search call it without a null check, so they need such a view.
     */
    private onListView listView;
    /**
     * Set only when the view implements onBaseView. create and getHotKey report through it, so
     * they need such a view.
     */
    private onBaseView baseView;

    /**
     * Paged-list callbacks: refreshData receives a first page or a whole list, and loadMoreData
     * receives each later page.
     */
    public interface onListView<T> extends BaseIView {
        void refreshData(ArrayList<T> videoBeen);

        void loadMoreData(ArrayList<T> videoBeen);

    }

    public interface onBaseView<T> extends BaseIView {
        void onSuccess(T t);

    }

    private VideoApi videoApi;

    public VideoPresenter(Context context, BaseIView iview) {
        // A view may implement both interfaces, in which case both slots point to the same object.
        if (iview instanceof onListView) {
            listView = (onListView) iview;
        }
        if (iview instanceof onBaseView) {
            baseView = (onBaseView) iview;
        }
        // The API comes from the shared factory's find-API method and serves every request this
        // presenter makes.
        videoApi = DataApiFactory.dataApiFactory.createFindAPI(context);
    }

    public VideoApi getVideoApi() {
        return videoApi;
    }

    //获取直播分类标签
    public void getVideoType() {
        // Category tags come back as one full list, so they always go to refreshData and no page
        // number is involved.
        videoApi.getVideoType()
                .subscribe(new Subscriber<ArrayList<FindBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.onErrorEvent(e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<FindBean> findBeen) {
                        listView.refreshData(findBeen);
                    }
                });

    }

    /**
     * 创建直播
     *
     * @param image
     * @param title
     */
    public void create(String image, String title) {
        videoApi.createLive(image, title)
                .subscribe(new Subscriber<CreateLiveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.onErrorEvent(e.getMessage());
                    }

                    @Override
                    public void onNext(CreateLiveBean s) {
                        baseView.onSuccess(s);
                    }
                });
    }

    /**
     * 根据标签获得直播列表
     *
     * @param labelId
     * @param pageNumber
     */
    public void getLabelList(String labelId, final int pageNumber) {
        // Page size is fixed at 10. The final pageNumber is captured by the subscriber: page 1
        // goes to refreshData, and any other number (2, 3, ...) goes to loadMoreData, so a reload
        // must start again from 1.
        videoApi.getLabelList(labelId, pageNumber, 10)
                .subscribe(new Subscriber<BaseListBean<FindBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.onErrorEvent(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseListBean<FindBean> findBeanBaseListBean) {
                        if (pageNumber == 1) {
                            listView.refreshData(findBeanBaseListBean.getList());
                        } else {
                            listView.loadMoreData(findBeanBaseListBean.getList());
                        }
                    }
                });
    }

    /**
     * 获取搜索关键字
     */
    public void getHotKey() {
        // Hot keywords arrive as a VideoBean list and are handed whole to onSuccess on the base
        // view.
        videoApi.getHotKey()
                .subscribe(new Subscriber<ArrayList<VideoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.onErrorEvent(e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<VideoBean> videoBeen) {
                        baseView.onSuccess(videoBeen);
                    }
                });
    }

    /**
     * 搜索
     *
     * @param keyWord
     * @param pageNumber
     */
    public void search(String keyWord, final int pageNumber) {
        // Follows the same paging rule as getLabelList, with ten items per page; for example,
        // search("x", 3) delivers its items through loadMoreData.
        videoApi.SearchVideo(keyWord, pageNumber, 10)
                .subscribe(new Subscriber<BaseListBean<VideoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets only the message text, which a Throwable may leave null.
                        listView.onErrorEvent(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseListBean<VideoBean> videoBeanBaseListBean) {
                        if (pageNumber == 1) {
                            listView.refreshData(videoBeanBaseListBean.getList());
                        } else {
                            listView.loadMoreData(videoBeanBaseListBean.getList());
                        }

                    }
                });
    }
}
