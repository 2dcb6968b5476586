/*
 * Offers a fixed grid of 18 profession choices, preselects the user's current one, and saves a
 * changed choice to the profile. onCreate fills professionList from professionArr before building
 * the view. This order matters because initView looks up the incoming profession's index in that
 * list to give the adapter its starting selection. Save asks the adapter for the chosen name and
 * posts an update only when a name is chosen and differs from the current value. On success it
 * returns the choice with RESULT_CODE and finishes.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.mine.adapter.ProfessionSelectionAdapter;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 修改职业
 */

public class ChangeProfessionActivity extends BaseActivity implements View.OnClickListener{
    /**
     * This is the result code for a saved profession. The caller tells this screen's result apart
     * from the nickname (12) and signature (13) screens by this value.
     */
    public static final int RESULT_CODE = 14;

    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvSave;
    private RecyclerView mRv;
    private ProfessionSelectionAdapter mAdapter;

    /**
     * The grid shows the names in this order, three per row, so 18 names make 6 rows. Indices into
     * this order are what the adapter receives.
     */
    private String[] professionArr = {
            "学生","教师","家庭主妇","家庭煮夫","白领","金领","业务员","销售员","程序员","魔术师",
            "设计师","工程师","策划师","摄影师","演员","经纪人","自由职业者","其他"};
    private ArrayList<String> professionList = new ArrayList<>();
    /**
     * This is the current profession from the caller's profession extra. It may be null or a value
     * that is not in the list.
     */
    private String mProfessionName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.delegate_profession);
        mProfessionName = getIntent().getStringExtra("profession");
        // This call must come before initView, which runs indexOf on the filled list. Against an
        // empty list, every lookup would return -1.
        initProfessionData();
        findView();
        initView();
        initListener();
    }


    private void initProfessionData(){
        professionList.addAll(Arrays.asList(professionArr));
    }



    private void findView(){
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_complete_title_iv_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_title);
        mTvSave = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_right);
        mRv = (RecyclerView) findViewById(R.id.delegate_profession_rv);
    }



    private void initView() {
        mTvTitle.setText("职业选择");
        mTvSave.setText("保存");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // indexOf returns -1 when mProfessionName is null or is not one of the 18 names, and that
        // -1 is passed to the adapter as its initial index. For 程序员 it returns 8.
        int i = professionList.indexOf(mProfessionName);
        // The adapter is built here rather than at the field, because it needs the index computed
        // just above.
        mAdapter = new ProfessionSelectionAdapter(professionList, i);

        mRv.setLayoutManager(layoutManager);
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mAdapter);
    }



    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_complete_title_iv_back:
                finish();
                break;
            case R.id.delegate_complete_title_tv_right:
                final String tempProfessionName = mAdapter.getProfessionName();
                // If nothing is chosen (null), or the choice equals the current profession, the
                // click does nothing: no request is sent, no toast appears, and the screen stays
                // open.
                if (tempProfessionName != null && !tempProfessionName.equals(mProfessionName)){
                    // Only profession carries the edit. nick_name, signature, label and birthday
                    // go out empty, and gender is sent as -1.
                    RestClient.builder()
                            .url("api/person/user/update")
                            .loader(this)
                            .params("session_id", AccountManager.getSessionId())
                            .params("nick_name", "")
                            .params("gender", -1)
                            .params("signature", "")
                            .params("profession", tempProfessionName)
                            .params("label", "")
                            .params("birthday", "")
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    ToastUtil.showShortToast(getString(R.string.modified_success));
                                    Intent intent = new Intent();
                                    intent.putExtra("profession", tempProfessionName);
                                    // The result is set only here, so backing out with the back
                                    // icon returns no data to the caller.
                                    setResult(RESULT_CODE, intent);
                                    finish();
                                }
                            })
                            .error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    // The server message is toasted only when Logoff returns false
                                    // for this code.
                                    if (!LoginUntil.Logoff(ChangeProfessionActivity.this, code, msg)){
                                        ToastUtil.showShortToast(msg);
                                    }
                                }
                            })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    ToastUtil.showShortToast(getString(R.string.modified_failure));
                                }
                            })
                            .build()
                            .post();
                }
                break;
            default:
                break;
        }
    }
}
