/*
 * Runs one comment input dialog. create binds a handler to a target, a video or a moment
 * (COMMENT_TYPE), and to a mode, publishing a new comment or replying to one (COMMENT_WAY);
 * showInputView opens the InputDialog, whose send click comes back to onClickSend. onClickSend
 * rejects empty text, then picks one of four POST requests by mode and type. Each success handler
 * parses the response into an MmEntity of reply beans, passes the first bean to ICommentCallBack,
 * shows a toast and closes the dialog. The handler is also every request's IError and IFailure
 * listener, so any failure shows a toast, clears the in-flight flag, closes the dialog and calls
 * back with two nulls.
 */
package com.zalrador.phonelive.magicmm.comment.handler;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.InputDialog;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.List;

import timber.log.Timber;

/**
 * Acts both as the dialog's send listener and as the error and failure callback of each request it
 * sends.
 */
public class InputCommentHandler implements InputDialog.ISendClickListener, IError, IFailure {

    private final Context CONTEXT;
    private final int COMMENT_TYPE;
    private final int COMMENT_WAY;
    private final String COMMENT_TYPE_ID;
    /**
     * Filled from AccountManager in the constructor; this value, not the sessionId argument, goes
     * out with every request.
     */
    private String SESSION_ID;
    private final String COMMENT_ID;
    private final String TO_USER_ID;
    private final String TO_USER_NAME;
    private final InputDialog DIALOG;
    private final ICommentCallBack CALLBACK;
    /**
     * Set just before a moment comment is published and cleared on its success, error or failure.
     * While it is true, further sends in moment publish mode are ignored, so a second tap cannot
     * post the same comment twice.
     */
    private boolean mIsCommenting = false;

    /**
     * Values for COMMENT_WAY; onClickSend treats every value other than PUBLISH_COMMENT as a
     * reply.
     */
    public static final int REPLY_COMMENT = 1;
    public static final int PUBLISH_COMMENT = 2;

    /**
     * Values for COMMENT_TYPE; onClickSend treats every value other than TYPE_VIDEO as a moment.
     */
    public static final int TYPE_VIDEO = 3;//视频
    public static final int TYPE_DYNAMIC = 4;//动态


    /**
     * Builds the dialog and registers this handler as its send listener. Instances are made only
     * through the create methods.
     */
    private InputCommentHandler(Context context,
                                int CommentType,
                                int CommentWay,
                                String CommentTypeId,
                                String sessionId,
                                String commentId,
                                String toUserId,
                                String toUserName,
                                ICommentCallBack callBack) {
        this.CONTEXT = context;
        this.COMMENT_TYPE = CommentType;
        this.COMMENT_WAY = CommentWay;
        this.COMMENT_TYPE_ID = CommentTypeId;
        this.SESSION_ID = AccountManager.getSessionId();
        this.COMMENT_ID = commentId;
        this.TO_USER_ID = toUserId;
        this.TO_USER_NAME = toUserName;
        this.CALLBACK = callBack;
        this.DIALOG = new InputDialog(CONTEXT);
        // Only a reply with a non-empty target name gets a hint; for example, toUserName "Ann"
        // gives the hint "回复 Ann". The hint is set 500 ms later through the handler from
        // Magic.getHandler(), not during construction.
        if (COMMENT_WAY == REPLY_COMMENT && !TextUtils.isEmpty(TO_USER_NAME)) {
            Magic.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DIALOG.setEtHintText(String.format("回复 %s", TO_USER_NAME));
                }
            }, 500);
        }
        // Without this call the dialog's send button would never reach onClickSend.
        initDialogListener();
    }

    private void initDialogListener() {
        DIALOG.setISendClickListener(this);
    }

    /**
     * Used for replies, which need the comment id and the id and name of the user being replied
     * to.
     */
    public static InputCommentHandler create(Context context,
                                             int CommentType,
                                             int CommentWay,
                                             String CommentTypeId,
                                             String sessionId,
                                             String commentId,
                                             String toUserId,
                                             String toUserName,
                                             ICommentCallBack callBack) {
        return new InputCommentHandler(context,
                CommentType,
                CommentWay,
                CommentTypeId,
                sessionId,
                commentId,
                toUserId,
                toUserName,
                callBack);
    }

    /**
     * Used for publishing: the comment id, target user id and name are empty strings, so no reply
     * hint is set.
     */
    public static InputCommentHandler create(Context context,
                                             int CommentType,
                                             int CommentWay,
                                             String CommentTypeId,
                                             String sessionId,
                                             ICommentCallBack callBack) {
        return new InputCommentHandler(context,
                CommentType,
                CommentWay,
                CommentTypeId, sessionId, "", "", "", callBack);
    }


    /**
     * Nothing is sent until the user taps send in the dialog.
     */
    public void showInputView() {
        DIALOG.show();
    }

    /**
     * Routes by mode, then by type. For example, PUBLISH_COMMENT with TYPE_DYNAMIC posts to the
     * moment add endpoint, and only while no earlier moment publish is in flight. A reply of
     * either type uses COMMENT_ID and TO_USER_ID, and COMMENT_TYPE_ID is sent as the video or
     * moment id.
     */
    @Override
    public void onClickSend(String content) {
        if (checkContent(content)) {
            if (COMMENT_WAY == PUBLISH_COMMENT) {
                if (COMMENT_TYPE == TYPE_VIDEO) {
                    publishVideoComment(SESSION_ID, content, COMMENT_TYPE_ID);
                } else {
                    if (!mIsCommenting) {
                        mIsCommenting = true;
                        publishDynamicComment(SESSION_ID, content, COMMENT_TYPE_ID);
                    }
                }
            } else {
                if (COMMENT_TYPE == TYPE_VIDEO) {
                    replyVideoComment(SESSION_ID, COMMENT_ID, TO_USER_ID, content, COMMENT_TYPE_ID);
                } else {
                    replyDynamicComment(SESSION_ID, COMMENT_ID, TO_USER_ID, content, COMMENT_TYPE_ID);
                }
            }
        }
    }

    /**
     * Returns false and shows a toast for null or zero-length text. Text made only of spaces
     * passes, because TextUtils.isEmpty checks only for null or zero length.
     */
    private boolean checkContent(String content) {
        boolean is = true;
        if (TextUtils.isEmpty(content)) {
            is = false;
            ToastUtil.showShortToast(CONTEXT.getString(R.string.please_input_comment_content));
        }
        return is;
    }

    /**
     * 添加动态评论回复
     */
    private void replyDynamicComment(String sessionId,
                                     String commentId,
                                     String toUserId,
                                     String content,
                                     String momentsId) {
        // Moment endpoints take snake_case parameter names, and video endpoints take camelCase
        // ones.
        RestClient.builder()
                .url("api/moments/comment/reply")
                .params("session_id", sessionId)
                .params("comment_id", commentId)
                .params("to_user_id", toUserId)
                .params("content", content)
                .params("moments_id", momentsId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CommentDynamicEntity.ReplyListBean> replyEntity =
                                JSON.parseObject(response,
                                        new TypeReference<MmEntity<CommentDynamicEntity.ReplyListBean>>() {
                                        });
                        // Only the first bean is passed on. A null data list skips the callback,
                        // but a success toast is still shown and the dialog still closes.
                        List<CommentDynamicEntity.ReplyListBean> replyListBeans = replyEntity.getData();
                        if (replyListBeans != null) {
                            CALLBACK.commentResult(null, replyListBeans.get(0));
                        }
                        ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_success));
                        DIALOG.cancel();
                    }
                })
                .error(this)
                .failure(this)
                .build()
                .post();
    }

    /**
     * Sends a reply under a video comment; the reply is passed back in the video slot of the
     * callback.
     */
    private void replyVideoComment(String sessionId,
                                   String commentId,
                                   String toUserId,
                                   String content,
                                   String videoId) {
        RestClient.builder()
                .url("api/comment/reply")
                .params("sessionId", sessionId)
                .params("commentId", commentId)
                .params("toUserId", toUserId)
                .params("content", content)
                .params("videoId", videoId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CommentVideoEntity.ReplyListBean> replyEntity =
                                JSON.parseObject(response,
                                        new TypeReference<MmEntity<CommentVideoEntity.ReplyListBean>>() {
                                        });
                        List<CommentVideoEntity.ReplyListBean> replyListBeans = replyEntity.getData();
                        if (replyListBeans != null) {
                            // A video reply goes in the first callback argument, with the moment
                            // argument null.
                            CALLBACK.commentResult(replyListBeans.get(0), null);
                        }
                        ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_success));
                        DIALOG.cancel();
                    }
                })
                .error(this)
                .failure(this)
                .build()
                .post();
    }


    /**
     * 发布动态评论
     */
    private void publishDynamicComment(String sessionId, String content, String momentsId) {
        // Runs only while mIsCommenting is set by onClickSend; the success handler below and
        // onError and onFailure clear it.
        RestClient.builder()
                .url("api/moments/comment/add")
                .params("session_id", sessionId)
                .params("content", content)
                .params("moments_id", momentsId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CommentDynamicEntity.ReplyListBean> replyEntity =
                                JSON.parseObject(response,
                                        new TypeReference<MmEntity<CommentDynamicEntity.ReplyListBean>>() {
                                        });
                        List<CommentDynamicEntity.ReplyListBean> replyListBeans = replyEntity.getData();
                        // Cleared before any callback or toast, so the next send is accepted even
                        // if a later step throws.
                        mIsCommenting = false;
                        Timber.e("111111111111111");
                        if (replyListBeans != null) {
                            Timber.e("22222");
                            CALLBACK.commentResult(null, replyListBeans.get(0));
                            float magb = replyListBeans.get(0).getMagb();
                            Timber.e("33333");
                            // A positive reward changes the toast. For example, magb 5.0 shows
                            // "评论成功 奖励5.0魔币" and posts "魔币更新" to RxBus under the tag
                            // "charge_success"; 0 or less shows the plain success text.
                            if (magb > 0) {
                                Timber.e("44444");
                                ToastUtil.showShortToast("评论成功 奖励" + magb + "魔币");
                                RxBus.get().post("charge_success", "魔币更新");
                            } else {
                                Timber.e("555555");
                                ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_success));
                            }
                        } else {
                            Timber.e("66666");
                            ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_success));
                        }
                        // Closes the dialog on every success path, with or without data.
                        DIALOG.cancel();
                    }
                })
                .error(this)
                .failure(this)
                .build()
                .post();
    }

    private void publishVideoComment(String sessionId, String content, String videoId) {
        // Unlike moment publishing, this path has no in-flight check, so every send starts a new
        // request.
        RestClient.builder()
                .url("api/comment")
                .params("sessionId", sessionId)
                .params("content", content)
                .params("videoId", videoId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CommentVideoEntity.ReplyListBean> replyEntity =
                                JSON.parseObject(response,
                                        new TypeReference<MmEntity<CommentVideoEntity.ReplyListBean>>() {
                                        });
                        List<CommentVideoEntity.ReplyListBean> replyListBeans = replyEntity.getData();
                        if (replyListBeans != null) {
                            CALLBACK.commentResult(replyListBeans.get(0), null);
                        }
                        ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_success));
                        DIALOG.cancel();
                    }
                })
                .error(this)
                .failure(this)
                .build()
                .post();
    }

    /**
     * Clears the in-flight flag and closes the dialog. It passes code and msg to
     * LoginUntil.Logoff, then calls back with two nulls so the caller can tell failure from
     * success.
     */
    @Override
    public void onError(int code, String msg) {
        ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_failure));
        mIsCommenting = false;
        DIALOG.cancel();
        LoginUntil.Logoff(CONTEXT, code, msg);
        CALLBACK.commentResult(null, null);
    }

    @Override
    public void onFailure() {
        ToastUtil.showShortToast(CONTEXT.getString(R.string.comment_failure));
        mIsCommenting = false;
        DIALOG.cancel();
        CALLBACK.commentResult(null, null);
    }


    /**
     * On success exactly one argument carries the new reply, chosen by the target type; on error
     * or failure both are null.
     */
    public interface ICommentCallBack {
        void commentResult(CommentVideoEntity.ReplyListBean videoReply, CommentDynamicEntity.ReplyListBean dynamicReply);
    }
}
