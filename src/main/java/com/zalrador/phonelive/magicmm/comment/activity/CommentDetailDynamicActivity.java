/*
 * Shows one comment on a moment, passed in through the launching Intent, with its replies in a
 * list, a like control and a reply input. onCreate reads the extras, looks up the views, fills the
 * header and list and wires the clicks. Then, 300 ms later, it opens the reply input aimed at the
 * comment or at one of its first two replies. Replies sent from that input come back through
 * commentResult and are appended both to the list the adapter shows and to the comment's own reply
 * list. A like is posted to the server and, on success, updates the comment, its views and this
 * activity's result.
 */
package com.zalrador.phonelive.magicmm.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.comment.adapter.CommentDetailDynamicAdapter;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.comment.handler.InputCommentHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class CommentDetailDynamicActivity extends BaseActivity implements View.OnClickListener,
        InputCommentHandler.ICommentCallBack,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Backing list shared with mAdapter; rows change only by editing this same instance and then
     * notifying the adapter, so the field must not be reassigned.
     */
    private List<CommentDynamicEntity.ReplyListBean> mReplyList=new ArrayList<>();
    //头部
    private CircleImageView mHead;
    private AppCompatTextView mTitle;
    private AppCompatTextView mContent;
    private AppCompatTextView mTime;
    private AppCompatImageView mClose;
    //评论
    private RecyclerView mRecyclerView;
    /**
     * Built at field initialisation over mReplyList, before onCreate runs; it is attached to the
     * RecyclerView in initRecycler.
     */
    private BaseQuickAdapter mAdapter=new CommentDetailDynamicAdapter(mReplyList);
    //底部输入
    private AppCompatTextView mCommentCount;
    private AppCompatTextView mLikeCount;
    private AppCompatImageView mLikeIv;
    private LinearLayout mLikeContainer;
    private AppCompatEditText mEt;
    private LinearLayoutCompat mLlContainer;
    //传参
    private CommentDynamicEntity mComment;
    private String mSessionId;
    /**
     * Picks whom the auto-opened input replies to: TYPE_REPLY_ONE targets reply 0, TYPE_REPLY_TWO
     * reply 1, and any other value targets the comment itself.
     */
    private int mPosition;
    public static final int TYPE_REPLY_DIRECT=-1;
    public static final int TYPE_REPLY_ONE=0;
    public static final int TYPE_REPLY_TWO=1;
    /**
     * The extra keys "comment", "session" and "position" must match the ones onCreate reads, and
     * position should be one of the TYPE_REPLY_* values.
     */
    public static void startAcForResult(Activity ac, int requestCode, CommentDynamicEntity comment, String sessionId,int position) {
        Intent intent = new Intent(ac, CommentDetailDynamicActivity.class);
        intent.putExtra("comment",comment);
        intent.putExtra("session",sessionId);
        intent.putExtra("position",position);
        ac.startActivityForResult(intent, requestCode);
    }

    /**
     * Result code set after a successful like; the result Intent carries the boolean extra
     * "praise".
     */
    public static final int RESULT_CODE = 102;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar a=this.getSupportActionBar();
        if (a!=null) {
            a.hide();
        }
        StatusBarCompat.translucentStatusBar(this,true);
        setContentView(R.layout.delegate_comment);
        //评论
        mComment=getIntent().getParcelableExtra("comment");
        mSessionId=getIntent().getStringExtra("session");
        // A missing position extra yields -1, which equals TYPE_REPLY_DIRECT and so targets the
        // comment itself.
        mPosition=getIntent().getIntExtra("position",-1);

        // initView must come first, because initData and initListener both use the views it looks
        // up.
        initView();

        initData();
        initListener();
    }

    private void initData() {

        if (mComment!=null) {

            Glide.with(this).load(mComment.getUser_image_url())
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_user_default_avatar)
                    .into(mHead);
            mTitle.setText(mComment.getUser_nick_name());
            mContent.setText(mComment.getContent());
            mTime.setText(mComment.getComment_time());
            setLikeData();
            List<CommentDynamicEntity.ReplyListBean> replyList = mComment.getReply_list();
            // The adapter is attached before the replies are added, so the addAll below fills the
            // list the adapter already holds.
            initRecycler();
            // A null or empty reply list shows 回复(0); otherwise the incoming size is shown, so
            // three replies give 回复(3).
            if (replyList!=null&&replyList.size()>0) {
                mCommentCount.setText(String.format("回复(%s)",replyList.size()));
                mReplyList.addAll(replyList);
            }else {
                mCommentCount.setText("回复(0)");
            }

        }
        // Deferred by 300 ms on the handler from Magic, so the input opens after onCreate has
        // returned.
        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, position 0 takes reply_list entry 0 and passes its moments id,
                // comment id, user id and nick name as the reply target.
                if (mPosition==TYPE_REPLY_ONE) {
                    //回复一级评论
                    CommentDynamicEntity.ReplyListBean relyOne = mComment.getReply_list().get(0);
                    relyComment( relyOne.getMoments_id(), relyOne.getComment_id(), relyOne.getUser_id(), relyOne.getUser_nick_name());
                }else if (mPosition==TYPE_REPLY_TWO) {
                    //回复二级评论
                    CommentDynamicEntity.ReplyListBean relyOne = mComment.getReply_list().get(1);
                    relyComment( relyOne.getMoments_id(), relyOne.getComment_id(), relyOne.getUser_id(), relyOne.getUser_nick_name());
                } else {
                    relyComment( mComment.getMoments_id(), mComment.getComment_id(), mComment.getUser_id(),mComment.getUser_nick_name());
                }
            }
        }, 300);

    }
    /**
     * Called at start and again after a like succeeds, so the count and icon always reflect the
     * entity.
     */
    private void setLikeData() {
        mLikeCount.setText(String.format("%s",mComment.getPraise_count()));
        mLikeIv.setImageResource(mComment.isPraised()?R.mipmap.icon_video_comments_praise:R.mipmap.icon_video_comments_no_praise);
    }

    /**
     * Passes 4 and 1 as fixed arguments along with the target, the session id and this activity as
     * callback; a sent reply comes back through commentResult.
     */
    private void relyComment(String momentsId,String commentId,String replyUserId,String replyUserName) {
        InputCommentHandler.create(this, 4, 1, momentsId,mSessionId,commentId,replyUserId,replyUserName, this)
                .showInputView();
    }

    /**
     * Each cast must match the view type declared for that id in delegate_comment, or it fails at
     * runtime.
     */
    private void initView() {
        //评论 列表
        mRecyclerView = (RecyclerView) findViewById(R.id.item_video_comments_rv);
        mHead = (CircleImageView) findViewById(R.id.item_video_comments_civ_head);
        mTitle = (AppCompatTextView) findViewById(R.id.item_video_comments_tv_name);
        mContent = (AppCompatTextView) findViewById(R.id.item_video_comments_tv_content);
        mTime = (AppCompatTextView) findViewById(R.id.item_video_comments_tv_time);
        mClose = (AppCompatImageView) findViewById(R.id.item_video_comments_iv_close);

        mCommentCount = (AppCompatTextView) findViewById(R.id.item_video_comments_tv_count);

        mLikeCount = (AppCompatTextView) findViewById(R.id.item_video_comments_tv_praise_count);
        mLikeIv = (AppCompatImageView) findViewById(R.id.item_video_comments_iv_praise_count);
        mLikeContainer = (LinearLayout) findViewById(R.id.item_video_comments_ll_praise_container);
        mEt = (AppCompatEditText) findViewById(R.id.item_video_comments_et);
        mLlContainer = (LinearLayoutCompat) findViewById(R.id.item_video_comments_ll_bottom_container);
    }


    private void initListener() {
        mEt.setOnClickListener(this);
        mLlContainer.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mLikeContainer.setOnClickListener(this);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Row child clicks go to onItemChildClick, which replies to the tapped reply.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the text field or the bottom bar always replies to the main comment, never to a
        // reply.
        if (id == R.id.item_video_comments_et || id == R.id.item_video_comments_ll_bottom_container) {
            relyComment( mComment.getMoments_id(), mComment.getComment_id(), mComment.getUser_id(), mComment.getUser_nick_name());
        } else if (id == R.id.item_video_comments_iv_close) {
            finish();
        } else if (id == R.id.item_video_comments_ll_praise_container) {
            // Only an unliked comment is sent to the server, so tapping an already liked one does
            // nothing.
            boolean praised = mComment.isPraised();
            if (!praised) {
                praise();
            }
        }
    }

    private void praise() {
        // Posts the like to api/moments/comment/praise with the snake_case keys session_id,
        // comment_id and moments_id.
        RestClient.builder()
                .url("api/moments/comment/praise")
                .params("session_id",mSessionId)
                .params("comment_id",mComment.getComment_id())
                .params("moments_id",mComment.getMoments_id())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        boolean praised = mComment.isPraised();
                        // Marks the comment praised once. A count of 5 becomes 6 and the flag
                        // becomes true; a second success leaves both as they are.
                        mComment.setPraise_count(praised ?mComment.getPraise_count():mComment.getPraise_count()+1);
                        mComment.setPraised(true);
                        setLikeData();
                        // The extra is always true here, since the flag was set just above.
                        setResult(RESULT_CODE,new Intent().putExtra("praise",mComment.isPraised()));
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // A failed request hands its code and message to LoginUntil.Logoff with this
                // activity.
                LoginUntil.Logoff(CommentDetailDynamicActivity.this,code, msg);
            }
        }).build().post();
    }

    //回复监听
    @Override
    public void commentResult(CommentVideoEntity.ReplyListBean VReply, CommentDynamicEntity.ReplyListBean DReply) {
        // Only the moment reply is used; the video reply argument is ignored. The same entry goes
        // to mReplyList for the adapter and to the comment's own list, which onItemChildClick
        // indexes, so row positions keep matching. With two replies a new one shows 回复(3).
        if (DReply!=null) {
            mReplyList.add(DReply);
            mComment.getReply_list().add(DReply);
            mCommentCount.setText(String.format("回复(%s)",mReplyList.size()));
            RxBus.get().post("reply_dynamic_comments_success","");
            mAdapter.notifyDataSetChanged();
        }
    }

    //回复评论
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_video_comments_ll_container) {
            // position is the adapter row, used as an index into the comment's reply list, which
            // commentResult keeps in step with mReplyList.
            CommentDynamicEntity.ReplyListBean reply = mComment.getReply_list().get(position);
            relyComment(reply.getMoments_id(), reply.getComment_id(),reply.getUser_id(),reply.getUser_nick_name());
        }
    }
}
