/*
 * Shows a pull-to-refresh list of recommended topics under a header grid of groups. Both are
 * loaded through one GroupPresenter, which calls back into GroupList, onRefresh, onLoadMore and
 * the error methods. onPostCreate builds the views and the presenter before it requests any data,
 * so every request depends on initViews having run first. pageNumber is shared by the pull
 * gestures, the retry actions and the recommend request. Event handlers change counts or entries
 * in the loaded topic list in place and redraw it, and a logout event reloads both sections.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQGroupDetailsActivity;
import com.zalrador.phonelive.activity.SQSubscribeGroupActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.adapter.SQAdapter;
import com.zalrador.phonelive.adapter.SQGroupGvAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.event.TopicShareEvent;
import com.zalrador.phonelive.event.TopicUpdateEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.NoScrollGridView;
import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class SQSqFragment extends BaseFragment implements GroupPresenter.GroupListView, GroupPresenter.onRefreshLoadView<SQBean> {


    private XListView mXListView;
    private SQGroupGvAdapter adapter;
    private SQAdapter sqAdapter;

    private int pageNumber = 1;
    private int pageSize = 10;
    private GroupPresenter presenter;
    private View footView;
    private RelativeLayout footlayout;
    private PageStatusLayout mPageStatusLayout;


    public static SQSqFragment newInstance() {
        SQSqFragment fragment = new SQSqFragment();
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The views and the presenter must exist before initData sends requests; the loading state
        // stays until onRefresh or onErrorEvent replaces it.
        initViews();
        initData();
        initOnClick();
        mPageStatusLayout.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        adapter = new SQGroupGvAdapter(getActivity());
        sqAdapter = new SQAdapter(getActivity());
        presenter = new GroupPresenter(getActivity(), this);
        // The footer and header are added before setAdapter, so the list wraps sqAdapter with
        // them. Item positions then count the refresh header and the grid header ahead of the
        // topics.
        addFootView();
        addHeadView();
        mXListView.setAdapter(sqAdapter);
    }


    private void addFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        mXListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }


    private void initData() {
        getGroupData();
        getRecommendData();
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1, hides the end-of-list footer, and reloads
                // both the group grid and the first recommend page.
                pageNumber = 1;
                hideFootView(View.GONE);
                getGroupData();
                getRecommendData();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                getRecommendData();
            }
        });

        // Tapping the first topic reports position 2, which maps to sqAdapter item 0.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skip the list's refresh header and the group grid header
                SQTopicDetailsActivity.launch(getActivity(), sqAdapter.getItem(position - 2).getId());
            }
        });
    }

    private void addHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sq_fragment_head, null);
        NoScrollGridView mGvSQ = (NoScrollGridView) view.findViewById(R.id.gv_sq_head);
        mGvSQ.setAdapter(adapter);
        mXListView.addHeaderView(view, null, false);

        // GroupList appends an empty GroupBean after the real groups. With 4 groups the grid holds
        // 5 cells: position 4 opens the subscription page, and positions 0 to 3 open group details
        // with that group's id and name.
        mGvSQ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid cell opens the group subscription page
                if (position == adapter.getList().size() - 1) {
                    SQSubscribeGroupActivity.launch(getActivity());
                } else {
                    SQGroupDetailsActivity.launch(getActivity(), adapter.getItem(position).getId(), adapter.getItem(position).getName());
                }
            }
        });
    }


    /**
     * Any value other than View.GONE shows the footer. Hiding also sets a negative top padding
     * equal to the layout's current height, and showing resets the padding to zero.
     */
    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    private void getGroupData() {
        presenter.getGroupList();
    }

    private void getRecommendData() {
        presenter.getGroupRecommend("", pageNumber, pageSize);
    }


    @Override
    public void GroupList(ArrayList<GroupBean> list) {
        if (list.size() != 0) {
            // Placeholder entry for the trailing "subscribe" cell
            list.add(new GroupBean());
            adapter.setList(list);
        }
    }

    @Override
    public void onRefresh(ArrayList<SQBean> list) {
        if (list.size() != 0) {
            mPageStatusLayout.showContent();
            sqAdapter.setList(list);
            if (list.size() > 9) {
                mXListView.setPullLoadEnable(true);
            } else {
                mXListView.setPullLoadEnable(false);
                hideFootView(View.VISIBLE);
            }

        } else {
            mPageStatusLayout.showEmpty("暂无推荐内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        mXListView.stopRefresh();
    }

    @Override
    public void onLoadMore(ArrayList<SQBean> list) {
        if (list.size() != 0) {
            sqAdapter.addList(list);
        } else {
            mXListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int total) {

    }

    @Override
    public void onErrorEvent(String string) {
        mXListView.stopViews();
        mPageStatusLayout.showEmpty(string, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber = 1;
                initData();
            }
        });
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }

    /**
     * Only type 0 events are applied. The topic is found by comparing the event's topic id string
     * with the bean's getId() turned into a string, and an unmatched id is ignored. A like sets
     * the flag to 1 and adds one, and an unlike sets it to 0 and subtracts one, so 12 likes become
     * 13 or 11.
     */
    public void onEventMainThread(LikeEvent event) {
        if (event.getType() == 0) {
            SQBean b = null;
            for (SQBean bean : sqAdapter.getList()) {
                if (event.getTopicId().equals("" + bean.getId())) {
                    b = bean;
                    break;
                }
            }
            if (b == null) return;
            int likeCount = b.getLikeCount();
            if (event.isLike()) {
                b.setHasLike(1);
                b.setLikeCount(likeCount + 1);
            } else {
                b.setHasLike(0);
                b.setLikeCount(likeCount - 1);
            }
            sqAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first loaded topic with the same topic id gets one more comment and the list is redrawn;
     * later matches are not touched.
     */
    public void onEventMainThread(TopicReplyEvent event) {
        if (event.isReply()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = sqAdapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getTopicId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    sqAdapter.getList().set(i, bean);
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Applies the same single-comment increment as the reply handler, gated by the comment event's
     * isUpdate flag.
     */
    public void onEventMainThread(TopicCommentEvent event) {
        if (event.isUpdate()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = sqAdapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getTopicId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    sqAdapter.getList().set(i, bean);
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Adds one to the share count of the first topic whose topic id matches the event.
     */
    public void onEventMainThread(TopicShareEvent event) {
        if (event.isShare()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = sqAdapter.getItem(i);
                if (bean.getTopicId() == event.getTopicId()) {
                    bean.setShareCount(bean.getShareCount() + 1);
                    sqAdapter.getList().set(i, bean);
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Replaces the first matching topic with the bean carried by the event.
     */
    public void onEventMainThread(TopicUpdateEvent event) {
        if (event.isUpdate()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = sqAdapter.getItem(i);
                if (bean.getTopicId() == event.getBean().getTopicId()) {
                    sqAdapter.getList().set(i, event.getBean());
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Only a logout reloads the grid and the recommendations, and the request uses pageNumber as
     * it currently stands.
     */
    public void onEventMainThread(LoginEvent event) {
        if (!event.isLogin()) {
            getGroupData();
            getRecommendData();
        }
    }
}
