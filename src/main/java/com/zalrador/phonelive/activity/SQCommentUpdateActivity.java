/*
 * Lets the user edit the text of a topic comment and submit it from a head bar button. The comment
 * arrives as the "bean" extra and prefills the editor. When the update succeeds, the same bean
 * gets the new text and is posted on EventBus as a TopicCommentEvent, and then the screen closes.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;

public class SQCommentUpdateActivity extends BaseActivity{

    private TopicCommentBean bean;

    private EditText mEdtContent;

    private String mContent;

    /**
     * Built with a null callback, because only its getApi() is used here.
     */
    private GroupPresenter presenter;

    public static void launch(Context activity, TopicCommentBean bean) {
        Intent intent = new Intent(activity,SQCommentUpdateActivity.class);
        intent.putExtra("bean",bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment_update;
    }

    @Override
    protected void onInitialize(Bundle bundle) {
        setBarTitle("回复编辑");
        initViews();
        initData();
    }

    public void initViews() {
        mEdtContent = (EditText) findViewById(R.id.edt_content);
        TextView mUpdateView = new TextView(getActivity());
        mUpdateView.setText("提交");
        mUpdateView.setTextColor(getResources().getColor(R.color.app_text_color_b));
        View view = getHeadBarView().addRightItem(mUpdateView,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The text is not trimmed, so spaces alone pass.
                mContent = mEdtContent.getText().toString();
                if(!TextUtils.isEmpty(mContent)) {
                    update();
                } else {
                    showErrorTip("请填写评论内容");
                }
            }
        });
        // The cast requires the head bar to give its right items LinearLayout params. The margin
        // sets the button in from the right edge.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins(0,0, (int) getResources().getDimension(R.dimen.dimen_15),0);
        view.setLayoutParams(lp);
    }

    private void initData() {
        // Every later method reads bean without a null check, so the extra must be present.
        bean = (TopicCommentBean) getIntent().getSerializableExtra("bean");
        if(!TextUtils.isEmpty(bean.getContent())) {
            mEdtContent.setText(bean.getContent());
            mContent = bean.getContent();
        }
        presenter = new GroupPresenter(getActivity(),null);
    }

    private void update() {
        // The text is read again here, so the value sent is whatever the editor holds at call
        // time.
        mContent =  mEdtContent.getText().toString();
        // The comment is addressed by its topic, circle and comment ids.
        presenter.getApi().updateComment(bean.getTopicId() + "",bean.getCircleId() + "",bean.getCommentId() + "",mContent)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the edited text, so the user can
                        // submit again.
                        ToastUtils.showshort(getActivity(),"修改失败");
                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.showshort(getActivity(),"修改成功");
                        //  更新评论
                        TopicCommentEvent event =  new TopicCommentEvent(true);
                        // The bean changes only after the server accepts the update, so a failed
                        // update leaves it untouched.
                        bean.setContent(mContent);
                        event.setBean(bean);
                        EventBus.getDefault().post(event);
                        finish();
                    }
                });
    }
}
