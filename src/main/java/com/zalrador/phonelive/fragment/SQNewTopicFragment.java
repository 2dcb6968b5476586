/*
 * Shows the newest community topics in a pull-to-refresh list that loads further pages on demand,
 * and keeps the loaded items in step with events from elsewhere in the app. onPostCreate wires the
 * views, asks GroupPresenter for the first page and attaches the footer. The presenter answers
 * through onRefresh, onLoadMore or onErrorEvent. Pages after the first are requested by the
 * creation date of the last loaded item, so pageNumber and the adapter's contents together decide
 * the next request. Like, reply, comment, share and update events edit the matching item in place
 * and redraw the list.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.adapter.SQAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.event.TopicShareEvent;
import com.zalrador.phonelive.event.TopicUpdateEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class SQNewTopicFragment extends BaseFragment implements GroupPresenter.onRefreshLoadView<SQBean> {

    private XListView mXListView;
    private PageStatusLayout mPageStatusLayout;

    private View footView;
    private RelativeLayout footlayout;

    private GroupPresenter presenter;
    private SQAdapter sqAdapter;
    /**
     * Page counter. 1 means a fresh load with an empty cursor; any higher value means the request
     * is keyed on the last loaded item.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    public static SQNewTopicFragment newInstance() {
        SQNewTopicFragment fragment = new SQNewTopicFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_topic;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClick();
        getNewList();
        addFootView();
    }



    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);

        presenter = new GroupPresenter(getActivity(), this);
        sqAdapter = new SQAdapter(getActivity());
        sqAdapter.setShowTopFlag(false);
        mXListView.setAdapter(sqAdapter);
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // A refresh hides the end-of-list footer again, since more items may now exist.
                hideFootView(View.GONE);
                getNewList();
            }

            @Override
            public void onLoadMore() {
                // Load more only bumps the counter; getNewList turns it into the last item's date.
                pageNumber++;
                getNewList();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is one less than the list position here, so the clicked row is
                // looked up at position - 1.
                SQTopicDetailsActivity.launch(getActivity(), sqAdapter.getItem(position - 1).getId());
            }
        });
    }

    private void addFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        // The footer is added as a non-selectable row and hidden at once; it appears only when the
        // list runs out.
        mXListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }

    /**
     * Any argument other than View.GONE shows the footer. Hiding also pulls it up by its own
     * height through negative top padding, so no blank strip remains. Before layout the height is
     * 0, and the padding then has no effect.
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



    @Override
    public void onRefresh(ArrayList<SQBean> list) {
        // More than nine items keeps load-more on. For example, 7 items turns it off and shows the
        // footer as the end of the list. An empty first page shows the empty state, whose retry
        // repeats the same request.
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
            mPageStatusLayout.showEmpty("暂无最新内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNewList();
                }
            });
        }
        // This runs on both branches so the pull-to-refresh header always closes.
        mXListView.stopRefresh();
    }

    @Override
    public void onLoadMore(ArrayList<SQBean> list) {
        if (list.size() != 0) {
            sqAdapter.addList(list);
        } else {

            // An empty page marks the end: load-more is switched off and the footer is shown,
            // while existing items stay.
            mXListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int total) {

    }

    @Override
    public void onErrorEvent(String message) {
        // Closes both the refresh and load-more indicators before the error message replaces the
        // list with a retry view.
        mXListView.stopViews();
        mPageStatusLayout.showEmpty(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewList();
            }
        });
    }

    @Override
    public void onErrorEvent(int type, String message) {

    }

    private void getNewList() {
        // Page 1 sends an empty cursor and later pages send the last item's creation date. For
        // example, page 2 after ten items uses item ten's date.
        presenter.getNewList(pageNumber == 1 ? "" : "" + sqAdapter.lastPosition().getCreateDate(), pageNumber);
    }

    //点赞
    public void onEventMainThread(LikeEvent event) {
        // Only type 0 likes apply here. The topic id arrives as a string, so each bean's numeric
        // id is turned into a string for the comparison, and only the first match is updated.
        if (event.getType() != 0) return;
        SQBean sqBean = null;
        for (SQBean bean : sqAdapter.getList()) {
            if (event.getTopicId().equals("" + bean.getId())) {
                sqBean = bean;
                break;
            }
        }
        if (sqBean == null) return;
        int likeCount = sqBean.getLikeCount();
        // A like sets the flag and adds one to the current count; an unlike clears the flag and
        // subtracts one.
        if (event.isLike()) {
            sqBean.setHasLike(1);
            sqBean.setLikeCount(likeCount + 1);
        } else {
            sqBean.setHasLike(0);
            sqBean.setLikeCount(likeCount - 1);
        }
        sqAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(TopicReplyEvent event) {
        // A reply raises the comment count of the first item with the same topic id by one. Events
        // whose isReply is false are ignored.
        if (!event.isReply()) return;
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
            SQBean bean = sqAdapter.getItem(i);
            if (event.getBean().getTopicId() == bean.getTopicId()) {
                int size = bean.getCommentCount();
                bean.setCommentCount(++size);
                sqAdapter.getList().set(i, bean);
                sqAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //评论
    public void onEventMainThread(TopicCommentEvent event) {
        // The same one-step comment count update as for replies, gated on isUpdate instead.
        if (!event.isUpdate()) return;
        for (int i = 0; i < sqAdapter.getList().size(); i++) {
            SQBean bean = sqAdapter.getItem(i);
            if (event.getBean().getTopicId() == bean.getTopicId()) {
                int size = bean.getCommentCount();
                bean.setCommentCount(++size);
                sqAdapter.getList().set(i, bean);
                sqAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //分享
    public void onEventMainThread(TopicShareEvent event) {
        if (!event.isShare()) return;
        for (int i = 0; i < sqAdapter.getList().size(); i++) {
            SQBean bean = sqAdapter.getItem(i);
            // Only the first item with a matching topic id gains one share.
            if (bean.getTopicId() == event.getTopicId()) {
                bean.setShareCount(bean.getShareCount() + 1);
                sqAdapter.getList().set(i, bean);
                sqAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void onEventMainThread(TopicUpdateEvent event) {
        if (!event.isUpdate()) return;
        for (int i = 0; i < sqAdapter.getList().size(); i++) {
            SQBean bean = sqAdapter.getItem(i);
            if (bean.getTopicId() == event.getBean().getTopicId()) {
                // Unlike the counter events, this replaces the whole item with the event's bean.
                sqAdapter.getList().set(i, event.getBean());
                sqAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // Only a LoginEvent whose isLogin is false reloads. It requests with the current
        // pageNumber and its matching cursor.
        if (!event.isLogin()) {
            getNewList();
        }
    }

}
