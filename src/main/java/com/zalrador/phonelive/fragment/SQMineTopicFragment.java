/*
 * Lists the current user's own topics in a paged XListView, fetching page 1 as soon as the view is
 * built. GroupPresenter is asked for pageNumber and pageSize and answers through the
 * onRefreshLoadView callbacks. Those callbacks fill SQMineAdapter and drive the PageStatusLayout.
 * A TopicUpdateEvent swaps in an edited topic.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.adapter.SQMineAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.event.TopicUpdateEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

/**
 * 个人中心话题
 */
public class SQMineTopicFragment extends BaseFragment implements GroupPresenter.onRefreshLoadView<SQBean> {
    private XListView mXListView;
    private SQMineAdapter adapter;
    private PageStatusLayout mPageStatusLayout;
    private GroupPresenter presenter;
    private int pageNumber = 1;
    private int pageSize = 10;

    public static SQMineTopicFragment newInstance() {
        SQMineTopicFragment fragment = new SQMineTopicFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq_mine_topic;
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
                // One is subtracted for the list's own header row; the details screen gets the
                // item's id, while the update handler matches on topic id.
                SQTopicDetailsActivity.launch(getActivity(),((SQBean)adapter.getItem(position-1)).getId());
            }
        });
    }

    public void initViews() {
        mXListView=(XListView)getView().findViewById(R.id.XListView);
        adapter=new SQMineAdapter(getActivity());
        mXListView.setAdapter(adapter);
        mPageStatusLayout=(PageStatusLayout)getView().findViewById(R.id.pageStatusLayout);
        mPageStatusLayout.showLoading();
        presenter=new GroupPresenter(getActivity(),this);
    }
    private void getData(){
        presenter.getMineTopicList(pageNumber,pageSize);
    }

    /**
     * Same thresholds as the comments list: more than 9 items enables load-more, and an empty
     * first page shows the "no topics" failure text.
     */
    @Override
    public void onRefresh(ArrayList<SQBean> list) {
        if(list.size()>0){
            adapter.setList(list);
            if(list.size()>9){
                mXListView.setPullLoadEnable(true);
            }
            mPageStatusLayout.showContent();
        }else{
            mPageStatusLayout.showFailed("暂无话题",null);
        }
        mXListView.stopRefresh();
    }

    /**
     * An empty page ends paging by disabling load-more.
     */
    @Override
    public void onLoadMore(ArrayList<SQBean> list) {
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
     * Steps the page counter back so a retried load-more asks for the same page: a failed page 2
     * resets pageNumber to 1, and the next attempt requests 2 again. The failure text replaces the
     * list only when the adapter is empty; otherwise the status layout is left as it is.
     */
    @Override
    public void onErrorEvent(String string) {
        if(pageNumber>1){
            pageNumber-=1;
        }
        mXListView.stopViews();
        if(adapter.getCount()==0){
            mPageStatusLayout.showFailed(string,null);
        }
    }

    @Override
    public void onErrorEvent(int type, String string) {
    }

    /**
     * Replaces the first topic with a matching topic id by the event's bean; nothing happens if no
     * item matches or the adapter has no list.
     */
    public void onEventMainThread(TopicUpdateEvent object) {
        if (object.isUpdate() && adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                SQBean bean = adapter.getItem(i);
                if (bean.getTopicId() == object.getBean().getTopicId()) {
                    adapter.getList().set(i, object.getBean());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


}
