/*
 * Runs the video detail screen for one album. Given a starting video, it fetches the album's video
 * list, picks the checked video and builds a comment list whose header holds the title, author,
 * expandable intro and a horizontal strip of the album's videos. Playback goes through a
 * VideoHandler. A tap on a strip item goes through onItemChildClick to changeVideoPlay, which
 * moves the tag markers, restarts playback, tells the IVideoPlayCallback and reloads comments; if
 * the intro is expanded, the switch waits until onExpandStateChanged reports a collapse. show must
 * run first, since most methods read mAlbumAllVideoData, mCheckVideoEntity, mViewHolder and
 * mHeadAdapter, which the album load fills; signed-in requests then rewrite the bought flags, coin
 * balance and collected ids.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import drarilix.ycj.videolibrary.video.GestureVideoPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.view.ExpandableTextView;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.comment.activity.CommentDetailVideoActivity;
import com.zalrador.phonelive.magicmm.comment.adapter.CommentVideoListAdapter;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.pay.entity.AccountMBEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.IVideoPlayCallback;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;
import com.zalrador.phonelive.magicmm.video.adapter.VideoAlbumAdapter;
import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;
import com.zalrador.phonelive.magicmm.video.entity.CollectionEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the click listener for the comment and album adapters, the load-more listener of the
 * comment list and the expand listener of the intro text. It also has methods subscribed to RxBus
 * tags for comment replies and purchases.
 */
public class VideoActivityOperationHandler implements
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener,
        ExpandableTextView.OnExpandStateChangeListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Also cast to VideoActivity when opening comment details, so it has to be that activity for
     * that path to work.
     */
    private final Context CONTEXT;
    private final RecyclerView RECYCLERVIEW;
    /**
     * Bottom icon that switches between the liked and not-liked images; checkCollections returns
     * -1 whenever it is null.
     */
    private final AppCompatImageView COLLECTION;
    private final GestureVideoPlayer MANAGER;
    private final VideoPlayerView VIDEOPLAYERVIEW;
    private final ProgressBar PROGRESSBAR;
    private final IVideoPlayCallback VIDEO_PLAY_CALLBACK;
    /**
     * Holds "" rather than null when no session was given; the purchase handler does nothing while
     * it is empty.
     */
    private String mSessionId;
    private VideoEntity mInitVideoEntity;
    /**
     * This field and the seven below are copied from the checked video by setVideoMsg and passed
     * on to startVideo and the server requests.
     */
    private String mVideoUrl;
    private String mVideoTitle;
    private String mVideoContent;
    private String mVideoImageUrl;
    private String mVideoShareUrl;
    private int mVideoLimitTime;
    private String mVideoId;
    private String mAlbumId;
    /**
     * Counts expand-state changes since the last video switch; changeVideoPlay resets it to 0, and
     * a tap is ignored only while it equals 1 and an animation is running.
     */
    private int count;
    private VideoHandler mVideoHandler;
    /**
     * The entity currently shown and played; it is always the item at mCheckPosition once
     * updateVideoData has run.
     */
    private VideoEntity mCheckVideoEntity;
    private int mCheckPosition;
    /**
     * Last comment page requested; it is incremented before each request and decremented again on
     * failure, so a retry asks for the same page.
     */
    private int mPageNo;
    private boolean mAnimating;
    private List<VideoEntity> mAlbumAllVideoData;
    private List<CommentVideoEntity> mCommentData = new ArrayList<>();
    private BaseQuickAdapter mMainAdapter = new CommentVideoListAdapter();
    private HeadViewHolder mViewHolder;
    private boolean mIsFirst = true;
    /**
     * Set when a tap has chosen a new video while the intro is expanded; the switch then waits for
     * the collapse callback.
     */
    private boolean mIsClickChangeVideo;
    private boolean mIsExpanded;
    /**
     * Target position of a pending switch, read when the collapse callback fires.
     */
    private int mTempPosition;
    private AlbumEntity mAlbumEntity;
    /**
     * Video ids the user has collected, filled by splitting a comma-separated server string and
     * updated locally on each toggle.
     */
    private final List<String> mCollections = new ArrayList<>();
    private LinearLayoutManager mRvManager;
    private BaseQuickAdapter mHeadAdapter;
    /**
     * True when no collection request is running; it blocks a second toggle request until the
     * first one has returned in any way.
     */
    private boolean mIsCollectionEnd = true;

    private VideoActivityOperationHandler(Context context, VideoEntity data,
                                          RecyclerView rv,
                                          AppCompatImageView collection,
                                          GestureVideoPlayer manager,
                                          VideoPlayerView videoPlayerView,
                                          ProgressBar progressBar,
                                          IVideoPlayCallback videoPlayCallback) {
        this.CONTEXT = context;
        this.mInitVideoEntity = data;
        this.RECYCLERVIEW = rv;
        this.COLLECTION = collection;
        this.MANAGER = manager;
        this.VIDEOPLAYERVIEW = videoPlayerView;
        this.PROGRESSBAR = progressBar;
        this.VIDEO_PLAY_CALLBACK = videoPlayCallback;
        // One VideoHandler is made per instance; it receives the album entity later through
        // setDailyEntity once the album loads.
        mVideoHandler = VideoHandler.create(CONTEXT, MANAGER, VIDEOPLAYERVIEW, PROGRESSBAR);
    }

    public static VideoActivityOperationHandler create(Context context,
                                                       VideoEntity data,
                                                       RecyclerView rv,
                                                       AppCompatImageView collection,
                                                       GestureVideoPlayer exoPlayerManager,
                                                       VideoPlayerView videoPlayerView,
                                                       ProgressBar progressBar,
                                                       IVideoPlayCallback videoPlayCallback) {
        return new VideoActivityOperationHandler(context,
                data, rv, collection, exoPlayerManager, videoPlayerView, progressBar, videoPlayCallback);
    }

    /**
     * Entry point. An empty session id becomes "", and nothing is requested when there is no
     * initial video or it has no album id.
     */
    public void show(String sessionId) {
        if (mInitVideoEntity != null) {
            if (TextUtils.isEmpty(sessionId)) {
                mSessionId = "";
            } else {
                mSessionId = sessionId;
            }
            String albumId = mInitVideoEntity.getAlbumId();
            if (!TextUtils.isEmpty(albumId)) {
                requestAlbumAllVideo(albumId, mSessionId);
            }
        }
    }

    /**
     * Posts the album id and session. Only a success code with at least one AlbumEntity leads to
     * convertData and then setViewData; server errors go to LoginUntil.Logoff with their code and
     * message.
     */
    private void requestAlbumAllVideo(String albumId, String sessionId) {
        Log.e("DevLog", "requestAlbumAllVideo: " + albumId);
        RestClient.builder()
                .url("api/video/list/data")
                .params("albumId", albumId)
                .params("sessionId", sessionId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<AlbumEntity> video = JSON.
                                parseObject(response, new TypeReference<MmEntity<AlbumEntity>>() {
                                });
                        if (video.getCode() == IResultCode.SUCCESS) {
                            if (video.getData() != null && video.getData().size() > 0) {
                                convertData(video);
                                setViewData();
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    private void convertData(MmEntity<AlbumEntity> video) {
        // Only the first AlbumEntity of the response is used; its list becomes the album's video
        // data.
        mAlbumEntity = video.getData().get(0);
        mVideoHandler.setDailyEntity(mAlbumEntity);
        mAlbumAllVideoData = mAlbumEntity.getList();

    }

    /**
     * The steps are ordered so each reads what the one before wrote. Buy flags are applied before
     * isBuy is read, initCheckVideo sets mCheckVideoEntity before the header is built from it, and
     * the strip adapter exists before updateVideoData notifies it. Calling updateVideoData with
     * the unchanged position retags the same item, so it ends as 1, bumps its look count and fills
     * the fields startVideo needs.
     */
    private void setViewData() {
        if (mAlbumAllVideoData.size() > 0) {
            VIDEO_PLAY_CALLBACK.allVideoDataCallback(mAlbumEntity);
            converterCollections(mAlbumEntity.getCollectionArray());
            converterBuyRecord();
            initCheckVideo();
            initRecyclerView();
            setCurVideo(mCheckPosition);
            updateVideoData(mCheckPosition);
            boolean isBuy = mAlbumAllVideoData.get(mCheckPosition).isBuy();
            startVideo(isBuy);
            // Account balance, bought videos and collections are fetched only for a signed-in
            // user.
            if (AccountManager.isSignIn()) {
                requestAccountMB();
                requestBoughtVideo();
                requestCollections();
            }
        }
    }

    private void initRecyclerView() {
        mRvManager = new LinearLayoutManager(CONTEXT);
        RECYCLERVIEW.setLayoutManager(mRvManager);
        RECYCLERVIEW.setHasFixedSize(true);
        // The header goes in before the adapter is attached, so comment item positions sit one
        // above the comment indices.
        mMainAdapter.addHeaderView(initHeadView());
        mMainAdapter.setOnItemChildClickListener(this);
        RECYCLERVIEW.setAdapter(mMainAdapter);
    }

    @Subscribe(
            tags = {
                    @Tag("reply_video_comments_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void reply_comments_success(String msg) {
        // Runs on the main thread, since the reload touches the list. Bumps the local count so the
        // label refreshed by the reload shows the new comment.
        mCheckVideoEntity.setCommentCount(mCheckVideoEntity.getCommentCount() + 1);
        initRequestComments();
    }

    @Subscribe(
            tags = {
                    @Tag("VIDEO_BOUGHT_SUCCESS")
            },
            thread = EventThread.IO
    )
    public void video_bought_success(String msg) {
        if (!TextUtils.isEmpty(mSessionId)) {
            Magic.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateHeadRecyclerView();
                    // Fetches balance, bought videos, collections and comments again, so the new
                    // purchase shows in the strip and in playback.
                    signInSuccessUpdateData(mSessionId);
                    restartVideo();
                    RxBus.get().post("charge_success", "");
                }
            }, 500);
        }
    }

    /**
     * Inflates with the list's parent only for layout params; passing false leaves attaching to
     * the adapter as a header.
     */
    private View initHeadView() {
        View view = LayoutInflater.from(CONTEXT).inflate(R.layout.head_video_recycler, (ViewGroup)
                RECYCLERVIEW.getParent(), false);
        setHeadData(view, mCheckVideoEntity);
        setTvExpandData(mCheckVideoEntity);
        initHeadRecyclerView(view, mAlbumAllVideoData);
        return view;
    }

    /**
     * Gets the new intro text on every video change, while the rest of the header is refreshed
     * separately by setHeadData.
     */
    private void setTvExpandData(VideoEntity daily) {
        mViewHolder.tvExpandable.setText(daily.getVideoIntr());
    }

    /**
     * The holder is built only on the first call, so the author name, avatar and expand wiring are
     * set once. Later calls, such as the one in changeVideoPlay, pass a null view and only refresh
     * the title, level, play count and like count.
     */
    private void setHeadData(View view, VideoEntity daily) {
        if (mViewHolder == null) {
            mViewHolder = new HeadViewHolder(view);
            mViewHolder.tvMasterName.setText(daily.getMasterName());
            Glide.with(CONTEXT)
                    .load(daily.getMasterImg())
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into(mViewHolder.ivHead);
            mViewHolder.tvExpandable.setSwitch(mViewHolder.ivExpand);
            mViewHolder.tvExpandable.setOnExpandStateChangeListener(this);
        }
        mViewHolder.tvTitle.setText(daily.getVideoTitle());
        String levelName = daily.getLevelName();
        // A null or empty level name is replaced by a fixed default label.
        if (levelName == null || "".equals(levelName)) {
            levelName = "初级";
        }
        mViewHolder.tvClassify.setText(levelName);
        mViewHolder.tvPlayCount.setText(String.format("%s", daily.getLookCount()));
        int collectionCount = daily.getCollectionCount();
        // A negative collection count is shown as 0.
        if (collectionCount < 0) {
            collectionCount = 0;
        }
        mViewHolder.tvLikeCount.setText(String.format("%s", collectionCount));
    }

    private void initHeadRecyclerView(View view, List<VideoEntity> headData) {
        final RecyclerView recyclerView = view.findViewById(R.id.head_video_rv_album);
        // The strip adapter shares the album list object, so tag and buy flag changes made on that
        // list show after a notify.
        mHeadAdapter = new VideoAlbumAdapter(headData);
        mHeadAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CONTEXT);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mHeadAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets a 66 px gap on its right, and only the first item gets an extra
                // left margin of 17 dp converted to pixels.
                outRect.right = 66;
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = DimenUtil.dip2px(17);
                }
            }
        });
        // Waits 500 ms so the strip has laid out before scrolling to the checked video;
        // mCheckPosition is read when the runnable runs, not when it is posted.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(mCheckPosition);
            }
        }, 500);
    }

    /**
     * Finds the starting video in the album and tags items: 1 for the checked one and 2 for the
     * others. For example, with ids [a, b, c] and a starting id of b, the tags become 2, 1, 2 and
     * mCheckPosition becomes 1. If ids repeat, each match gets tag 1 and the last one becomes the
     * checked position.
     */
    private void initCheckVideo() {
        String videoId = mInitVideoEntity.getVideoId();
        if (mAlbumAllVideoData != null && mAlbumAllVideoData.size() > 0) {
            if (!TextUtils.isEmpty(videoId)) {
                for (int i = 0; i < mAlbumAllVideoData.size(); i++) {
                    VideoEntity daily = mAlbumAllVideoData.get(i);
                    if (videoId.equals(daily.getVideoId())) {
                        mCheckPosition = i;
                        setCurVideo(mCheckPosition);
                        daily.setTag(1);
                    } else {
                        daily.setTag(2);
                    }
                }
            } else {
                // Without a starting id, the first video is checked and only it is tagged; the
                // other items keep the tags they arrived with.
                mCheckPosition = 0;
                setCurVideo(mCheckPosition);
                mAlbumAllVideoData.get(0).setTag(1);
            }
            VIDEO_PLAY_CALLBACK.videoPlay(mCheckVideoEntity.getVideoId(), mCheckPosition);
            setCollectionShow();
            initRequestComments();
        }
    }

    /**
     * Caches the fields startVideo hands to the VideoHandler. getShare() must not be null here,
     * since its share url is read at once.
     */
    private void setVideoMsg(VideoEntity videoEntity) {
        mVideoUrl = videoEntity.getVideoUrl();
        mVideoTitle = videoEntity.getVideoTitle();
        mVideoContent = videoEntity.getVideoIntr();
        mVideoImageUrl = videoEntity.getVideoImg();
        mVideoShareUrl = videoEntity.getShare().getShare_url();
        mVideoLimitTime = videoEntity.getDuration();
        mVideoId = videoEntity.getVideoId();
        mAlbumId = videoEntity.getAlbumId();
    }

    /**
     * Moves the tag from the old checked item to the new one and notifies both strip rows. For
     * example, going from 1 to 3 sets item 1 to tag 2 and item 3 to tag 1. mCheckVideoEntity must
     * already point at the new item, since the look count bump and setVideoMsg read it and not the
     * list.
     */
    private void updateVideoData(int position) {
        mAlbumAllVideoData.get(mCheckPosition).setTag(2);
        mAlbumAllVideoData.get(position).setTag(1);
        mHeadAdapter.notifyItemChanged(mCheckPosition);
        mHeadAdapter.notifyItemChanged(position);
        mCheckPosition = position;
        mCheckVideoEntity.setLookCount(mCheckVideoEntity.getLookCount() + 1);
        setVideoMsg(mCheckVideoEntity);
    }

    public void updateHeadRecyclerView(){
        mHeadAdapter.notifyDataSetChanged();
    }

    /**
     * No playback starts while the checked video has no url.
     */
    private void startVideo(boolean isBuy) {
        if (!TextUtils.isEmpty(mVideoUrl)) {
            mVideoHandler.startVideo(mVideoTitle, mVideoContent, mVideoImageUrl, mVideoShareUrl,
                    mVideoUrl, mVideoId, isBuy, mVideoLimitTime, mAlbumEntity, mCheckPosition);
        }
    }

    public void restartVideo() {
        // Uses the current bought flag, so a purchase made since the last start takes effect.
        startVideo(mAlbumAllVideoData.get(mCheckPosition).isBuy());
    }

    private void setCurVideo(int pos) {
        mCheckVideoEntity = mAlbumAllVideoData.get(pos);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters use this listener, and the clicked view's id tells a strip item apart from
        // the comment row controls.
        int id = view.getId();
        if (id == R.id.item_video_fl_container) {
            // A tap is dropped only while exactly one expand change has been seen since the last
            // switch and it is still animating.
            if (count != 1 || !mAnimating) {
                if (mCheckPosition != position) {
                    setCurVideo(position);
                    setTvExpandData(mCheckVideoEntity);
                    mTempPosition = position;
                    mIsClickChangeVideo = true;
                    // If the intro is collapsed the switch happens now; otherwise it stays pending
                    // in mIsClickChangeVideo and mTempPosition until onExpandStateChanged sees a
                    // collapse.
                    if (!mIsExpanded) {
                        mIsClickChangeVideo = false;
                        changeVideoPlay(position);
                        // On the first comment page, intro clicks are blocked until the comment
                        // response turns them back on.
                        if (mPageNo == 1) {
                            mViewHolder.tvExpandable.isCanClick(false);
                        }
                    }
                }
            }
        } else if (id == R.id.item_video_comments_ll_content_container ||
                id == R.id.item_video_comments_ll_reply_container) {
            // The last argument picks which reply to open: -1 for the comment itself, 0 and 1 for
            // the first and second reply.
            startCommentActivity(position, -1);
        } else if (id == R.id.item_video_comments_tv_reply_one) {
            startCommentActivity(position, 0);
        } else if (id == R.id.item_video_comments_tv_reply_two) {
            startCommentActivity(position, 1);
        } else if (id == R.id.item_video_comments_ll_praise_container) {
            // A like is sent only by a signed-in user and only for a comment not yet liked.
            if (AccountManager.isSignIn(CONTEXT)) {
                boolean praised = mCommentData.get(position).isPraised();
                if (!praised) {
                    praiseVideoComment(position);
                }
            }
        }
    }

    /**
     * Order matters. updateVideoData fills the cached fields before startVideo and the callbacks
     * read them, and comments reload last for the new video id. count and mAnimating are reset so
     * the next tap is judged against the new intro's expand events.
     */
    private void changeVideoPlay(int position) {
        updateVideoData(position);
        Timber.e("切换video播放数据");
        startVideo(mAlbumAllVideoData.get(mCheckPosition).isBuy());
        VIDEO_PLAY_CALLBACK.videoPlay(mVideoId, mCheckPosition);
        VIDEO_PLAY_CALLBACK.isBuy(mAlbumAllVideoData.get(mCheckPosition).isBuy());
        setCollectionShow();
        count = 0;
        mAnimating = true;
        setHeadData(null, mCheckVideoEntity);
        initRequestComments();
    }

    private void startCommentActivity(int position, int replyPosition) {
        // The position is checked against the loaded comments, because a row can be tapped while
        // the list is being reset.
        if (AccountManager.isSignIn(CONTEXT) && mCommentData.size() > position) {
            CommentVideoEntity comment = mCommentData.get(position);
            VIDEO_PLAY_CALLBACK.lookCommentDetail(position);
            // Started for a result with VideoActivity.REQUEST_CODE, passing the comment, the
            // session and the chosen reply index.
            CommentDetailVideoActivity.startAcForResult((VideoActivity) CONTEXT, VideoActivity.REQUEST_CODE
                    , comment, mSessionId, replyPosition);
        }
    }

    /**
     * Empties the list and sets the page to 0, so requestComments asks for page 1 and mIsFirst
     * sends it through setNewData.
     */
    public void initRequestComments() {
        mCommentData.clear();
        mMainAdapter.notifyDataSetChanged();
        mIsFirst = true;
        mPageNo = 0;
        requestComments();
        mMainAdapter.setOnLoadMoreListener(this);
    }

    /**
     * Fetches one page of five comments for the checked video.
     */
    public void requestComments() {
        mPageNo++;
        RestClient.builder()
                .url("api/comment/list")
                .params("videoId", mCheckVideoEntity.getVideoId())
                .params("sessionId", mSessionId)
                .params("pageNo", mPageNo)
                .params("pageSize", 5)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CommentVideoEntity> comments = JSON.
                                parseObject(response, new TypeReference<MmEntity<CommentVideoEntity>>() {
                                });
                        // Any response turns intro clicks back on, undoing the block set when the
                        // video changed on page 1.
                        mViewHolder.tvExpandable.isCanClick(true);
                        if (comments.getCode() == IResultCode.SUCCESS && comments.getData() != null && comments.getData().size() > 0) {
                            // initRequestComments sets mIsFirst back to true, so the first page
                            // of each load goes through setNewData and later pages through
                            // addData.
                            if (mIsFirst) {
                                mIsFirst = false;
                                mCommentData.addAll(comments.getData());
                                mMainAdapter.setNewData(mCommentData);
                                // A first page with fewer than 5 comments, for example 3, ends
                                // load-more because no second page can follow.
                                if (mCommentData.size() < 5) {
                                    mMainAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mMainAdapter.addData(comments.getData());
                                mMainAdapter.loadMoreComplete();
                            }
                            // The label shows the local comment count, which the reply handler
                            // also bumps.
                            mViewHolder.tvCommentCount.setText(String.format("评论(%s)", mCheckVideoEntity.getCommentCount()));
                        } else {
                            mViewHolder.tvCommentCount.setText(String.format("评论(%s)", mCheckVideoEntity.getCommentCount()));
                            // An error code or an empty page also ends load-more, so paging stops
                            // after the last full page.
                            mMainAdapter.loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mViewHolder.tvExpandable.isCanClick(true);
                        // Rolls the page back so the adapter's retry asks for the same page again.
                        mPageNo--;
                        mMainAdapter.loadMoreFail();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mViewHolder.tvExpandable.isCanClick(true);
                        mPageNo--;
                        mMainAdapter.loadMoreFail();
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onLoadMoreRequested() {
        requestComments();
    }

    private void praiseVideoComment(final int position) {
        // Sends the comment id with the current video id and session.
        RestClient.builder()
                .url("api/comment/praise")
                .params("sessionId", mSessionId)
                .params("commentId", mCommentData.get(position).getCommentId())
                .params("videoId", mVideoId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        boolean praised = mCommentData.get(position).isPraised();
                        // A like is one-way: a second success (double tap) keeps the row as it is.
                        if (praised) {
                            return;
                        }
                        // praised is false here, so updatePositionPraise adds one to the count and
                        // marks the comment as liked.
                        updatePositionPraise(position, praised);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Flips the liked state in place: true lowers the count by one, false raises it. The row is
     * redrawn only when it is on screen; for example, comment 2 with visible rows 0 to 5 redraws
     * adapter row 3. mRvManager must exist, so this needs the list to be set up first.
     */
    public void updatePositionPraise(int position, boolean praised) {
        if (mCommentData.size() > position) {
            CommentVideoEntity commentEntity = mCommentData.get(position);
            commentEntity.setPraiseCount(praised ? commentEntity.getPraiseCount() - 1 : commentEntity.getPraiseCount() + 1);
            commentEntity.setPraised(!praised);
            int first = mRvManager.findFirstVisibleItemPosition();
            int last = mRvManager.findLastVisibleItemPosition();
            if (position + 1 - first >= 0 && position + 1 <= last) {
                // +1 skips the header view
                mMainAdapter.notifyItemChanged(position + 1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Asks the server to toggle the collection of the current video. The flag lets only one
     * request run at a time and is reset by success, error and failure alike.
     */
    public void collection(String sessionId) {
        if (mIsCollectionEnd) {
            mIsCollectionEnd = false;
            RestClient.builder()
                    .url("api/video/collection")
                    .params("sessionId", sessionId)
                    .params("videoId", mVideoId)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The local state is switched only after the server accepts.
                            switchCollection();
                            mIsCollectionEnd = true;
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LoginUntil.Logoff(CONTEXT, code, msg);
                            mIsCollectionEnd = true;
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            mIsCollectionEnd = true;
                        }
                    })
                    .build()
                    .post();
        }
    }

    /**
     * Switches by current membership. A collected id is removed, and its count drops, for example
     * from 4 to 3, without going below 0; an id not collected is added and its count rises by one.
     * The posted index string is "-1" after an add and the old list index after a removal.
     */
    private void switchCollection() {
        int collectionIndex = checkCollections();
        if (collectionIndex != -1) {
            mCollections.remove(collectionIndex);
            COLLECTION.setImageResource(R.mipmap.icon_video_no_like_bottom);
        } else {
            mCollections.add(mVideoId);
            COLLECTION.setImageResource(R.mipmap.icon_video_like_bottom);
        }
        if (mCheckVideoEntity != null) {
            int collectionCount = mCheckVideoEntity.getCollectionCount();
            if (collectionIndex != -1) {
                collectionCount--;
                if (collectionCount < 0) {
                    collectionCount = 0;
                }
                mCheckVideoEntity.setCollectionCount(collectionCount);
            } else {
                mCheckVideoEntity.setCollectionCount(++collectionCount);
            }
            mViewHolder.tvLikeCount.setText(String.format("%s", mCheckVideoEntity.getCollectionCount()));
        }
        RxBus.get().post("change_user_info_success", String.format("%s", collectionIndex));
        RxBus.get().post("collection_success", "");
    }

    /**
     * Only updates the icon from the cached id list, with no server call.
     */
    private void setCollectionShow() {
        int collectionIndex = checkCollections();
        COLLECTION.setImageResource(collectionIndex != -1 ? R.mipmap.icon_video_like_bottom : R.mipmap.icon_video_no_like_bottom);
    }

    /**
     * Returns the index of the last entry equal to the current video id, or -1 when nothing
     * matches, the id is empty or there is no icon view.
     */
    private int checkCollections() {
        int collectionIndex = -1;
        if (COLLECTION != null && !TextUtils.isEmpty(mVideoId)) {
            for (int i = 0; i < mCollections.size(); i++) {
                if (mVideoId.equals(mCollections.get(i))) {
                    collectionIndex = i;
                }
            }
        }
        return collectionIndex;
    }

    /**
     * Each call counts toward count and records the latest state. When a switch is pending and the
     * text is now collapsed, the switch runs after 200 ms with the saved position.
     */
    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded, boolean animating) {
        count++;
        mIsExpanded = isExpanded;
        mAnimating = animating;
        if (mIsClickChangeVideo && !mIsExpanded) {
            mIsClickChangeVideo = false;
            Magic.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeVideoPlay(mTempPosition);
                }
            }, 200L);
        }
    }

    @Override
    public void onIsExpand(boolean isExpand) {
        // The expand arrow shows only when the text reports it can expand.
        mViewHolder.ivExpand.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    public void updateVip() {
        mVideoHandler.updateVip();
    }

    /**
     * The comments are loaded again from page 1 with the new session.
     */
    public void signInSuccessUpdateData(String sessionId) {
        // The balance, bought videos and collections are also fetched again.
        mSessionId = sessionId;
        requestAccountMB();
        requestBoughtVideo();
        requestCollections();
        initRequestComments();
    }

    /**
     * The album id comes from the album entity, so this needs a loaded album. The raw data string
     * replaces the buy array, the flags are applied again, and the current video restarts with its
     * new bought flag.
     */
    private void requestBoughtVideo() {
        RestClient.builder()
                .url("api/video/list/buy/data")
                .params("sessionId", mSessionId)
                .params("albumId", mAlbumEntity.getData().getAlbumId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        mAlbumEntity.setBuyArray(jsonObject.getString("data"));
                        converterBuyRecord();
                        mHeadAdapter.notifyDataSetChanged();
                        startVideo(mAlbumAllVideoData.get(mCheckPosition).isBuy());
                        VIDEO_PLAY_CALLBACK.isBuy(mAlbumAllVideoData.get(mCheckPosition).isBuy());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Copies the first account entry's coin balance onto the album entity and ignores an empty
     * response.
     */
    private void requestAccountMB() {
        RestClient.builder()
                .url("api/account")
                .params("sessionId", mSessionId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<AccountMBEntity> mbEntity = JSON.
                                parseObject(response, new TypeReference<MmEntity<AccountMBEntity>>() {
                                });
                        List<AccountMBEntity> data = mbEntity.getData();
                        if (data != null && !data.isEmpty()) {
                            AccountMBEntity accountMB = data.get(0);
                            if (accountMB != null) {
                                mAlbumEntity.setMagicCoin(accountMB.getMagicCoin());
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Uses mAlbumId from setVideoMsg, so it needs a video to have been selected. An empty response
     * or an empty string keeps the current list.
     */
    public void requestCollections() {
        RestClient.builder()
                .url("api/video/collectioned")
                .params("sessionId", mSessionId)
                .params("albumId", mAlbumId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CollectionEntity> collection = JSON.
                                parseObject(response, new TypeReference<MmEntity<CollectionEntity>>() {
                                });
                        if (collection.getData() == null || collection.getData().isEmpty()) {
                            return;
                        }
                        String collections = collection.getData().get(0).getCollectioned();
                        if (!TextUtils.isEmpty(collections)) {
                            converterCollections(collections);
                            setCollectionShow();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Marks each album video whose id is in the comma list as bought. For example, "v1,v3" marks
     * v1 and v3. Flags are only ever set to true here, never cleared, and repeated ids change
     * nothing.
     */
    private void converterBuyRecord() {
        String array = mAlbumEntity.getBuyArray();
        if (!TextUtils.isEmpty(array)) {
            String[] buyArray = array.split(",");
            for (int i = 0; i < buyArray.length; i++) {
                for (int j = 0; j < mAlbumAllVideoData.size(); j++) {
                    if (buyArray[i].equals(mAlbumAllVideoData.get(j).getVideoId())) {
                        mAlbumAllVideoData.get(j).setBuy(true);
                    }
                }
            }
        }
    }

    /**
     * Replaces the list with the split entries. For example, "a,b" gives [a, b], while an empty
     * input still gives one empty entry.
     */
    private void converterCollections(String collectionArray) {
        String[] collections = collectionArray.split(",");
        mCollections.clear();
        for (int i = 0; i < collections.length; i++) {
            mCollections.add(collections[i]);
        }
    }

    /**
     * Holds the header's views; it is built once from the inflated header and reused for every
     * video change.
     */
    class HeadViewHolder {
        AppCompatTextView tvTitle;
        ExpandableTextView tvExpandable;
        AppCompatImageView ivExpand;
        AppCompatTextView tvClassify;
        AppCompatTextView tvPlayCount;
        AppCompatTextView tvLikeCount;
        AppCompatTextView tvCommentCount;
        AppCompatTextView tvMasterName;
        CircleImageView ivHead;

        HeadViewHolder(View view) {
            initView(view);
        }

        private void initView(View view) {
            tvTitle = view.findViewById(R.id.head_video_tv_title);
            tvExpandable = view.findViewById(R.id.expand_text_view);
            ivExpand = view.findViewById(R.id.expand_collapse);
            tvClassify = view.findViewById(R.id.head_video_tv_classify_text);
            tvPlayCount = view.findViewById(R.id.head_video_tv_play_count_text);
            tvLikeCount = view.findViewById(R.id.head_video_tv_like_text);
            tvMasterName = view.findViewById(R.id.head_video_tv_master_name);
            tvCommentCount = view.findViewById(R.id.head_video_tv_comment_count);
            ivHead = view.findViewById(R.id.head_video_civ_head);
        }
    }
}
