/*
 * Shows a video's comments as a sheet over a mirrored blurred backdrop, with two horizontal
 * recommendation strips and an empty-comment placeholder added as list headers. launch copies the
 * blurred bitmap into a static field, and onInitialize then creates the presenters, finds the
 * views and calls initData. initData reads the intent extras, requests the first comment page,
 * binds the title and backdrop and builds the list; building each strip's header starts that
 * strip's own request. Comment pages are tracked by pageNumber: refresh resets it, load-more
 * advances it and a failed later page rolls it back. Sent comments are put at the top of the list
 * and announced with an EventBus CommentEvent, and dragging down at the list top, tapping the
 * title or pressing back closes the sheet.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CommentAdapter;
import com.zalrador.phonelive.adapter.VideoDetailsRecommendAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CommentBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.CommentEvent;
import com.zalrador.phonelive.hepler.DecorateHelper;
import com.zalrador.phonelive.presenter.CollectionPresenter;
import com.zalrador.phonelive.presenter.VideoPresenter;
import com.zalrador.phonelive.widget.InputView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.XListView;

public class VideoDetailsDialogActivity extends BaseActivity {
    private XListView mDetailsListView;
    private CommentAdapter commentAdapter;
    private ImageView mIvDialogInvert;
    private TextView mTvTitle;
    private LinearLayout mLayoutCommentEmpty;
    private InputView mInputView;
    private VideoBean videoBean;
    /**
     * Static, so the backdrop survives from launch to bindView; it is copied from
     * VideoDetailsActivity.blurBmp, not from the bitmap argument.
     */
    private static Bitmap blurBmp;
    private LinearLayout mLayoutVideoTitle;
    /**
     * When true, the list jumps past its header rows to the comments once the first page arrives.
     */
    private boolean isScroll = false;
    private View LabelRecommendHeadView;
    private VideoPresenter presenter;
    private VideoDetailsRecommendAdapter recommendAdapter;
    private VideoDetailsRecommendAdapter labelRecommendAdapter;
    private View RecommendHeadView;
    private View commentEmpty;
    private CollectionPresenter collectionPresenter;
    private int mFirstVisibleItem;
    /**
     * Touch coordinates for the drag-to-close gesture, plus the 1-based comment page and its size,
     * both sent to the API as strings.
     */
    private int startY, moveY, startX, moveX, pageNumber = 1, pageSize = 10;
    /**
     * The bitmap argument only decides whether the sheet opens at all: with null nothing starts.
     */
    public static void launch(Context context, VideoBean videoBean, boolean isScroll, Bitmap bitmap) {
        if (bitmap != null) {
            Intent intent = new Intent(context, VideoDetailsDialogActivity.class);
            Bundle bundle = new Bundle();
            VideoDetailsActivity activity = (VideoDetailsActivity) context;
            blurBmp = VideoDetailsActivity.blurBmp;
            intent.putExtra("bean", videoBean);
            intent.putExtra("isScroll", isScroll);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.gear_activity_bottom_in, 0);
        }
    }

    public static void launch(Context context, VideoBean videoBean, Bitmap bitmap) {
        launch(context, videoBean, false, bitmap);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_video_details;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        getHeadBarView().setVisibility(View.GONE);
        mTopLine.setVisibility(View.GONE);
        // Both presenters get a null view callback; here they only supply the API objects that the
        // requests subscribe to.
        presenter = new VideoPresenter(getActivity(), null);
        collectionPresenter = new CollectionPresenter(getActivity(), null);
        initView();
        initData();
    }

    private void initData() {
        videoBean = (VideoBean) getIntent().getSerializableExtra("bean");
        // The bean must be read before bindView and initDetailsDialog, since both use its title
        // and labels.
        isScroll = getIntent().getBooleanExtra("isScroll", false);
        pageNumber = 1;
        getCommentList();
        bindView();
        initDetailsDialog();
    }

    private void initView() {
        mDetailsListView = (XListView) findViewById(R.id.XListView);
        mIvDialogInvert = (ImageView) findViewById(R.id.dialog_iv_bg_invert);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mInputView = (InputView) findViewById(R.id.inputView);
        mLayoutVideoTitle = (LinearLayout) findViewById(R.id.layout_title);
    }

    /**
     * Inflates the placeholder and keeps a handle to its root so that comment responses can show
     * or hide it; it starts hidden.
     */
    private View getEmptyView() {
        commentEmpty = DecorateHelper.addCommentEmptyView(getActivity());
        mLayoutCommentEmpty = (LinearLayout) commentEmpty.findViewById(R.id.layout_root);
        mLayoutCommentEmpty.setVisibility(View.GONE);
        return commentEmpty;
    }

    private void bindView() {
        if (blurBmp != null) {
            mIvDialogInvert.setImageBitmap(blurBmp);
            // A vertical scale of -1 flips the blurred image upside down, giving a reflected
            // backdrop.
            mIvDialogInvert.setScaleY(-1);
        }
        mTvTitle.setText(videoBean.getTitle());
        // Caps a comment at 140 characters.
        mInputView.setLength(140);
    }

    private void initDetailsDialog() {
        commentAdapter = new CommentAdapter(getActivity());
        commentAdapter.setList(new ArrayList<CommentBean>());
        mDetailsListView.setPullRefreshEnable(false);
        mDetailsListView.setAdapter(commentAdapter);
        // Headers appear in the order added: label strip, general strip, then the empty
        // placeholder just above the comments. The null checks keep each header from being added
        // twice.
        if (LabelRecommendHeadView == null) {
            mDetailsListView.addHeaderView(addLabelRecommendHeadView(), null, false);
            // Both strips stay hidden until the first comment page answers, so the sheet shows
            // strips and comments together.
            LabelRecommendHeadView.setVisibility(View.GONE);
        }
        if (RecommendHeadView == null) {
            mDetailsListView.addHeaderView(addRecommendHeadView(), null, false);
            RecommendHeadView.setVisibility(View.GONE);
        }
        if (commentEmpty == null) {
            mDetailsListView.addHeaderView(getEmptyView(), null, false);
        }
        mDetailsListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Starts again from page 1; onNext then replaces the adapter list instead of
                // appending to it.
                pageNumber = 1;
                getCommentList();
            }

            @Override
            public void onLoadMore() {
                // Load-more is switched off before the request so a second trigger cannot bump
                // pageNumber twice. It is switched back on when a later page brings comments or
                // fails.
                mDetailsListView.setPullLoadEnable(false);
                pageNumber++;
                getCommentList();
            }
        });
        initOnClick();
    }

    private void initOnClick() {
        mLayoutVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        mDetailsListView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The drag-to-close check relies on it being 0 when the list is at its top.
                mFirstVisibleItem = firstVisibleItem;
            }
        });

        mDetailsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and MOVE are tracked; startX/startY hold the press point for later
                // MOVE events.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = (int) event.getY();
                        startX = (int) event.getX();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        moveY = (int) event.getY();
                        moveX = (int) event.getX();
                        int Y = moveY - startY;
                        int X = Math.abs(moveX - startX);
                        // Example: press at (100,300) and move to (150,550), giving Y=250 and
                        // X=50; the drag is mostly vertical and longer than 200 px, so the sheet
                        // closes. A move of 150 px or an upward drag does not.
                        if (mFirstVisibleItem == 0) {
                            if (X < Y && Y > 200) {
                                //列表在顶部时向下拖动则关闭
                                exit();
                            }
                        }
                        break;
                }
                // Returning false lets the list still scroll and handle the same events.
                return false;
            }
        });

        //输入框发送回调
        mInputView.setInput(new InputView.Input() {
            @Override
            public void onSend(String text) {
                // Guests are sent to login, and users with an empty name to the naming screen; the
                // text is posted only when both checks pass.
                if (MsXsApplication.getInstance().isLogin()) {
                    if (TextUtils.isEmpty(MsXsApplication.getInstance().getUserBean().getName())) {
                        UserAddNameActivity.launch(getActivity());
                    } else {
                        // The input stays disabled until addComment's response re-enables it, so
                        // one comment cannot be sent twice while pending.
                        mInputView.setEnabled(false);
                        addComment(videoBean.getTitle(), text);
                    }
                } else {
                    UserLoginActivity.launch(getActivity());
                }
            }
        });
    }

    /**
     * Every close path goes through here so the sheet always slides out downward.
     */
    public void exit() {
        finish();
        overridePendingTransition(0, R.anim.gear_activity_bottom_out);
    }

    private View addLabelRecommendHeadView() {
        // Inflated without a parent because the list adds it as a header.
        LabelRecommendHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recycleview, null);
        LinearLayout mLayoutLableTitle = (LinearLayout) LabelRecommendHeadView.findViewById(R.id.layout_more);
        TextView mTvLabelTitle = (TextView) LabelRecommendHeadView.findViewById(R.id.tv_label_title);
        // Title is the video's labels followed by a fixed suffix.
        mTvLabelTitle.setText(videoBean.getLabels() + "相关视频");
        RecyclerView mLabelRv = (RecyclerView) LabelRecommendHeadView.findViewById(R.id.rv);
        labelRecommendAdapter = new VideoDetailsRecommendAdapter(getActivity());
        labelRecommendAdapter.setListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Position indexes the adapter list directly; a null entry is ignored instead of
                // opening a details screen.
                VideoBean bean = labelRecommendAdapter.getList().get(position);
                if (bean != null) {
                    VideoDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLabelRv.setLayoutManager(layoutManager);
        // Orientation is set after the manager is attached; it is still applied, because the
        // manager lays out only after this.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLabelRv.setAdapter(labelRecommendAdapter);
        mLabelRv.setItemAnimator(new DefaultItemAnimator());
        // The request starts while the header is built, so the strip fills on its own whenever it
        // answers.
        getLabelRecommendList();
        mLayoutLableTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label id of "13" opens PayTeachActivity; other ids open the label list,
                // passing the id and label names.
                if (videoBean.getLabelId().equals("13")) {
                    PayTeachActivity.launch(getActivity(), 13);
                } else {
                    FindLabelListActivity.launch(getActivity(), videoBean.getLabelId(), videoBean.getLabels());
                }
            }
        });
        return LabelRecommendHeadView;
    }

    private View addRecommendHeadView() {
        RecommendHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recycleview, null);
        LinearLayout mLayoutRecommendTitle = (LinearLayout) RecommendHeadView.findViewById(
                R.id.layout_more);
        TextView mTvLabelTitle = (TextView) RecommendHeadView.findViewById(R.id.tv_label_title);
        mTvLabelTitle.setText("推荐相关视频");
        RecyclerView mRecommendRv = (RecyclerView) RecommendHeadView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendRv.setLayoutManager(layoutManager);
        mRecommendRv.setItemAnimator(new DefaultItemAnimator());
        recommendAdapter = new VideoDetailsRecommendAdapter(getActivity());
        recommendAdapter.setListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                VideoDetailsActivity.launch(getActivity(), recommendAdapter.getList().get(position).getId());
            }
        });
        mRecommendRv.setAdapter(recommendAdapter);
        // Fills the general strip independently of the comment list; an empty or failed response
        // leaves the adapter empty.
        getRecommendList();
        mLayoutRecommendTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListActivity.launch(getActivity());
            }
        });
        return RecommendHeadView;
    }

    private void getLabelRecommendList() {
        Observable observable;
        // The same "13" label id picks the teaching list API with a fixed first page of 10, and
        // other labels get videos like this one.
        if (videoBean.getLabelId().equals("13")) {
            observable = presenter.getVideoApi().getTeachList(videoBean.getLabelId(), "1", "10");
        } else {
            observable = presenter.getVideoApi().getVideoLikeList("" + videoBean.getId(), videoBean.getLabelId());
        }
        observable.subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseListBean<VideoBean> response) {
                // An empty result leaves the strip's adapter as it was, so a later empty reply
                // does not wipe earlier items.
                if (response.getList().size() > 0) {
                    labelRecommendAdapter.setList(response.getList());
                }
            }
        });
    }

    private void getRecommendList() {
        collectionPresenter.getApi().getVideoRecommendList().subscribe(new Subscriber<ArrayList<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<VideoBean> videoBeen) {
                if (videoBeen.size() != 0) {
                    recommendAdapter.setList(videoBeen);
                }
            }
        });
    }

    private void getCommentList() {
        // Guards against a call before initData has read the bean.
        if (videoBean != null && presenter != null) {
            presenter.getVideoApi().getVideoCommentList(
                    "" + videoBean.getId(), "", "" + pageNumber, "" + pageSize)
                    .subscribe(new Subscriber<BaseListBean<CommentBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stops the list's loading indicators. A failed later page undoes the
                            // increment made in onLoadMore and turns load-more back on so the user
                            // can retry; a failed first page changes nothing else.
                            mDetailsListView.stopViews();
                            if (pageNumber > 1) {
                                pageNumber--;
                                mDetailsListView.setPullLoadEnable(true);
                            }
                        }

                        @Override
                        public void onNext(BaseListBean<CommentBean> commentBeanBaseListBean) {
                            mDetailsListView.stopViews();
                            if (pageNumber == 1) {
                                // The first-page size decides paging: 0 shows the placeholder and
                                // returns early, 9 or 10 turns load-more on, and any other count
                                // (for example 5) treats the page as the last.
                                switch (commentBeanBaseListBean.getList().size()) {
                                    case 0:
                                        mLayoutCommentEmpty.setVisibility(View.VISIBLE);
                                        mDetailsListView.setPullLoadEnable(false);
                                        if (isScroll) {
                                            // Position 4 counts header rows, so adding or removing
                                            // a header changes where this jump lands.
                                            mDetailsListView.setSelectionFromTop(4, 0);
                                        }

                                        LabelRecommendHeadView.setVisibility(View.VISIBLE);
                                        RecommendHeadView.setVisibility(View.VISIBLE);
                                        return;
                                    case 10:
                                    case 9:
                                        mDetailsListView.setPullLoadEnable(true);
                                        break;
                                    default:
                                        mDetailsListView.setPullLoadEnable(false);
                                        break;
                                }
                                mLayoutCommentEmpty.setVisibility(View.GONE);
                                // A first page replaces the whole list, which also drops comments
                                // added locally since the last load.
                                commentAdapter.setList(commentBeanBaseListBean.getList());
                                LabelRecommendHeadView.setVisibility(View.VISIBLE);
                                RecommendHeadView.setVisibility(View.VISIBLE);
                                if (isScroll) {
                                    mDetailsListView.setSelectionFromTop(4, 0);
                                }
                            } else {
                                // Later pages are appended. An empty one leaves load-more off,
                                // since onLoadMore disabled it, and shows an end-of-list toast.
                                if (commentBeanBaseListBean.getList().size() != 0) {
                                    commentAdapter.addList(commentBeanBaseListBean.getList());
                                    mDetailsListView.setPullLoadEnable(true);
                                } else {
                                    ToastUtils.showshort(getActivity(), "已经是最后了");
                                }
                            }
                        }
                    });
        }
    }

    private void addComment(String title, String comments) {
        presenter.getVideoApi().addVideoComment("" + videoBean.getId(), title, comments)
                .subscribe(new Subscriber<CommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enables input after a failure so the same text can be sent again; the
                        // server's message is shown as a toast.
                        mInputView.setEnabled(true);
                        ToastUtils.showCenter(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(CommentBean bean) {
                        ToastUtils.showCenter(getActivity(), "评论成功");
                        mInputView.clear();
                        mInputView.setEnabled(true);
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0); //强制隐藏键盘
                        // Hides the placeholder only when this is the first comment in the list.
                        if (commentAdapter.getList().size() == 0) {
                            mLayoutCommentEmpty.setVisibility(View.GONE);
                        }
                        // The new comment is put at the top without reloading, so the server's
                        // paging offsets shift by one until the next refresh.
                        commentAdapter.getList().add(0, bean);
                        commentAdapter.notifyDataSetChanged();
                        mDetailsListView.setSelectionFromTop(4, 0);
                        // The event carries the number of comments now loaded in the adapter, not
                        // a server total.
                        EventBus.getDefault().post(new CommentEvent(commentAdapter.getList().size()));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit() so it uses the same slide-out animation as the other close
        // paths.
        exit();
    }
}
