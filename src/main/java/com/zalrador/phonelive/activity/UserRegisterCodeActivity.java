/*
 * Asks for a registration invite code before the registration form opens. Next checks that the
 * trimmed code is not empty and sends it through the presenter's user API. On a result it opens
 * UserRegisterActivity with the register code the server returned and closes this screen; on an
 * error it shows the error's message as a tip.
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
import com.zalrador.phonelive.bean.RegisterCodeBean;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.widget.LineEditText;

import rx.Subscriber;

/**
 * @describe 注册邀请码输入页面
 */
public class UserRegisterCodeActivity extends BaseActivity {
    private UserInfoPresenter presenter;
    private LineEditText mEdtCertification;
    private TextView mBtnNext;
    private String code;
    private TextView mTvRegisterCode;
    private String registerCode;

    public static void launch(Context context) {
        Intent intent = new Intent(context, UserRegisterCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("邀请码输入");
        initViews();
        initOnClick();
    }

    public void initViews() {
        mEdtCertification = (LineEditText) findViewById(R.id.edt_certification);
        mBtnNext = (TextView) findViewById(R.id.btn_next);
        mTvRegisterCode = (TextView) findViewById(R.id.tv__register_code);
        // No view is passed because submit handles the result in its own subscriber, not through
        // presenter callbacks.
        presenter = new UserInfoPresenter(getActivity(), null);
    }

    private void initOnClick() {
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verify()) {
                    submit();
                }
            }
        });
        mTvRegisterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlActivity.launch(getActivity(), "注册邀请码", BaseApi.URL_USER_CODE);
            }
        });
    }

    private boolean verify() {
        // Stores the trimmed input in code, which submit then sends, so verify must run before
        // submit.
        code = mEdtCertification.getText().toString().trim();
        boolean isRight;
        if (TextUtils.isEmpty(code)) {
            showErrorTip("请输入邀请码");
            isRight = false;
        } else {
            isRight = true;
        }
        return isRight;
    }

    private void submit() {
        // onCompleted is left empty: navigation happens in onNext, and a failure only shows its
        // message.
        presenter.getUserApi().registerCode(code).subscribe(new Subscriber<RegisterCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showErrorTip(e.getMessage());
            }
            @Override
            public void onNext(RegisterCodeBean registerCodeBean) {
                UserRegisterActivity.launch(getActivity(), registerCodeBean.getRegisterCode());
                // Finishing means back from the registration form does not return to this screen.
                finish();
            }
        });
    }
}
