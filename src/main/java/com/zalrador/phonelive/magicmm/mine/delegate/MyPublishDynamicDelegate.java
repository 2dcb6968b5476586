/*
 * Shows the current session's published moments, or the collection list when type is not 0, ten
 * per page. firstRequestData resets the shared list and page counter, and requestMomentsList posts
 * a page. Its success callback installs the first page or appends later ones, and the adapter's
 * load-more callback requests the next page. Child clicks open a photo browser at the tapped
 * image, the picture detail, a full-screen video or the author's home page, depending on the view
 * tapped and the entry's is_video. The delete icon asks for confirmation, posts a delete request
 * and removes the row on success.
 */
package com.zalrador.phonelive.magicmm.mine.delegate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.DynamicVideoAdapter;
import com.zalrador.phonelive.magicmm.mine.activity.MyDynamicAndMsgActivity;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.moments.activity.PhotoBrowseActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on mAdapter as the load-more listener in firstRequestData and as the
 * child-click listener in initListener.
 */
public class MyPublishDynamicDelegate extends BaseDynamicDelegate implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created once by getAdapter; the flag passed to it is true only for type 0.
     */
    protected DynamicVideoAdapter mVideoAdapter;
    /**
     * True until the first response after a reset is processed; it chooses between replacing and
     * appending the adapter data.
     */
    protected boolean mIsFirst = true;
    /**
     * Holds the first page's rows, passed to the adapter with setNewData; onItemChildClick looks
     * entries up here by position.
     */
    protected ArrayList<MomentsEntity> mMomentsEntityData = new ArrayList<>();
    /**
     * Last requested page number: 0 after a reset, and 1 for the first request.
     */
    protected int mPageNo;

    private int mType;
    private String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an arguments bundle. A missing "type" defaults to 0, which gives the first URL,
        // and any other value gives the collection URL.
        mType = getArguments().getInt("type", 0);
        if (mType == 0) {
            mUrl = "api/person/moments/list";
        } else {
            mUrl = "api/moments/collection/list";
        }
        // Type and URL are fixed before super.onCreateView, so getAdapter and later requests use
        // them.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void requestData() {
        firstRequestData();
    }

    @Override
    public String getTitle() {
        return "发布";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mVideoAdapter == null) {
            mVideoAdapter = new DynamicVideoAdapter(mType == 0);
        }
        return mVideoAdapter;
    }

    protected void firstRequestData() {
        mIsFirst = true;
        mMomentsEntityData.clear();
        // The list is emptied and the adapter is notified before the request, so old rows
        // disappear at once on refresh.
        mAdapter.notifyDataSetChanged();
        // Reset to 0 so that the increment in requestMomentsList asks for page 1.
        mPageNo = 0;
        requestMomentsList();
        ((BaseQuickAdapter) mAdapter).setOnLoadMoreListener(this);
    }

    protected void requestMomentsList() {
        // Incremented before the request. onFailure decrements it, so if page 2 fails, the next
        // load-more requests page 2 again.
        mPageNo++;
        RestClient.builder()
                .url(mUrl)
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed as an MmEntity whose data is a list of
                        // MomentsEntity; null data takes the same branch as an empty page.
                        MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                        });
                        List<MomentsEntity> entityList = momentsEntity.getData();

                        // Every successful response clears the refresh flag set in pullToRefresh.
                        mIsRefresh = false;
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {//第一次请求
                                refreshComplete();
                                mIsFirst = false;
                                mMomentsEntityData.addAll(entityList);
                                ((BaseQuickAdapter) mAdapter).setNewData(mMomentsEntityData);

                                // Fewer rows than the page size of 10 on the first page ends
                                // load-more. For example, 4 rows show with no further requests,
                                // while 10 rows keep load-more enabled for page 2.
                                if (mMomentsEntityData.size() < 10) {
                                    ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                                }
                            } else {
                                ((BaseQuickAdapter) mAdapter).addData(entityList);
                                ((BaseQuickAdapter) mAdapter).loadMoreComplete();
                            }
                        } else {
                            // For empty or null data, the empty view is installed only on the
                            // first page, and load-more is ended on every page so scrolling stops
                            // requesting.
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
                        // Errors end the refresh and pass the code and message to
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
        // Sets the refresh flag before resetting; the next successful response clears it.
        mIsRefresh = true;
        firstRequestData();
    }

    @Override
    public void refreshComplete() {
        // Only a MyDynamicAndMsgActivity host has its refreshComplete called; other hosts are left
        // alone.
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
        // Asks for the page after mPageNo, which is handled by the same success path as the first
        // page.
        requestMomentsList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // position indexes mMomentsEntityData. That matches the adapter rows only while the
        // adapter holds this same list from setNewData.
        MomentsEntity momentsEntity = mMomentsEntityData.get(position);
        if (momentsEntity.getIs_video() == 1) {//图文
            // Shared by every image branch below; the index passed selects which image the browser
            // opens on.
            ArrayList<String> imageArray = momentsEntity.getImage_array();

            // Each image view id maps to a fixed index. The single image and the first image of
            // the three- and two-image layouts give 0, the second images give 1, and the third
            // image gives 2.
            if (viewId == R.id.item_moments_topic_one_iv) {
                // findViewById on the clicked view returns that view itself when its id matches,
                // so imageView is the tapped image handed to the browser.
                View imageView = view.findViewById(R.id.item_moments_topic_one_iv);
                PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 0, imageView);
            } else if (viewId == R.id.item_moments_topic_three_iv_one) {
                View imageView = view.findViewById(R.id.item_moments_topic_three_iv_one);
                PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 0, imageView);
            } else if (viewId == R.id.item_moments_topic_three_iv_two) {
                View imageView = view.findViewById(R.id.item_moments_topic_three_iv_two);
                PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 1, imageView);
            } else if (viewId == R.id.item_moments_topic_three_iv_three) {
                View imageView = view.findViewById(R.id.item_moments_topic_three_iv_three);
                PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 2, imageView);
            } else if (viewId == R.id.item_moments_topic_two_iv_one) {
                View imageView = view.findViewById(R.id.item_moments_topic_two_iv_one);
                PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 0, imageView);
            } else if (viewId == R.id.item_moments_topic_two_iv_two) {
                View imageView = view.findViewById(R.id.item_moments_topic_two_iv_two);
                PhotoBrowseActivity.startWithElement(getActivity(), imageArray, 1, imageView);
            }

            //点击图文详情
            if (viewId == R.id.item_moments_common_rl_container || viewId == R.id.item_moments_common_ll_msg) {
                // The container or message area of a picture entry opens the detail screen, with
                // the whole entity passed under the "moments" extra.
                Intent intent = new Intent(getContext(), MomentsPicDetailActivity.class);
                intent.putExtra("moments", momentsEntity);
                startActivity(intent);
            }

        } else {

            // For video entries, the container, the message area and the single image view all
            // open the full-screen player.
            if (viewId == R.id.item_moments_common_rl_container || viewId == R.id.item_moments_common_ll_msg || viewId == R.id.item_moments_topic_one_iv) {
                // Opened in mode 1 with the author's user id, the entry's page number and its
                // moments id.
                FullScrVideoActivity.startFullScrActivity(getContext(),
                        -1,
                        "",
                        -1,
                        momentsEntity.getUser_id(),
                        1,
                        momentsEntity.getPage_no(),
                        momentsEntity.getMoments_id()
                );
            }
        }

        // Runs for both picture and video entries: the avatar opens the author's home page with
        // the current session id.
        if (viewId == R.id.item_moments_common_civ) {
            UserHomePageActivity.startUserHomePageActivity(getContext(),
                    momentsEntity.getUser_id(),
                    AccountManager.getSessionId(),
                    momentsEntity.getUser_name(),
                    momentsEntity.getUser_image_url());
        }

        // Also independent of is_video. The delete icon only opens a confirmation dialog, and
        // nothing is sent until the positive button is pressed.
        if (viewId == R.id.item_moments_common_iv_delete) {
            //删除我的发布
            new AlertDialog.Builder(getContext()).setTitle("提醒").setMessage("删除该内容将会扣除已获得的相应魔币收益，是否确定删除？")
                    .setNegativeButton("还是算了",
                            new DialogInterface.OnClickListener() {
                                // The negative button has no action of its own, so the dialog just
                                // closes.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // moments_id comes from the entity read at click time, and the row removed
                    // on success is found by that same entity.
                    RestClient.builder()
                            .url("api/moments/delete")
                            .params("session_id", AccountManager.getSessionId())
                            .params("moments_id", momentsEntity.getMoments_id())
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    //更新列表
                                    int index = ((BaseQuickAdapter) mAdapter).getData().indexOf(momentsEntity);
                                    // indexOf returns -1 when the entity is no longer in the
                                    // adapter's data, and the guard then skips the remove.
                                    if (index >= 0) {
                                        ((BaseQuickAdapter) mAdapter).remove(index);
                                    }
                                    // Listeners for update_dynamic are told after the row is
                                    // removed. Failures and errors leave the list as it is.
                                    RxBus.get().post("update_dynamic", "");
                                }
                            })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    // A transport failure only shows a toast, and the row stays in
                                    // the list.
                                    ToastUtil.showShortToast("删除失败");
                                }
                            })
                            .error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    // Logoff's result decides the message: when it returns false,
                                    // the server's message is shown as a toast.
                                    if (!LoginUntil.Logoff(getContext(), code, msg)) {
                                        ToastUtil.showShortToast(msg);
                                    }
                                }
                            })
                            .build()
                            .post();
                }
            }).create().show();


        }
    }
}
