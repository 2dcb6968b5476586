/*
 * Shows paged search results for one keyword as one of three kinds (videos, moments posts or
 * users) inside a list fragment whose base class supplies the list, the adapter field mAdapter and
 * the refresh state. The page type and keyword come from the fragment arguments, and getAdapter
 * builds the adapter that matches the type. firstRequestData clears the lists and resets paging,
 * then requestMomentsList posts one page request. Its success callback parses the response into
 * the entity type for the page and hands it to setNewData, which replaces the shown data on the
 * first page and appends on later ones. Load-more requests fetch further pages, and item clicks
 * open detail, photo, video or user screens or toggle a follow button.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.SearchResultActivity;
import com.zalrador.phonelive.magicmm.main.mine.adapter.MyLikeAdapter;
import com.zalrador.phonelive.magicmm.main.moments.adapter.DynamicVideoAdapter;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.mine.adapter.FollowAdapter;
import com.zalrador.phonelive.magicmm.mine.entity.FollowEntity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.moments.activity.PhotoBrowseActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchTeachResultDelegate extends BaseDynamicDelegate implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code used when opening a user home page; onActivityResult only reacts to results
     * carrying it.
     */
    public static final int REQUEST_CODE = 102;

    /**
     * Built once by getAdapter according to mPageType; searchKeyword pushes a new keyword into
     * whichever of the three adapter types it is.
     */
    protected BaseQuickAdapter mVideoAdapter;
    private String mKeyword;
    /**
     * Defaults to SEARCH_VIDEO when the arguments carry no "type".
     */
    private int mPageType; // 1:视频,2:动态,3:用户
    /**
     * Number of the last page requested: reset to 0 and incremented before each request, so the
     * first request sends 1.
     */
    protected int mPageNo;
    /**
     * True until the first response after a reset arrives; setNewData uses it to choose between
     * replacing and appending.
     */
    protected boolean mIsFirst = true;
    /**
     * Backing lists, one per page type; the first page's list is handed to the adapter, so
     * onItemChildClick can index them by adapter position.
     */
    protected ArrayList<MomentsEntity> mMomentsList = new ArrayList<>();
    protected ArrayList<VideoEntity> mLikeList = new ArrayList<>();
    private ArrayList<FollowEntity> mFollowList = new ArrayList<>();
    public static final int SEARCH_VIDEO = 1;
    public static final int SEARCH_DYNAMIC = 2;
    public static final int SEARCH_USER = 3;
    // 最后点击的用户条目的关注按钮
    private AppCompatTextView mTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPageType = getArguments().getInt("type", SEARCH_VIDEO);
        // Only falls back to the argument keyword when none is set, so a keyword given through
        // searchKeyword before the view exists is kept.
        if (TextUtils.isEmpty(mKeyword)) {
            mKeyword = getArguments().getString("keyword");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stores the keyword, passes it to the current adapter if one exists, and restarts the search
     * from page 1.
     */
    public void searchKeyword(String keyword) {
        this.mKeyword = keyword;
        if (mVideoAdapter != null && mVideoAdapter instanceof MyLikeAdapter) {
            ((MyLikeAdapter) mVideoAdapter).setKeyword(mKeyword);
        }
        if (mVideoAdapter != null && mVideoAdapter instanceof FollowAdapter) {
            ((FollowAdapter) mVideoAdapter).setKeyword(mKeyword);
        }
        if (mVideoAdapter != null && mVideoAdapter instanceof DynamicVideoAdapter) {
            ((DynamicVideoAdapter) mVideoAdapter).setKeyword(mKeyword);
        }
        firstRequestData();
    }

    @Override
    protected void requestData() {
        firstRequestData();
    }

    /**
     * Clearing the lists and zeroing the page before the request makes the next response count as
     * a first page and replace the shown data.
     */
    private void firstRequestData() {
        mIsFirst = true;
        mMomentsList.clear();
        mFollowList.clear();
        mLikeList.clear();
        mPageNo = 0;
        requestMomentsList();
        if (mAdapter != null) {
            ((BaseQuickAdapter) mAdapter).setOnLoadMoreListener(this);
        }
    }

    protected void requestMomentsList() {
        // Incremented before sending, e.g. after a reset 0 becomes 1, and each load-more then asks
        // for 2, 3 and so on.
        mPageNo++;
        RestClient.builder()
                .url("api/video/search")
                .params("session_id", AccountManager.getSessionId())
                .params("keyword", mKeyword)
                .params("type", mPageType)
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mIsRefresh = false;
                        // Only the branch matching mPageType runs, parsing the response into
                        // MmEntity of the entity type that page shows.
                        if (mPageType == SEARCH_DYNAMIC) {
                            MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                            });
                            List<MomentsEntity> momentsTempList = momentsEntity.getData();
                            setNewData(momentsTempList);
                        }
                        if (mPageType == SEARCH_VIDEO) {
                            MmEntity<VideoEntity> dailyEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<VideoEntity>>() {
                            });
                            List<VideoEntity> videoTempList = dailyEntityMmEntity.getData();
                            setNewData(videoTempList);
                        }
                        if (mPageType == SEARCH_USER) {
                            MmEntity<FollowEntity> dailyEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<FollowEntity>>() {
                            });
                            List<FollowEntity> followTempList = dailyEntityMmEntity.getData();
                            setNewData(followTempList);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A failure only ends the refresh; data, mIsFirst and mPageNo are left as
                        // they are.
                        refreshOver();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        refreshOver();
                        // The error code and message are passed on to LoginUntil.Logoff along with
                        // the context.
                        LoginUntil.Logoff(getContext(), code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Non-empty first page: stop the refresh, copy into the typed list and set it as the adapter
     * data. Non-empty later page: append and finish load-more. Null or empty: stop the refresh and
     * end load-more. Example: page 1 returns 10 items (list of 10), page 2 returns 3 (13 shown),
     * page 3 returns none, so loadMoreEnd(true) stops further requests.
     */
    private void setNewData(List tempList) {
        if (tempList != null && tempList.size() > 0) {
            if (mIsFirst) {
                refreshComplete();
                mIsFirst = false;
                if (mPageType == SEARCH_DYNAMIC) {
                    mMomentsList.addAll(tempList);
                    ((BaseQuickAdapter) mAdapter).setNewData(mMomentsList);
                } else if (mPageType == SEARCH_VIDEO) {
                    mLikeList.addAll(tempList);
                    ((BaseQuickAdapter) (mAdapter)).setNewData(mLikeList);
                } else if (mPageType == SEARCH_USER) {
                    mFollowList.addAll(tempList);
                    ((BaseQuickAdapter) (mAdapter)).setNewData(mFollowList);
                }
            } else {
                ((BaseQuickAdapter) mAdapter).addData(tempList);
                ((BaseQuickAdapter) mAdapter).loadMoreComplete();
            }
        } else {
            // An empty first page still redraws the adapter so rows from before the reset
            // disappear; only the moments page shows an empty view.
            refreshComplete();
            if (mIsFirst) {
                mIsFirst = false;
                mAdapter.notifyDataSetChanged();
                if (mPageType == SEARCH_DYNAMIC) {
                    setEmptyView();
                }
            }
            ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
        }
    }

    @Override
    public String getTitle() {
        // Any type other than 1 or 2 gets the user title.
        return (mPageType == SEARCH_VIDEO ? "教学" : (mPageType == SEARCH_DYNAMIC ? "动态" : "用户"));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Any type other than video or user, including SEARCH_DYNAMIC, gets a DynamicVideoAdapter.
        if (mVideoAdapter == null) {
            if (mPageType == SEARCH_VIDEO) {
                mVideoAdapter = new MyLikeAdapter(true, mKeyword);
            } else if (mPageType == SEARCH_USER) {
                mVideoAdapter = new FollowAdapter(true, mKeyword);
            } else {
                mVideoAdapter = new DynamicVideoAdapter(true, mKeyword);
            }
        }
        return mVideoAdapter;
    }

    @Override
    protected void initListener() {
        ((BaseQuickAdapter) (mAdapter)).setOnItemChildClickListener(this);
    }

    @Override
    public void pullToRefresh() {
        // Marks a pull refresh, then reloads from page 1 exactly like a new search.
        mIsRefresh = true;
        firstRequestData();
    }

    @Override
    public void refreshComplete() {
        // Only forwards to a hosting SearchResultActivity; under any other host this does nothing.
        if (getActivity() instanceof SearchResultActivity) {
            ((SearchResultActivity) (getActivity())).refreshComplete();
        }
    }

    @Override
    public int getPaddingBottom() {
        return 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page; because mIsFirst is already false, the results are appended.
        requestMomentsList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int childId = view.getId();
        if (mPageType == SEARCH_DYNAMIC) {
            // Position indexes the backing list of the current type, which holds the same rows as
            // the adapter.
            MomentsEntity momentsEntity = mMomentsList.get(position);
            // When getIs_video() is 1, a tapped image slot opens the photo browser at that slot's
            // index (0, 1 or 2 depending on layout), and the container or message area opens the
            // post detail screen.
            if (momentsEntity.getIs_video() == 1) {
                ArrayList<String> imageArray = momentsEntity.getImage_array();
                if (childId == R.id.item_moments_topic_one_iv) {
                    View imageView = view.findViewById(R.id.item_moments_topic_one_iv);
                    PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 0, imageView);
                } else if (childId == R.id.item_moments_topic_three_iv_one) {
                    View imageView = view.findViewById(R.id.item_moments_topic_three_iv_one);
                    PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 0, imageView);
                } else if (childId == R.id.item_moments_topic_three_iv_two) {
                    View imageView = view.findViewById(R.id.item_moments_topic_three_iv_two);
                    PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 1, imageView);
                } else if (childId == R.id.item_moments_topic_three_iv_three) {
                    View imageView = view.findViewById(R.id.item_moments_topic_three_iv_three);
                    PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 2, imageView);
                } else if (childId == R.id.item_moments_topic_two_iv_one) {
                    View imageView = view.findViewById(R.id.item_moments_topic_two_iv_one);
                    PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 0, imageView);
                } else if (childId == R.id.item_moments_topic_two_iv_two) {
                    View imageView = view.findViewById(R.id.item_moments_topic_two_iv_two);
                    PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 1, imageView);
                }
                // A separate if rather than else-if: image ids never match these ids, so a single
                // tap still starts one screen.
                if (childId == R.id.item_moments_common_rl_container || childId == R.id.item_moments_common_ll_msg) {
                    Intent intent = new Intent(getContext(), MomentsPicDetailActivity.class);
                    intent.putExtra("moments", momentsEntity);
                    startActivity(intent);
                }

            } else {
                // For other posts, the container, message area or single image open the
                // full-screen player with the post's page number and moments id; the other
                // arguments are fixed values.
                if (childId == R.id.item_moments_common_rl_container || childId == R.id.item_moments_common_ll_msg ||
                        childId == R.id.item_moments_topic_one_iv) {
                    FullScrVideoActivity.startFullScrActivity(getContext(), -1, "", -1, "", 3, momentsEntity.getPage_no(), momentsEntity.getMoments_id());
                }
            }
        } else if (mPageType == SEARCH_VIDEO) {
            // Only taps on the row container react on the video page.
            if (childId == R.id.item_bought_study_rl_container) {
                VideoEntity videoEntity = mLikeList.get(position);
                VideoActivity.startByAlbumIdAndType(getContext(), videoEntity, VideoActivity.TYPE_NO_ALBUM_ID);
            }
        } else if (mPageType == SEARCH_USER) {
            final FollowEntity followEntity = mFollowList.get(position);
            final String tempUserId = followEntity.getUser_id();
            if (childId == R.id.item_follow_rl_container) {
                // Remembers this row's follow button so onActivityResult can update it once the
                // user home page returns.
                mTv = (AppCompatTextView) view.findViewById(R.id.item_follow_tv_like);
                UserHomePageActivity.startUserHomePageActivityForResult(getActivity(), tempUserId, AccountManager.getSessionId(), followEntity.getNick_name(), followEntity.getUser_image_url(), REQUEST_CODE);
            } else if (childId == R.id.item_follow_tv_like) {
                // Sends the current followed state to the handler; on success the entity and the
                // button are updated to the new state, so a second tap toggles back.
                MomentsFollowHandler.create(getContext(), followEntity.isFollowed(), tempUserId, new MomentsFollowHandler.SuccessFollowCallback() {
                    @Override
                    public void success(boolean isFollow) {
                        followEntity.setFollowed(isFollow);
                        AppCompatTextView tv = (AppCompatTextView) view.findViewById(R.id.item_follow_tv_like);
                        setFollowView(tv, isFollow);
                    }
                }).follow();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only UserHomePageActivity.RESULT_CODE from the user home page is handled. A missing
        // is_follow extra counts as not followed.
        if (requestCode == REQUEST_CODE && resultCode == UserHomePageActivity.RESULT_CODE) {
            boolean isFollow = data.getBooleanExtra("is_follow", false);
            // 刷新最后点击的用户条目的关注按钮
            setFollowView(mTv, isFollow);
        }
    }

    /**
     * Shows the followed or not-followed text and background; a null view is ignored.
     */
    private void setFollowView(AppCompatTextView tv, boolean isFollow) {
        if (tv != null) {
            if (isFollow) {
                tv.setText("已关注");
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_moments_follow));
            } else {
                tv.setText("+关注");
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_moments_no_follow));
            }
        }
    }
}
