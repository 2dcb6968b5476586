/*
 * Shows a grid of recommended users before a search is run, and opens a user's page on tap.
 * onPostCreate builds the views and adapter, and the list is then fetched again on every onResume.
 * Each result is handed to the grid's adapter as a whole list.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.adapter.SQSearchMagicAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import rx.Subscriber;

public class SQSearchPrePareFragment extends BaseFragment {


    private TextView mTvName;
    private ImageView mImgFlag;
    private LinearLayout mLayoutFlagHead;
    private GridView mGridView;
    private SQSearchMagicAdapter adapter;
    /**
     * Built with no view callback; only its API object is used, for the direct recommendation
     * request.
     */
    private GroupPresenter presenter;

    public static SQSearchPrePareFragment newInstance() {
        SQSearchPrePareFragment fragment = new SQSearchPrePareFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq_search_prepare;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen. The views must already exist from onPostCreate.
        getData();
    }

    public void initViews() {
        mImgFlag = (ImageView) getView().findViewById(R.id.img_flag);
        mTvName = (TextView) getView().findViewById(R.id.tv_name);
        mLayoutFlagHead = (LinearLayout) getView().findViewById(R.id.layout_flag_head);
        mGridView = (GridView) getView().findViewById(R.id.gridView);
        presenter = new GroupPresenter(getActivity(), null);
        adapter = new SQSearchMagicAdapter(getActivity());
        mGridView.setAdapter(adapter);

    }

    private void getData() {
        // The request's result arrives in onNext. A failure leaves the current grid and header as
        // they were.
        presenter.getApi().getRecommendMagic().subscribe(new Subscriber<ArrayList<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<UserBean> userBeen) {
                // An empty result hides the header. A non-empty result shows it again.
                mLayoutFlagHead.setVisibility(userBeen.size() == 0 ? View.GONE : View.VISIBLE);
                adapter.setList(userBeen);
            }
        });
    }

    private void initOnClick() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are cast to UserBean, and the user id opens that user's page.
                MineDynamicActivity.launch(getActivity(), ((UserBean) adapter.getItem(position)).getUserId());
            }
        });
    }
}
