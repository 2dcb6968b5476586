/*
 * Connects the group screens to GroupApi: each public method starts one request, subscribes to it,
 * and passes the outcome to a view kept by the constructor. The constructor takes a single
 * BaseIView and stores it as a GroupListView, an onRefreshLoadView, or both, depending on which
 * interfaces it implements. getGroupList reports only to the first, and every other method reports
 * only to the second. The paged methods share one routing rule: page 1 hands the returned list to
 * onRefresh, and any other page hands it to onLoadMore. Failures reach onErrorEvent as the
 * throwable's message.
 */
package com.zalrador.phonelive.presenter;

import android.content.Context;

import com.zalrador.phonelive.api.DataApiFactory;
import com.zalrador.phonelive.api.group.GroupApi;
import com.zalrador.phonelive.base.BaseIView;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.TopicCommentBean;

import java.util.ArrayList;

import rx.Subscriber;

public class GroupPresenter {

    /**
     * Set only when the constructor's view implements GroupListView; getGroupList calls it without
     * a null check, so that view must implement the interface before getGroupList is used.
     */
    private GroupListView groupListView;

    /**
     * Set only when the constructor's view implements onRefreshLoadView; every method except
     * getGroupList reports through it, so such a view is a precondition for all of them.
     */
    private onRefreshLoadView onRefreshLoadView;


    /**
     * Created once per presenter, and getApi returns this same instance, so requests made through
     * it share the presenter's API object.
     */
    private GroupApi api;

    public GroupApi getApi() {
        return api;
    }

    /**
     * The two instanceof checks are independent, so a view implementing both interfaces fills both
     * fields, and a view implementing neither leaves both null.
     */
    public GroupPresenter(Context mContext, BaseIView baseIView) {

        if (baseIView instanceof GroupListView) {
            this.groupListView = (GroupListView) baseIView;
        }
        if (baseIView instanceof com.zalrador.phonelive.presenter.GroupPresenter.onRefreshLoadView) {
            this.onRefreshLoadView = (com.zalrador.phonelive.presenter.GroupPresenter.onRefreshLoadView) baseIView;
        }
        api = DataApiFactory.dataApiFactory.createGroupAPI(mContext);

    }


    /**
     * 获取圈子列表
     */
    public void getGroupList() {
        // This request is unpaged: the whole list arrives in a single onNext and goes straight to
        // GroupList, so onCompleted has no work to do.
        api.getGroupList().subscribe(new Subscriber<ArrayList<GroupBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the message is forwarded, so the view never sees the exception type; a
                // throwable that has no message passes null.
                groupListView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(ArrayList<GroupBean> groupBeen) {
                groupListView.GroupList(groupBeen);
            }
        });
    }

    /**
     * 获取推荐列表
     *
     * @param modifyTime
     * @param page
     * @param pagesize
     */
    public void getGroupRecommend(String modifyTime, final int page, int pagesize) {
        // The caller's page is sent to the API and also chooses the callback: page 1 goes to
        // onRefresh, and page 3, for example, goes to onLoadMore.
        api.getSQRecommend(modifyTime, page, pagesize).subscribe(new Subscriber<BaseListBean<SQBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<SQBean> sqBean) {
                // page is final so the anonymous subscriber can still read it when the response
                // arrives after this method has returned.
                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBean.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBean.getList());
            }
        });
    }

    /**
     * 获取最新圈子列表
     *
     * @param modifyTime
     * @param page
     */
    public void getNewList(String modifyTime, final int page) {
        // Only modifyTime goes to the API; page is read solely to choose between onRefresh and
        // onLoadMore.
        api.getNewList(modifyTime).subscribe(new Subscriber<BaseListBean<SQBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<SQBean> sqBean) {
                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBean.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBean.getList());
            }
        });
    }

    /**
     * 获取关注列表
     *
     * @param modifyTime
     * @param page
     * @param pagesize
     */
    public void getAttentionList(String modifyTime, final int page, int pagesize) {
        api.getAttentionList(modifyTime, 0, pagesize).subscribe(new Subscriber<BaseListBean<SQBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<SQBean> sqBean) {
                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBean.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBean.getList());
            }
        });
    }

    /**
     * 获取圈子详情列表
     *
     * @param lableId
     * @param modifyTime
     * @param page
     * @param pagesize
     */
    public void getGroupDetailsList(String lableId, String modifyTime, final int page, int pagesize) {
        // This is the only paged request here whose items are GroupBean rather than SQBean or
        // TopicCommentBean, so the view behind onRefreshLoadView receives a different element type
        // from this call.
        api.getGroupDetailsList(lableId, modifyTime, 0, pagesize).subscribe(new Subscriber<BaseListBean<GroupBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<GroupBean> groupBeanList) {
                if (page == 1)
                    onRefreshLoadView.onRefresh(groupBeanList.getList());
                else
                    onRefreshLoadView.onLoadMore(groupBeanList.getList());
            }
        });
    }


    /**
     * 搜索
     *
     * @param title
     * @param page
     * @param pagesize
     */
    public void searchTopic(String title, final int page, int pagesize) {
        // title is the search text; page 1 starts the result set through onRefresh, and later
        // pages go to onLoadMore.
        api.searchTopic(title, page, pagesize).subscribe(new Subscriber<BaseListBean<SQBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());

            }

            @Override
            public void onNext(BaseListBean<SQBean> sqBeanBaseListBean) {
                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBeanBaseListBean.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBeanBaseListBean.getList());
            }
        });

    }


    /**
     * 获取话题评论
     *
     * @param topicId
     * @param commentId
     * @param modifyTime
     * @param page
     * @param pagesize
     */
    public void getTopicComment(String topicId, String commentId, String modifyTime, final int page, int pagesize) {
        api.getTopicComment(topicId, commentId, modifyTime, 0, pagesize).subscribe(new Subscriber<BaseListBean<TopicCommentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<TopicCommentBean> topicCommentBeanBaseListBean) {
                if (page == 1)
                    onRefreshLoadView.onRefresh(topicCommentBeanBaseListBean.getList());
                else
                    onRefreshLoadView.onLoadMore(topicCommentBeanBaseListBean.getList());
            }
        });

    }

    /**
     * 获取评论回复 列表
     *
     * @param commentId
     * @param modifyTime
     * @param pageNumber
     * @param pageSize
     */
    public void getTopicReplay(String commentId, String modifyTime, final int pageNumber, int pageSize) {
        api.getTopicReplay(commentId, modifyTime, 0, pageSize).subscribe(new Subscriber<BaseListBean<TopicCommentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<TopicCommentBean> topicCommentBeanBaseListBean) {
                // onTotalRow runs before the list callback on every successful response, so the
                // view already has the total count when the rows arrive; no other method in this
                // class calls onTotalRow.
                onRefreshLoadView.onTotalRow(topicCommentBeanBaseListBean.getTotalRow());
                if (pageNumber == 1)
                    onRefreshLoadView.onRefresh(topicCommentBeanBaseListBean.getList());
                else
                    onRefreshLoadView.onLoadMore(topicCommentBeanBaseListBean.getList());
            }
        });
    }

    /**
     * 我的话题列表
     */
    public void getMineTopicList(final int page, int pagesize) {
        api.myTopicList(page, pagesize).subscribe(new Subscriber<BaseListBean<SQBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<SQBean> sqBeanList) {
                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBeanList.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBeanList.getList());

            }
        });
    }

    /**
     * 我的回复列表
     *
     * @param page
     * @param pagesize
     */
    public void getMineReplayList(final int page, int pagesize) {
        // Delivers TopicCommentBean rows through myReplayList, using the same page-1 routing as
        // the topic list above.
        api.myReplayList(page, pagesize).subscribe(new Subscriber<BaseListBean<TopicCommentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<TopicCommentBean> sqBeanList) {

                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBeanList.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBeanList.getList());
            }
        });
    }


    /**
     * 回复我的列表
     *
     * @param page
     * @param pagesize
     */
    public void getReplyMineList(final int page, int pagesize) {
        // Same shape as getMineReplayList but calls ReplayMeList; both deliver TopicCommentBean
        // rows to the same callbacks.
        api.ReplayMeList(page, pagesize).subscribe(new Subscriber<BaseListBean<TopicCommentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshLoadView.onErrorEvent(e.getMessage());

            }

            @Override
            public void onNext(BaseListBean<TopicCommentBean> sqBeanList) {

                if (page == 1)
                    onRefreshLoadView.onRefresh(sqBeanList.getList());
                else
                    onRefreshLoadView.onLoadMore(sqBeanList.getList());

            }
        });

    }

    /**
     * Receives the unpaged result of getGroupList; onErrorEvent, which getGroupList also calls,
     * comes from BaseIView because this interface declares only GroupList.
     */
    public interface GroupListView extends BaseIView {
        void GroupList(ArrayList<GroupBean> groupBeanArrayList);
    }

    /**
     * Shared by every paged method, so T depends on the call (SQBean, GroupBean or
     * TopicCommentBean); the presenter holds it as a raw type, so one view object receives
     * whatever element type the invoked method produces.
     */
    public interface onRefreshLoadView<T> extends BaseIView {

        void onRefresh(ArrayList<T> groupBeans);

        void onLoadMore(ArrayList<T> groupBeans);

        /**
         * Only getTopicReplay calls this, so views that are used just for the other lists never
         * receive it from this class.
         */
        void onTotalRow(int totalRow);
    }

}
