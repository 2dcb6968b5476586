/*
 * Drives a full-screen comment dialog for one moment: it binds a paged comment list to the dialog,
 * loads comments ten per page from the server, and opens comment input for new comments or
 * replies. The constructor schedules run after 100 ms, which wires the listeners and adapter and
 * sends the first request. Later pages come through the adapter's load-more callback. mPageNo,
 * mIsFirst and mCommentData are shared by every request and reset by firstRequestData. When
 * comment input reports a dynamic reply, the list reloads from page one, the title count rises and
 * the new count is broadcast.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.FullScreenVideoCommentDialog;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.comment.handler.InputCommentHandler;
import com.zalrador.phonelive.magicmm.moments.handler.MomentsCommentPraiseHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.adapter.VideoFullScreenCommentMainAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FullScreenVideoCommentHandler implements
        BaseQuickAdapter.RequestLoadMoreListener,
        Runnable, BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener, InputCommentHandler.ICommentCallBack, VideoFullScreenCommentMainAdapter.OnItemSonClickListener {
    /**
     * True until the first non-empty page after a reset arrives; it decides whether a page
     * replaces the adapter data or is appended to it.
     */
    private boolean mIsFirst;
    /**
     * Last page requested: incremented before each request and decremented again on failure or
     * error, so a retry asks for the same page.
     */
    private int mPageNo;
    private VideoFullScreenCommentMainAdapter mMainAdapter = new VideoFullScreenCommentMainAdapter();
    private List<CommentDynamicEntity> mCommentData = new ArrayList<>();
    private FullScreenVideoCommentDialog mCommentDialog = null;
    private String mSessionId;
    private ICommentCallBack mICommentCallBack;
    /**
     * Moment id sent with every list request, passed to each input handler and put at the front of
     * the broadcast payload.
     */
    private final String MOMENT_ID;
    /**
     * Shown in the dialog title; starts from the count passed to create and rises by one for each
     * reported dynamic reply.
     */
    private int mCommentCount;


    public interface ICommentCallBack {
        void commentSuccess(int commentCount);
    }

    private FullScreenVideoCommentHandler(FullScreenVideoCommentDialog commentDialog, String momentsId, int commentCount) {
        this.mCommentDialog = commentDialog;
        this.MOMENT_ID = momentsId;
        this.mCommentCount = commentCount;
        mSessionId = AccountManager.getSessionId();
        // Runs run 100 ms later on the creating thread's Looper, so create must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(this, 100);
    }

    public static FullScreenVideoCommentHandler create(FullScreenVideoCommentDialog commentDialog, String momentsId, int commentCount) {
        return new FullScreenVideoCommentHandler(commentDialog, momentsId, commentCount);
    }

    /**
     * Restarts paging: the next request asks for page 1, and its result replaces the list instead
     * of being appended.
     */
    protected void firstRequestData() {
        mIsFirst = true;
        mCommentData = new ArrayList<>();
        mPageNo = 0;
        requestCommentsData();
        mMainAdapter.setOnLoadMoreListener(this);
    }

    public FullScreenVideoCommentHandler setICommentCallBack(ICommentCallBack callBack) {
        this.mICommentCallBack = callBack;
        return this;
    }

    private void requestCommentsData() {
        // Example: after a reset to 0 this sends page_no 1; if that request fails, the counter
        // goes back to 0.
        this.mPageNo++;
        RestClient.builder()
                .url("api/moments/comment/list")
                .params("moments_id", MOMENT_ID)
                .params("session_id", mSessionId)
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CommentDynamicEntity> comments = JSON.parseObject(response, new TypeReference<MmEntity<CommentDynamicEntity>>() {
                        });

                        final List<CommentDynamicEntity> commentsData = comments.getData();
                        // A non-success code, a null data list or an empty page all fall through
                        // to ending load-more.
                        if (comments.getCode() == IResultCode.SUCCESS && commentsData != null && commentsData.size() > 0) {
                            if (mIsFirst) {
                                mIsFirst = false;
                                mCommentData.addAll(commentsData);
                                mMainAdapter.setNewData(mCommentData);
                                // A first page shorter than the page size means no further page
                                // exists; for example, 7 comments turn load-more off at once.
                                if (mCommentData.size() < 10) {
                                    mMainAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mMainAdapter.addData(comments.getData());
                                mMainAdapter.loadMoreComplete();
                            }

                        } else {
                            mMainAdapter.loadMoreEnd(true);
                        }

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                // Roll back the page counter so the next load-more retries the page that failed.
                mPageNo--;
                mMainAdapter.loadMoreFail();
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Same rollback as on failure; the code and message then also go to
                // LoginUntil.Logoff with the dialog's context.
                mPageNo--;
                mMainAdapter.loadMoreFail();
                LoginUntil.Logoff(mCommentDialog.getContext(), code, msg);
            }
        }).build().post();
    }

    public void show() {
        if (mCommentDialog != null) {
            mCommentDialog.show();
        }
    }

    @Override
    public void run() {
        mMainAdapter.setOnItemChildClickListener(this);
        mMainAdapter.setOnItemSonClickListener(this);
        mCommentDialog.getLlBottom().setOnClickListener(this);
        mCommentDialog.getEtMsg().setOnClickListener(this);
        mCommentDialog.getRecyclerView().setLayoutManager(new LinearLayoutManager(mCommentDialog.getContext()));
        mCommentDialog.getRecyclerView().setAdapter(mMainAdapter);

        // Title reads 评论(n), for example 评论(12) for a count of 12.
        mCommentDialog.getTvTitle().setText(String.format("评论(%s)", mCommentCount));
        initData();
    }

    private void initData() {
        firstRequestData();
    }

    @Override
    public void onLoadMoreRequested() {
        requestCommentsData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final int viewId = view.getId();
        // Checks the position against the loaded comments before indexing mCommentData.
        if (mCommentData.size() > position) {
            final CommentDynamicEntity dynamicEntity = mCommentData.get(position);
            if (viewId == R.id.item_video_comments_tv_name ||
                    viewId == R.id.item_video_comments_tv_time ||
                    viewId == R.id.item_video_comments_ll_content_container) {
                // Tapping a comment's name, time or body opens input for a reply to that comment's
                // author.
                replayComment(dynamicEntity.getComment_id(), dynamicEntity.getUser_id(), dynamicEntity.getUser_nick_name());
            } else if (viewId == R.id.item_video_comments_ll_praise_container) {
                AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.item_video_comments_iv_praise_count);
                AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.item_video_comments_tv_praise);
                // The praise handler gets the comment's current praised flag and count, plus the
                // row's icon and text views to update.
                MomentsCommentPraiseHandler.create(mCommentDialog.getContext(), textView, imageView, AccountManager.getSessionId(), dynamicEntity.getMoments_id(), dynamicEntity.getComment_id(),
                        R.mipmap.icon_dynamic_comments_praise, R.mipmap.icon_dynamic_comments_no_praise, dynamicEntity.isPraised(), dynamicEntity.getPraise_count()).setSuccessCallback(new MomentsCommentPraiseHandler.SuccessCallback() {
                    @Override
                    public void success(boolean praise, int praiseCount) {
                        // Writes the new state back into the entity by position, so the row still
                        // shows it when it is rebound.
                        mCommentData.get(position).setPraise_count(praiseCount);
                        mCommentData.get(position).setPraised(praise);
                    }
                }).praise();
            }
        }


    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // The bottom bar and the text field both open input for a new comment on the moment, not
        // for a reply.
        if (viewId == R.id.dialog_full_video_comment_ll_bottom_container ||
                viewId == R.id.dialog_full_video_comment_et) {
            InputCommentHandler.create(mCommentDialog.getContext(), 4, 2, MOMENT_ID, mSessionId, this).showInputView();
        }
    }


    @Override
    public void commentResult(CommentVideoEntity.ReplyListBean VReply, CommentDynamicEntity.ReplyListBean DReply) {
        // Only a result that carries a dynamic reply is handled; a video reply alone changes
        // nothing.
        if (DReply != null) {
            // Reloads from page 1 so the new comment appears in the list.
            firstRequestData();

            mCommentCount++;
            mCommentDialog.getTvTitle().setText(String.format("评论(%s)", mCommentCount));
            // Payload joins the id and the new count, for example "m1,4" after a count of 3 rises
            // by one.
            String s = String.format("%s,%s", MOMENT_ID, mCommentCount);
            RxBus.get().post("dynamic_comment_success", s);
            if (mICommentCallBack != null) {
                mICommentCallBack.commentSuccess(mCommentCount);
            }
        }
    }

    @Override
    public void onItemSonClick(View view, CommentDynamicEntity item, int position) {
        Timber.e("onItemSonClick");
        // Here position indexes the item's own reply list, not the main comment list; the tapped
        // reply's author becomes the reply target.
        CommentDynamicEntity.ReplyListBean replyListBean = item.getReply_list().get(position);
        replayComment(replyListBean.getComment_id(), replyListBean.getUser_id(), replyListBean.getUser_nick_name());

    }

    private void replayComment(String commentId, String userID, String nickName) {
        // Same input handler as in onClick, but in the form that also takes the target comment id,
        // user id and nickname.
        InputCommentHandler.create(mCommentDialog.getContext(), 4, 1, MOMENT_ID, mSessionId, commentId, userID, nickName, FullScreenVideoCommentHandler.this).showInputView();
    }


}
