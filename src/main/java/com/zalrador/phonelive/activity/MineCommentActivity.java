/*
 * Shows the signed-in user's own comments in a paged list and lets the user delete them. launch
 * sends a user who is not logged in to the login screen instead, and getCommentList reads the user
 * id from the stored user bean. Pull-down reloads page 1, and pull-up appends the next page of
 * ten. Tapping a row opens the teaching or video details screen. An edit button in the header bar
 * toggles delete mode in the adapter, whose delete callback calls the server and then removes the
 * row.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CommentMineAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CommentBean;
import com.zalrador.phonelive.presenter.VideoPresenter;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.XListView;

/**
 * 我的评论
 */
public class MineCommentActivity extends BaseActivity {
    private XListView mXListView;
    private CommentMineAdapter adapter;
    /**
     * Read by the list callbacks: 1 means replace the list, and any higher value means append.
     */
    private int pageNumber = 1;
    private VideoPresenter presenter;
    /**
     * Kept as a string. A first page of more than 9 rows is treated as full.
     */
    private String pageSize = "10";
    /**
     * Starts false; the header button flips it and passes it to the adapter on each tap.
     */
    private boolean isDelete = false;
    private TextView mTvEmpty;
    private TextView mTvRight;
    private View rightView;

    public static void launch(Context context) {
        MsXsApplication application = MsXsApplication.getInstance();
        // When the user is not logged in, the login screen opens and this screen is not started.
        if (!application.isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MineCommentActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("我的评论");
        initViews();
        initData();
        initOnClick();
        // Runs last, and only touches the header bar and the adapter created in initViews.
        addRightView();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        adapter = new CommentMineAdapter(getActivity());
        mXListView.setAdapter(adapter);
        presenter = new VideoPresenter(getActivity(), null);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    private void initData() {
        getCommentList();
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getCommentList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. onError steps it back so that a retry asks for the
                // same page.
                pageNumber++;
                getCommentList();
            }
        });

        adapter.setDeleteListener(new CommentMineAdapter.DeleteListener() {
            @Override
            public void onDelete(CommentBean bean) {
                deleteComment(bean);
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list are one higher than adapter indexes, so row position 1
                // reads adapter item 0.
                CommentBean commentBean = (CommentBean) adapter.getItem(position - 1);
                if (commentBean != null) {
                    // A getIsTeaching value of "1" opens the teaching details, and any other value
                    // opens the video details. The video id must parse as an int.
                    if (commentBean.getIsTeaching().equals("1")) {
                        TeachDetailsActivity.launch(getActivity(),
                                Integer.valueOf(((CommentBean) adapter.getItem(position - 1)).getVideoId()));
                    } else {
                        VideoDetailsActivity.launch(getActivity(),
                                Integer.valueOf(((CommentBean) adapter.getItem(position - 1)).getVideoId()));
                    }
                }
            }
        });
    }

    public void deleteComment(CommentBean bean) {
        // Sends the comment's video id and comment id as strings.
        presenter.getVideoApi().deleteVideoComment("" + bean.getVideoId(), "" + bean.getId())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showshort(getActivity(), "删除失败");
                    }

                    @Override
                    public void onNext(String s) {
                        // The row is removed locally only after the server confirms. onError only
                        // shows a message, so a failed delete leaves the row in place.
                        adapter.getList().remove(bean);
                        adapter.notifyDataSetChanged();
                        // After each delete, the empty label follows the list, appearing once the
                        // last comment is gone.
                        if (adapter.getList().size() == 0) {
                            mTvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mTvEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void addRightView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_textview_comment, null);
        mTvRight = (TextView) view.findViewById(R.id.tv);
        rightView = getHeadBarView().addRightItem(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between editing and done, swapping the label and passing the new
                // mode to the adapter.
                if (!isDelete) {
                    mTvRight.setText("完 成");
                    isDelete = true;
                } else {
                    mTvRight.setText("编 辑");
                    isDelete = false;
                }
                adapter.setIsDelete(isDelete);
            }
        });
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightView.getLayoutParams();
        // Adds a 30-pixel right margin. The cast requires the header bar to have placed the view
        // in a LinearLayout.
        params.setMargins(0, 0, 30, 0);
        rightView.setLayoutParams(params);
    }

    private void getCommentList() {
        // The first argument is passed empty, and the user id comes from the stored user bean.
        // Page and size are sent as strings.
        presenter.getVideoApi().getVideoCommentList("", MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserId(),  pageNumber +"", pageSize +"")
                .subscribe(new Subscriber<BaseListBean<CommentBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // stopViews runs in both onError and onNext, so the refresh or load-more
                        // indicator ends either way.
                        mXListView.stopViews();
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onNext(BaseListBean<CommentBean> response) {
                        mXListView.stopViews();
                        if (pageNumber == 1) {
                            if (response.getList().size() != 0) {
                                mTvEmpty.setVisibility(View.GONE);
                                adapter.setList(response.getList());
                            } else {
                                mTvEmpty.setVisibility(View.VISIBLE);
                            }
                            // A full first page of 10 rows turns load-more on, and fewer rows turn
                            // it off; for example, 4 rows leave only refresh.
                            if (response.getList().size() > 9) {
                                mXListView.setPullLoadEnable(true);
                            } else {
                                mXListView.setPullLoadEnable(false);
                            }
                        } else {
                            if (response.getList().size() != 0) {
                                adapter.addList(response.getList());
                            } else {
                                // An empty later page ends paging: load-more is turned off and a
                                // toast says the end is reached, while pageNumber keeps the empty
                                // page's number.
                                mXListView.setPullLoadEnable(false);
                                ToastUtils.showshort(getActivity(), "已经是最后了");
                            }
                        }
                    }
                });
    }
}
