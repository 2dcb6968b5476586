/*
 * Full-screen rank screen. onCreate hides the action bar, sets the layout, wires the back arrow to
 * finish, and hands the container and list to LeaderBoardsHandler, then asks it to show. The
 * activity keeps the handler so that a later sign-in result can tell it to refresh the login
 * state.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.LeaderBoardsHandler;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;

/**
 * 排行榜: hosts LeaderBoardsHandler. A sign-in started from a row (request code 301) updates the
 * board when it succeeds.
 */
public class LeaderBoardsActivity extends BaseActivity {

    private static final int REQUEST_CODE = 301;

    private LeaderBoardsHandler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.delegate_leader_boards);
        findViewById(R.id.delegate_title_iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.delegate_leader_boards_rv);
        mHandler = LeaderBoardsHandler.create(this, findViewById(R.id.delegate_leader_boards_ll_container), recyclerView);
        mHandler.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the sign-in's result code must match; a cancelled sign-in or
        // any other request leaves the board unchanged. mHandler is already set, because onCreate
        // runs before any result is delivered.
        if (requestCode == REQUEST_CODE && resultCode == SignInActivity.RESULT_CODE) {
            mHandler.updateLoginStatus();
        }
    }
}
