/*
 * Builds a moment detail screen around one MomentsEntity. show copies the moment's video fields,
 * starts them through a VideoHandler when a URL is present, and then sets up the RecyclerView with
 * a comment adapter. The adapter's header holds the topic, text, author avatar, name and follow
 * button. Comments are loaded separately by requestComments, which writes into the adapter and
 * header holder that show creates, so it must run after show. The follow button delegates to a
 * MomentsFollowHandler whose callback restyles the button, and signInSuccessUpdateData stores a
 * new session id before refetching comments.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drarilix.ycj.videolibrary.video.GestureVideoPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.ui.view.ExpandableTextView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.comment.adapter.CommentVideoListAdapter;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.IVideoPlayCallback;
import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoMomentsHandler implements BaseQuickAdapter.OnItemChildClickListener
        , View.OnClickListener, ExpandableTextView.OnExpandStateChangeListener {
    private final Context CONTEXT;
    private final MomentsEntity DATA;
    private final RecyclerView RECYCLERVIEW;
    private final GestureVideoPlayer MANAGER;
    private final VideoPlayerView VIDEOPLAYERVIEW;
    private final IVideoPlayCallback VIDEO_PLAY_CALLBACK;
    /**
     * Replaced by requestComments after a non-empty successful fetch, and cleared when the moment
     * reports no comments.
     */
    private List<CommentVideoEntity> mCommentData = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mHeadAdapter;
    private String mVideoUrl;
    private int mCheckPosition;
    private AppCompatImageView mLike;
    private String mVideoTitle;
    private String mVideoContent;
    private String mVideoImageUrl;
    private String mVideoShareUrl;
    private HeadViewHolder mViewHolder;
    private int count;
    private boolean mAnimating;
    private MomentsFollowHandler mFollowHandler;
    private final List<String> mCollections = new ArrayList<>();
    /**
     * Captured at construction and replaced by signInSuccessUpdateData after sign-in.
     */
    private String mSessionId;
    private AlbumEntity mAlbumEntity;
    private VideoHandler mVideoHandler;
    private List<VideoEntity> mVideoData;
    private VideoEntity mCheckDaily;
    private LinearLayoutManager mRvManager;

    private VideoMomentsHandler(Context context, MomentsEntity data, RecyclerView recyclerView,
                                GestureVideoPlayer exoPlayerManager, VideoPlayerView videoPlayerView
            , IVideoPlayCallback videoPlayCallback) {
        this.CONTEXT = context;
        this.DATA = data;
        this.RECYCLERVIEW = recyclerView;
        this.MANAGER = exoPlayerManager;
        this.VIDEOPLAYERVIEW = videoPlayerView;
        this.VIDEO_PLAY_CALLBACK = videoPlayCallback;

        mSessionId = AccountManager.getSessionId();
    }

    public static VideoMomentsHandler create(Context context, MomentsEntity data, RecyclerView recyclerView,
                                             GestureVideoPlayer exoPlayerManager, VideoPlayerView videoPlayerView,
                                             IVideoPlayCallback videoPlayCallback) {
        return new VideoMomentsHandler(context, data, recyclerView, exoPlayerManager, videoPlayerView
                , videoPlayCallback);
    }

    /**
     * Does nothing when DATA is null.
     */
    public void show() {
        if (DATA != null) {
            getVideoData(DATA);
            // Without a video URL the player is skipped, but the header and comment list are still
            // built.
            if (mVideoUrl != null) {
                mVideoHandler = VideoHandler.create(CONTEXT, MANAGER, VIDEOPLAYERVIEW, null);
                // Uses the short overload, so the video plays as bought with no preview limit, and
                // the view-count request sends videoId "0".
                mVideoHandler.startVideo(mVideoTitle, mVideoContent, mVideoImageUrl, mVideoShareUrl, mVideoUrl,"0");
            }
            initRecyclerView();
        }
    }

    public void requestComments(boolean isOut) {
        // The comment count is compared as a string. For example, a count of 0 with isOut false
        // only clears the list, while a count of 3 fetches. isOut forces a fetch regardless of the
        // count.
        if (!"0".equals(String.valueOf(DATA.getComment_count())) || isOut) {
            RestClient.builder()
                    .url("api/moments/comment/list")
                    .params("momentsId", DATA.getMoments_id())
                    .params("sessionId", mSessionId)
                    .params("pageNo",1)
                    .params("pageSize",1000)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            MmEntity<CommentVideoEntity> comments
                                    = JSON.parseObject(response
                                    , new TypeReference<MmEntity<CommentVideoEntity>>() {});
                            // A non-success code or an empty list leaves the current comments and
                            // header count unchanged.
                            if (comments.getCode() == IResultCode.SUCCESS) {
                                if (comments.getData() != null
                                        && comments.getData().size() > 0) {
                                    mCommentData.clear();
                                    mCommentData.addAll(comments.getData());
                                    // The header then shows the fetched size rather than the count
                                    // carried by DATA.
                                    mViewHolder.tvCommentCount.setText(String.format("评论(%s)"
                                            , mCommentData.size()));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            mCommentData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The header must be added before the adapter is attached to the RecyclerView.
     */
    private void initRecyclerView() {
        mRvManager = new LinearLayoutManager(CONTEXT);
        RECYCLERVIEW.setLayoutManager(mRvManager);
        RECYCLERVIEW.setHasFixedSize(true);
        mAdapter = new CommentVideoListAdapter();
        mAdapter.addHeaderView(initHeadView());
        mAdapter.setOnItemChildClickListener(this);
        RECYCLERVIEW.setAdapter(mAdapter);
    }

    private View initHeadView() {
        View view = LayoutInflater.from(CONTEXT)
                .inflate(R.layout.head_video_moments, (ViewGroup) RECYCLERVIEW.getParent(), false);
        setHeadData(view);
        return view;
    }

    private void setHeadData(View view) {
        // The holder is built once, so repeated calls keep the first header's bindings.
        if (mViewHolder == null) {
            mViewHolder = new HeadViewHolder(view);

            int type = DATA.getType();
            // Type 0 hides the topic row; any other type shows the topic name.
            if (type == 0) {
                mViewHolder.llTitleContainer.setVisibility(View.GONE);
            } else {
                mViewHolder.llTitleContainer.setVisibility(View.VISIBLE);
                mViewHolder.tvTitle.setText(DATA.getTopic_name());
            }

            mViewHolder.tvExpandable.setSwitch(mViewHolder.ivExpand);
            mViewHolder.tvExpandable.setOnExpandStateChangeListener(this);
            mViewHolder.tvExpandable.setText(DATA.getMoments_content());

            Glide.with(CONTEXT)
                    .load(DATA.getUser_image_url())
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into(mViewHolder.ivHead);
            mViewHolder.tvMasterName.setText(DATA.getUser_name());
            // A fixed string, not taken from DATA.
            mViewHolder.tvFanCount.setText("512粉丝");

            mViewHolder.tvCommentCount.setText(String.format("评论(%s)",DATA.getComment_count()));
            mViewHolder.tvFollow.setText(DATA.isFollowed() ? "已关注" : "+关注");
            mViewHolder.tvFollow.setBackgroundDrawable(DATA.isFollowed() ?
                        CONTEXT.getResources().getDrawable(R.drawable.shape_moments_video_follow)
                    :   CONTEXT.getResources().getDrawable(R.drawable.shape_moments_video_no_follow));
            mViewHolder.tvFollow.setOnClickListener(this);
            // Seeded with the moment's initial follow state. The callback applies the same text
            // and background rules as the initial binding above.
            mFollowHandler = MomentsFollowHandler.create(CONTEXT, DATA.isFollowed(),
                    DATA.getUser_id(), new MomentsFollowHandler.SuccessFollowCallback() {
                        @Override
                        public void success(boolean isFollow) {
                            mViewHolder.tvFollow.setText(isFollow ? "已关注" : "+关注");
                            mViewHolder.tvFollow.setBackgroundDrawable(isFollow ?
                                    CONTEXT.getResources().getDrawable(R.drawable.shape_moments_video_follow)
                                    :   CONTEXT.getResources().getDrawable(R.drawable.shape_moments_video_no_follow));
                        }
                    });
        }
    }

    /**
     * Reads share data through getShare(), which must be non-null or show fails here before
     * reaching the player.
     */
    private void getVideoData(MomentsEntity momentsEntity) {
        mVideoUrl
                = momentsEntity.getVideo_url();
        mVideoTitle
                = momentsEntity.getTopic_name();
        mVideoContent
                = momentsEntity.getMoments_content();
        mVideoImageUrl
                = momentsEntity.getImage_url();
        mVideoShareUrl
                = momentsEntity.getShare().getShare_url();
    }

    /**
     * Does nothing while mHeadAdapter is null.
     */
    public void updateHeadRecyclerView() {
        if (mHeadAdapter != null) {
            mHeadAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Passes true so comments are refetched even when the moment reports zero.
     */
    public void signInSuccessUpdateData(String sessionId) {
        mSessionId = sessionId;
        requestComments(true);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        // Clicks from a signed-out user are ignored; when signed in, only the follow button is
        // handled.
        if (!AccountManager.isSignIn(CONTEXT)) {
        } else {
            if (id == R.id.head_video_moments_tv_follow) {
                mFollowHandler.follow();
            }
        }
    }


    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded, boolean animating) {
        // count records how many state changes have been reported; mAnimating keeps the latest
        // animation flag.
        count++;
        mAnimating = animating;
    }

    @Override
    public void onIsExpand(boolean isExpand) {
        // The expand toggle icon is visible only while the text view reports true.
        mViewHolder.ivExpand.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the header's child views once so setHeadData and the callbacks can reuse them.
     */
    class HeadViewHolder {
        AppCompatTextView tvTitle;
        AppCompatTextView tvMasterName;
        AppCompatTextView tvFanCount;
        AppCompatTextView tvFollow;
        AppCompatTextView tvCommentCount;
        LinearLayoutCompat llTitleContainer;
        ExpandableTextView tvExpandable;
        AppCompatImageView ivExpand;
        CircleImageView ivHead;

        HeadViewHolder(View view) {
            initView(view);
        }

        private void initView(View view) {
            tvTitle = (AppCompatTextView) view.findViewById(R.id.head_video_moments_tv_title);
            llTitleContainer = (LinearLayoutCompat) view.findViewById(R.id.head_video_moments_ll_title_container);
            tvExpandable = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
            ivExpand = (AppCompatImageView) view.findViewById(R.id.expand_collapse);
            ivHead = (CircleImageView) view.findViewById(R.id.head_video_moments_civ_head);
            tvMasterName = (AppCompatTextView) view.findViewById(R.id.head_video_moments_tv_master_name);
            tvFanCount = (AppCompatTextView) view.findViewById(R.id.head_video_moments_tv_fan_count);
            tvFollow = (AppCompatTextView) view.findViewById(R.id.head_video_moments_tv_follow);
            tvCommentCount = (AppCompatTextView) view.findViewById(R.id.head_video_moments_tv_comment_count);
        }
    }
}
