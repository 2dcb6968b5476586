/*
 * Shows a list of moments in the given RecyclerView with a banner header on top. The factory
 * builds the header view and a vertical linear layout before any data arrives. show() then fires
 * two independent requests: one fills the header's banner with image strings, and one loads
 * moments in a single large page. The moments result replaces the shared list mMomentsList. The
 * adapter is created only on the first non-empty result, so the header and its banner appear only
 * after moments arrive. Taps on child views of a row open either the video moments screen or the
 * poster's home page.
 */
package com.zalrador.phonelive.magicmm.main.moments.handler;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.ui.banner.BannerCreator;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.home.HomeBannerConverter;
import com.zalrador.phonelive.magicmm.main.home.entity.BannerEntity;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.main.moments.adapter.MomentsAdapter;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.VideoMomentsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方动态
 *
 */
public class OfficialHandler implements BaseQuickAdapter.OnItemChildClickListener {
    private final Context CONTEXT;
    private final RecyclerView RECYCLER_VIEW;
    /**
     * Header view inflated once in initHeadView; it holds the banner and is attached to the
     * adapter when the adapter is first created.
     */
    private View mView;
    private MomentsAdapter mDynamicContentAdAdapter;
    private ConvenientBanner mBanner;
    /**
     * Positions from onItemChildClick index into this list, which is replaced wholesale on each
     * non-empty load.
     */
    private final List<MomentsEntity> mMomentsList = new ArrayList<>();

    /**
     * The header must be inflated before the adapter can be built, and the layout manager is set
     * here so the RecyclerView is ready before show() is called.
     */
    private OfficialHandler(Context context, RecyclerView recyclerView) {
        this.CONTEXT = context;
        RECYCLER_VIEW = recyclerView;
        initHeadView();
        initContentRecyclerView();
    }

    public static OfficialHandler create(Context context, RecyclerView recyclerView) {
        return new OfficialHandler(context, recyclerView);
    }

    /**
     * Fetches banners for channel 1, converts the response data to strings with
     * HomeBannerConverter and hands them to the header's banner. No error callback is registered
     * here, so a failed request leaves the banner as it was.
     */
    private void requestBanner() {
        RestClient.builder()
                .url("api/common/banner?bannerChannel=1")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final MmEntity<BannerEntity> mBanners =
                                JSON.parseObject(response, new TypeReference<MmEntity<BannerEntity>>() {
                                });
                        final ArrayList<String> banners = HomeBannerConverter.banners2Strings2(mBanners.getData());
                        BannerCreator.setMomentsDefault(mBanner, banners, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
                    }
                })
                .build()
                .get();
    }

    /**
     * Results may arrive in either order, since the banner writes into a header view that exists
     * from construction.
     */
    public void show() {
        requestBanner();
        requestMomentsList();
    }

    /**
     * Loads everything in one call: page 1 with page_size 1000, so at most 1000 entries are
     * requested. The session id goes through String.format, so a null id is sent as the text
     * "null". Errors with a code are passed to LoginUntil.Logoff together with the context.
     */
    private void requestMomentsList() {
        RestClient.builder()
                .url("api/moments/list")
                .params("session_id", String.format("%s", AccountManager.getSessionId()))
                .params("page_no", 1)
                .params("page_size", 1000)
                .params("type", 0)
                .params("topic_id", "")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final MmEntity<MomentsEntity> momentsEntity =
                                JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                                });
                        final List<MomentsEntity> momentsEntityData = momentsEntity.getData();

                        // An empty or missing list keeps the previous entries on screen instead of
                        // clearing them.
                        if (momentsEntityData != null && momentsEntityData.size() > 0) {
                            mMomentsList.clear();
                            mMomentsList.addAll(momentsEntityData);
                            notifyData();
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
     * The first call creates the adapter, registers this class for child clicks and adds the
     * header once. Later calls only refresh, so calling show() again does not add a second header.
     */
    private void notifyData() {
        if (mDynamicContentAdAdapter == null) {
            mDynamicContentAdAdapter = new MomentsAdapter(mMomentsList);
            mDynamicContentAdAdapter.setOnItemChildClickListener(this);
            mDynamicContentAdAdapter.addHeaderView(mView);
            RECYCLER_VIEW.setAdapter(mDynamicContentAdAdapter);
        } else {
            mDynamicContentAdAdapter.notifyDataSetChanged();
        }
    }

    private void initHeadView() {
        mView = LayoutInflater.from(CONTEXT).inflate(R.layout.head_moments_official, null);
        mBanner = (ConvenientBanner) mView.findViewById(R.id.delegate_official_banner);
    }

    private void initContentRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(CONTEXT);
        RECYCLER_VIEW.setLayoutManager(manager);
        RECYCLER_VIEW.setHasFixedSize(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final int id = view.getId();
        // The row container opens the video screen with the whole entity as an extra. The avatar,
        // title and time open the poster's home page with the current session id.
        if (id == R.id.item_moments_common_rl_container) {
            final MomentsEntity moments = mMomentsList.get(position);
            Intent intent = new Intent(CONTEXT, VideoMomentsActivity.class);
            intent.putExtra("moments", moments);
            CONTEXT.startActivity(intent);
        }
        if (id == R.id.item_moments_common_civ ||
                id == R.id.item_moments_common_tv_title ||
                id == R.id.item_moments_common_tv_time) { // 动态图标和标题，进入个人主页
            MomentsEntity moments = mMomentsList.get(position);
            UserHomePageActivity.startUserHomePageActivity(CONTEXT,
                    moments.getUser_id(),
                    AccountManager.getSessionId(),
                    moments.getUser_name(),
                    moments.getUser_image_url());
        }
    }
}
