/*
 * Shows a list of invite records that the caller passes in through the starting Intent. onCreate
 * reads the record entity and sets up the RecyclerView. It then flattens the entity's two lists
 * into mList as rows, putting a synthetic header row before each group, and notifies the adapter.
 * Nothing is fetched here: the screen shows only what the caller supplied, and an absent record
 * leaves the list empty.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.coin.adapter.InviteRecordAdapter;
import com.zalrador.phonelive.magicmm.coin.entity.InviteRecordEntity;
import com.zalrador.phonelive.magicmm.coin.entity.ListSucBean;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.delegate_title_iv_left_back)
    AppCompatImageView mDelegateTitleIvLeftBack;
    @BindView(R.id.delegate_title_tv_title)
    AppCompatTextView mDelegateTitleTvTitle;

    @BindView(R.id.rv)
    RecyclerView mRv;

    private Unbinder mUnbinder;
    private InviteRecordEntity mRecord;
    private List<ListSucBean> mList = new ArrayList<>();
    /**
     * mList is handed to the adapter when the adapter is constructed; initData adds rows to mList
     * and then calls notifyDataSetChanged.
     */
    private InviteRecordAdapter mRecordAdapter = new InviteRecordAdapter(mList);

    /**
     * A null record omits the extra, so onCreate reads null and the list stays empty. The key here
     * must match the one read in onCreate.
     */
    public static void startRecordActivity(Context context, InviteRecordEntity record) {
        Intent mIntent = new Intent(context, InviteRecordActivity.class);
        if (record != null) {
            mIntent.putExtra("record_entity", record);
        }
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before ButterKnife.bind so the annotated views exist. initView runs
        // before initData so the adapter is attached before it is notified.
        setContentView(R.layout.delegate_invite_record);
        mUnbinder = ButterKnife.bind(this);
        mRecord = getIntent().getParcelableExtra("record_entity");
        initView();
        initData();
    }

    /**
     * Each group gets a header whose count is the group's size: position 1 for list_not and 2 for
     * list_succ. Within a group the first item gets position 3 and the last gets 4; a lone item
     * gets 5 instead, and middle items keep their existing position. Example: three not-yet
     * records and one success give [header 1 count 3, item 3, item unchanged, item 4, header 2
     * count 1, item 5].
     */
    private void initData() {
        if (mRecord != null) {
            List<ListSucBean> list_not = mRecord.getList_not();
            List<ListSucBean> list_suc = mRecord.getList_succ();

            // A null or empty list adds neither a header nor items, so a group with no records
            // does not appear at all.
            if (list_not != null && list_not.size() > 0) {
                ListSucBean suc = new ListSucBean();
                suc.setPosition(1);
                suc.setCount(list_not.size());
                if (list_not.size() == 1){
                    list_not.get(0).setPosition(5);
                }else {
                    list_not.get(0).setPosition(3);
                    if (list_not.size() > 1) {
                        list_not.get(list_not.size() - 1).setPosition(4);
                    }
                }
                mList.add(suc);
                mList.addAll(list_not);
            }
            if (list_suc != null && list_suc.size() > 0) {
                ListSucBean suc = new ListSucBean();
                suc.setPosition(2);
                suc.setCount(list_suc.size());
                if (list_suc.size() == 1){
                    list_suc.get(0).setPosition(5);
                }else {
                    list_suc.get(0).setPosition(3);
                    if (list_suc.size() > 1) {
                        list_suc.get(list_suc.size() - 1).setPosition(4);
                    }
                }

                mList.add(suc);
                mList.addAll(list_suc);
            }

            // Runs only when a record was passed; with no record nothing is added and the adapter
            // is never notified.
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        mDelegateTitleTvTitle.setText("邀请记录");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mRecordAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. Any callback that reaches them after this sees null.
        mUnbinder.unbind();
    }

    @OnClick(R.id.delegate_title_iv_left_back)
    public void onViewClicked() {
        finish();
    }
}
