/*
 * Runs the search screen: a text box, a cancel button, and one list that mixes a fixed first row,
 * a hot keyword row and a history block. mList keeps a fixed shape: index 0 is a type 1 row and
 * index 1 is the type 2 hot keyword row. When history exists, index 2 is a type 4 row, the type 5
 * history entries follow, and a type 3 row closes the block. Typed searches, searches tapped from
 * history or hot keywords, and keywords returned from the result screen are all saved to local
 * history and inserted into that block. Deletes keep the shape by dropping the type 4 and type 3
 * rows once no entries remain.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.util.common.InputUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.home.entity.SearchEntity;
import com.zalrador.phonelive.magicmm.main.home.handler.LocalSearchHistoryUtil;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * Receives child clicks on rows from the adapter, and item clicks inside the hot keyword row
 * through ClickChildAdapterListener.
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener
        , SearchAdapter.ClickChildAdapterListener {

    /**
     * Sent when starting the result screen and matched in onActivityResult to read back a keyword.
     */
    public static final int REQUEST_CODE=201;

    private Unbinder mUnbinder;
    @BindView(R.id.del_search_et_search)
    EditText mDelSearchEtSearch;
    @BindView(R.id.del_search_tv_cancel)
    TextView mDelSearchTvCancel;
    @BindView(R.id.del_search_rv_content)
    RecyclerView mDelSearchRvContent;
    private List<SearchEntity> mList = new ArrayList<>();
    /**
     * Built over mList at field initialization; every change below edits mList and then notifies
     * the adapter.
     */
    private SearchAdapter mAdapter = new SearchAdapter(mList);
    /**
     * Shared by the input, history and hot keyword paths; search reads it.
     */
    private String mKeyword;


    public static void startActivity(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarCompat.translucentStatusBar(this,true);
        setContentView(R.layout.delegate_search);
        // The Unbinder is kept so onDestroy can release the bound views.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mDelSearchRvContent.setLayoutManager(new LinearLayoutManager(this));
        mDelSearchRvContent.setHasFixedSize(true);
        mDelSearchRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setClickChlidListener(this);
        watchSearch();
    }


    private SearchEntity getSearchEntity(int itemType, List<SearchEntity.Content> content) {
        SearchEntity entity = new SearchEntity(itemType, content);
        return entity;
    }

    /**
     * Wraps one blank Content so rows of these types still carry a content element.
     */
    private SearchEntity getSearchEntity(int itemType) {
        List<SearchEntity.Content> tempList = new ArrayList<>();
        SearchEntity.Content temp = new SearchEntity.Content();
        tempList.add(temp);
        SearchEntity entity = new SearchEntity(itemType, tempList);
        return entity;
    }

    private void initData() {
        // The type 1 row and the type 2 hot keyword row are added before the request, so they sit
        // at index 0 and 1 whatever the request returns.
        mList.add(getSearchEntity(1));
        mList.add(getSearchEntity(2, new ArrayList<SearchEntity.Content>()));
        RestClient.builder()
                .url("api/common/keyword/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<SearchEntity.Content> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<SearchEntity.Content>>() {
                        });
                        List<SearchEntity.Content> contentList = mmEntity.getData();
                        // The hot keyword row gets keywords only when the server returns at least
                        // one.
                        if (contentList != null && contentList.size() > 0) {
                            mList.get(1).setContent(contentList);
                        }
                        showLocalHistory();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        showLocalHistory();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        showLocalHistory();
                    }
                })
                .build()
                .post();
    }

    /**
     * Rebuilds the history block from stored history. On failure or error the hot keyword row
     * stays empty, but the stored history is still shown.
     */
    private void showLocalHistory() {
        // Clearing from index 2 keeps the first two rows; when the list holds only those two, the
        // range is empty and nothing is removed.
        mList.subList(2, mList.size()).clear();
        List<SearchEntity> entityList = LocalSearchHistoryUtil.getHistoryInfoFromSP();
        if (entityList.size() > 0) {
            mList.add(getSearchEntity(4));
            mList.addAll(entityList);
            mList.add(getSearchEntity(3));
        }
        mAdapter.notifyDataSetChanged();
    }

    public void watchSearch() {
        mDelSearchEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action even when the input was blank; other
                // actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mDelSearchEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(mKeyword)) {
                        ToastUtil.showShortToast("请输入搜索内容");
                    } else {
                        InputUtil.closeSoftInput(SearchActivity.this);
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void search(){
        // Saving happens before the result screen opens, so the new entry is already in the list
        // on return.
        saveSearchRecord(mKeyword);
        SearchResultActivity.startActivity(this, mKeyword, REQUEST_CODE);
    }

    /**
     * 本地保存搜索历史记录
     * @param keyword 本次搜索关键字
     */
    public void saveSearchRecord(String keyword){
        // A size of 2 means there is no history block yet, so the type 4 and type 3 rows are
        // created first and the entry goes between them.
        if (mList.size() == 2) {
            mList.add(getSearchEntity(4));
            mList.add(getSearchEntity(3));
        }
        List<SearchEntity.Content> contentList = new ArrayList<>();
        SearchEntity.Content item = new SearchEntity.Content();
        item.setKeyword(keyword);
        contentList.add(item);
        SearchEntity searchEntity = getSearchEntity(5,contentList);
        boolean hasSave = LocalSearchHistoryUtil.saveHistoryInfoToSP(searchEntity);
        if (hasSave) {
            // Index 3 is right after the type 4 row, so the newest search shows first: saving b
            // into [1, 2, 4, a, 3] gives [1, 2, 4, b, a, 3]. If the history store reports no save,
            // the list is left unchanged.
            mList.add(3,searchEntity);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code that carry a data intent are handled, and a blank
        // keyword is ignored.
        if(requestCode==REQUEST_CODE && data!=null){
            String keyword = data.getStringExtra("keyword");
            if(!TextUtils.isEmpty(keyword)){
                saveSearchRecord(keyword);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        mUnbinder.unbind();
    }

    @OnClick(R.id.del_search_tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_record_delete:
                SearchEntity removeEntity = mList.get(position);
                boolean hasRemove = LocalSearchHistoryUtil.removeSingleHistoryInfoFromSP(removeEntity);
                if (hasRemove) {
                    mList.remove(position);
                    // Size 4 means only rows 0 and 1 plus the type 4 and type 3 rows remain;
                    // removing index 3 before index 2 keeps the second index valid. Deleting a
                    // from [1, 2, 4, a, 3] leaves [1, 2, 4, 3], then [1, 2].
                    if (mList.size() == 4) {
                        mList.remove(3);
                        mList.remove(2);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_record_text:
                SearchEntity entity = mList.get(position);
                // A history row carries its keyword in the first element of its content.
                mKeyword = entity.getContent().get(0).getKeyword();
                if (!TextUtils.isEmpty(mKeyword)) {
                    search();
                }
                break;
            case R.id.iv_record_delete_all:
            case R.id.tv_delete_all_record:
                LocalSearchHistoryUtil.clearHistoryInfo();
                // The first two rows are kept as they are, so the hot keywords stay on screen
                // while every history row goes.
                SearchEntity firstEntity = mList.get(0);
                SearchEntity secondEntity = mList.get(1);
                mList.clear();
                mList.add(firstEntity);
                mList.add(secondEntity);
                mAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Here position indexes the keywords inside row 1, not mList.
        List<SearchEntity.Content> hotList = mList.get(1).getContent();
        SearchEntity.Content item = hotList.get(position);
        mKeyword = item.getKeyword();
        if (!TextUtils.isEmpty(mKeyword)) {
            search();
        }
    }

}
