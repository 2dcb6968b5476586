/*
 * Shows a confirmation screen with a single button. Tapping the button opens MainActivity and
 * posts an ActivityTicketEvent carrying true on the default EventBus for any subscribers. It then
 * finishes, so this screen leaves the back stack.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.event.ActivityTicketEvent;

import de.greenrobot.event.EventBus;

public class ActivityGetActivity extends BaseActivity {

    private TextView mBtnTeachLook;

    public static void launch(Context from) {
        Intent intent = new Intent(from, com.zalrador.phonelive.activity.ActivityGetActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_activity_get;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("领取成功");
        // initViews must run before initOnClick, because initOnClick dereferences mBtnTeachLook
        // and would hit a null view otherwise.
        initViews();
        initOnClick();
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        mBtnTeachLook = (TextView) findViewById(R.id.btn_teach_look);
    }

    /**
     * 初始点击事件
     */
    public void initOnClick() {
        mBtnTeachLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.launch(getActivity());
                EventBus.getDefault().post(new ActivityTicketEvent(true));
                finish();
            }
        });
    }
}
