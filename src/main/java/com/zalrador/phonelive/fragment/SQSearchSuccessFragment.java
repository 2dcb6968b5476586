/*
 * Shows search results for a keyword: matching users in a header list above a paged list of
 * matching topics. A SearchEvent with status 1 starts a search. The user search runs first through
 * the presenter's API, and its success or failure then triggers the topic search, whose pages come
 * back through onRefresh, onLoadMore or onErrorEvent. hasFans and hasTopic start true, and each is
 * cleared when its part finds nothing; once both are false the fragment posts SearchEvent status 2
 * for the empty-result screen. Status 0 clears both lists.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.adapter.SQSearchFanAdapter;
import com.zalrador.phonelive.adapter.SQSearchSuccessAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.event.SearchEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.widget.NoScrollListView;
import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class SQSearchSuccessFragment extends BaseFragment implements GroupPresenter.onRefreshLoadView<SQBean> {


    private XListView mXListView;
    private PageStatusLayout mPageStatusLayout;
    private SQSearchSuccessAdapter adapter;
    private SQSearchFanAdapter fanAdapter;


    private GroupPresenter presenter;
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * The current search term. Each status-1 SearchEvent sets it, and every page request and the
     * status-2 event reuse it.
     */
    private String keyWord="";

    private RelativeLayout footlayout;

    public static SQSearchSuccessFragment newInstance() {
        SQSearchSuccessFragment fragment = new SQSearchSuccessFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq_search_success;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClick();
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getTopicList();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                getTopicList();
            }
        });


        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Two rows sit before the first topic in list positions, one of them the fan
                // header added in addHeadView, so position - 2 gives the adapter index.
                SQTopicDetailsActivity.launch(getActivity(), ((SQBean) adapter.getItem(position-2)).getTopicId());
            }
        });
    }


    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        adapter = new SQSearchSuccessAdapter(getActivity());
        addHeadView();
        // The footer is added before setAdapter and marked non-selectable. It stays hidden until
        // one of the lists is long enough.
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setAdapter(adapter);
        presenter = new GroupPresenter(getActivity(), this);

    }


    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        // This is called before the footer is laid out, so getHeight is 0 and only the visibility
        // change takes effect here.
        hideFootView(View.GONE);
        return footView;
    }

    /**
     * Any value other than View.GONE shows the footer with zero padding. Hiding also applies
     * negative top padding equal to the current height.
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

    /**
     * Sizes of the latest user and topic results, used to decide whether the footer is shown.
     */
    private int userSize;
    private int topicSize;

    /**
     * 添加头部用户信息
     */
    private void addHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_search_fans, null);
        NoScrollListView mNoScrListView = (NoScrollListView) view.findViewById(R.id.listView);
        fanAdapter = new SQSearchFanAdapter(getActivity());
        mNoScrListView.setAdapter(fanAdapter);
        // Added as a non-selectable header, so it shifts every topic row's list position by one.
        mXListView.addHeaderView(view, null, false);
        mNoScrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MineDynamicActivity.launch(getActivity(), "" + ((UserBean) fanAdapter.getList().get(position)).getUserId());
            }
        });
    }

    /**
     * Both flags are reset to true for each search. A part that finds nothing or fails sets its
     * flag false, and whichever part does so second posts status 2.
     */
    private boolean hasFans = true;
    private boolean hasTopic = true;

    private void getData() {
        presenter.getApi().searchUser(keyWord).subscribe(new Subscriber<ArrayList<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed user search counts as no users, and the topic search still runs.
                hasFans = false;
                if (!hasFans && !hasTopic) {
                    EventBus.getDefault().post(new SearchEvent(2, keyWord));
                }
                getTopicList();
            }

            @Override
            public void onNext(ArrayList<UserBean> userBeen) {
                userSize = userBeen.size();
                // topicSize here still holds the value from the last topic callback, since this
                // search's topic request is sent only after this check. More than nine users
                // together with at least one topic shows the footer.
                if (topicSize > 0 && userSize > 9) {
                    hideFootView(View.VISIBLE);
                }
                if (userBeen.size() != 0) {
                    fanAdapter.setList(userBeen);
                    mPageStatusLayout.showContent();
                } else {
                    // Zero users clears the flag before the topic search starts.
                    hasFans = false;
                    if (!hasFans && !hasTopic) {
                        EventBus.getDefault().post(new SearchEvent(2, keyWord));
                    }
                }
                // The topic search runs after the users, whatever their count.
                getTopicList();
            }
        });
    }

    private void getTopicList() {
        presenter.searchTopic(keyWord, pageNumber, pageSize);
    }


    @Override
    public void onRefresh(ArrayList<SQBean> list) {
        topicSize = list.size();
        if (topicSize != 0) {
            adapter.setList(list);
            // For example, 8 topics turns load-more off, while 9 or 10 keep it on.
            if (topicSize < 9) {
                mXListView.setPullLoadEnable(false);
            } else {
                mXListView.setPullLoadEnable(true);
            }
            mPageStatusLayout.showContent();
        } else {
            // With no topics, the flag is cleared and, if users were also empty, status 2 is
            // posted. The footer then appears only for more than eight topics or more than nine
            // users, so with zero topics it depends on the user count.
            hasTopic = false;
            if (!hasFans && !hasTopic) {
                EventBus.getDefault().post(new SearchEvent(2, keyWord));
            }
            if (topicSize > 8 || userSize > 9) {
                hideFootView(View.VISIBLE);
            }
        }

        mXListView.stopRefresh();

    }

    @Override
    public void onLoadMore(ArrayList<SQBean> list) {
        int size = list.size();
        if (size != 0) {
            adapter.addList(list);
            mXListView.setPullLoadEnable(true);
        } else {
            mXListView.setPullLoadEnable(false);
            // When paging ends, topicSize becomes the total loaded so far, for example 23 over
            // three pages, and that total decides the footer.
            topicSize = adapter.getList().size();
            if (topicSize > 8 || userSize > 9) {
                hideFootView(View.VISIBLE);
            }
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int total) {

    }

    @Override
    public void onErrorEvent(String message) {
        mXListView.stopViews();
        // A failed load-more rolls back the counter, so the next pull asks for the same page
        // again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Topics already on screen are kept and handling ends here. Only an empty list counts as
        // no topics.
        if (adapter.getCount() != 0) {
            return;
        }
        hasTopic = false;
        if (!hasFans && !hasTopic) {
            EventBus.getDefault().post(new SearchEvent(2, keyWord));
        }
    }

    @Override
    public void onErrorEvent(int type, String message) {

    }


    /**
     * Under greenrobot EventBus's method naming, posted SearchEvents reach this method on the main
     * thread.
     */
    public void onEventMainThread(SearchEvent event) {
        if (event.getStatus() == 1) {
            // Status 1 starts a new search: page 1, both flags reset, new keyword, and the previous
            // keyword's topics cleared.
            mPageStatusLayout.showLoading();
            pageNumber = 1;
            adapter.setList(new ArrayList<SQBean>());
            hasFans = true;
            hasTopic = true;
            keyWord = event.getKeyword();
            getData();
            hideFootView(View.GONE);
            adapter.setKeyword(keyWord);
            fanAdapter.setKeyWord(keyWord);
        } else if (event.getStatus() == 0) {
            // Status 0 empties both adapters' lists in place and redraws them without a request.
            adapter.getList().clear();
            fanAdapter.getList().clear();
            adapter.notifyDataSetChanged();
            fanAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(AttentionEvent event) {
        // Only successful follow changes apply. The first user with an equal id gets the event's
        // type as the new follow state.
        if (!event.isSuccess()) return;
        for (int i = 0; i < fanAdapter.getList().size(); i++) {
            UserBean bean = (UserBean) fanAdapter.getList().get(i);
            if (bean.getUserId().equals(event.getUserId())) {
                bean.setHasAttention(event.getType());
                fanAdapter.getList().set(i, bean);
                fanAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
