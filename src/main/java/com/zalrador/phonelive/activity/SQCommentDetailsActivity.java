/*
 * Shows one topic comment as a list header, pages its replies below it, and lets a logged-in user
 * reply to it or toggle a like on it. The comment arrives as a serialized extra. onInitialize
 * wires the views, reads that bean, builds the presenter and adapter, adds the header and then
 * requests page one. GroupPresenter reports back through onTotalRow, onRefresh, onLoadMore and the
 * two onErrorEvent methods. The bean is shared state: its reply count, like count and like flag
 * are changed in place, and it is posted on EventBus as a TopicReplyEvent or LikeEvent.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.TopicCommentDetailsAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.hepler.TopicLikeHelper;
import com.zalrador.phonelive.presenter.GroupPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;
import z.ld.utils.widget.XListView;

/**
 * Passed to GroupPresenter as its view callback, so page results and errors come back through the
 * overrides below.
 */
public class SQCommentDetailsActivity extends BaseActivity implements GroupPresenter.onRefreshLoadView<TopicCommentBean>{

    private XListView mXListView;
    private ImageView mIvZan;
    private ImageView mIvZanHead;
    private TextView mTvZanCount;
    private TextView mTvZanHead;
    private LinearLayout mLayoutZan;
    private EditText mEdtComment;
    private TextView mTvSend;

    private GroupPresenter presenter;
    private TopicCommentDetailsAdapter adapter;
    private TopicLikeHelper topicLikeHelper;

    /**
     * Page counter starting at 1. Refresh resets it to 1 and load-more increments it. stopLoading
     * undoes that increment when a request fails.
     */
    private int pageNumber = 1;
    /**
     * onRefresh enables load-more only for more than 9 rows, which is exactly one full page at
     * this size.
     */
    private int pageSize = 10;

    /**
     * The comment being viewed, read from the "comment" extra. Every later method dereferences it
     * without a null check, so the extra must be present.
     */
    private TopicCommentBean oldBean;

    /**
     * Stores the bean under the "comment" key that initData reads back.
     */
    public static void launch(Context activity,TopicCommentBean bean) {
        Intent intent = new Intent(activity, SQCommentDetailsActivity.class);
        intent.putExtra("comment",bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activitiy_sq_comment_details;
    }

    /**
     * Total reply count from the last onTotalRow call, and 0 before that. onRefresh copies it into
     * oldBean when it differs.
     */
    private int mTotal = 0;

    /**
     * The order matters. addHeadView needs oldBean from initData and the footer like views from
     * initViews. getData needs the adapter so it can read the last loaded item.
     */
    @Override
    protected void onInitialize(Bundle bundle) {
        setBarTitle("评论详细");
        initViews();
        initData();
        initOnClick();
        addHeadView();
        getData();
    }

    public void initViews() {
        mXListView= (XListView) findViewById(R.id.XListView);
        mIvZan = (ImageView) findViewById(R.id.iv_zan);
        mTvZanCount = (TextView) findViewById(R.id.tv_zan_count);
        mLayoutZan = (LinearLayout) findViewById(R.id.layout_zan);
        mEdtComment = (EditText) findViewById(R.id.edt_comment);
        mTvSend = (TextView) findViewById(R.id.tv_send);
        // 点赞
        topicLikeHelper = new TopicLikeHelper(getActivity());
    }

    private void initData() {
        oldBean = (TopicCommentBean) getIntent().getSerializableExtra("comment");
        // The activity itself is the callback that receives this presenter's page results.
        presenter = new GroupPresenter(getActivity(),this);
        adapter = new TopicCommentDetailsAdapter(getActivity());
        mXListView.setAdapter(adapter);
    }

    private void initOnClick() {
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login instead of posting, and the typed text stays in the
                // box.
                if(!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    sendComment();
                }
            }
        });

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which also makes getData send an empty cursor.
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is made, and stopLoading rolls it back
                // if the request fails.
                pageNumber++;
                getData();
            }
        });
        // The footer like bar and the header like bar each get their own ZanOnClick, so a click
        // disables only the bar that was tapped.
        mLayoutZan.setOnClickListener(new ZanOnClick(mLayoutZan));
    }

    private void addHeadView() {
        // The header is inflated without a parent. addHeaderView at the end passes isSelectable
        // false, so the header gets no item clicks.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_sq_comment_head,null);
        CircleImageView mIvAvatar = (CircleImageView) view.findViewById(R.id.avatar);
        ImageView mIvAc  = (ImageView) view.findViewById(R.id.iv_ac);
        // mIvZanHead and mTvZanHead must be assigned before setLikeStatus runs below, because that
        // method writes to both of them.
        mIvZanHead  = (ImageView) view.findViewById(R.id.iv_zan_head);
        TextView mTvName = (TextView) view.findViewById(R.id.tv_name);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_comment_content);
        mTvZanHead = (TextView) view.findViewById(R.id.tv_zan_count_head);
        TextView mTvTime = (TextView)view.findViewById(R.id.tv_time);
        LinearLayout mLayoutZanHead = (LinearLayout) view.findViewById(R.id.layout_zan_head);
        mIvAvatar.setUseDefaultStyle(false);
        Glide.with(getActivity())
                .load(oldBean.getAvatar())
                .into(mIvAvatar);
        mTvName.setText(oldBean.getName());
        mTvContent.setText(oldBean.getContent());
        // Shows the creation time relative to the current time stored in app preferences.
        mTvTime.setText(DateUtil.getIntervalDate(oldBean.getCreateDate(),MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getActivity(),oldBean.getUserId() + "");
            }
        });
        // Type 1 shows the iv_ac badge, and any other value hides it.
        if(oldBean.getType() == 1) {
            mIvAc.setVisibility(View.VISIBLE);
        } else {
            mIvAc.setVisibility(View.GONE);
        }
        // Sets both the footer and header like icons, and both counters, from the bean.
        if(oldBean.getHasLike() == 1) {
            setLikeStatus(true, mIvZan);
        } else {
            setLikeStatus(false, mIvZan);
        }
        mLayoutZanHead.setOnClickListener(new ZanOnClick(mLayoutZanHead));
        mXListView.addHeaderView(view,null,false);
    }

    private void getData() {
        // Page 1 sends an empty cursor. Later pages send the creation date of the adapter's last
        // item, or an empty string if there is none. For example, the second request carries the
        // date of the last shown reply, with pageNumber 2 and pageSize 10.
        presenter.getTopicReplay(oldBean.getId() + "",pageNumber == 1 ? "" : adapter.lastPosition() == null ? "" :adapter.lastPosition().getCreateDate() + ""
                ,pageNumber,pageSize);
    }

    private void sendComment() {
        String comment = mEdtComment.getText().toString().trim();
        // The input is trimmed first, so whitespace-only text counts as empty. After trimming, a
        // single character is rejected and two or more are sent.
        if(TextUtils.isEmpty(comment)) {
            showErrorTip("请输入评论内容");
        } else if(comment.length() < 2) {
            showErrorTip("评论内容至少输入2个字符");
        } else {
            // The button stays disabled until onNext or onError runs, so repeated taps cannot post
            // the same reply twice.
            mTvSend.setEnabled(false);
            presenter.getApi().createComment(oldBean.getTopicId() + "",oldBean.getCircleId() + "",oldBean.getId() + "",comment)
                    .subscribe(new Subscriber<TopicCommentBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showshort(getActivity(),e.getMessage());
                            mTvSend.setEnabled(true);
                        }

                        @Override
                        public void onNext(TopicCommentBean topicCommentBean) {
                            ToastUtils.showshort(getActivity(),"评论成功");
                            //  构建新增的评论返回
                            UserBean userBean = MsXsApplication.getInstance().getUserBean();
                            // The reply shown locally is built from several sources. It takes the
                            // server's circle and topic ids, the current user's avatar, name and
                            // type, the typed text and the stored current time. Its like and
                            // sub-reply counts start at zero.
                            TopicCommentBean bean = new TopicCommentBean();
                            bean.setCircleId(topicCommentBean.getCircleId());
                            bean.setContent(comment);
                            bean.setTopicId(topicCommentBean.getTopicId());
                            bean.setLikeCount(0);
                            bean.setSubCommentCount(0);
                            bean.setAvatar(userBean.getAvatar());
                            bean.setName(userBean.getName());
                            bean.setType(userBean.getType());
                            bean.setCreateDate(MsXsApplication.getInstance().getAppPreferences().getCurrTime());
                            // The new count comes from oldBean, not from the adapter. For example,
                            // a comment with 4 replies shows 5 after posting.
                            int commentSize = oldBean.getSubCommentCount() + 1;
                            // If the adapter has no list yet, a one-item list is installed instead
                            // of inserting at index 0.
                            if(adapter.getList() != null) {
                                adapter.getList().add(0,bean);
                                adapter.setCommentSize(commentSize);
                                adapter.notifyDataSetChanged();
                            } else {
                                ArrayList<TopicCommentBean> list = new ArrayList<>();

                                list.add(bean);
                                adapter.setCommentSize(commentSize);
                                adapter.setList(list);
                            }
                            mTvSend.setEnabled(true);
                            // oldBean's count is bumped for every new reply. The reply is added
                            // to its reply list only when that list exists.
                            if(oldBean.getSubComment() != null) {
                                oldBean.getSubComment().add(0,bean);
                            }
                            oldBean.setSubCommentCount(commentSize);
                            EventBus.getDefault().post(new TopicReplyEvent(true).setBean(oldBean));
                            cleanDate();
                        }
                    });
        }
    }

    private void cleanDate() {
        mEdtComment.setText("");
    }

    /**
     * Both icons take the same state, whichever ImageView is passed in. Both counters show the
     * bean's like count, or the 点赞 label when the count is 0.
     */
    private void setLikeStatus(boolean status,ImageView mIvZan) {
        if(status) {
            mIvZan.setImageResource(R.mipmap.ic_sq_zan_p);
            mIvZanHead.setImageResource(R.mipmap.ic_sq_zan_p);
        } else {
            mIvZan.setImageResource(R.mipmap.ic_sq_zan_n);
            mIvZanHead.setImageResource(R.mipmap.ic_sq_zan_n);
        }
        mTvZanHead.setText(oldBean.getLikeCount() != 0 ? oldBean.getLikeCount() + "" : "点赞");
        mTvZanCount.setText(oldBean.getLikeCount() != 0 ? oldBean.getLikeCount() + "" : "点赞");
    }

    /**
     * Handles page-1 results. An empty list leaves the adapter's current rows in place. If mTotal
     * differs from the bean's reply count, the bean takes mTotal and this page as its reply list
     * and is re-posted. For example, a bean count of 3 with mTotal 5 becomes 5.
     */
    @Override
    public void onRefresh(ArrayList<TopicCommentBean> list) {
        if(list.size() > 0) {
            adapter.setList(list);
            if(list.size() > 9) {
                mXListView.setPullLoadEnable(true);
            }
            //  更新评论总数量
            int commentSize = oldBean.getSubCommentCount();
            if(commentSize != mTotal) {
                oldBean.setSubCommentCount(mTotal);
                oldBean.setSubComment(list);
                EventBus.getDefault().post(new TopicReplyEvent(true).setBean(oldBean));
            }
        }
        // The pull-to-refresh state always ends here, even for an empty page.
        mXListView.stopRefresh();
    }

    @Override
    public void onErrorEvent(String error) {
        stopLoading();
    }

    /**
     * Called by both error callbacks. It stops the list's loading indicators and undoes a
     * load-more increment. Page 1 is never decremented, so a failed refresh retries page 1.
     */
    private void stopLoading() {
        mXListView.stopViews();
        if(pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void onLoadMore(ArrayList<TopicCommentBean> list) {
        // A non-empty page is appended and keeps load-more on. An empty page marks the end and
        // turns load-more off.
        if(list.size() > 0) {
            adapter.addList(list);
            mXListView.setPullLoadEnable(true);
        } else {
            mXListView.setPullLoadEnable(false);
        }

        mXListView.stopLoadMore();
    }

    @Override
    public void onErrorEvent(int code, String message) {
        stopLoading();
    }

    @Override
    public void onTotalRow(int num) {
        mTotal = num;
        // Only the first page resets the adapter's displayed count. Later pages only update
        // mTotal.
        if(pageNumber == 1) {
            adapter.setCommentSize(num);
        }
    }

    private class ZanOnClick implements View.OnClickListener {

        private LinearLayout mLayoutZan;

        public ZanOnClick(LinearLayout mLayoutZan) {
            this.mLayoutZan = mLayoutZan;
        }

        @Override
        public void onClick(View v) {
            if(!MsXsApplication.getInstance().isLogin()) {
                UserLoginActivity.launch(getActivity());
            } else {
                // If the comment is already liked, this click unlikes it (-1); otherwise it likes
                // it (+1). The bean stays unchanged until likeSuccess.
                final int i = oldBean.getHasLike() == 1 ? -1 : +1;
                // The bar stays disabled until the helper calls likeSuccess or error.
                mLayoutZan.setEnabled(false);
                topicLikeHelper.like(i, oldBean.getTopicId() + "", oldBean.getId() + "", new LikeCallBack() {
                    @Override
                    public void likeSuccess() {
                        // The like count moves by one in the direction of i and the flag follows.
                        // Then a LikeEvent carrying the new state is posted.
                        int likeCount = oldBean.getLikeCount();
                        if (i == 1) {
                            oldBean.setLikeCount(likeCount + 1);
                            oldBean.setHasLike(1);
                            setLikeStatus(true, mIvZan);
                            EventBus.getDefault().post(new LikeEvent(true, 1));
                        } else {
                            oldBean.setLikeCount(likeCount - 1);
                            oldBean.setHasLike(0);
                            setLikeStatus(false, mIvZan);
                            EventBus.getDefault().post(new LikeEvent(false, 1));
                        }
                        mLayoutZan.setEnabled(true);
                    }

                    @Override
                    public void error() {
                        mLayoutZan.setEnabled(true);
                    }
                });
            }
        }
    }
}
