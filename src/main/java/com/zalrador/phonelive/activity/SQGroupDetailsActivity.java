/*
 * Shows one group's topic feed in a pull-to-refresh list, with a subscribe toggle in the header
 * bar and a publish button. onInitialize reads the group id and name from the launch intent.
 * getData then issues two requests: the group details, which set the title and subscribe state,
 * and the paged topic list, whose results the presenter delivers through onRefresh, onLoadMore or
 * onErrorEvent. The field type is shared between the details callback and the header click
 * handler. It holds the next subscribe action to send. A GroupBean returned under request code
 * 1111 is inserted after the pinned topics, and the onEventMainThread handlers update share, like
 * and comment counts on matching items in place.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.SQGroupDetailsAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.event.TopicShareEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class SQGroupDetailsActivity extends BaseActivity implements GroupPresenter.onRefreshLoadView<GroupBean> {
    /**
     * 1 means a first load or refresh; the refresh listener resets it to 1 and the load-more
     * listener increments it before requesting.
     */
    private int pageNumber = 1;
    private XListView mXListView;
    private ImageView mIvPublish;
    private SQGroupDetailsAdapter adapter;
    private GroupPresenter presenter;
    private View footView;
    private RelativeLayout footlayout;
    private PageStatusLayout mPageStatusLayout;
    /**
     * Stays 0 when the launch intent carries no GroupId extra.
     */
    private int GroupId;
    private String mGroupName;
    /**
     * Read from a "hasSubscribe" extra that launch never puts, so it is 0 when the screen is
     * opened through launch.
     */
    private int hasSubscribe;
    private TextView rightView;
    private View subScribeView;
    /**
     * 0 until the subscribe state is first known; then 1 means the next tap subscribes and -1
     * means it unsubscribes, and the value is sent as the type argument of subscribeGroup.
     */
    private int type;

    public static void launch(Context context, int GroupId, String GroupName) {
        Intent intent = new Intent(context, SQGroupDetailsActivity.class);
        intent.putExtra("GroupName", GroupName);
        intent.putExtra("GroupId", GroupId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // The order matters: initData sets the adapter on the list found by initViews, and
        // addRightView must create rightView before getData's callbacks write to it.
        initViews();
        initData();
        initOnClick();
        addFootView();
        addRightView();
        getData();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        mIvPublish = (ImageView) findViewById(R.id.iv_publish);
        mPageStatusLayout = (PageStatusLayout) findViewById(R.id.pageStatusLayout);
        // Loading stays visible until onRefresh or onErrorEvent switches the page state.
        mPageStatusLayout.showLoading();
    }

    private void initData() {
        GroupId = getIntent().getIntExtra("GroupId", 0);
        mGroupName = getIntent().getStringExtra("GroupName");
        hasSubscribe = getIntent().getIntExtra("hasSubscribe", 0);
        presenter = new GroupPresenter(getActivity(), this);
        adapter = new SQGroupDetailsAdapter(getActivity());
        mXListView.setAdapter(adapter);

    }


    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                getData();
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before the adapter lookup, so list
                // position 1 opens adapter item 0.
                SQTopicDetailsActivity.launch(getActivity(), ((GroupBean) adapter.getItem(position - 1)).getId());
            }
        });
        mIvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SqPublishTopicActivity.launch(getActivity(), GroupId);
            }
        });
    }

    /**
     * Runs on every refresh and load-more, so the group details are re-fetched with each page as
     * well.
     */
    private void getData() {
        presenter.getApi().getGroupDetails("" + GroupId)
                .subscribe(new Subscriber<GroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to the name from the intent. Only while type is still 0 does
                        // it derive the state from hasSubscribe: for example, hasSubscribe 0 gives
                        // type 1 and an unsubscribed button.
                        setBarTitle(mGroupName);
                        if (type == 0) {
                            type = hasSubscribe == 1 ? -1 : 1;
                            isSubscribe(hasSubscribe == 1);
                        }
                    }

                    @Override
                    public void onNext(GroupBean bean) {
                        setBarTitle(bean.getName());
                        // When push subscription is 1, the button is hidden and type is left as it
                        // was.
                        if (bean.getPushSubscription() == 1) {
                            rightView.setVisibility(View.GONE);
                        } else {
                            rightView.setVisibility(View.VISIBLE);
                            if (bean.getHasSubscribe() == 1) {
                                type = -1;
                                isSubscribe(true);
                            } else {
                                type = 1;
                                isSubscribe(false);
                            }
                        }
                    }
                });
        // Page 1 sends an empty cursor. Later pages send the last item's modifyDate as a string,
        // or an empty string if the adapter has no last item. The page size is 10.
        presenter.getGroupDetailsList("" + GroupId, pageNumber == 1 ? "" : adapter.lastPosition() != null ? "" + (adapter.lastPosition().getModifyDate()) : "",
                pageNumber, 10);
    }


    private void addFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        // Passing false makes the footer unselectable. It starts hidden until the list end is
        // reached.
        mXListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }

    /**
     * GONE hides the footer and pulls it up by its current height via negative top padding. Any
     * other value shows it with zero padding. Before layout, getHeight is 0, so the padding is 0.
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


    private void addRightView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_subscribe_group, null);
        rightView = (TextView) view.findViewById(R.id.tv_subscribe);
        subScribeView = getHeadBarView().addRightItem(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and no request is made.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    // Disabled so repeated taps can't send overlapping requests; both onError and
                    // onNext re-enable it.
                    subScribeView.setEnabled(false);
                    presenter.getApi().subscribeGroup("" + GroupId, "" + type)
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    subScribeView.setEnabled(true);
                                    // type is not changed on failure, so the next tap retries the
                                    // same action.
                                    if (type == 1) {
                                        ToastUtils.showshort(getActivity(), "订阅失败");
                                    } else {
                                        ToastUtils.showshort(getActivity(), "取消订阅失败");
                                    }
                                }

                                @Override
                                public void onNext(String s) {
                                    // On success, the button look and type are flipped together,
                                    // so the next tap sends the opposite action.
                                    if (type == 1) {
                                        ToastUtils.showshort(getActivity(), "订阅成功");
                                        isSubscribe(true);
                                        type = -1;
                                    } else {
                                        ToastUtils.showshort(getActivity(), "取消订阅成功");
                                        isSubscribe(false);
                                        type = 1;
                                    }
                                    subScribeView.setEnabled(true);
                                }
                            });
                }
            }
        });
    }

    /**
     * Changes only the button's look and text; callers keep type in step themselves.
     */
    private void isSubscribe(boolean isSubscribe) {
        if (isSubscribe) {
            rightView.setBackgroundResource(R.drawable.shape_btn_larger_gray);
            rightView.setText("已订阅");
        } else {
            rightView.setBackgroundResource(R.drawable.shape_btn_larger_p);
            rightView.setText("订 阅");
        }

    }

    @Override
    public void onRefresh(ArrayList<GroupBean> list) {
        // Replaces the list. A full page of 10 or more enables load-more. A shorter page disables
        // it and, with more than 4 items, shows the end footer: 7 items show it, 3 do not. An
        // empty result shows the empty state.
        if (list.size() != 0) {
            adapter.setList(list);
            if (list.size() > 9) {
                mXListView.setPullLoadEnable(true);
            } else {
                mXListView.setPullLoadEnable(false);
                if (list.size() > 4) {
                    hideFootView(View.VISIBLE);
                }
            }
            mPageStatusLayout.showContent();
        } else {
            mPageStatusLayout.showEmpty("暂无圈子内容", null);
        }
        mXListView.stopRefresh();
    }

    @Override
    public void onLoadMore(ArrayList<GroupBean> list) {
        // An empty page means the end: further loading is disabled and the footer is shown.
        // pageNumber was already incremented before the request.
        if (list.size() != 0) {
            adapter.addList(list);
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
        // Any list error replaces the page with the empty state.
        mPageStatusLayout.showEmpty("暂无圈子内容", null);
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result under request code 1111 carries the new GroupBean in the "bean" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            GroupBean bean = (GroupBean) data.getSerializableExtra("bean");
            // With no list yet, the bean becomes the only item.
            if (adapter.getList() == null) {
                ArrayList<GroupBean> list = new ArrayList<>();
                list.add(bean);
                adapter.setList(list);
                mPageStatusLayout.showContent();
                return;
            } else {
                int size = adapter.getList().size();
                // Inserts before the first item that is not pinned. For example, [pinned, pinned,
                // normal] puts it at index 2. If every item is pinned, or the list is empty, it is
                // appended after the loop.
                for (int i = 0; i < size; i++) {
                    if (adapter.getList().get(i).getIsTop() != 1) {//遇到非置顶的话就插入在它之前
                        adapter.getList().add(i, bean);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                adapter.getList().add(bean);
                adapter.notifyDataSetChanged();
                mPageStatusLayout.showContent();
                return;
            }
        }
        // Other results go to the base class and to UMShareAPI, which handles the share SDK's
        // callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    //圈子分享成功后的回调
    public void onEventMainThread(TopicShareEvent event) {
        // Increments shareCount only on the first item whose id matches the shared topic.
        if (event.isShare() && adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                GroupBean bean = adapter.getItem(i);
                if (bean.getId() == event.getTopicId()) {
                    bean.setShareCount(bean.getShareCount() + 1);
                    adapter.getList().set(i, bean);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    public void onEventMainThread(LikeEvent event) {
        // Only LikeEvent type 0 is handled. The event's topic id is a string, so it is compared
        // against the bean id converted to a string.
        if (event.getType() == 0 && adapter.getList() != null) {
            GroupBean sqBean = null;
            for (GroupBean bean : adapter.getList()) {
                if (event.getTopicId().equals("" + bean.getId())) {
                    sqBean = bean;
                    break;
                }
            }
            if (sqBean == null) {
                return;
            }
            int likeCount = sqBean.getLikeCount();
            // A like adds one to likeCount and an unlike subtracts one, with hasLike set to match.
            if (event.isLike()) {
                sqBean.setHasLike(1);
                sqBean.setLikeCount(likeCount + 1);
            } else {
                sqBean.setHasLike(0);
                sqBean.setLikeCount(likeCount - 1);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public void onEventMainThread(TopicReplyEvent event) {
        // A reply adds one to the matching topic's commentCount.
        if (event.isReply() && adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                GroupBean bean = adapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    adapter.getList().set(i, bean);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    public void onEventMainThread(TopicCommentEvent event) {
        // Handled like the reply event: an update adds one comment to the first topic whose id
        // matches.
        if (event.isUpdate() && adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                GroupBean bean = adapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    adapter.getList().set(i, bean);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
