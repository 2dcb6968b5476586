/*
 * Lists the current user's topic comments in a paged XListView, loading page 1 as soon as the view
 * is built. GroupPresenter fetches pages by pageNumber and pageSize. It replies through the
 * onRefreshLoadView callbacks, which fill the adapter and switch the PageStatusLayout between
 * loading, content and failure. A TopicCommentEvent replaces a matching comment in place.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.adapter.SQMineCommentAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

/**
 * 个人中心话题评论
 */
public class SQMineCommentFragment extends BaseFragment implements GroupPresenter.onRefreshLoadView<TopicCommentBean> {
    private XListView mXListView;
    private SQMineCommentAdapter adapter;
    private PageStatusLayout mPageStatusLayout;
    private GroupPresenter presenter;
    private int pageNumber = 1;
    private int pageSize = 10;

    public static SQMineCommentFragment newInstance() {
        SQMineCommentFragment fragment = new SQMineCommentFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq_mine_comment;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClick();
        getData();
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNumber+=1;
                getData();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one for the list's own header row to reach the adapter index.
                SQTopicDetailsActivity.launch(getActivity(),((TopicCommentBean)adapter.getItem(position-1)).getTopicId());
            }
        });
    }

    public void initViews() {
        mXListView=(XListView)getView().findViewById(R.id.XListView);
        adapter=new SQMineCommentAdapter(getActivity());
        mXListView.setAdapter(adapter);
        mPageStatusLayout=(PageStatusLayout)getView().findViewById(R.id.pageStatusLayout);
        // The loading state stays until the first presenter callback replaces it.
        mPageStatusLayout.showLoading();
        presenter=new GroupPresenter(getActivity(),this);
    }
    private void getData(){
        presenter.getMineReplayList(pageNumber,pageSize);
    }

    /**
     * First-page result: more than 9 items, a full page of 10, enables load-more, and an empty
     * page shows the "no comments" failure text. Load-more is never turned off here.
     */
    @Override
    public void onRefresh(ArrayList<TopicCommentBean> list) {
        if(list.size()>0){
            adapter.setList(list);
            if(list.size()>9){
                mXListView.setPullLoadEnable(true);
            }
            mPageStatusLayout.showContent();
        }else{
            mPageStatusLayout.showFailed("暂无评论",null);
        }
        mXListView.stopRefresh();
    }

    /**
     * An empty further page marks the end, so load-more is switched off.
     */
    @Override
    public void onLoadMore(ArrayList<TopicCommentBean> list) {
        if(list.size()>0){
            adapter.addList(list);
        }else{
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int total) {
    }

    /**
     * Rolls back the page counter so the next load-more retries the same page: a failed page 3
     * leaves pageNumber at 2, and the next load-more asks for 3 again. Loaded items stay visible;
     * the error text is shown only when the adapter is empty.
     */
    @Override
    public void onErrorEvent(String string) {
        if(pageNumber>1){
            pageNumber-=1;
        }
        if(adapter.getCount()>0){
            mPageStatusLayout.showContent();
        }else{
            mPageStatusLayout.showFailed(string,null);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {
    }

    /**
     * Replaces the first comment whose circle id, topic id and comment id all match the event's
     * bean, then redraws the list.
     */
    public void onEventMainThread(TopicCommentEvent event) {
        if (event.isUpdate() && adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                TopicCommentBean bean =  adapter.getItem(i);
                if (bean.getCircleId()== event.getBean().getCircleId()
                        &&bean.getTopicId()==event.getBean().getTopicId()
                        &&bean.getCommentId()==event.getBean().getCommentId()) {
                    adapter.getList().set(i, event.getBean());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
