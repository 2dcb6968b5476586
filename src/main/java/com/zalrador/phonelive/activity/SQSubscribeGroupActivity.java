/*
 * Shows the user's groups in two lists, subscribed and recommended, and lets the user subscribe to
 * or unsubscribe from a group. Each onResume fetches the group list through GroupPresenter's API,
 * and cutData splits it by getHasSubscribe into the two adapters. Tapping a row opens
 * SQGroupDetailsActivity with that group's id and name. A subscribe tap on a recommended row sends
 * the request at once, while one on a subscribed row first asks for confirmation in a dialog. Both
 * go through subscribeGroup, which reloads the lists on success. onInitialize must run initViews,
 * initData and initOnClick in that order, since the listeners attach to the helper and adapters
 * the first two create.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.SubscribeGroupAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.NoScrollListView;

public class SQSubscribeGroupActivity extends BaseActivity {
    private NoScrollListView mListViewMineGroup;
    private NoScrollListView mListViewRecommendGroup;
    private SubscribeGroupAdapter mineGroup;
    private SubscribeGroupAdapter recommendGroup;
    private GroupPresenter presenter;
    private DialogHelper helper;
    private AlertDialog subscribeDialog;
    // 1 = subscribe, -1 = unsubscribe
    private int type;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SQSubscribeGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subscribe_group;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("订阅圈子");
        initViews();
        initData();
        initOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes both lists whenever the user returns to this screen,
        // including from a group's details.
        getData();
    }


    public void initViews() {
        mListViewMineGroup = (NoScrollListView) findViewById(R.id.listView_mine_group);
        mListViewRecommendGroup = (NoScrollListView) findViewById(R.id.listView_recommend_group);
        // The dialog helper must exist before initOnClick runs, because the unsubscribe listener
        // builds its dialog with it.
        helper = new DialogHelper(getActivity());
    }

    private void initOnClick() {
        mListViewMineGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position indexes mineGroup's current list, which cutData replaces on each
                // reload.
                SQGroupDetailsActivity.launch(getActivity(),
                        mineGroup.getItem(position).getId(),
                        mineGroup.getItem(position).getName());
            }
        });
        mListViewRecommendGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SQGroupDetailsActivity.launch(getActivity(),
                        recommendGroup.getItem(position).getId(),
                        recommendGroup.getItem(position).getName());
            }
        });
        mineGroup.setSubscribeListener(new SubscribeGroupAdapter.Subscribe() {
            @Override
            public void subscribe(final GroupBean bean, final View view) {
                // Unsubscribing needs confirmation. Only the first listener sets type to -1 and
                // sends the request; the second one just dismisses the dialog.
                subscribeDialog = helper.OutSubscribeDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = -1;
                        // subscribeGroup takes the id as a String, so the number is concatenated
                        // with an empty string.
                        subscribeGroup(bean.getId() + "", view);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                subscribeDialog.show();
            }
        });
        recommendGroup.setSubscribeListener(new SubscribeGroupAdapter.Subscribe() {
            @Override
            public void subscribe(final GroupBean bean, final View view) {
                // A recommended group is subscribed with no confirmation step.
                type = 1;
                subscribeGroup(bean.getId() + "", view);
            }
        });
    }

    private void initData() {
        // The second argument marks each adapter's list: 0 for the subscribed list and 1 for the
        // recommended list.
        mineGroup = new SubscribeGroupAdapter(getActivity(), 0);
        recommendGroup = new SubscribeGroupAdapter(getActivity(), 1);
        mListViewMineGroup.setAdapter(mineGroup);
        mListViewRecommendGroup.setAdapter(recommendGroup);
        presenter = new GroupPresenter(getActivity(), null);
    }

    private void getData() {
        presenter.getApi().getMineGroup().subscribe(new Subscriber<ArrayList<GroupBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed load leaves both lists as they were and only shows a toast.
                ToastUtils.showshort(getActivity(), "加载失败");
            }

            @Override
            public void onNext(ArrayList<GroupBean> groupBeen) {
                cutData(groupBeen);
            }
        });


    }

    // Splits groups into subscribed ones and recommendations
    private void cutData(ArrayList<GroupBean> groupBeen) {
        ArrayList<GroupBean> mineGroupList = new ArrayList<GroupBean>();
        ArrayList<GroupBean> recommendGroupList = new ArrayList<GroupBean>();
        // A group goes to the subscribed list only when getHasSubscribe is exactly 1. Any other
        // value, such as 0, puts it among the recommendations, and an empty response empties both
        // lists.
        for (GroupBean bean : groupBeen) {
            if (bean.getHasSubscribe() == 1) {
                mineGroupList.add(bean);
            } else {
                recommendGroupList.add(bean);
            }
        }
        mineGroup.setList(mineGroupList);
        recommendGroup.setList(recommendGroupList);
    }

    private void subscribeGroup(String GroupId, final View view) {
        // Disabling the tapped view blocks repeat taps until the request answers. onError and
        // onNext both enable it again.
        view.setEnabled(false);
        // type is sent as text, "1" or "-1". The callbacks use the value captured here to pick
        // the toast.
        final int requestType = type;
        presenter.getApi().subscribeGroup(GroupId, requestType + "").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.setEnabled(true);
                if (requestType == 1) {
                    ToastUtils.showshort(getActivity(), "订阅失败");
                } else {
                    ToastUtils.showshort(getActivity(), "取消订阅失败");
                }
            }

            @Override
            public void onNext(String s) {
                view.setEnabled(true);
                if (requestType == 1) {
                    ToastUtils.showshort(getActivity(), "订阅成功");
                    // After success, type is set to the opposite action. Both callers set type
                    // again before calling subscribeGroup, so this value is always replaced before
                    // the next request.
                    type = -1;
                } else {
                    ToastUtils.showshort(getActivity(), "取消订阅成功");
                    type = 1;
                }
                // Reloading moves the group to its other list, because cutData sorts again by the
                // refreshed getHasSubscribe values.
                getData();
            }
        });
    }
}
