/*
 * Runs a three-tab leaderboard screen. It fetches one board at a time from the rank endpoint into
 * a list shared with LeaderBoardsAdapter and forwards follow taps to MomentsFollowHandler.
 * create() finds the views, wires the tab clicks and attaches the adapter. show() must run before
 * any tab click takes effect. A tab click goes through changeShow, which clears the list, sets the
 * adapter type and posts a request. The success callback adds rows only when the response belongs
 * to the latest request, tracked by a sequence counter. The handler is also the follow callback,
 * so a finished follow updates the tapped row.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.loader.LoaderStyle;
import com.zalrador.phonelive.magiccore.ui.loader.MagicLoader;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.moments.entity.LeaderBoardsEntity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.adapter.LeaderBoardsAdapter;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardsHandler implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, MomentsFollowHandler.SuccessFollowCallback {

    private final View VIEW;
    private final RecyclerView RECYCLER_VIEW;

    private AppCompatTextView mPopularity;
    private AppCompatTextView mContribution;
    private AppCompatTextView mStudyHard;
    /**
     * The selected tab. It is null until show(), and changeShow ignores clicks while it is null.
     */
    private AppCompatTextView mCur;
    private final Context CONTEXT;
    /**
     * The adapter holds this same list, so clearing or adding here and then calling
     * notifyDataSetChanged redraws the rows.
     */
    private final List<LeaderBoardsEntity> mLeaderBoardsList = new ArrayList<>();
    private LeaderBoardsAdapter mAdapter;
    private String mSessionId;
    private String mUserId;
    private int mClickPosition;
    /**
     * The row whose follow button was tapped last. success() flips this entity's followed flag.
     */
    private LeaderBoardsEntity mClickEntity;
    /**
     * Raised for each request. A response whose captured number no longer matches is dropped.
     */
    private int mRequestSeq;

    private LeaderBoardsHandler(Context context, View view, RecyclerView recyclerView) {
        this.CONTEXT = context;
        this.VIEW = view;
        this.RECYCLER_VIEW = recyclerView;
        // initLoginMsg must come before initView, because the adapter is built with mUserId.
        initLoginMsg();
        initView();
        initRecyclerView();
    }

    public static LeaderBoardsHandler create(Context context, View view, RecyclerView recyclerView) {
        return new LeaderBoardsHandler(context, view, recyclerView);
    }

    /**
     * Sets mCur directly, so no loader is shown and no colours change. The adapter's type is still
     * at its default of 0, which matches board 0.
     */
    public void show() {
        mCur = mPopularity;
        requestLeaderBoards(0);
    }

    /**
     * 根据登录状态刺激UI变化
     */
    public void updateLoginStatus() {
        // Only the session id used by later requests is refreshed here. The adapter keeps the user
        // id it was built with.
        initLoginMsg();
        // changeShow returns early when the tab is already selected, so the popularity board is
        // cleared and requested again here. Any other tab is switched to popularity, which clears
        // the list itself.
        if (mCur == mPopularity) {
            mLeaderBoardsList.clear();
            mAdapter.notifyDataSetChanged();
            requestLeaderBoards(0);
        } else {
            changeShow(mPopularity);
        }
    }

    private void initLoginMsg() {
        mSessionId = AccountManager.getSessionId();
        mUserId = AccountManager.getUserId();
    }

    /**
     * 请求排行榜
     *
     * @param type 排行类型   0：受欢迎榜，1：贡献榜，2：学习榜
     */
    private void requestLeaderBoards(int type) {
        // Example: a contribution tap takes seq 2, then a quick study tap takes seq 3. If the seq
        // 2 response arrives later, 2 != 3, so it is ignored.
        final int seq = ++mRequestSeq;
        RestClient.builder()
                .url("api/moments/rank")
                .params("session_id", mSessionId)
                .params("page_no", 1)
                .params("page_size", 1000)
                .params("type", type)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A stale response returns before stopLoading. The loader is stopped by
                        // the latest request's callback instead.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        final MmEntity<LeaderBoardsEntity> leaderBoardsEntity = JSON.parseObject(response, new TypeReference<MmEntity<LeaderBoardsEntity>>() {
                        });
                        MagicLoader.stopLoading();
                        // Results are appended. changeShow clears the list before each request and
                        // only the latest request's results are kept, so the list holds one board.
                        mLeaderBoardsList.addAll(leaderBoardsEntity.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // On failure the list stays as changeShow left it, which is empty.
                        MagicLoader.stopLoading();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        MagicLoader.stopLoading();
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }


    private void initView() {
        mPopularity = VIEW.findViewById(R.id.delegate_leader_boards_tv_popularity);
        mContribution = VIEW.findViewById(R.id.delegate_leader_boards_tv_contribution);
        mStudyHard = VIEW.findViewById(R.id.delegate_leader_boards_tv_study_hard);

        mPopularity.setOnClickListener(this);
        mContribution.setOnClickListener(this);
        mStudyHard.setOnClickListener(this);

        mAdapter = new LeaderBoardsAdapter(mLeaderBoardsList, mUserId);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(CONTEXT);
        RECYCLER_VIEW.setLayoutManager(manager);
        RECYCLER_VIEW.setHasFixedSize(true);
        RECYCLER_VIEW.setAdapter(mAdapter);
    }

    private void changeShow(AppCompatTextView tv) {
        // Tapping the selected tab does nothing, and so does any tap before show().
        if (mCur == tv || mCur == null) {
            return;
        }

        // The previous tab gets the dimmed colour, and the new tab is set white at the end.
        mCur.setTextColor(CONTEXT.getResources().getColor(R.color.color_white_50));
        MagicLoader.showLoading(CONTEXT, LoaderStyle.BallPulseIndicator.name());
        // Responses append to the list, so it must be emptied before the new request. Otherwise
        // the old board would mix with the new rows.
        mLeaderBoardsList.clear();
        mAdapter.notifyDataSetChanged();
        if (tv == mPopularity) {
            requestLeaderBoards(0);
            // setType runs after the request is posted, but rows are bound again only when the
            // response calls notifyDataSetChanged. By then the type is set.
            mAdapter.setType(0);
        } else if (tv == mContribution) {
            requestLeaderBoards(1);
            mAdapter.setType(1);
        } else if (tv == mStudyHard) {
            requestLeaderBoards(2);
            mAdapter.setType(2);
        }

        mCur = tv;
        mCur.setTextColor(CONTEXT.getResources().getColor(R.color.color_white));
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.delegate_leader_boards_tv_popularity) {
            changeShow(mPopularity);
        } else if (id == R.id.delegate_leader_boards_tv_contribution) {
            changeShow(mContribution);
        } else if (id == R.id.delegate_leader_boards_tv_study_hard) {
            changeShow(mStudyHard);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final int id = view.getId();
        // The position indexes mLeaderBoardsList directly because the adapter wraps the same list.
        final LeaderBoardsEntity lbe = mLeaderBoardsList.get(position);
        // A follow tap from a signed-out user matches neither branch and is ignored. A tap on the
        // row container opens the profile whether or not the user is signed in.
        if (AccountManager.isSignIn(CONTEXT) && id == R.id.item_follow_tv_like) {
            mClickPosition = position;
            mClickEntity = lbe;
            final boolean followed = lbe.isFollowed();
            final String user_id = lbe.getUser_id();
            // A new MomentsFollowHandler is made for each tap, so its in-flight guard covers only
            // that one tap.
            MomentsFollowHandler.create(CONTEXT, followed, user_id, this).follow();
        } else if (id == R.id.item_leader_boards_rl_container) {
            UserHomePageActivity.startUserHomePageActivity(CONTEXT, lbe.getUser_id(), AccountManager.getSessionId(),
                    lbe.getNick_name(), lbe.getUser_image_url());
        }
    }

    @Override
    public void success(boolean isFollow) {
        mClickEntity.setFollowed(isFollow);
        // A full refresh redraws the tapped row with its new follow label.
        mAdapter.notifyDataSetChanged();
    }
}
