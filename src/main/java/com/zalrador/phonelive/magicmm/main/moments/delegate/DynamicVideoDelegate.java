/*
 * Adds paged moments loading to the BaseDynamicDelegate list screen, for either a plain moments
 * feed or one topic's posts. Subclasses supply the request's type, topic id and sort through
 * getDataType, getTopicId and getSort. firstRequestData records the topic id, clears
 * mMomentsEntityData and requests page 1; onLoadMoreRequested asks for the pages after it. A
 * non-empty topic id switches parsing to a topic envelope, whose first entry carries both the rows
 * and a join count that goes to a TopicDetailActivity host. mUpdateData lets a reload wait for the
 * next onResume.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.DynamicVideoAdapter;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.topic.activity.TopicDetailActivity;
import com.zalrador.phonelive.magicmm.topic.entity.TopicEntity;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging calls go through the inherited mAdapter cast to BaseQuickAdapter, so the adapter in use
 * must be a BaseQuickAdapter.
 */
public abstract class DynamicVideoDelegate extends BaseDynamicDelegate implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * True from each reload until a response arrives. On success it decides between replacing and
     * appending; on an empty response it decides whether the empty view is shown. Failures leave
     * it set.
     */
    protected boolean mIsFirst = true;
    /**
     * Set by subclasses to ask for a reload; onResume uses it once and then calls requestData.
     */
    protected boolean mUpdateData = false;
    /**
     * Last page asked for. It is 0 after firstRequestData, so the next request is page 1.
     */
    protected int mPageNo;

    /**
     * Copied from getTopicId at each reload and reused by every later page and by video launches,
     * so one load stays on one topic.
     */
    protected String mTopicId;

    protected DynamicVideoAdapter mVideoAdapter;

    /**
     * Builds the adapter on the first call, passing getTitle's value, and returns that same
     * instance afterwards.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mVideoAdapter == null) {
            mVideoAdapter = new DynamicVideoAdapter(getTitle());
        }
        return mVideoAdapter;
    }
    protected ArrayList<MomentsEntity> mMomentsEntityData = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before requesting, so a later resume does not reload unless the flag
        // is set again.
        if (mUpdateData) {
            mUpdateData = false;
            requestData();
        }
    }


    @Override
    public void pullToRefresh() {
        mIsRefresh = true;
        firstRequestData();
    }

    /**
     * Acts only on a topic list hosted by TopicDetailActivity, telling the host that the refresh
     * has finished; a plain feed does nothing here.
     */
    @Override
    public void refreshComplete() {
        //如果是话题详情刷新
        if (!TextUtils.isEmpty(getTopicId())) {
            if (getActivity() instanceof TopicDetailActivity) {
                ((TopicDetailActivity) getActivity()).refreshComplete();
            }
        }
    }

    /**
     * When the title equals the literal that FollowDelegate returns from getTitle, the list loads
     * only if a session id exists. Any other title loads at once.
     */
    @Override
    protected void requestData() {
        if ("\u5173\u6ce8".equals(getTitle())) {
            if (!TextUtils.isEmpty(AccountManager.getSessionId())) {
                firstRequestData();
            }
        } else {
            firstRequestData();
        }
    }

    /**
     * Null by default, which selects the plain path in requestData and is also passed to the
     * adapter constructor.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected void initListener() {
        ((BaseQuickAdapter) mAdapter).setOnItemChildClickListener(this);
    }

    /**
     * Reads getTopicId first so every page of this load uses one topic id. The list is cleared and
     * the adapter notified before page 1 is requested, so old rows vanish while the new ones load.
     */
    protected void firstRequestData() {
        mTopicId = getTopicId();
        mIsFirst = true;
        mMomentsEntityData.clear();
        mAdapter.notifyDataSetChanged();
        mPageNo = 0;
        requestMomentsList();
        ((BaseQuickAdapter) mAdapter).setOnLoadMoreListener(this);
    }

    /**
     * Forwards the count only when the host activity is a TopicDetailActivity; in any other host
     * it is dropped.
     */
    private void setTopicJoinCount(int count) {
        if (getActivity() instanceof TopicDetailActivity) {
            ((TopicDetailActivity) getActivity()).setTopicJoinCount(count);
        }
    }

    /**
     * Posts one page of ten rows with the current subclass parameters and the recorded topic id;
     * is_video is fixed at -1 here.
     */
    protected void requestMomentsList() {
        mPageNo++;
        RestClient.builder()
                .url("api/moments/list")
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .params("type", getDataType())
                .params("topic_id", mTopicId)
                .params("sort", getSort())
                .params("is_video", -1)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        List<MomentsEntity> entityList;
                        // Without a topic id the response is the plain moments envelope. With one,
                        // the first TopicEntity in the data holds both the rows and the join
                        // count.
                        if (TextUtils.isEmpty(mTopicId)) {
                            MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                            });
                            entityList = momentsEntity.getData();
                        } else {
                            MmEntity<TopicEntity> topicEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<TopicEntity>>() {
                            });
                            entityList = topicEntityMmEntity.getData().get(0).getList();
                            setTopicJoinCount(topicEntityMmEntity.getData().get(0).getCount());
                        }
                        mIsRefresh = false;
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {
                                refreshComplete();
                                mIsFirst = false;
                                mMomentsEntityData.addAll(entityList);
                                ((BaseQuickAdapter) mAdapter).setNewData(mMomentsEntityData);
                                // A first page shorter than the page size of ten means no further
                                // pages. For example, 7 rows end load-more at once, while exactly
                                // 10 leave it able to ask for page 2.
                                if (mMomentsEntityData.size() < 10) {
                                    ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                                }
                            } else {
                                ((BaseQuickAdapter) mAdapter).addData(entityList);
                                ((BaseQuickAdapter) mAdapter).loadMoreComplete();
                            }
                        } else {
                            // An empty response still ends the refresh. Only an empty first page
                            // shows the empty view; an empty later page just ends load-more.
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
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors go to refreshOver first, then to LoginUntil.Logoff with
                        // the response code and message.
                        refreshOver();
                        LoginUntil.Logoff(getContext(), code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onLoadMoreRequested() {
        requestMomentsList();
    }



    /**
     * Routes clicks like the plain list delegate, except that video launches pass this list's data
     * type, topic id and sort along with the row's page number and moment id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        if (mMomentsEntityData.size() > position) {
            MomentsEntity momentsEntity = mMomentsEntityData.get(position);
            if (momentsEntity.getIs_video() == 1) {
                momentsEntity.getImage_array();
                if (id == R.id.item_moments_topic_one_iv) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_three_iv_one) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_three_iv_two) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_three_iv_three) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_two_iv_one) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_two_iv_two) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }

                if (id == R.id.item_moments_common_rl_container || id == R.id.item_moments_common_ll_msg) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
            } else {
                if (id == R.id.item_moments_common_rl_container || id == R.id.item_moments_common_ll_msg || id == R.id.item_moments_topic_one_iv) {
                    FullScrVideoActivity.startFullScrActivity(getContext(), getDataType(), mTopicId, getSort(), "", 0,
                            momentsEntity.getPage_no(), momentsEntity.getMoments_id());
                }
            }

            if (id == R.id.item_moments_common_civ) {
                UserHomePageActivity.startUserHomePageActivity(getContext(), momentsEntity.getUser_id(),
                        AccountManager.getSessionId(), momentsEntity.getUser_name(), momentsEntity.getUser_image_url());
            }
        }
    }

    /**
     * Sent as the request's type parameter and to the video screen.
     */
    protected abstract int getDataType();

    /**
     * An empty or null value selects plain feed parsing; any other value selects the topic
     * envelope.
     */
    protected abstract String getTopicId();

    /**
     * Sent as sort in both the list request and video launches.
     */
    protected abstract int getSort();
}
