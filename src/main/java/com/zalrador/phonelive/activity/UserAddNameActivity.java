/*
 * Makes the user enter a nickname: the submit button validates the text and sends it through
 * UserInfoPresenter.updata. onUpdate then stores the name in the saved UserBean, posts a
 * UserNameChangeEvent, connects RongYun and requests a ticket. The field name carries the
 * submitted text from the click to onUpdate. Back presses only show a tip, so this screen stays
 * until the name is accepted.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.UserNameChangeEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.rongyun.RongYunUtils;
import com.zalrador.phonelive.widget.LineEditText;

import de.greenrobot.event.EventBus;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.VerifyUtils;

public class UserAddNameActivity extends BaseActivity implements UserInfoPresenter.UpdateView {

    private LineEditText mEdtContent;
    private TextView mTvLength, mTvSubmit;
    private UserInfoPresenter presenter;
    private String name;

    public static void launch(Context context) {
        AppUtils.getAppManager().finishExistActivity("UserAddNameActivity");
        Intent mIntent = new Intent(context, UserAddNameActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_name;
    }

    @Override
    protected void onInitialize(Bundle bundle) {
        getHeadBarView().setVisibility(View.GONE);
        initViews();
        initOnClick();
    }

    public void initViews() {
        mEdtContent = (LineEditText) findViewById(R.id.edt_content);
        mTvLength = (TextView) findViewById(R.id.tv_length);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        presenter = new UserInfoPresenter(getActivity(), this);
    }

    private void initOnClick() {
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field, not a local, because onUpdate reads it after the presenter
                // reports success.
                name = mEdtContent.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    // Checks run in order: empty text, then fewer than 2 characters, then
                    // VerifyUtils.isSpace, which must return true for the name to be submitted.
                    // For example, "a" fails with the minimum-length tip.
                    if (name.length() > 1) {
                        if (!VerifyUtils.isSpace(name)) {
                            showErrorTip("不能输入空格和 ' ");
                        } else
                            submit(name);
                    } else
                        showErrorTip("昵称最少2个字符 ");
                } else {
                    showErrorTip("为了更好的体验，必须填写昵称");
                }
            }
        });
    }


    private void submit(String name) {
        // Only the name is sent; the other five arguments are null.
        presenter.updata(name, null, null, null, null, null);
    }


    @Override
    public void onUpdate(String headImage) {
        // Once the update succeeds, the locally stored user gets the new name and is written back
        // to preferences.
        UserBean mUserBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        mUserBean.setName(name);
        MsXsApplication.getInstance().getAppPreferences().setUserBean(mUserBean);
        // Posted before the RongYun connect and ticket request, so listeners learn of the new name
        // first.
        EventBus.getDefault().post(new UserNameChangeEvent(true));
        RongYunUtils.Connect(getActivity());
        presenter.getTicket();
    }

    @Override
    public void onErrorEvent(String error) {
        showErrorTip(error);
    }

    @Override
    public void onErrorEvent(int errorCode, String errorMessage) {

    }

    @Override
    public void onBackPressed() {
        // Overridden without calling super, so Back only shows the tip and the activity stays
        // open.
        showErrorTip("请填写昵称才能正常使用哦");
    }
}
