/*
 * Builds a home screen as one scrolling XListView: the list rows are community topics, and above
 * them sit four inflated header sections (ad carousel with broadcast ticker, teaching, live, and
 * video with featured magic users), with a tap-to-open footer below. onPostCreate must run
 * initViews, then initHeaderView, then initOnClick, because each step uses views or adapters that
 * the step before it assigns. It then creates the CollectionPresenter and starts the requests. The
 * presenter answers through the onCollectionHomeView callbacks, and each callback fills one
 * section or switches it to its empty or error text. Pull-to-refresh, onResume and
 * network-reconnect events request the sections again, and the other EventBus handlers change
 * counts or status in place inside the adapters' lists.
 */
package com.zalrador.phonelive.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LiveManagerActivity;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.MagicListActivity;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoListActivity;
import com.zalrador.phonelive.adapter.CollectionMagicAdapter;
import com.zalrador.phonelive.adapter.CollectionSQAdapter;
import com.zalrador.phonelive.adapter.CollectionTeachAdapter;
import com.zalrador.phonelive.adapter.CollectionVideoAdapter;
import com.zalrador.phonelive.adapter.ImageSimpleAdapter;
import com.zalrador.phonelive.adapter.NewCollectionLiveAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.bean.AdBean;
import com.zalrador.phonelive.bean.BroadcastBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.event.HotSqEvent;
import com.zalrador.phonelive.event.NetConnectEvent;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.event.TeachMoreSkipEvent;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.CollectionPresenter;
import com.zalrador.phonelive.widget.CustomTextView;
import com.zalrador.phonelive.widget.MyRecycleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.widget.CircleFlowIndicator;
import z.ld.utils.widget.NoScrollGridView;
import z.ld.utils.widget.ViewFlowFixViewPager;
import z.ld.utils.widget.XListView;

/**
 * 精选Fragment
 */
public class MainCollectionFragmentNew extends BaseFragment implements CollectionPresenter.onCollectionHomeView {

    /**
     * Main list for the whole screen; its row adapter is collectionSQAdapter, and every other
     * section is one of its header views.
     */
    private XListView mListView;
    //sq
    private CollectionSQAdapter collectionSQAdapter;
    //直播
    private NewCollectionLiveAdapter liveAdapter;
    /**
     * Created in initViews so initOnClick can give it a click listener; it is only attached to
     * mRvMagic once MagicList delivers data.
     */
    private CollectionMagicAdapter collectionMagicAdapter;
    /**
     * Created up front but only set on mGvVideo inside videoListData, so the grid has no adapter
     * until the first non-empty video result arrives.
     */
    private CollectionVideoAdapter collectionVideoAdapter;
    private CollectionTeachAdapter collectionTeachAdapter;
    /**
     * Footer container that hideFootView shows or collapses; tapping it posts a HotSqEvent.
     */
    private LinearLayout footlayout;
    //轮播图
    private ViewFlowFixViewPager mViewFlow;
    private CircleFlowIndicator mCircleIndicator;
    private ImageSimpleAdapter imageSimpleAdapter;
    /**
     * Topic page to request, starting at 1. onRefresh resets it to 1, onLoadMore increments it
     * before requesting, and a community error steps it back by one but never below 1.
     */
    private int pageNumber = 1;
    /**
     * Keeps the most recent broadcast list handed to BroadcastList; no other shown code reads it.
     */
    ArrayList<BroadcastBean> mList;
    private ImageView mIvBigVideo, mIvBroadcast, mTeachIvBig;
    private TextView mTvFlag, mTvTitle, mTvPeo, mTvFoot, mTvEmptyVideo, mTvEmptyLive, mTvEmpty, mTvEmptyMagic, mTvEmptyTeach, mTvTeachFlag, mTvTeachTitle, mTvLevel;
    private LinearLayout mLayoutVideoBottom, mLayoutPeo, mLayoutMoCoin, mLayoutMagic, mLlTeachBottom;
    private RelativeLayout mLayoutVideoBig, mLayoutBroadcast, layoutLiveMore, mRlTeachBig, mRlTeachMore;
    private AnimationDrawable mBellAnimation;
    private ViewFlipper mBroadCastAnimationLayout;
    private CustomTextView mTvPrice;
    private NoScrollGridView mLiveGv, mGvVideo, mGvTeach;
    private MyRecycleView mRvMagic;
    private CollectionPresenter presenter;
    private LinearLayout mLayoutLiveBottom;

    /**
     * Takes no arguments and puts nothing in a Bundle; the fragment's state comes entirely from
     * its presenter requests.
     */
    public static MainCollectionFragmentNew newInstance() {
        MainCollectionFragmentNew fragment = new MainCollectionFragmentNew();
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collection_new;
    }

    /**
     * The calls must stay in this order: header views must exist before listeners go on them, and
     * the presenter must exist before any request. Live recommendations are not requested here;
     * onResume fetches them.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        //init
        initViews();
        //init View
        initHeaderView();
        initOnClick();
        //data
        presenter = new CollectionPresenter(getActivity(), this);
        // Magic users are always requested as page 1; no shown code asks for later pages.
        presenter.magicList(1);
        presenter.getTeachRdList();
        presenter.getVideoRecommendList();
        presenter.getBroadCast();
        // Fetches the first topic page, because pageNumber still holds its initial value of 1.
        getSqData();
    }


    /**
     * Runs every time the fragment resumes, so the ads, live, video and teaching sections are
     * reloaded each time the user returns. Broadcasts, magic users and topics are not reloaded
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAd();
        presenter.getLiveRecommendList();
        presenter.getVideoRecommendList();
        presenter.getTeachRdList();
    }


    public void initViews() {
        mListView = (XListView) getView().findViewById(R.id.ListView);
        // Load-more starts disabled; SqLoadMoreList disables it again when a short page shows
        // there is nothing more to fetch.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before initData makes its SQList call request the first page.
                // initData skips ads and broadcasts, so those two are requested here as well.
                pageNumber = 1;
                initData();
                getAd();
                presenter.getBroadCast();
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request goes out; if that request fails, the
                // community branch of onErrorEvent undoes the increment so the next pull retries
                // the same page.
                pageNumber++;
                getSqData();
            }
        });

        // Only the topic adapter is attached at once. The other section adapters are attached in
        // their data callbacks, where empty results can hide the grids instead.
        collectionSQAdapter = new CollectionSQAdapter(getActivity());
        mListView.setAdapter(collectionSQAdapter);
        collectionMagicAdapter = new CollectionMagicAdapter(getActivity());
        collectionVideoAdapter = new CollectionVideoAdapter(getActivity());
        collectionTeachAdapter = new CollectionTeachAdapter(getActivity());
    }

    /**
     * Needs every header view to be inflated already; mGvTeach, mLiveGv, mGvVideo, layoutLiveMore,
     * mLayoutLiveBottom and footlayout are all assigned by initHeaderView.
     */
    private void initOnClick() {
        //教学点击
        mGvTeach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is relative to the teaching grid, which holds the items that follow the
                // one shown in the big teaching card.
                VideoBean bean = (VideoBean) collectionTeachAdapter.getItem(position);
                if (bean != null) {
                    TeachDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });

        //直播中
        mLiveGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads straight from the adapter's list. Status 2 opens the replay, 1 opens the
                // live player, and 3 opens the preview page at URL_ADVANCE plus the id. Any other
                // status does nothing on tap.
                LiveBean bean = (LiveBean) liveAdapter.getList().get(position);
                if (bean != null) {
                    //回放
                    if (bean.getStatus() == 2) {
                        LiveReplayActivity.launch(getActivity(), bean.getId() + "");
                        //直播
                    } else if (bean.getStatus() == 1) {
                        LivePlayActivity.launch(getActivity(), bean.getId() + "");
                        //预告
                    } else if (bean.getStatus() == 3) {
                        HtmlActivity.launch(getActivity(), bean.getTitle(), BaseApi.URL_ADVANCE + bean.getId());
                    }
                }
            }
        });

        //魔术师
        collectionMagicAdapter.setListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Item positions come from the horizontal magic RecyclerView; the tapped user's id
                // opens their dynamic page.
                UserBean userBean = (UserBean) collectionMagicAdapter.getData(position);
                if (userBean != null) {
                    MineDynamicActivity.launch(getActivity(), userBean.getUserId());
                }
            }
        });

        //精品视频
        mGvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid holds the videos after the first one, because videoListData removes the
                // first video to show it in the big card.
                VideoBean bean = (VideoBean) collectionVideoAdapter.getItem(position);
                if (bean != null) {
                    VideoDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });


        //-----------------------直播--------------------------------
        layoutLiveMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" header and the bottom bar of the live section both open the same live
                // list screen.
                LiveManagerActivity.launch(getActivity());
            }
        });
        mLayoutLiveBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveManagerActivity.launch(getActivity());
            }
        });
        // Setting this listener again replaces the earlier one on mGvVideo; both open
        // VideoDetailsActivity for the tapped item.
        mGvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoBean bean = (VideoBean) collectionVideoAdapter.getItem(position);
                if (bean != null) {
                    VideoDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });
        //底部脚布局
        footlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer posts a HotSqEvent through EventBus instead of starting an
                // activity directly.
                EventBus.getDefault().post(new HotSqEvent(true));
            }
        });
    }

    //话题列表
    private void getSqData() {
        // Page size is fixed at 10; SqLoadMoreList treats any page shorter than 10 as the last
        // one.
        presenter.SQList(pageNumber, 10);
    }


    /**
     * The headers appear in the order they are added: ads, teaching, live, then the video and
     * magic block. liveAdapter has to exist before initOnClick's live grid listener can be called.
     */
    private void initHeaderView() {
        liveAdapter = new NewCollectionLiveAdapter(getActivity());
        mListView.addHeaderView(addADHeaderView());
        mListView.addHeaderView(addTeacherHeader());
        mListView.addHeaderView(addLiveHeaderView());
        mListView.addHeaderView(addVideoHeader());
        // The footer is added as not selectable, so the list does not treat it as a row to pick.
        mListView.addFooterView(addBottomView(), null, false);
    }

    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_collection_sq_foot, null);
        footlayout = (LinearLayout) footView.findViewById(R.id.layout_bg);
        mTvFoot = (TextView) footView.findViewById(R.id.footView);
        // Starts hidden; it only appears once SqRefreshList receives topics or SqLoadMoreList
        // reaches the last page.
        hideFootView(View.GONE);
        return footView;
    }

    /**
     * Only View.GONE collapses the footer; any other value shows it. Collapsing also sets a
     * negative top padding equal to its current height. When called from addBottomView the view is
     * not laid out yet, so getHeight() returns 0 and the padding stays 0.
     */
    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    //刷新控件
    private void initData() {
        presenter.getVideoRecommendList();
        presenter.getLiveRecommendList();
        presenter.magicList(1);
        presenter.getTeachRdList();
        presenter.SQList(pageNumber, 10);
    }

    //view头
    private View addADHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_collection_ad, null);
        mViewFlow = (ViewFlowFixViewPager) view.findViewById(R.id.view_flow);
        mCircleIndicator = (CircleFlowIndicator) view.findViewById(R.id.circle_indicator);
        mIvBroadcast = (ImageView) view.findViewById(R.id.iv_broadcast);
        mLayoutBroadcast = (RelativeLayout) view.findViewById(R.id.layout_broadcast);
        mBroadCastAnimationLayout = (ViewFlipper) view.findViewById(R.id.broadCastAnimationLayout);
        return view;
    }

    private View addLiveHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_collection_live, null);
        layoutLiveMore = (RelativeLayout) view.findViewById(R.id.layout_live_more);
        mLiveGv = (NoScrollGridView) view.findViewById(R.id.liveGv);
        mLayoutLiveBottom = (LinearLayout) view.findViewById(R.id.layout_live_bottom);
        mTvEmptyLive = (TextView) view.findViewById(R.id.tv_live_empty);
        return view;
    }

    /**
     * Stops the running timer and builds a new adapter on every call, so repeated ad loads never
     * leave two timers or adapters feeding the flow.
     */
    private void refreshADVView(ArrayList<AdBean> list) {
        mViewFlow.stopAutoFlowTimer();
        imageSimpleAdapter = new ImageSimpleAdapter(getActivity());
        imageSimpleAdapter.setImageHeight((int) getResources().getDimension(R.dimen.dimen_200));
        // Each ad opens in HtmlActivity at SERVER_URL followed by the ad's url, so the url field
        // is used as a path relative to that server address.
        imageSimpleAdapter.setOnAdapterItemClickLiener(new ImageSimpleAdapter.OnAdapterItemClickLiener() {
            @Override
            public void OnImageViewClick(int position, AdBean bean) {
                HtmlActivity.launch(getActivity(), bean.getTitle(), BaseApi.SERVER_URL + bean.getUrl());
            }
        });

        imageSimpleAdapter.setDefultImageResId(R.drawable.gear_image_default);
        imageSimpleAdapter.setList(list);
        // Turns on looping in the adapter. The side buffer and the starting selection are then
        // both set to the list size, so the flow starts at position list.size() rather than 0; for
        // 4 ads it starts at position 4.
        imageSimpleAdapter.setIsLoob(true);
        mViewFlow.setAdapter(imageSimpleAdapter);
        mViewFlow.setmSideBuffer(list.size());
        mViewFlow.setFlowIndicator(mCircleIndicator);
        // Sets the auto-flow interval to 2000 before the timer restarts on the next lines.
        mViewFlow.setTimeSpan(2000);
        mViewFlow.setSelection(list.size());
        mViewFlow.startAutoFlowTimer();
        mViewFlow.requestLayout();
    }

    /**
     * This single header holds both the premium-video section and the featured magic users,
     * including their empty texts and "more" links.
     */
    private View addVideoHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_collection_video, null);
        RelativeLayout mLayoutMagicMore = (RelativeLayout) view.findViewById(R.id.layout_magic_more); //魅力的
        RelativeLayout mLayoutVideoMore = (RelativeLayout) view.findViewById(R.id.layout_video_more); //视频
        mLayoutVideoBottom = (LinearLayout) view.findViewById(R.id.layout_video_bottom); //底部
        mTvEmptyVideo = (TextView) view.findViewById(R.id.tv_video_empty);
        mTvEmptyMagic = (TextView) view.findViewById(R.id.tv_magic_empty);
        //大
        mLayoutVideoBig = (RelativeLayout) view.findViewById(R.id.layout_video_big);
        mLayoutPeo = (LinearLayout) view.findViewById(R.id.layout_peo);
        mLayoutMoCoin = (LinearLayout) view.findViewById(R.id.layout_price);
        mTvPeo = (TextView) view.findViewById(R.id.tv_play_size);

        mLayoutMagic = (LinearLayout) view.findViewById(R.id.layout_magic);
        mIvBigVideo = (ImageView) view.findViewById(R.id.iv_big_video);
        mTvFlag = (TextView) view.findViewById(R.id.tv_flag);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvPrice = (CustomTextView) view.findViewById(R.id.tv_price);
        //魔力
        mRvMagic = (MyRecycleView) view.findViewById(R.id.rv_live);
        //小的
        mGvVideo = (NoScrollGridView) view.findViewById(R.id.videoGv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The magic RecyclerView is given the outer list as its parent and laid out horizontally,
        // so it scrolls sideways inside the vertically scrolling list.
        mRvMagic.setParent(mListView);
        mRvMagic.setLayoutManager(layoutManager);
        mRvMagic.setItemAnimator(new DefaultItemAnimator());
        //精品视频更多
        mLayoutVideoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListActivity.launch(getActivity());
            }
        });
        mLayoutVideoBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListActivity.launch(getActivity());
            }
        });
        mLayoutMagicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MagicListActivity.launch(getActivity());
            }
        });
        return view;
    }

    /**
     * The teaching header reuses the ids tv_flag and tv_title, but the lookups run on this
     * header's own inflated view, so they do not clash with the video header's views of the same
     * id.
     */
    private View addTeacherHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_collection_teacher, null);
        mRlTeachMore = (RelativeLayout) view.findViewById(R.id.layout_teach_more);
        mRlTeachBig = (RelativeLayout) view.findViewById(R.id.layout_teach_big);
        mLlTeachBottom = (LinearLayout) view.findViewById(R.id.layout_teach_bottom);
        mTeachIvBig = (ImageView) view.findViewById(R.id.iv_big_teach);
        mTvTeachFlag = (TextView) view.findViewById(R.id.tv_flag);
        mTvLevel = (TextView) view.findViewById(R.id.tv_level);
        mTvTeachTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvEmptyTeach = (TextView) view.findViewById(R.id.tv_teach_empty);
        //小的
        mGvTeach = (NoScrollGridView) view.findViewById(R.id.teachGv);
        //教学更多
        mRlTeachMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link and the bottom bar both post a TeachMoreSkipEvent instead of
                // starting an activity.
                EventBus.getDefault().post(new TeachMoreSkipEvent(true));
            }
        });

        mLlTeachBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TeachMoreSkipEvent(true));
            }
        });
        return view;
    }


    /**
     * A magic-coin value above 0 marks a paid video: the price row and a status flag replace the
     * play count. Status 0 shows SALE, 1 shows limited-free with a struck-through price style, and
     * 3 shows purchased. Other statuses keep whatever flag text and background an earlier bind
     * set.
     */
    private void bindVideoBig(final VideoBean bean) {
        if (Integer.valueOf(bean.getMagicCoin()) > 0) {
            mTvFlag.setVisibility(View.VISIBLE);
            mLayoutPeo.setVisibility(View.GONE);
            mLayoutMoCoin.setVisibility(View.VISIBLE);
            switch (bean.getStatus()) {
                case 0:
                    mTvFlag.setText("SALE");
                    mTvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
                    mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
                    break;
                case 1:
                    mTvFlag.setText("限 免");
                    mTvFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
                    mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.doubleLine);
                    break;
                case 3:
                    mTvFlag.setText("已 购");
                    mTvFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
                    mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
                    break;
            }

        } else {
            mLayoutMoCoin.setVisibility(View.GONE);
            mLayoutPeo.setVisibility(View.VISIBLE);
            // Free videos show the page-view count, formatted by StringUtils.mathIntToString, in
            // place of a price.
            mTvPeo.setText(StringUtils.mathIntToString(bean.getPv()));
            mTvFlag.setVisibility(View.GONE);
        }

        mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        Glide.with(getContext())
                .load(bean.getVideoImg())
                .error(R.mipmap.img_default_690_400)
                .into(mIvBigVideo);

        // The price text is set even for free videos, where its layout is hidden.
        mTvPrice.setText(bean.getMagicCoin() + "");
        // A new listener is set on each bind, so the big image always opens the video bound most
        // recently.
        mIvBigVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    VideoDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });
    }

    /**
     * Same paid or free flag rules as bindVideoBig, but the teaching card has no price or
     * play-count row. A level of 0 hides the level label.
     */
    private void bindTeachData(final VideoBean bean) {
        if (Integer.valueOf(bean.getMagicCoin()) > 0) {
            mTvTeachFlag.setVisibility(View.VISIBLE);
            switch (bean.getStatus()) {
                case 0:
                    mTvTeachFlag.setText("SALE");
                    mTvTeachFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
                    break;
                case 1:
                    mTvTeachFlag.setText("限 免");
                    mTvTeachFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
                    break;
                case 3:
                    mTvTeachFlag.setText("已 购");
                    mTvTeachFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
                    break;
            }

        } else {
            mTvTeachFlag.setVisibility(View.GONE);
        }
        mTvLevel.setVisibility(bean.getLevel() == 0 ? View.GONE : View.VISIBLE);
        mTvLevel.setText(StringUtils.getLevel(bean.getLevel()));
        mTvTeachTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        Glide.with(getContext())
                .load(bean.getVideoImg())
                .error(R.mipmap.img_default_690_400)
                .into(mTeachIvBig);

        mTeachIvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    TeachDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });
    }


    @Override
    public void liveListData(ArrayList<LiveBean> list) {
        // Changes the caller's list in place, trimming it to at most 6 streams before the grid
        // shows it. With 9 items the loop removes indices 8, 7 and 6, leaving 0 through 5.
        int size = list.size();
        if (size > 0) {
            mLayoutLiveBottom.setVisibility(View.VISIBLE);
            mTvEmptyLive.setVisibility(View.GONE);
            for (int i = size; i > 6; i--) {
                list.remove(i - 1);
            }
            liveAdapter.setList(list);
            // The adapter is set again on each result so the grid rebinds to the new list.
            mLiveGv.setAdapter(liveAdapter);
        } else {
            // When there is no data, the empty text is shown and the bottom "more" bar is hidden.
            mTvEmptyLive.setText("暂无直播");
            mTvEmptyLive.setVisibility(View.VISIBLE);
            mLayoutLiveBottom.setVisibility(View.GONE);
        }
    }

    //取第一个做大图
    @Override
    public void videoListData(ArrayList<VideoBean> list) {
        // Trims the list to 7 items, puts the first in the big card and puts up to 6 in the grid.
        // With 10 items, indices 9, 8 and 7 are removed, index 0 goes to bindVideoBig, and 6
        // remain for the grid. With 1 item the grid is hidden.
        int size = list.size();
        if (size > 0) {
            mLayoutVideoBottom.setVisibility(View.VISIBLE);
            mTvEmptyVideo.setVisibility(View.GONE);
            mLayoutVideoBig.setVisibility(View.VISIBLE);
            for (int i = size - 1; i > 6; i--) {
                list.remove(i);
            }
            this.bindVideoBig(list.get(0));
            // Removing the bound item shifts the list so the grid does not show the big-card video
            // twice.
            list.remove(0);
            if (list.size() > 0) {
                collectionVideoAdapter.setList(list);
                mGvVideo.setAdapter(collectionVideoAdapter);
                mGvVideo.setVisibility(View.VISIBLE);
            } else {
                mGvVideo.setVisibility(View.GONE);
            }
        } else {
            mLayoutVideoBottom.setVisibility(View.GONE);
            mTvEmptyVideo.setVisibility(View.VISIBLE);
            mTvEmptyVideo.setText("暂无视频");
            mLayoutVideoBig.setVisibility(View.GONE);
        }
    }

    @Override
    public void MagicList(ArrayList<UserBean> list) {
        // Magic users are not capped; the whole list goes to the horizontal RecyclerView.
        if (list.size() > 0) {
            mTvEmptyMagic.setVisibility(View.GONE);
            mLayoutMagic.setVisibility(View.VISIBLE);
            collectionMagicAdapter.setList(list);
            mRvMagic.setAdapter(collectionMagicAdapter);
        } else {
            mLayoutMagic.setVisibility(View.GONE);
            mTvEmptyMagic.setVisibility(View.VISIBLE);
            mTvEmptyMagic.setText("暂无魅力魔术师");
        }
    }

    @Override
    public void SqRefreshList(ArrayList<SQBean> list) {
        // A non-empty first page replaces the adapter's topics and reveals the footer. An empty
        // page only hides the footer text and leaves the previously shown topics in place.
        if (list.size() > 0) {
            mTvFoot.setVisibility(View.VISIBLE);
            collectionSQAdapter.setList(list);
            hideFootView(View.VISIBLE);
        } else {
            mTvFoot.setVisibility(View.GONE);
        }
        // Stops the pull-to-refresh indicator whether or not any topics arrived.
        mListView.stopRefresh();
    }

    @Override
    public void SqLoadMoreList(ArrayList<SQBean> list) {
        // Appends the page. A page shorter than 10 is taken as the last one: the footer appears
        // and load-more is turned off. A full page of exactly 10 leaves load-more as it was, and
        // an empty page changes nothing but the indicator.
        if (list.size() > 0) {
            collectionSQAdapter.addList(list);
            if (list.size() < 10) {
                hideFootView(View.VISIBLE);
                mListView.setPullLoadEnable(false);
            }
        }
        mListView.stopLoadMore();
    }

    @Override
    public void BroadcastList(ArrayList<BroadcastBean> list) {
        // Assumes the bell ImageView's drawable is an AnimationDrawable; the cast would fail for
        // any other drawable type.
        mList = list;
        if (list.size() > 0) {
            mLayoutBroadcast.setVisibility(View.VISIBLE);
            mBellAnimation = (AnimationDrawable) mIvBroadcast.getDrawable();
            mBellAnimation.start();
            // Flipping is stopped before the children are cleared, so the flipper never animates
            // while its views are being swapped.
            if (mBroadCastAnimationLayout.isFlipping()) {
                mBroadCastAnimationLayout.stopFlipping();
            }

            mBroadCastAnimationLayout.removeAllViews();

            // Inflates one ticker view per broadcast, each with its own title and content, and
            // adds them to the flipper in list order.
            for (BroadcastBean bean : list) {
                View layoutBroadCastIn = LayoutInflater.from(getActivity()).inflate(R.layout.view_broadcast, null);
                TextView mTvBroadcastTitleIn = (TextView) layoutBroadCastIn.findViewById(R.id.tv_broadcast_title);
                TextView mTvBroadcastContentIn = (TextView) layoutBroadCastIn.findViewById(R.id.tv_broadcast_content);
                //绑定
                mTvBroadcastTitleIn.setText(bean.getTitle());
                mTvBroadcastContentIn.setText(bean.getContent());
                //滚动
                mBroadCastAnimationLayout.addView(layoutBroadCastIn);
            }
            // Flipping only starts with two or more broadcasts; a single entry stays as a static
            // line.
            if (!mBroadCastAnimationLayout.isFlipping() && list.size() > 1) {
                mBroadCastAnimationLayout.startFlipping();
            }

        } else {
            mLayoutBroadcast.setVisibility(View.GONE);
        }
    }

    @Override
    public void TeachListData(ArrayList<VideoBean> list) {
        // Keeps at most 6 teaching items: the first goes to the big card and up to 5 go to the
        // grid. With 8 items, indices 7 and 6 are removed, and after index 0 is taken, 5 remain.
        if (!list.isEmpty()) {
            for (int i = list.size() - 1; i > 5; i--) {
                list.remove(i);
            }
            mLlTeachBottom.setVisibility(View.VISIBLE);
            mRlTeachBig.setVisibility(View.VISIBLE);
            mTvEmptyTeach.setVisibility(View.GONE);
            this.bindTeachData(list.get(0));
            list.remove(0);
            if (!list.isEmpty()) {
                // Here the adapter is attached before its list is set, the reverse of
                // videoListData.
                mGvTeach.setAdapter(collectionTeachAdapter);
                collectionTeachAdapter.setList(list);
                mGvTeach.setVisibility(View.VISIBLE);
            } else {
                mGvTeach.setVisibility(View.GONE);
            }
        } else {
            mLlTeachBottom.setVisibility(View.GONE);
            mRlTeachBig.setVisibility(View.GONE);
            mTvEmptyTeach.setVisibility(View.VISIBLE);
            mTvEmptyTeach.setText("暂无教学");
        }
    }

    @Override
    public void onErrorEvent(String string) {
        // The error carries no type, so only the list's refresh and load indicators are stopped;
        // the section views are left unchanged.
        mListView.stopViews();
    }

    /**
     * Type codes: 1001 live, 1002 video, 1003 magic users, 1004 community (steps a failed
     * load-more page back), 1005 teaching. Other codes only stop the list's refresh and load
     * indicators.
     */
    @Override
    public void onErrorEvent(int type, String string) {
        // Stopped first so a failing request never leaves the pull or load indicator spinning.
        mListView.stopViews();
        switch (type) {
            case Code.ERROR_CODE_LIVE: //直播
                mTvEmptyLive.setText(string);
                // The error text becomes a retry button: a tap shows a loading message and repeats
                // the live request. Each error sets a new listener, replacing the previous one.
                mTvEmptyLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvEmptyLive.setText("加载中...");
                        presenter.getLiveRecommendList();
                    }
                });
                break;
            case Code.ERROR_CODE_VIDEO: //视频
                mTvEmptyVideo.setText(string);
                mTvEmptyVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvEmptyVideo.setText("加载中...");
                        presenter.getVideoRecommendList();
                    }
                });
                break;
            case Code.ERROR_CODE_MAGIC: //魔力
                mTvEmptyMagic.setText(string);
                mTvEmptyMagic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvEmptyMagic.setText("加载中...");
                        presenter.magicList(1);
                    }
                });
                break;
            case Code.ERROR_CODE_SQ: //社区
                // Undoes the increment made by onLoadMore so the failed page is requested again. A
                // failed refresh is already at 1 and stays there.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                break;
            case Code.ERROR_CODE_TEACH: //教学
                mTvEmptyTeach.setText(string);
                mTvEmptyTeach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvEmptyTeach.setText("加载中...");
                        presenter.getTeachRdList();
                    }
                });
                break;
        }
    }


    //广告
    private void getAd() {
        // Subscribes straight to the API instead of going through a presenter callback. Errors are
        // ignored, so the carousel keeps its previous ads when a load fails.
        presenter.getApi().getAdList().subscribe(new Subscriber<ArrayList<AdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<AdBean> adBeen) {
                // A null list is skipped, but an empty one still rebuilds the carousel with no
                // items.
                if (adBeen != null) {
                    refreshADVView(adBeen);
                }
            }
        });
    }


    /**
     * On reconnect, sections are reloaded only while MainActivity is the current activity. In both
     * cases the network-error view is toggled through showNetError.
     */
    public void onEventMainThread(NetConnectEvent event) {
        if (event.isNet()) {
            if (AppUtils.getCurrentActivity() instanceof MainActivity) {
                initData();
            }
            showNetError(View.GONE);
        } else {
            showNetError(View.VISIBLE);
        }
    }

    public void onEventMainThread(TopicReplyEvent event) {
        if (event.isReply()) {
            // Finds the first topic whose id equals the event's topic id, adds one to its comment
            // count, refreshes the list and stops. Nothing changes if no loaded topic matches.
            for (int i = 0; i < collectionSQAdapter.getList().size(); i++) {
                SQBean bean = (SQBean) collectionSQAdapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    collectionSQAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void onEventMainThread(TopicCommentEvent event) {
        // Same handling as the reply event: the matching topic's comment count goes up by exactly
        // one per event.
        if (event.isUpdate()) {
            for (int i = 0; i < collectionSQAdapter.getList().size(); i++) {
                SQBean bean = (SQBean) collectionSQAdapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    collectionSQAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    public void onEventMainThread(TeachEvent event) {
        // Only items still in the teaching grid's list are searched. The big-card item was removed
        // from that list in TeachListData, so its status is not updated here.
        if (event.isPay() && collectionTeachAdapter.getList() != null && !collectionTeachAdapter.getList().isEmpty()) {
            for (VideoBean videoBean : collectionTeachAdapter.getList()) {
                if (event.getVideoId() == videoBean.getId()) {
                    videoBean.setStatus(event.getStatus());
                    collectionTeachAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void onEventMainThread(AttentionEvent event) {
        if (!event.isSuccess()) {
            return;
        }
        // Type 1 adds one to the matched user's fan count and type 0 subtracts one. Any other type
        // leaves the count as it is but still refreshes the adapter and stops at that first match.
        for (UserBean userBean : collectionMagicAdapter.getList()) {
            if (userBean.getUserId().equals(event.getUserId())) {
                int fans = userBean.getBeAttentionCount();
                if (event.getType() == 1) {
                    userBean.setBeAttentionCount(fans + 1);
                } else if (event.getType() == 0) {
                    userBean.setBeAttentionCount(fans - 1);
                }
                collectionMagicAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

}
