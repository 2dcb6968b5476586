/*
 * Shows a paged list of moment-comment entries for the current session, ten per page, from one of
 * two endpoints chosen by the "type" argument. firstRequestData resets the page counter and the
 * shared list, then requestMomentsList posts one page. Its success callback either fills the list
 * on the first page or appends later pages, and the adapter's load-more callback calls
 * requestMomentsList again. mIsFirst and mPageNo are shared by these calls and are reset together
 * in firstRequestData. Tapping an avatar opens the commenter's home page, and tapping the row
 * opens a picture detail or a full-screen video.
 */
package com.zalrador.phonelive.magicmm.mine.delegate;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.mine.activity.MyDynamicAndMsgActivity;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.mine.adapter.DynamicCommentAdapter;
import com.zalrador.phonelive.magicmm.mine.entity.DynamicMsgEntity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as both the load-more listener and the child-click listener of mAdapter, registered in
 * firstRequestData and initListener.
 */
public class DynamicCommentDelegate extends BaseDynamicDelegate implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Built lazily by getAdapter with mType, so one adapter instance serves the whole fragment.
     */
    protected DynamicCommentAdapter mVideoAdapter;
    /**
     * True until the first response after a reset is handled; it decides whether a page replaces
     * the adapter data or is appended to it.
     */
    protected boolean mIsFirst = true;
    /**
     * Rows handed to the adapter by setNewData on the first page; onItemChildClick reads entries
     * from here by position.
     */
    protected ArrayList<DynamicMsgEntity> mMomentsEntityData = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1: a reset sets it to 0 and each request
     * increments it before posting.
     */
    protected int mPageNo;

    @Override
    protected void requestData() {
        firstRequestData();
    }

    private int mType;
    private String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an arguments bundle. A missing "type" key falls back to 10, which picks the
        // first URL, and any other value, such as 11, picks the list URL.
        mType = getArguments().getInt("type", 10);
        if (mType == 10) {
            mUrl = "api/person/moments/comment";
        } else {
            mUrl = "api/person/moments/comment/list";
        }
        // mType and mUrl are set before the super call, so getAdapter and every later request read
        // the chosen type.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "评论";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mVideoAdapter == null) {
            // The adapter is created with mType, so rows render according to the type read in
            // onCreateView.
            mVideoAdapter = new DynamicCommentAdapter(mType);
        }
        return mVideoAdapter;
    }

    protected void firstRequestData() {
        Timber.e("Robin  msg           %s", mType);
        mIsFirst = true;
        // Old rows are cleared and the adapter is notified before the request, so the list is
        // empty while the first page loads.
        mMomentsEntityData.clear();
        mAdapter.notifyDataSetChanged();
        // Reset to 0 so that the increment in requestMomentsList asks for page 1.
        mPageNo = 0;
        requestMomentsList();
        ((BaseQuickAdapter) mAdapter).setOnLoadMoreListener(this);
    }

    protected void requestMomentsList() {
        // Incremented before posting. A failure decrements it again, so if page 3 fails, the next
        // load-more asks for page 3 once more.
        mPageNo++;
        RestClient.builder()
                .url(mUrl)
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<DynamicMsgEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<DynamicMsgEntity>>() {
                        });
                        List<DynamicMsgEntity> entityList = momentsEntity.getData();

                        // Any successful response ends the refresh state set in pullToRefresh,
                        // whatever data it holds.
                        mIsRefresh = false;
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {//第一次请求
                                refreshComplete();
                                mIsFirst = false;
                                mMomentsEntityData.addAll(entityList);
                                ((BaseQuickAdapter) mAdapter).setNewData(mMomentsEntityData);

                                // With type 11, a non-empty first page also posts
                                // "change_user_info_success" on the RxBus with an empty payload.
                                if (mType == 11) {
                                    RxBus.get().post("change_user_info_success", "");
                                }

                                // A first page under the page size of 10 means there is nothing
                                // more. With 7 rows, load-more ends at once, while exactly 10 rows
                                // keep it enabled so the next scroll requests page 2.
                                if (mMomentsEntityData.size() < 10) {
                                    ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                                }
                            } else {
                                ((BaseQuickAdapter) mAdapter).addData(entityList);
                                ((BaseQuickAdapter) mAdapter).loadMoreComplete();
                            }
                        } else {
                            // For empty or null data, the empty view is set only on the first
                            // page, and load-more is ended on any page so no further pages are
                            // requested.
                            refreshComplete();
                            if (mIsFirst) {
                                setEmptyView();
                                mIsFirst = false;
                                mAdapter.notifyDataSetChanged();
                            }
                            ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        refreshOver();
                        mPageNo--;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        refreshOver();
                        // Errors end the refresh and pass the server code and message to
                        // LoginUntil.Logoff.
                        LoginUntil.Logoff(getContext(), code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void initListener() {
        ((BaseQuickAdapter) mAdapter).setOnItemChildClickListener(this);
    }

    @Override
    public void pullToRefresh() {
        // Marks the refresh as running before the reset; the next success clears it.
        mIsRefresh = true;
        firstRequestData();
    }

    @Override
    public void refreshComplete() {
        // Only a MyDynamicAndMsgActivity host is told that the refresh finished; in any other
        // activity this does nothing.
        if (getActivity() instanceof MyDynamicAndMsgActivity) {
            ((MyDynamicAndMsgActivity) getActivity()).refreshComplete();
        }
    }

    @Override
    public int getPaddingBottom() {
        return 0;
    }

    @Override
    public void onLoadMoreRequested() {
        requestMomentsList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // position is used directly as an index into mMomentsEntityData.
        DynamicMsgEntity momentsEntity = mMomentsEntityData.get(position);
        if (viewId == R.id.item_dynamic_comment_civ) {
            UserHomePageActivity.startUserHomePageActivity(getContext(),
                    momentsEntity.getComment_user_id(),
                    AccountManager.getSessionId(),
                    momentsEntity.getComment_user_name(),
                    momentsEntity.getUser_image_url());
        } else if (viewId == R.id.item_dynamic_comment_ll_container) {
            // An is_video of 1 opens the picture detail with the whole entity; any other value
            // opens the full-screen video.
            if (momentsEntity.getIs_video() == 1) {//图文
                MomentsPicDetailActivity.startActByDynamicMsgEntity(getContext(), momentsEntity);

            } else {
                // Opened in mode 3 with the entry's page number and moments id, whereas
                // MyPublishDynamicDelegate uses mode 1 and passes the author's id.
                FullScrVideoActivity.startFullScrActivity(getContext(),
                        -1,
                        "",
                        -1,
                        "",
                        3,
                        momentsEntity.getPage_no(),
                        momentsEntity.getMoments_id()
                );
            }
        }
    }
}
