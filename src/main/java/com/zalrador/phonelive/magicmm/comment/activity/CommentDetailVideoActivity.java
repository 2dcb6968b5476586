/*
 * Shows one video comment passed in through the launching Intent, with its replies listed below, a
 * like control and a reply input. onCreate reads the extras, looks up the views, fills the header
 * and reply list and wires clicks. It then posts a 300 ms delayed task that opens the reply input
 * for the comment or for its first or second reply, depending on the position extra. A reply sent
 * from the input returns through commentResult and is added to both the adapter's list and the
 * comment's reply list. Liking posts to the server and, on success, updates the entity, the views
 * and the activity result.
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
import com.zalrador.phonelive.magicmm.comment.adapter.CommentDetailVideoAdapter;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.comment.handler.InputCommentHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class CommentDetailVideoActivity extends BaseActivity implements View.OnClickListener,InputCommentHandler.ICommentCallBack,BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Same instance the adapter renders, so appending here and notifying mAdapter is how new
     * replies appear; reassigning the field would detach it.
     */
    private List<CommentVideoEntity.ReplyListBean> mReplyList=new ArrayList<>();
    //头部
    private CircleImageView mHead;
    private AppCompatTextView mTitle;
    private AppCompatTextView mContent;
    private AppCompatTextView mTime;
    private AppCompatImageView mClose;
    //评论
    private RecyclerView mRecyclerView;
    /**
     * Constructed before onCreate over mReplyList and attached later in initRecycler.
     */
    private BaseQuickAdapter mAdapter=new CommentDetailVideoAdapter(mReplyList);
    //底部输入
    private AppCompatTextView mCommentCount;
    private AppCompatTextView mLikeCount;
    private AppCompatImageView mLikeIv;
    private LinearLayout mLikeContainer;
    private AppCompatEditText mEt;
    private LinearLayoutCompat mLlContainer;
    //传参
    private CommentVideoEntity mComment;
    private String mSessionId;
    /**
     * 0 opens the input for reply 0, 1 for reply 1, and anything else for the video comment
     * itself.
     */
    private int mPosition;
    /**
     * Equals the -1 default used when the position extra is missing.
     */
    public static final int TYPE_REPLY_DIRECT=-1;
    public static final int TYPE_REPLY_ONE=0;
    public static final int TYPE_REPLY_TWO=1;
    /**
     * Keys written here ("comment", "session", "position") are the ones onCreate reads back.
     */
    public static void startAcForResult(Activity ac, int requestCode, CommentVideoEntity comment, String sessionId,int position) {
        Intent intent = new Intent(ac, CommentDetailVideoActivity.class);
        intent.putExtra("comment",comment);
        intent.putExtra("session",sessionId);
        intent.putExtra("position",position);
        ac.startActivityForResult(intent, requestCode);
    }

    /**
     * Sent with a "praise" boolean extra once a like succeeds.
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
        mPosition=getIntent().getIntExtra("position",-1);
        // Views are looked up before initData and initListener use them.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Without a comment extra the header, count and list keep their layout defaults.
        if (mComment!=null) {
            Glide.with(this).load(mComment.getPhoto())
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_user_default_avatar)
                    .into(mHead);
            mTitle.setText(mComment.getNickName());
            mContent.setText(mComment.getContent());
            mTime.setText(mComment.getCommentTime());
            setLikeData();
            List<CommentVideoEntity.ReplyListBean> replyList = mComment.getReplyList();
            // Attached before filling, so the replies added below go into the list the adapter
            // already wraps.
            initRecycler();
            // For example, two incoming replies show 回复(2); a null or empty list shows 回复(0).
            if (replyList!=null&&replyList.size()>0) {
                mCommentCount.setText(String.format("回复(%s)",replyList.size()));
                mReplyList.addAll(replyList);
            }else {
                mCommentCount.setText("回复(0)");
            }
        }
        // Runs 300 ms later on the handler from Magic, after onCreate has finished.
        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With position 1, reply list entry 1 supplies the video id, comment id, user id
                // and nick name of the target.
                if (mPosition==TYPE_REPLY_ONE) {
                    //回复一级评论
                    CommentVideoEntity.ReplyListBean relyOne = mComment.getReplyList().get(0);
                    relyComment( relyOne.getVideoId(), relyOne.getCommentId(), relyOne.getUserId(), relyOne.getNickName());
                }else if (mPosition==TYPE_REPLY_TWO) {
                    //回复二级评论
                    CommentVideoEntity.ReplyListBean relyOne = mComment.getReplyList().get(1);
                    relyComment( relyOne.getVideoId(), relyOne.getCommentId(), relyOne.getUserId(), relyOne.getNickName());
                } else {
                    relyComment( mComment.getVideoId(), mComment.getCommentId(), mComment.getUserId(),mComment.getNickName());
                }
            }
        }, 300);

    }
    /**
     * Count is shown as plain text; the icon is the filled praise image only when isPraised is
     * true.
     */
    private void setLikeData() {
        mLikeCount.setText(String.format("%s",mComment.getPraiseCount()));

        mLikeIv.setImageResource(mComment.isPraised()?R.mipmap.icon_video_comments_praise:R.mipmap.icon_video_comments_no_praise);
    }

    /**
     * Unlike the moment screen, which passes 4, this passes 3 as the first fixed argument; this
     * activity receives the result through commentResult.
     */
    private void relyComment(String videoId,String commentId,String userId,String nickName) {
        InputCommentHandler.create(this, 3, 1, videoId,mSessionId,commentId,userId,nickName, this)
                .showInputView();
    }

    /**
     * Casts must agree with the view types in delegate_comment for these ids.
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


    /**
     * onClick tells these four views apart by id.
     */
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
        // Child clicks inside rows are routed to onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the field and the bottom bar target the video comment, whatever reply was opened
        // earlier.
        if (id == R.id.item_video_comments_et || id == R.id.item_video_comments_ll_bottom_container) {
            relyComment( mComment.getVideoId(), mComment.getCommentId(), mComment.getUserId(), mComment.getNickName());
        } else if (id == R.id.item_video_comments_iv_close) {
            finish();
        } else if (id == R.id.item_video_comments_ll_praise_container) {
            // Already liked comments skip the request entirely.
            boolean praised = mComment.isPraised();
            if (!praised) {
                praise();
            }
        }
    }

    private void praise() {
        // Uses api/comment/praise with the camelCase keys sessionId, commentId and videoId, unlike
        // the moment screen's snake_case keys.
        RestClient.builder()
                .url("api/comment/praise")
                .params("sessionId",mSessionId)
                .params("commentId",mComment.getCommentId())
                .params("videoId",mComment.getVideoId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        boolean praised = mComment.isPraised();
                        // Marks the comment praised once. Starting unpraised at 7 gives 8 and
                        // praised true.
                        mComment.setPraiseCount(praised ?mComment.getPraiseCount():mComment.getPraiseCount()+1);
                        mComment.setPraised(true);
                        // Redraws the count and icon from the changed entity.
                        setLikeData();
                        // Lets the caller update its own row. The extra holds the flag after the
                        // like.
                        setResult(RESULT_CODE,new Intent().putExtra("praise",mComment.isPraised()));
                    }
                }).error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Error code and message go to LoginUntil.Logoff together with this
                        // activity.
                        LoginUntil.Logoff(CommentDetailVideoActivity.this, code, msg);
                    }
        }).build().post();
    }

    //回复评论
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_video_comments_ll_container) {
            // The row position indexes the comment's reply list, which commentResult keeps aligned
            // with the adapter's list.
            CommentVideoEntity.ReplyListBean reply = mComment.getReplyList().get(position);
            relyComment(reply.getVideoId(), reply.getCommentId(),reply.getUserId(),reply.getNickName());
        }
    }

    // 回复提交
    @Override
    public void commentResult(CommentVideoEntity.ReplyListBean VReply, CommentDynamicEntity.ReplyListBean DReply) {
        // Only the video reply is handled; the moment reply argument is ignored. Adding to both
        // lists keeps adapter positions and getReplyList indexes equal, and the count follows
        // mReplyList, so three replies plus one shows 回复(4). The RxBus event
        // "reply_video_comments_success" is posted with an empty payload.
        if (VReply!=null) {
            mComment.getReplyList().add(VReply);
            mReplyList.add(VReply);
            mCommentCount.setText(String.format("回复(%s)",mReplyList.size()));
            RxBus.get().post("reply_video_comments_success","");
            mAdapter.notifyDataSetChanged();
        }
    }
}
