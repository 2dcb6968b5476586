/*
 * Shows the signed-in user's collected videos as a paged list, ten per page, fetched from the
 * server. requestData and pullToRefresh both go through firstRequestData, which clears the list
 * and restarts at page 1. The adapter's load-more callback fetches later pages through the same
 * requestMomentsList. A "collection_success" bus event only sets a flag, and the list is reloaded
 * on the next onResume. mIsFirst tells the response handler whether to replace the adapter data
 * with the first page or append a later page.
 */
package com.zalrador.phonelive.magicmm.mine.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.mine.adapter.MyLikeAdapter;
import com.zalrador.phonelive.magicmm.mine.activity.MyDynamicAndMsgActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class StudyLikeDelegate extends BaseDynamicDelegate implements BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Created lazily by getAdapter; the rest of the class works through the mAdapter field cast to
   * BaseQuickAdapter.
   */
  protected MyLikeAdapter mVideoAdapter;
  /**
   * Number of the last page requested. requestMomentsList increments it before each call, so after
   * a reset to 0 the first request is page 1.
   */
  protected int mPageNo;
  /**
   * Stays true until the first response after a reset is handled; it decides between replacing and
   * appending data.
   */
  protected boolean mIsFirst = true;
  protected ArrayList<VideoEntity> mMyLikeList = new ArrayList<>();
  /**
   * Set by the bus event and cleared in onResume, so several events before one resume cause a
   * single reload.
   */
  private boolean mUpdateData;

  @Override
  protected void requestData() {
    firstRequestData();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //注册
    RxBus.get().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mUpdateData) {
      mUpdateData = false;
      requestData();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //取消
    RxBus.get().unregister(this);
  }

  /**
   * Runs on an IO thread, so it touches no views and only marks the data stale for the next
   * resume.
   */
  @Subscribe(
      tags = {
          @Tag("collection_success")
      },
      thread = EventThread.IO
  )
  public void userInfoUpdate(String msg) {
    mUpdateData = true;
  }

  @Override
  public String getTitle() {
    return "教学";
  }

  @Override
  protected RecyclerView.Adapter getAdapter() {
    if (mVideoAdapter == null) {
      mVideoAdapter = new MyLikeAdapter();
    }
    return mVideoAdapter;
  }

  protected void firstRequestData() {
    mIsFirst = true;
    mMyLikeList.clear();
    // The list is emptied and redrawn before the request, so old rows are gone while page 1 loads.
    // The load-more listener is set again on each reset.
    mAdapter.notifyDataSetChanged();
    mPageNo = 0;
    requestMomentsList();
    ((BaseQuickAdapter) mAdapter).setOnLoadMoreListener(this);
  }

  protected void requestMomentsList() {
    mPageNo++;
    RestClient.builder()
        .url("api/video/collection/video/list")
        .params("sessionId", AccountManager.getSessionId())
        .params("pageNo", mPageNo)
        .params("pageSize", 10)
        .success(new ISuccess() {
          @Override
          public void onSuccess(String response) {
            MmEntity<VideoEntity> mmEntity = JSON.parseObject(
                response,
                new TypeReference<MmEntity<VideoEntity>>() {
                });
            List<VideoEntity> entityList = mmEntity.getData();
            mIsRefresh = false;
            if (entityList != null && entityList.size() > 0) {
              if (mIsFirst) {
                refreshComplete();
                mIsFirst = false;
                mMyLikeList.addAll(entityList);
                ((BaseQuickAdapter) mAdapter).setNewData(mMyLikeList);
                // Only the first page is checked against the page size. Seven items give 7 < 10
                // and end load-more at once, while ten items leave it open until a later empty
                // page ends it through the else branch.
                if (mMyLikeList.size() < 10) {
                  ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                }
              } else {
                ((BaseQuickAdapter) mAdapter).addData(entityList);
                ((BaseQuickAdapter) mAdapter).loadMoreComplete();
              }
            } else {
              // Empty or null data on any page ends load-more; the empty view is shown only when
              // this happens on the first page.
              refreshComplete();
              ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
              if (mIsFirst) {
                mIsFirst = false;
                setEmptyView();
                mAdapter.notifyDataSetChanged();
              }
            }
          }
        })
        .failure(new IFailure() {
          @Override
          public void onFailure() {
            // Failure and error end the refresh state and step mPageNo back so the same page is
            // requested again. They leave the list as it is.
            mPageNo--;
            refreshOver();
          }
        })
        .error(new IError() {
          @Override
          public void onError(int code, String msg) {
            mPageNo--;
            refreshOver();
            // An error also passes its code and message to LoginUntil.Logoff.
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
    mIsRefresh = true;
    firstRequestData();
  }

  @Override
  public void refreshComplete() {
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
    // position indexes mMyLikeList directly, so the adapter rows must keep that list's order.
    if (viewId == R.id.item_bought_study_rl_container) {
      //跳转教学播放页面--type 101
      VideoEntity videoEntity = mMyLikeList.get(position);
      VideoActivity.startByAlbumIdAndType(getContext(), videoEntity, VideoActivity.TYPE_NO_ALBUM_ID);
    }
  }
}
