/*
 * Shows the invite code passed in by the caller, with a fixed reward tip and a button that copies
 * the code to the clipboard. The code arrives as the "code" intent extra set by launch and is read
 * once in initViews. Nothing is fetched here.
 */
package com.zalrador.phonelive.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import z.ld.utils.utils.ToastUtils;

public class UserInviteCodeActivity extends BaseActivity {

    private UserInfoPresenter presenter;
    private  String code;
    private TextView mTvInviteCode;
    private TextView mTvTips;
    private TextView mTvCopy;
    private LinearLayout mLayoutInviteCode;

    /**
     * The caller's code may still be null if its own request has not finished, and it is passed
     * through unchanged.
     */
    public static void launch(Context context,String code){
        Intent intent = new Intent(context, UserInviteCodeActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("我的邀请码");
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        // Read only once at setup, so the screen keeps this value even if the caller's code
        // changes later.
        code = getIntent().getStringExtra("code");
        mTvInviteCode = (TextView) findViewById(R.id.tv_invite_code);
        mLayoutInviteCode = (LinearLayout) findViewById(R.id.layout_invite_code);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvCopy = (TextView) findViewById(R.id.tv_copy);

        String string = "您将获得 <font color=\"#f15e5e\">1%</font> 的魔币奖励!";
        mTvTips.setText(Html.fromHtml(string));
        mTvInviteCode.setText(code);
        presenter = new UserInfoPresenter(getActivity(), null);
    }

    /**
     * Empty, so everything shown comes from the intent extra and the fixed tip.
     */
    private void initData() {
    }

    private void initOnClick(){
        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the code view currently shows, so the copied value always
                // matches the screen.
                cm.setText(mTvInviteCode.getText());
                ToastUtils.showshort(getActivity(),"复制成功");
            }
        });
    }
}
