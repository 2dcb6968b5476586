/*
 * Renders one list row per comment the user has written, showing the parent's title, the comment
 * text and its creation time, with edit and delete actions. Edit opens SQCommentUpdateActivity for
 * the bound comment. Delete shows a confirmation dialog, calls the API through the shared
 * presenter, and removes the bean from the backing list only when the server answers with success.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQCommentUpdateActivity;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.presenter.GroupPresenter;

import rx.Subscriber;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

/**
 * 我发布的所有评论
 */
public class SQMineCommentAdapter extends ArrayListAdapter<TopicCommentBean> {
    private DialogHelper dialogHelper;
    private GroupPresenter presenter;

    public SQMineCommentAdapter(Context context) {
        super(context);
        dialogHelper = new DialogHelper(context);
        // One presenter is shared by every row's delete listener.
        presenter = new GroupPresenter(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are looked up on every bind without a holder, and recycled rows simply have
            // their texts overwritten.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sq_mine_comment, null);
        }

        TextView mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);

        TextView mTvContent = (TextView) findViewById(convertView, R.id.tv_content);

        TextView mTvTime = (TextView) findViewById(convertView, R.id.tv_time);

        TextView mTvEdt = (TextView) findViewById(convertView, R.id.tv_editor);

        TextView mTvDelete = (TextView) findViewById(convertView, R.id.tv_delete);

        final TopicCommentBean bean = getItem(position);
        mTvTitle.setText(bean.getTitle());
        //文字

        mTvContent.setText(bean.getContent());

        mTvTime.setText(DateUtil.getDate(bean.getCreateDate(), DateStyle.YYYY_MM_DD_HH_MM));

        // A new listener per bind ties the delete button to the comment currently shown, even in a
        // recycled row.
        mTvDelete.setOnClickListener(new DeleteComment(bean));

        mTvEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQCommentUpdateActivity.launch(getContext(), bean);
            }
        });
        return convertView;
    }

    /**
     * Captures the comment at bind time so the confirm callback deletes that exact one.
     */
    private class DeleteComment implements View.OnClickListener {

        private TopicCommentBean bean;

        public DeleteComment(TopicCommentBean sqBean) {
            bean = sqBean;
        }

        @Override
        public void onClick(View v) {
            dialogHelper.deleteDialog("是否删除评论", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // All three ids are needed: the circle, the topic the comment belongs
                            // to, and the comment itself, each sent as a string.
                            presenter.getApi().deleteComment("" + bean.getCircleId(), "" + bean.getTopicId(), "" + bean.getCommentId())
                                    .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                // On failure a short message is shown and the comment stays listed.
                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(String s) {
                                    // The backing list changes only after success. remove relies
                                    // on the bean's equals, and notifyDataSetChanged redraws the
                                    // list.
                                    getList().remove(bean);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }

                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog, and no request is made.
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
