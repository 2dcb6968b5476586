/*
 * Drives a pull-to-refresh screen in one of two modes chosen by firstPage: a home page built from
 * fixed module views found inside the refresh layout, or a single list page shown in a
 * RecyclerView passed to the factory. For the home page, a banner request runs first, and only its
 * success triggers the home request. That reply is converted into rows whose positions 0 to 5 feed
 * the banner, daily, star, sale, level and category modules, and a later pull runs the same chain
 * again. For a list page, one POST fills the given RecyclerView with an adapter picked by the
 * hierarchy type. Item child clicks from every adapter arrive in one handler that routes by view
 * id to detail screens or to the delegate listener.
 */
package com.zalrador.phonelive.magicmm.main.home.handler;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zalrador.phonelive.magiccore.ui.banner.BannerCreator;
import com.zalrador.phonelive.magiccore.ui.recycler.DataConverter;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleFields;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleItemEntity;
import com.zalrador.phonelive.magiccore.ui.refresh.PagingBean;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DSVOrientation;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollView;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.InfiniteScrollAdapter;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.transform.ScaleTransformer;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.IDelegateClickListener;
import com.zalrador.phonelive.magicmm.base.common.VipUtil;
import com.zalrador.phonelive.magicmm.main.MmBottomDelegate;
import com.zalrador.phonelive.magicmm.main.home.HomeBannerConverter;
import com.zalrador.phonelive.magicmm.main.home.HomeDelegate;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleCategoryAdapter;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleDailyAdapter;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleLevelAdapter;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleMasterAdapter;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleSpecialOfferAdapter;
import com.zalrador.phonelive.magicmm.main.home.entity.BannerEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryThreeEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.LevelEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.CategoryDetailActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.HierarchyActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.HomeSomeSecondaryActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.StarDetailActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.AllClassifyAdapter;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.LeaderBoardsActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used to start every detail activity opened from a click.
     */
    private final Context CONTEXT;
    /**
     * All home module views are looked up inside this layout, so for the home page it must contain
     * them; its spinner is stopped on every end of a request chain.
     */
    private final SwipeRefreshLayout REFRESH_LAYOUT;
    /**
     * Turns the home reply into the row list stored in entities.
     */
    private final DataConverter CONVERTER;
    /**
     * Receives "look all" clicks; only the home-page factory sets it, the list-page factory leaves
     * it null.
     */
    private final IDelegateClickListener D_LISTENER;
    private final PagingBean BEAN;
    /**
     * Set only by the list-page factory; the home page never touches it.
     */
    private RecyclerView RECYCLERVIEW = null;
    private BaseQuickAdapter mAdapter = null;
    /**
     * Converted home rows; modules read them by fixed position: 0 banner, 1 daily, 2 star, 3 sale,
     * 4 level, 5 category. Null until the first home reply arrives.
     */
    private ArrayList<MultipleItemEntity> entities = null;
    /**
     * Last non-empty list-page reply; video clicks on a list page index into its data.
     */
    private MmEntity mSecondEntity;
    private RecyclerTitleListHandler mTitleListHandler;
    /**
     * Guards one-time banner setup; after the first load it stays false for the handler's life.
     */
    private boolean mIsBannerFirst = true;
    private ConvenientBanner mBanner;
    /**
     * Handed once to the banner view and then only cleared and refilled, so a notify is enough to
     * show new data. The daily, star, level and category lists below are shared with their
     * adapters in the same way.
     */
    private ArrayList<String> mBannerData = new ArrayList<>();
    private RecyclerView mDaily;
    private BaseQuickAdapter mModuleAdapter;
    private ArrayList<IEntity> mDailyData = new ArrayList<>();
    private DiscreteScrollView mStar;
    private InfiniteScrollAdapter mMasterAdapter;
    private ArrayList<IEntity> mStarData = new ArrayList<>();
    private RecyclerView mLevel;
    private BaseQuickAdapter mLevelAdapter;
    private ArrayList<IEntity> mLevelData = new ArrayList<>();
    private RecyclerView mCategory;
    private ArrayList<IEntity> mCategoryData = new ArrayList<>();
    private BaseQuickAdapter mCategoryAdapter;
    /**
     * Item type from the last firstPage call; refresh and video clicks branch on it.
     */
    private int mPageType;
    private String mBannerUrl;
    private String mHomeUrl;
    /**
     * Latest banner reply, written by the banner request and read by the home request that it
     * starts.
     */
    private MmEntity<BannerEntity> mBanners;
    /**
     * List-page lists are only ever appended to and serve as the source for category and sale
     * clicks.
     */
    private List<IEntity> mCategoryList = new ArrayList<>();
    private List<IEntity> mSaleList = new ArrayList<>();
    /**
     * Optional; needed only for banner type "7", which switches the bottom tab.
     */
    private HomeDelegate mHomeDelegate;
    private NestedScrollView mNestdScrollView;

    /**
     * Without this call, a banner of type "7" does nothing when clicked.
     */
    public void setHomeDelegate(HomeDelegate homeDelegate) {
        mHomeDelegate = homeDelegate;
    }

    /**
     * Home-page factory: no RecyclerView is given, and the listener receives "look all" clicks.
     */
    public static RefreshHandler create(Context context, SwipeRefreshLayout refresh_Layout
            , DataConverter converter, IDelegateClickListener listener) {
        return new RefreshHandler(context, refresh_Layout, null, converter, listener
                , new PagingBean());
    }

    /**
     * List-page factory: the RecyclerView receives the list-page adapter, and no click listener is
     * set.
     */
    public static RefreshHandler create(Context context, RecyclerView recyclerView
            , SwipeRefreshLayout refresh_Layout, DataConverter converter) {
        return new RefreshHandler(context, refresh_Layout, recyclerView, converter, null
                , new PagingBean());
    }

    private RefreshHandler(Context context, SwipeRefreshLayout refresh_Layout
            , RecyclerView recyclerView, DataConverter converter
            , IDelegateClickListener listener, PagingBean bean) {
        this.CONTEXT = context;
        this.REFRESH_LAYOUT = refresh_Layout;
        this.CONVERTER = converter;
        this.D_LISTENER = listener;
        this.BEAN = bean;
        this.RECYCLERVIEW = recyclerView;
        // Registering here routes every pull through onRefresh to refresh.
        REFRESH_LAYOUT.setOnRefreshListener(this);
        // On a layout without these ids the lookups give null; only the home chain uses these
        // fields, so a list page is not affected.
        mBanner = (ConvenientBanner) REFRESH_LAYOUT.findViewById(R.id.home_banner);
        mDaily = (RecyclerView) REFRESH_LAYOUT.findViewById(R.id.home_daily);
        mStar = (DiscreteScrollView) REFRESH_LAYOUT.findViewById(R.id.home_star);
        mLevel = (RecyclerView) REFRESH_LAYOUT.findViewById(R.id.home_level);
        mCategory = (RecyclerView) REFRESH_LAYOUT.findViewById(R.id.home_category);
    }

    /**
     * Refresh restarts only the home chain, with the URLs stored by `firstPage` for item type 11.
     * A list page (type 12) has no such chain, so its pull just ends.
     */
    private void refresh() {
        if (mPageType != ItemType.HOME_FIRST_PAGE) {
            REFRESH_LAYOUT.setRefreshing(false);
            return;
        }
        requestBanner();
    }

    private void requestBanner() {
        // When offline, no request is sent: the spinner stops and a toast is shown straight away.
        if (NetworkUtils.isNetworkAvailable(Magic.getApplicationContext())) {
            RestClient.builder()
                    .url(mBannerUrl)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // Kept in a field because requestHomeEntity, started only from here,
                            // merges these banners into the home rows; if the banner request
                            // fails, the home request never starts.
                            mBanners = JSON.parseObject(response
                                    , new TypeReference<MmEntity<BannerEntity>>() {
                                    });
                            requestHomeEntity();
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // A server error stops the spinner without a toast, while a transport
                            // failure below also shows one.
                            REFRESH_LAYOUT.setRefreshing(false);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            REFRESH_LAYOUT.setRefreshing(false);
                            ToastUtil.showShortToast("网络异常。。。");
                        }
                    })
                    .build()
                    .get();
        } else {
            REFRESH_LAYOUT.setRefreshing(false);
            ToastUtil.showShortToast("无网络连接。。。");
        }
    }

    /**
     * Entry point for both modes; hierarchyType matters only for a list page and the two URLs only
     * for the home page. Any other itemType records the type and sends no request.
     */
    public void firstPage(int hierarchyType, int itemType, String url, String bannerUrl) {
        mPageType = itemType;
        if (itemType == ItemType.HOME_FIRST_PAGE) {
            mBannerUrl = bannerUrl;
            mHomeUrl = url;
            requestBanner();
        } else if (itemType == ItemType.HOME_SECOND_PAGE) {
            requestTwoPageEntity(url, hierarchyType);
        }
    }

    private void requestTwoPageEntity(String url, final int hierarchyType) {
        // Three-introduction lists are requested without paging; every other list asks for page 1
        // with 10 items, and no later page is requested here.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (hierarchyType != ItemType.TITLE_RECYCLER_THREE_INTRODUCTION) {
            params.put("pageNo", 1);
            params.put("pageSize", 10);
        }
        RestClient.builder()
                .url(url)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity mmEntity;
                        // The element type follows hierarchyType: image introduction gives
                        // VideoEntity, list gives SaleEntity, and any other type gives
                        // CategoryEntity. These must match the casts in onItemChildClick.
                        if (hierarchyType == ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION) {
                            mmEntity = JSON.parseObject(response
                                    , new TypeReference<MmEntity<VideoEntity>>() {
                                    });
                        } else if (hierarchyType == ItemType.TITLE_RECYCLER_LIST) {
                            mmEntity = JSON.parseObject(response
                                    , new TypeReference<MmEntity<SaleEntity>>() {
                                    });
                        } else {
                            mmEntity = JSON.parseObject(response
                                    , new TypeReference<MmEntity<CategoryEntity>>() {
                                    });
                        }

                        // A null or empty list leaves the earlier adapter and mSecondEntity
                        // unchanged, and no message is shown.
                        if (mmEntity.getData() != null && mmEntity.getData().size() > 0) {
                            mSecondEntity = mmEntity;
                            initSecondAdapter(hierarchyType);
                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtil.showShortToast("网络请求失败");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                })
                .build()
                .post();
    }

    private void requestHomeEntity() {
        RestClient.builder()
                .url(mHomeUrl)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The converter is fed the raw reply and returns the rows that the modules
                        // later read by position.
                        final ArrayList<MultipleItemEntity> entity =
                                CONVERTER.setJsonData(response).convert();
                        // entities refers to the same list object that the banner merge below
                        // receives.
                        entities = entity;
                        // Banners are merged into the list only when the banner reply has code 100
                        // and a non-empty list; otherwise the banner row stays empty.
                        if (mBanners.getCode() == IResultCode.SUCCESS && mBanners.getData() != null
                                && mBanners.getData().size() > 0) {
                            HomeBannerConverter.addBanner2Entities(entity, mBanners.getData());
                        }
                        // The modules read rows 0 to 5, so the converted list must hold at least
                        // six rows in that order.
                        initFirstPageView();
                        // 显示明星模块的标题
                        REFRESH_LAYOUT.findViewById(R.id.home_star_ll_title_container).setVisibility(View.VISIBLE);
                        // 显示特价放送模块的标题
                        REFRESH_LAYOUT.findViewById(R.id.home_sale_split).setVisibility(View.VISIBLE);
                        REFRESH_LAYOUT.findViewById(R.id.home_sale_ll_title_container).setVisibility(View.VISIBLE);
                        REFRESH_LAYOUT.findViewById(R.id.home_sale_ll_container).setVisibility(View.VISIBLE);
                        // 显示等级榜单模块的标题
                        REFRESH_LAYOUT.findViewById(R.id.home_level_split).setVisibility(View.VISIBLE);
                        REFRESH_LAYOUT.findViewById(R.id.home_level_ll_title_container).setVisibility(View.VISIBLE);
                        // 显示分类模块的标题
                        REFRESH_LAYOUT.findViewById(R.id.home_category_split).setVisibility(View.VISIBLE);
                        REFRESH_LAYOUT.findViewById(R.id.home_category_ll_title_container).setVisibility(View.VISIBLE);

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        REFRESH_LAYOUT.setRefreshing(false);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        REFRESH_LAYOUT.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    private void initFirstPageView() {
        // The spinner stops before the modules rebuild, because this is the success end of the
        // refresh chain.
        REFRESH_LAYOUT.setRefreshing(false);
        /**
         * 初始化 Banner
         */
        initBanner();

        /**
         * 初始化 我的日常
         */
        setUpDaily();

        /**
         * 初始化MM明星
         */
        setUpStar();

        /**
         * 初始化 特价放送
         */
        setUpSale();

        /**
         * 初始化 等级榜单
         */
        setUpLevel();

        /**
         * 初始化 所有分类
         */
        setUpCategory();

        /**
         * NestedScrollView 归位
         */
        setNestedScrollInit();
    }

    /**
     * Scrolls the outer view back to the top after each load; does nothing until
     * setNestedScrollView supplies a view.
     */
    public void setNestedScrollInit(){
        if (mNestdScrollView != null){
            mNestdScrollView.scrollTo(0,0);
        }
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        mNestdScrollView = nestedScrollView;
    }

    /**
     * Reads the banner list from row 0 and either sets up the banner view with a click router on
     * the first load, or just notifies it of new data.
     */
    private void initBanner() {
        mBannerData.clear();
        if (entities != null) {
            // Row 0 keeps its banner list under the BANNERS field; the same field is read again at
            // click time.
            MultipleItemEntity entity = entities.get(0);
            final ArrayList<IEntity> bannerImages =
                    (ArrayList<IEntity>) entity.getField(MultipleFields.BANNERS);
            // Each banner entity becomes one string in the shared list that the banner view shows.
            mBannerData.addAll(HomeBannerConverter.banners2Strings(bannerImages));
            // The banner view and its click listener are set up only once. Later calls only notify
            // the banner that the shared list changed; a click reads the banners of the latest reply.
            if (mIsBannerFirst) {
                mIsBannerFirst = false;
                BannerCreator.setDefault(mBanner, mBannerData, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The click position indexes the banners of the current entities, which
                        // are in the same order as mBannerData.
                        BannerEntity bannerEntity = (BannerEntity) ((ArrayList<IEntity>) entities.get(0)
                                .getField(MultipleFields.BANNERS)).get(position);
                        String bannerDataId = bannerEntity.getBannerDataId();
                        String bannerData = bannerEntity.getBannerData();
                        String imageUrl = bannerEntity.getImageUrl();
                        String title = bannerEntity.getTitle();
                        String bannerType = bannerEntity.getBannerType();
                        // Types "1" to "5" open a screen only when id, image and title are all
                        // non-empty.
                        if (!TextUtils.isEmpty(bannerDataId)
                                && !TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(title)) {
                            // Type "1": the data id is used as an album id.
                            if ("1".equals(bannerType)) {
                                // 视频专辑
                                VideoEntity daily = new VideoEntity();
                                daily.setAlbumId(bannerDataId);
                                daily.setVideoImg(imageUrl);
                                daily.setVideoTitle(title);
                                VideoActivity.startByVideoData(CONTEXT, daily);
                            } else if ("4".equals(bannerType)) {
                                // 单个视频
                                VideoEntity daily = new VideoEntity();
                                // Type "4": the data id is the video id and bannerData supplies
                                // the album id.
                                daily.setVideoId(bannerDataId);
                                daily.setAlbumId(bannerData);
                                daily.setVideoImg(imageUrl);
                                daily.setVideoTitle(title);
                                VideoActivity.startByVideoData(CONTEXT, daily);
                            } else if ("2".equals(bannerType)) {
                                // 明星
                                Intent intent = new Intent(CONTEXT, StarDetailActivity.class);
                                // Type "2": the data id opens a star detail, marked with the
                                // master-id type.
                                intent.putExtra("master_id", bannerDataId);
                                intent.putExtra("type", StarDetailActivity.TYPE_MASTER_ID);
                                CONTEXT.startActivity(intent);
                            } else if ("3".equals(bannerType)) {
                                // 协议
                                ProtocolActivity.startActivity(CONTEXT, title, bannerDataId);
                            } else if ("5".equals(bannerType)) {
                                // 特价放送
                                Intent intent = new Intent(CONTEXT, HomeSomeSecondaryActivity.class);
                                // Type "5": opens the special-offer list screen, using the list
                                // item type.
                                intent.putExtra("type", ItemType.TITLE_RECYCLER_LIST);
                                intent.putExtra("title", "特价放送");
                                CONTEXT.startActivity(intent);
                            }

                        } else {
                            // Types "6" and "7" are reached only when at least one of the three
                            // fields is empty; with all set they match no branch above and nothing
                            // opens.
                            if ("6".equals(bannerType)) {
                                // 榜单
                                Intent intent = new Intent(CONTEXT, LeaderBoardsActivity.class);
                                CONTEXT.startActivity(intent);

                            } else if ("7".equals(bannerType)) {
                                // 动态
                                if (mHomeDelegate != null) {
                                    Fragment parentFragment = mHomeDelegate.getParentFragment();
                                    if (parentFragment instanceof MmBottomDelegate) {
                                        ((MmBottomDelegate) parentFragment).switchBottomButtonMooments();
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                mBanner.notifyDataSetChanged();
            }
        }
    }

    private void setUpDaily() {

        mDailyData.clear();
        if (entities != null) {
            // Row 1 holds the daily items under ITEM_DATA.
            mDailyData.addAll((Collection<? extends IEntity>) entities.get(1)
                    .getField(MultipleFields.ITEM_DATA));
        }

        // The adapter is built on the first call around the shared list; later calls only notify
        // it.
        if (mModuleAdapter == null) {
            initRecyclerViewCommonMsg(mDaily);
            mModuleAdapter =
                    new HomeModuleDailyAdapter(ItemType.HOME_FIRST_PAGE, mDailyData);
            mDaily.setAdapter(mModuleAdapter);
            mModuleAdapter.setOnItemChildClickListener(this);
        } else {
            mModuleAdapter.notifyDataSetChanged();
        }

        // With no daily items, the whole module, title and divider are hidden; otherwise all three
        // are shown.
        if (mDailyData.size() > 0) {
            // 显示我的日常模块的布局和标题
            REFRESH_LAYOUT.findViewById(R.id.home_ll_daily_title_container).setVisibility(View.VISIBLE);
            REFRESH_LAYOUT.findViewById(R.id.home_tv_daily_split).setVisibility(View.VISIBLE);
            mDaily.setVisibility(View.VISIBLE);
        } else {
            // 隐藏我的日常模块的布局和标题
            REFRESH_LAYOUT.findViewById(R.id.home_ll_daily_title_container).setVisibility(View.GONE);
            REFRESH_LAYOUT.findViewById(R.id.home_tv_daily_split).setVisibility(View.GONE);
            mDaily.setVisibility(View.GONE);
        }
    }


    private void setUpStar() {

        mStarData.clear();
        if (entities != null) {
            // Row 2 holds the star items.
            mStarData.addAll((Collection<? extends IEntity>) entities.get(2)
                    .getField(MultipleFields.ITEM_DATA));
        }

        if (mMasterAdapter == null) {
            mStar.setOrientation(DSVOrientation.HORIZONTAL);
            // The star adapter is wrapped in InfiniteScrollAdapter so the carousel can scroll
            // without end.
            mMasterAdapter = InfiniteScrollAdapter.wrap(
                    new HomeModuleMasterAdapter(mStarData, CONTEXT));
            mStar.setAdapter(mMasterAdapter);
            // Items away from the centre shrink to 90% of full size.
            mStar.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.9f)
                    .build());
        } else {
            mMasterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Row 3 is handed to RecyclerTitleListHandler, which is created once against the same layout
     * and reused on each refresh; nothing happens while entities is null.
     */
    private void setUpSale() {

        if (entities != null) {
            final ArrayList<IEntity> entity = (ArrayList<IEntity>) entities.get(3)
                    .getField(MultipleFields.ITEM_DATA);
            if (mTitleListHandler == null) {
                mTitleListHandler = RecyclerTitleListHandler
                        .create(CONTEXT, REFRESH_LAYOUT);
            }
            mTitleListHandler.setViewData(entity);
        }
    }

    private void setUpLevel() {


        mLevelData.clear();
        if (entities != null) {
            // Row 4 holds the level list.
            final List<LevelEntity> levelList = (List<LevelEntity>) entities.get(4)
                    .getField(MultipleFields.ITEM_DATA);
            mLevelData.addAll(levelList);
        }

        // The adapter is created only once level data exists. An empty result after that notifies
        // the adapter so it shows nothing, and an empty first result leaves the RecyclerView
        // without an adapter.
        if (mLevelData.size() != 0) {
            if (mLevelAdapter == null) {
                initRecyclerViewCommonMsg(mLevel);
                mLevelAdapter = new HomeModuleLevelAdapter(mLevelData);
                mLevelAdapter.setOnItemChildClickListener(this);
                mLevel.setAdapter(mLevelAdapter);
            } else {
                mLevelAdapter.notifyDataSetChanged();
            }
        } else if (mLevelAdapter != null) {
            mLevelAdapter.notifyDataSetChanged();
        }

    }


    private void setUpCategory() {

        mCategoryData.clear();
        if (entities != null) {
            // Row 5 holds the category groups.
            mCategoryData.addAll((Collection<? extends IEntity>) entities.get(5)
                    .getField(MultipleFields.ITEM_DATA));
        }

        if (mCategoryAdapter == null) {
            initRecyclerViewCommonMsg(mCategory);
            mCategoryAdapter = new HomeModuleCategoryAdapter(mCategoryData);
            mCategoryAdapter.setOnItemChildClickListener(this);
            mCategory.setAdapter(mCategoryAdapter);
        } else {
            mCategoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化RecyclerView的通用信息
     *
     * @param recyclerView
     */
    private void initRecyclerViewCommonMsg(RecyclerView recyclerView) {
        // Every home module list scrolls horizontally.
        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(CONTEXT, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that these lists do not take part in the vertical
        // scrolling of the enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the list-page adapter for one of three hierarchy types and attaches it to
     * RECYCLERVIEW.
     */
    private void initSecondAdapter(int hierarchyType) {
        if (hierarchyType == ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION) {
            // The video list uses the reply data directly, so video clicks can read mSecondEntity
            // by position.
            mAdapter = new HomeModuleDailyAdapter(hierarchyType, mSecondEntity.getData());
        } else if (hierarchyType == ItemType.TITLE_RECYCLER_LIST) {
            // Sale and category replies are appended to fields that are never cleared, and the
            // click handler reads those fields.
            mSaleList.addAll(mSecondEntity.getData());
            mAdapter = new HomeModuleSpecialOfferAdapter(mSaleList);
        } else if (hierarchyType == ItemType.TITLE_RECYCLER_THREE_INTRODUCTION) {
            mCategoryList.addAll(mSecondEntity.getData());
            mAdapter = new AllClassifyAdapter(mCategoryList);
        }
        mAdapter.setOnItemChildClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // RECYCLERVIEW is set only by the list-page factory, so this path needs that factory.
        RECYCLERVIEW.setHasFixedSize(true);
        RECYCLERVIEW.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.item_multiple_title_iv_look_all) {
            // For the title "look all" button, position indexes entities, the home rows.
            int item_type = (int) entities.get(position).getField(MultipleFields.ITEM_TYPE);
            int content_type = (int) entities.get(position).getField(MultipleFields.CONTENT_TYPE);
            // The three-introduction and image content types are passed on as content type; every
            // other row passes its item type.
            if (content_type == ItemType.TITLE_RECYCLER_THREE_INTRODUCTION || content_type == ItemType.TITLE_RECYCLER_IMAGE) {
                // D_LISTENER is null for the list-page factory, so this branch needs the home-page
                // factory.
                D_LISTENER.onClick(content_type);
            } else {
                D_LISTENER.onClick(item_type);
            }
        } else if (id == R.id.item_image_introduction_fl_container) {
            VideoEntity videoEntity;
            // A list page takes the video from the reply data, and the home page takes it from the
            // daily list.
            if (mPageType == ItemType.HOME_SECOND_PAGE) {
                // 列表
                videoEntity = (VideoEntity) mSecondEntity.getData().get(position);
            } else {
                // 首页
                videoEntity = (VideoEntity) mDailyData.get(position);
            }
            VideoActivity.startByVideoData(CONTEXT, videoEntity);
        } else if (id == R.id.item_multiple_shadow_image_fl_container) {
            // Row 4 is the same level list that mLevelData copies.
            final ArrayList<IEntity> entity = (ArrayList<IEntity>) entities.get(4)
                    .getField(MultipleFields.ITEM_DATA);
            final LevelEntity levelEntity = (LevelEntity) entity.get(position);
            Intent intent = new Intent(CONTEXT, HierarchyActivity.class);
            // The level name is passed as the screen title, together with the level id.
            intent.putExtra("title", levelEntity.getLevelName());
            intent.putExtra("level_id", levelEntity.getLevelId());
            CONTEXT.startActivity(intent);
        } else if (id == R.id.item_three_introduction_rv_one_container) {
            // The three containers of a group map to its first, second and third category,
            // sub-index 0, 1 and 2.
            startCategoryDetailActivity(position, 0);
        } else if (id == R.id.item_three_introduction_rv_two_container) {
            startCategoryDetailActivity(position, 1);
        } else if (id == R.id.item_three_introduction_rv_three_container) {
            startCategoryDetailActivity(position, 2);
        } else if (id == R.id.item_square_image_fl_container) {
            Intent cateIntent = new Intent(CONTEXT, CategoryDetailActivity.class);
            // mCategoryList is filled only by a three-introduction list page.
            CategoryEntity entity1 = (CategoryEntity) mCategoryList.get(position);
            cateIntent.putExtra("category_entity", entity1);
            CONTEXT.startActivity(cateIntent);
        } else if (id == R.id.item_multiple_recycler_list_rl_main_container) {
            // mSaleList is filled only by a sale list page; the album id and image are passed to
            // the video screen.
            SaleEntity saleEntity = (SaleEntity) mSaleList.get(position);
            VideoActivity.startByAlbumId(CONTEXT, saleEntity.getAlbumId(),saleEntity.getImageUrl());
        }
    }

    /**
     * Called by RxBus on an IO thread for "vip_user_info" events once this handler is registered
     * on the bus; the message content is ignored.
     */
    @Subscribe(tags = {@Tag("vip_user_info")}, thread = EventThread.IO)
    public void vipUserData(String msg) {
        VipUtil.updateVip();
    }

    /**
     * Opens the detail for one category inside a group from row 5. For example, position 2 with
     * sonPosition 1 opens the second category of the third group.
     */
    private void startCategoryDetailActivity(int position, int sonPosition) {
        final ArrayList<IEntity> entity = (ArrayList<IEntity>) entities.get(5)
                .getField(MultipleFields.ITEM_DATA);
        final CategoryThreeEntity three = (CategoryThreeEntity) entity.get(position);
        Intent intent = new Intent(CONTEXT, CategoryDetailActivity.class);
        CategoryEntity categoryEntity = three.getCategory().get(sonPosition);
        intent.putExtra("category_entity", categoryEntity);
        CONTEXT.startActivity(intent);
    }

}
