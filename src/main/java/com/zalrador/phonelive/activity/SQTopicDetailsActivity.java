/*
 * Shows one topic's details with a paged comment list, and lets the user comment, like the topic
 * and follow its author. On start the views are built, the topic id is read from the intent, and
 * the details request runs; when it succeeds the header is bound and the first comment page is
 * requested through GroupPresenter, which calls back into onRefresh, onLoadMore or onErrorEvent.
 * The loaded TopicBean is kept in tBean and changed in place by the like, comment and follow
 * actions. EventBus events from other screens update the comment rows and the follow state.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.TopicCommentAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.TopicBean;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.ShareClick;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.hepler.TopicLikeHelper;
import com.zalrador.phonelive.presenter.GroupPresenter;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.date.DateUtil;
import z.ld.utils.widget.CircleImageView;
import z.ld.utils.widget.XListView;

/**
 * des:话题详情
 */
public class SQTopicDetailsActivity extends BaseActivity implements GroupPresenter.onRefreshLoadView<TopicCommentBean> {

    private View headView;
    /**
     * Intent extra keys written by launch and read back in initData.
     */
    private static final String TOPIC_ID="topicId";
    private static final String IS_SCROLL="isScroll";

    //头部
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvTime;
    private TextView mTvAttention;
    private TextView mTvTitle;
    private LinearLayout mLayoutImage;
    private ImageView mIvAc;
    private ImageView mIvZan;
    private CircleImageView mIvAvatar;
    private EditText mEdtComment;
    private TextView mTvSend;
    private TextView mTvZanCount;

    private XListView mXListView;

    private TopicLikeHelper topicLikeHelper;
    private GroupPresenter presenter;

    private  TopicCommentAdapter adapter;

    private JCVideoPlayerStandard mVideoPlay;

    private int topicId;

    private  LinearLayout mLayoutEmpty ;
    //话题对象
    private TopicBean tBean;

    /**
     * Share button in the title bar; it stays null until the first successful details load and is
     * created only once.
     */
    View rightView;

    private  int[] size;

    /**
     * Page to request next; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int pageNumber=1;

    /**
     * Page size sent with every comment request; onRefresh enables pull-to-load only when a full
     * page of 10 or more comes back.
     */
    private int pageSize=10;

    private LinearLayout mLayoutZan ;

    /**
     * Current user's id, compared with the topic author's id to hide the follow button on one's
     * own topic.
     */
    String userId="";

    private int mPosition ;

    /**
     * When true, the list is scrolled toward the comments a moment after the first comment page
     * arrives.
     */
    private boolean isScoll=false;

    /**
     * Opens the topic without scrolling down to the comments.
     */
    public static void launch(Context context, int topicId) {
        launch(context,topicId,false);
    }

    public static void launch(Context context, int topicId, boolean isScroll) {
        Intent intent = new  Intent(context, SQTopicDetailsActivity.class);
        intent.putExtra(TOPIC_ID, topicId);
        intent.putExtra(IS_SCROLL, isScroll);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("话题");
        showLoading();
        initViews();
        addTopicDetails();
        initData();
        initOnClick();
        getData();
    }

    private void initData() {
        topicId=getIntent().getIntExtra(TOPIC_ID, 0);
        isScoll=getIntent().getBooleanExtra(IS_SCROLL,false);
        adapter=new TopicCommentAdapter(getActivity());
        mXListView.setAdapter(adapter);
        topicLikeHelper=new TopicLikeHelper(getActivity());
        // userId is read once here and is not refreshed if the login state changes while the
        // screen is open.
        userId = MsXsApplication.getInstance().getUserBean().getUserId();

    }
    public void initViews() {
        // The presenter gets this activity as its view, so comment pages come back through
        // onRefresh and onLoadMore below.
        presenter=new GroupPresenter(getActivity(),this);
        mXListView= (XListView) findViewById(R.id.XListView);
        mIvZan= (ImageView) findViewById(R.id.iv_zan);
        mEdtComment= (EditText) findViewById(R.id.edt_comment);
        mTvSend= (TextView) findViewById(R.id.tv_send);
        mTvZanCount= (TextView) findViewById(R.id.tv_zan_count);
        mLayoutZan= (LinearLayout) findViewById(R.id.layout_zan);

    }

    /**
     * Inflates the topic header and adds it to the list as a non-selectable header, so it scrolls
     * along with the comments.
     */
    private void addTopicDetails(){
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_topic_details, null);
        mTvName= (TextView) headView.findViewById(R.id.tv_name);
        mTvTime= (TextView) headView.findViewById(R.id.tv_sign);
        mTvAttention=(TextView)headView.findViewById(R.id.tv_attention);
        mTvTitle= (TextView) headView.findViewById(R.id.tv_title);
        mTvContent= (TextView) headView.findViewById(R.id.tv_content);
        mIvAc= (ImageView) headView.findViewById(R.id.iv_ac);
        mIvAvatar= (CircleImageView) headView.findViewById(R.id.avatar);
        mIvAvatar.setUseDefaultStyle(false);
        mLayoutImage= (LinearLayout) headView.findViewById(R.id.layout_img);
        mLayoutEmpty= (LinearLayout) headView.findViewById(R.id.layout_empty);
        mVideoPlay= (JCVideoPlayerStandard) headView.findViewById(R.id.VideoView);
        mVideoPlay.setShowZoom(true);
        // Both ratios are zeroed; bindView later gives the player explicit square layout params
        // when a video exists.
        mVideoPlay.widthRatio=0;
        mVideoPlay.heightRatio=0;
        mTvTime.setHint("");
        mXListView.addHeaderView(headView,null,false);
    }

    private void initOnClick(){
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the topic details as well, and getData then requests
                // comment page 1 again.
                pageNumber=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request; getCommentList sends the last loaded
                // comment's date as the cursor for every page after the first.
                pageNumber++;
                getCommentList();

            }
        });

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting needs a login; otherwise the login screen opens and the text stays in
                // the field.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    String content = mEdtComment.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showErrorTip("请输入评论内容");
                    } else if (content.length() < 2) {
                        showErrorTip("评论内容至少输入2个字符");
                    } else {
                        sendComment(content);
                    }
                }
            }
        });

        mLayoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    // i is the like delta: -1 removes an existing like (hasLike == 1), +1 adds
                    // one. With likeCount 5 and no like, success sets 6 and hasLike 1.
                    final int i = tBean.getHasLike() == 1 ? -1 : 1;
                    // The button is disabled until the request succeeds or fails, which stops
                    // double taps from sending two toggles.
                    mLayoutZan.setEnabled(false);
                    topicLikeHelper.like(i, tBean.getTopicId() + "", "", new LikeCallBack() {
                        @Override
                        public void likeSuccess() {
                            int count = tBean.getLikeCount();
                            if (i == 1) {
                                setLikeStatus(true, mIvZan);
                                tBean.setLikeCount(count + 1);
                                tBean.setHasLike(1);
                                // The event is posted with type 0; this screen's own LikeEvent
                                // handler reacts only to type 1, so it does not also change a
                                // comment row.
                                LikeEvent object = new LikeEvent(true, 0);
                                object.setTopicId("" + tBean.getId());
                                EventBus.getDefault().post(object);
                            } else {
                                setLikeStatus(false, mIvZan);
                                tBean.setLikeCount(count - 1);
                                tBean.setHasLike(0);
                                LikeEvent object = new LikeEvent(false, 0);
                                object.setTopicId("" + tBean.getId());
                                EventBus.getDefault().post(object);
                            }
                            // A count of zero shows the "点赞" label instead of "0".
                            mTvZanCount.setText(tBean.getLikeCount() != 0 ? tBean.getLikeCount() + "" : "点赞");
                            mLayoutZan.setEnabled(true);
                        }

                        @Override
                        public void error() {
                            mLayoutZan.setEnabled(true);
                        }
                    });

                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getData(){
        presenter.getApi().getTopicDetails(topicId+"").subscribe(new Subscriber<TopicBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error whose message contains "删除" is treated as a deleted topic and shown
                // without retry; any other error shows a message that reloads when tapped.
                if(e.getMessage()!=null && e.getMessage().contains("删除")){
                    showEmpty("话题已删除");
                    return;
                }
                showEmpty("加载失败,点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        getData();
                    }
                });
            }

            @Override
            public void onNext(TopicBean topicBean) {
                // tBean must be set before getCommentList and bindView, since the like, share,
                // follow and comment code all read it.
                tBean=topicBean;
                // The adapter gets the total comment count from the topic, not the size of the
                // loaded page.
                adapter.setCommentSize(topicBean.getCommentCount());
                //获取评论列表
                getCommentList();
                bindView(topicBean);
                showContent();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(){
        // Cursor argument: "" on page 1, or on later pages the createDate of the adapter's last
        // item, falling back to "" when the adapter has no last item.
        presenter.getTopicComment(topicId+"","",pageNumber==1?"":adapter.lastPosition()!=null?adapter.lastPosition().getCreateDate()+"":"",pageNumber,pageSize);
    }

    private void bindView(final TopicBean bean){
        if (rightView == null) {
            // The null check keeps a refresh from adding a second share item; the shared image is
            // the video thumbnail when a video URL exists, otherwise the topic image.
            rightView = getHeadBarView().addRightItem(R.mipmap.ic_topic_share,
                    new ShareClick(getActivity(), tBean.getName(), tBean.getDescription(), TextUtils.isEmpty(tBean.getVideoUrl()) ? tBean.getImage() : tBean.getThumbnail(), tBean.getTopicId() + ""));
        }
        mTvName.setText(bean.getUserName());
        mTvTitle.setText(bean.getName());
        // Elapsed-time text is computed against the current time held in the app preferences.
        mTvTime.setText(DateUtil.getIntervalDate(bean.getCreateDate(),
                MsXsApplication.getInstance().getAppPreferences().getCurrTime()));
        Glide.with(getActivity()).load(bean.getAvatar()).into(mIvAvatar);
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineDynamicActivity.launch(getActivity(),bean.getUserId()+"");
            }
        });
        if (TextUtils.isEmpty(bean.getDescription())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(bean.getDescription());
            mTvContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            // Video topics get a square player: both sides are the first value from
            // MetricsUtils.getScreenHight minus dimen_30, centered, with dimen_10 above and
            // dimen_30 below.
            mVideoPlay.setUp(bean.getVideoUrl(), 0, "");
            Glide.with(getActivity()).load(bean.getThumbnail()).into(mVideoPlay.thumbImageView);
            int[] arr = MetricsUtils.getScreenHight(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (arr[0] - getResources().getDimension(R.dimen.dimen_30)), (int) (arr[0] - getResources().getDimension(R.dimen.dimen_30)));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.dimen_10), 0, (int) getResources().getDimension(R.dimen.dimen_30));
            mVideoPlay.setLayoutParams(layoutParams);
            mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            mVideoPlay.setVisibility(View.GONE);
        }
        // getImageSize gives how many images to add; the container is hidden when it is 0.
        int size = StringUtils.getImageSize(bean.getImage());
        if (size == 0) {
            mLayoutImage.setVisibility(View.GONE);
        } else {
            mLayoutImage.setVisibility(View.VISIBLE);
        }
        String[] image = StringUtils.getImage(bean.getImage());

        // The follow button is hidden when the topic belongs to the current user; otherwise it is
        // styled from hasAttention.
        if (userId.equals(bean.getUserId() + "")) {
            mTvAttention.setVisibility(View.GONE);
        } else {
            mTvAttention.setVisibility(View.VISIBLE);
            if (bean.getHasAttention() == 1) {
                hasAttention(mTvAttention, true);
            } else {
                hasAttention(mTvAttention, false);
            }
        }

        if (bean.getHasLike() == 1) {
            setLikeStatus(true, mIvZan);
        } else {
            setLikeStatus(false, mIvZan);
        }

        // The iv_ac icon shows only for topics of type 1.
        if (bean.getType() == 1) {
            mIvAc.setVisibility(View.VISIBLE);
        } else {
            mIvAc.setVisibility(View.GONE);
        }
        mTvZanCount.setText(tBean.getLikeCount() != 0 ? tBean.getLikeCount() + "" : "点赞");
        // A new click handler is bound on every bind, so it always holds the current tBean.
        mTvAttention.setOnClickListener(new AttentionClick(tBean, mTvAttention));
        // The container is cleared first so a refresh does not add the images a second time.
        mLayoutImage.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(getActivity());
            ViewGroup.LayoutParams LayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(LayoutParams);
            iv.setAdjustViewBounds(true);
            Glide.with(getActivity()).load(image[i]).into(iv);
            mLayoutImage.addView(iv);
            View view=new View(getActivity());
            view.setBackgroundResource(R.color.white);
            // Each image is followed by a 2-pixel white spacer that separates the stacked images.
            mLayoutImage.addView(view,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,2));
        }
    }
    /**
     * 发送评论
     * @param content
     */
    private void sendComment(String content){
        // Send stays disabled until the request returns, either way, so one tap creates one
        // comment.
        mTvSend.setEnabled(false);
        presenter.getApi().createComment(topicId+"",tBean.getCircleId()+"","",content).subscribe(new Subscriber<TopicCommentBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mTvSend.setEnabled(true);
                ToastUtils.showshort(getActivity(), e.getMessage());
            }

            @Override
            public void onNext(TopicCommentBean topicCommentBean) {
                mTvSend.setEnabled(true);
                ToastUtils.showshort(getActivity(), "评论成功");
                UserBean bean= MsXsApplication.getInstance().getUserBean();
                // The new row is assembled locally: text and ids come from the server's response,
                // author fields come from the logged-in user, and the time is the current app
                // time.
                TopicCommentBean commentBean=new TopicCommentBean();
                commentBean.setCircleId(topicCommentBean.getCircleId());
                commentBean.setContent(topicCommentBean.getContent());
                commentBean.setTopicId(topicCommentBean.getTopicId());
                commentBean.setId(topicCommentBean.getCommentId());
                commentBean.setLikeCount(0);
                commentBean.setSubCommentCount(0);
                commentBean.setAvatar(bean.getAvatar());
                commentBean.setName(bean.getName());
                commentBean.setType(bean.getType());
                commentBean.setCreateDate(MsXsApplication.getInstance().getAppPreferences().getCurrTime());
                // The topic's comment count goes up by one and is passed to the adapter, which
                // keeps it in step with the header count.
                int size = tBean.getCommentCount() + 1;
                tBean.setCommentCount(size);
                if (adapter.getList() != null) {
                    // The new comment goes to the top of an existing list; with no list yet, a
                    // one-item list is set instead.
                    adapter.getList().add(0, commentBean);
                    adapter.setCommentSize(size);
                    adapter.notifyDataSetChanged();
                } else {
                    ArrayList<TopicCommentBean> list = new ArrayList<>();
                    list.add(commentBean);
                    adapter.setCommentSize(size);
                    adapter.setList(list);
                }
                mEdtComment.setText("");
                // Other screens are told about the new comment, and the empty placeholder is
                // hidden because the list now has at least one row.
                TopicCommentEvent event = new TopicCommentEvent(true);
                event.setBean(commentBean);
                EventBus.getDefault().post(event);
                showListEmptyView(false);
            }
        });
    }

    @Override
    public void onRefresh(ArrayList<TopicCommentBean> list) {
        // For the first page: a non-empty result replaces the adapter's list, and an empty one
        // shows the placeholder in the header.
        if (list.size() > 0) {
            showListEmptyView(false);
            adapter.setList(list);
            if(isScoll){
                // After 2 seconds the list jumps to position 2; the null check guards against the
                // view having been released in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mXListView!=null){
                            mXListView.setSelection(2);
                        }
                    }
                }, 2000);
            }
            // More pages are offered only when this page came back full (10 or more rows with
            // pageSize 10).
            if (list.size() > 9) {
                mXListView.setPullLoadEnable(true);
            }
        }else {
            showListEmptyView(true);
        }
        // The refresh indicator is stopped whether or not comments came back.
        mXListView.stopRefresh();
    }

    /**
     * Toggles the "no comments" layout inside the header view.
     */
    private void showListEmptyView(boolean t) {
        if (t) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(ArrayList<TopicCommentBean> list) {
        // A non-empty page is appended; an empty page turns off pull-to-load because there is
        // nothing more to fetch.
        if (list.size() > 0) {
            adapter.addList(list);
            mXListView.setPullLoadEnable(true);
        } else {
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int t) {

    }

    @Override
    public void onErrorEvent(String string) {
        // Ends the list's refresh and load-more state when a comment request fails.
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to Umeng's share API so share flows that were started from the share
        // button can finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A reply from another screen replaces the comment row at the adapter's stored position with
     * the updated bean.
     */
    public void onEventMainThread(TopicReplyEvent object) {
        if(object.isReply()){
            TopicCommentBean commentBean=object.getBean();
            adapter.setCommentSize(tBean.getCommentCount()+1);
            adapter.getList().set(adapter.getmPosition(),commentBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 events are comment likes: the row at the adapter's stored position gets hasLike and a
     * count one higher or one lower.
     */
    public void onEventMainThread(LikeEvent object){
        if(object.getType()==1){
            TopicCommentBean commentBean=adapter.getList().get(adapter.getmPosition());
            int likeCount=commentBean.getLikeCount();
            if(object.isLike()){
                commentBean.setHasLike(1);
                commentBean.setLikeCount(likeCount+1);
            }else {
                commentBean.setHasLike(0);
                commentBean.setLikeCount(likeCount-1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示关注状态
     * @param textView
     * @param isAttention
     */
    private void hasAttention(TextView textView, boolean isAttention){
        if(isAttention){
            textView.setTextColor(getActivity().getResources().getColor(R.color.app_text_color_q));
            textView.setBackgroundResource(R.drawable.shape_sq_attention_p);
            textView.setText("已关注");
            Drawable drawable= getActivity().getResources().getDrawable(R.mipmap.ic_sq_attention_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setPadding((int)(getActivity().getResources().getDimension(R.dimen.dimen_5)),0,0,0);
        }else {
            textView.setTextColor(getActivity().getResources().getColor(R.color.app_text_color_b));
            textView.setBackgroundResource(R.drawable.shape_sq_attention_n);
            textView.setText("关 注");
            Drawable drawable= getActivity().getResources().getDrawable(R.mipmap.ic_sq_attention_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setPadding((int)(getActivity().getResources().getDimension(R.dimen.dimen_10)),0,0,0);
        }
    }

    /**
     * 点赞状态
     * @param isLike
     * @param imageView
     */
    private void setLikeStatus(boolean isLike,ImageView imageView){
        if (isLike) {
            imageView.setImageResource(R.mipmap.ic_sq_zan_p);

        } else {
            imageView.setImageResource(R.mipmap.ic_sq_zan_n);
        }
    }

    /**
     * 关注
     */
    private class AttentionClick implements View.OnClickListener {
        /**
         * Same TopicBean instance as tBean, so the hasAttention value changed here is the one the
         * rest of the activity reads.
         */
        private TopicBean TopicBean;
        private TextView mTvAttention;
        /**
         * The unfollow confirmation dialog is built on the first unfollow tap and then reused.
         */
        private AlertDialog dialog;
        private DialogHelper helper;
        private UserInfoPresenter presenter=new UserInfoPresenter(getActivity(),null);

        public AttentionClick(TopicBean TopicBean,TextView textView) {
            this.TopicBean = TopicBean;
            this.mTvAttention=textView;
            helper=new DialogHelper(getActivity());
        }

        @Override
        public void onClick(View v) {
            if (!MsXsApplication.getInstance().isLogin()) {
                UserLoginActivity.launch(getActivity());
            } else {
                // hasAttention 0 means not followed, so this follows directly; any other value
                // asks for confirmation before unfollowing.
                if (TopicBean.getHasAttention() == 0) {
                    // Disabled while the follow request runs and enabled again on success or
                    // error.
                    mTvAttention.setEnabled(false);
                    presenter.getUserApi().addAttention(userId,TopicBean.getUserId()+"").subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mTvAttention.setEnabled(true);
                        }

                        @Override
                        public void onNext(String s) {
                            TopicBean.setHasAttention(1);
                            mTvAttention.setEnabled(true);
                            EventBus.getDefault()
                                    .post(new AttentionEvent(true).setType(1)
                                            .setUserId(TopicBean.getUserId() + ""));
                        }
                    });
                } else {
                    if(dialog==null){
                      dialog=  helper.OutAttentionDialog(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.getUserApi().deleteAttention(userId,TopicBean.getUserId()+"").subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        TopicBean.setHasAttention(0);
                                        // Unfollow also posts with success true; type 0 makes the
                                        // handler below set hasAttention to 0 and restyle the
                                        // button.
                                        EventBus.getDefault()
                                                .post(new AttentionEvent(true).setType(0).setUserId(TopicBean.getUserId() + ""));
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                        dialog.show();
                    }
                }
            }
    }

    public void onEventMainThread(AttentionEvent object) {
        // Only events for this topic's author apply; the event's type (1 followed, 0 not) is
        // copied into hasAttention, so follows made on other screens also show here.
        if (object.isSuccess() && object.getUserId().equals(tBean.getUserId() + "")) {
            tBean.setHasAttention(object.getType());
            if (object.getType() == 1) {
                hasAttention(mTvAttention, true);
            } else {
                hasAttention(mTvAttention, false);
            }
        }
    }

    @Override
    protected void onPause() {
        // Any playing video is stopped when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        // The player gets the back press first; when backPress returns true the press is consumed
        // and the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
