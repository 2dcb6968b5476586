/*
 * Loads live, video, charm, SQ and broadcast lists through CollectionApi and forwards each result
 * to the view given at construction. The constructor keeps that view as onListView,
 * onCollectionHomeView or both, depending on which interfaces it implements. Each loader
 * subscribes to one API Observable and calls back the matching interface, so the view must
 * implement the interface a method reports to. Paged loaders send page 1 to a refresh callback and
 * any other page to a load-more callback, so the view either replaces or appends.
 */
package com.zalrador.phonelive.presenter;

import android.content.Context;

import com.zalrador.phonelive.api.DataApiFactory;
import com.zalrador.phonelive.api.collection.CollectionApi;
import com.zalrador.phonelive.base.BaseIView;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.BroadcastBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.constants.Code;

import java.util.ArrayList;

import rx.Subscriber;

public class CollectionPresenter {

    /**
     * Set only when the view implements onListView; otherwise null.
     */
    private onListView listView;
    /**
     * Set only when the view implements onCollectionHomeView; otherwise null.
     */
    private onCollectionHomeView collectionHomeView;
    private CollectionApi api;

    public CollectionApi getApi() {
        return api;
    }

    public CollectionPresenter(Context context, BaseIView view) {
        if (view instanceof onListView) {
            listView = (onListView) view;
        }
        if (view instanceof onCollectionHomeView) {
            collectionHomeView = (onCollectionHomeView) view;
        }
        // The API comes from the shared DataApiFactory instance and is built with the same
        // Context.
        api = DataApiFactory.dataApiFactory.createCollectionAPI(context);
    }

    /**
     * 推荐直播列表
     */
    public void getLiveRecommendList() {
        api.getLiveRecommendList().subscribe(new Subscriber<ArrayList<LiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The code tells the home view which section failed, since several loaders send
                // their errors through this one method.
                collectionHomeView.onErrorEvent(Code.ERROR_CODE_LIVE, e.getMessage());
            }

            @Override
            public void onNext(ArrayList<LiveBean> listBean) {
                // A null list is not passed on; the view receives no call.
                if (listBean != null) {
                    collectionHomeView.liveListData(listBean);
                }
            }
        });
    }

    /**
     * 推荐视频列表
     */
    public void getVideoRecommendList() {
        api.getVideoRecommendList().subscribe(new Subscriber<ArrayList<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                collectionHomeView.onErrorEvent(Code.ERROR_CODE_VIDEO, e.getMessage());
            }

            @Override
            public void onNext(ArrayList<VideoBean> listBean) {
                if (listBean != null) {
                    collectionHomeView.videoListData(listBean);
                }
            }
        });
    }

    /**
     * 直播列表，第一页刷新，其余加载更多
     */
    public void getLiveList(final int pageNumber, final int pageSize, int status) {
        // status goes straight to the API; only pageNumber is kept for the callback.
        api.getLiveList(pageNumber, pageSize, status).subscribe(new Subscriber<BaseListBean<LiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Paged loaders send errors to the list view as a message only, with no section
                // code.
                listView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<LiveBean> listBean) {
                // Page 1 replaces the view's list; e.g. pageNumber 3 appends through loadMoreData.
                if (pageNumber == 1) {
                    listView.refreshData(listBean.getList());
                } else {
                    listView.loadMoreData(listBean.getList());
                }
            }
        });
    }

    /**
     * 视频列表，第一页刷新，其余加载更多
     */
    public void getVideoList(final int pageNumber, final int pageSize) {
        api.getVideoList(pageNumber, pageSize).subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<VideoBean> listBean) {
                if (pageNumber == 1) {
                    listView.refreshData(listBean.getList());
                } else {
                    listView.loadMoreData(listBean.getList());
                }
            }
        });
    }

    /**
     * 学习模块->热门分享
     */
    public void getTeachRdList() {
        api.getTeachRdList().subscribe(new Subscriber<ArrayList<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                collectionHomeView.onErrorEvent(Code.ERROR_CODE_TEACH, e.getMessage());
            }

            @Override
            public void onNext(ArrayList<VideoBean> videoBeanArrayList) {
                // Unlike the other recommend loaders, this one forwards the list without a null
                // check.
                collectionHomeView.TeachListData(videoBeanArrayList);
            }
        });
    }

    /**
     * 推荐视频列表（分页）
     */
    public void getVideoRecommendList(final int pageNumber, final int pageSize) {
        // Paged overload of getVideoRecommendList that reports to the list view instead of the
        // home view.
        api.getVideoRecommendList(pageNumber, pageSize).subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<VideoBean> listBean) {
                if (pageNumber == 1) {
                    listView.refreshData(listBean.getList());
                } else {
                    listView.loadMoreData(listBean.getList());
                }
            }
        });
    }

    public void magicList(final int pageNumber) {
        // Page size is fixed at 10 here, while the other paged loaders take it as an argument.
        api.getCharmList(pageNumber, 10).subscribe(new Subscriber<BaseListBean<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both fields are null-checked, so this method works with a view that implements
                // either interface or both.
                if (listView != null){
                    listView.onErrorEvent(e.getMessage());
                }
                if (collectionHomeView != null){
                    collectionHomeView.onErrorEvent(Code.ERROR_CODE_MAGIC, e.getMessage());
                }

            }

            @Override
            public void onNext(BaseListBean<UserBean> list) {

                // On page 1 the home view gets the list as well as the list view; later pages go
                // only to the list view.
                if (pageNumber == 1) {
                    if (collectionHomeView != null)
                        collectionHomeView.MagicList(list.getList());
                    if (listView != null){
                        listView.refreshData(list.getList());
                    }

                } else {
                    if (listView != null){
                        listView.loadMoreData(list.getList());
                    }
                }

            }
        });
    }

    /**
     * 魔商团列表刷新或加载更多
     */
    public void SQList(final int pageNumber, int pageSize) {
        // Unlike the other paged loaders, this one sends both cases to the home view, through
        // SqRefreshList or SqLoadMoreList.
        api.getSqList(pageNumber, pageSize).subscribe(new Subscriber<BaseListBean<SQBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                collectionHomeView.onErrorEvent(Code.ERROR_CODE_SQ, e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<SQBean> sqBeanBaseListBean) {
                if (pageNumber == 1) {
                    collectionHomeView.SqRefreshList(sqBeanBaseListBean.getList());
                } else {
                    collectionHomeView.SqLoadMoreList(sqBeanBaseListBean.getList());
                }
            }
        });
    }

    /**
     * 播报数据
     */
    public void getBroadCast(){
        // The broadcast list goes to the home view as received, with no paging and no null check.
        api.getBroadcastList().subscribe(new Subscriber<ArrayList<BroadcastBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This error carries no section code, only the message.
                collectionHomeView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(ArrayList<BroadcastBean> list) {
                collectionHomeView.BroadcastList(list);
            }
        });
    }

    /**
     * This class uses the interface raw, so any element type reaches refreshData and loadMoreData
     * unchecked.
     */
    public interface onListView<T> extends BaseIView {
        //刷新数据
        void refreshData(ArrayList<T> list);

        //加载更多
        void loadMoreData(ArrayList<T> list);
    }

    /**
     * Home-screen callbacks; each loader fills one section through its own method.
     */
    public interface onCollectionHomeView extends BaseIView {
        //直播列表
        void liveListData(ArrayList<LiveBean> liveList);

        //视频列表
        void videoListData(ArrayList<VideoBean> videoList);

        //魔力
        void MagicList(ArrayList<UserBean> userList);

        //魔商团刷新list
        void SqRefreshList(ArrayList<SQBean> sqList);

        //魔商团加载更多list
        void SqLoadMoreList(ArrayList<SQBean> sqList);

        void BroadcastList(ArrayList<BroadcastBean> broadcastList);

        //学习模块热门分享
        void TeachListData(ArrayList<VideoBean> videoList);
    }
}
