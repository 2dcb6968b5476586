/*
 * Binds recorded live sessions (LiveBean) into list rows that show a cover image, title, creation
 * time and a replay open/closed switch. getView reads each bean's status, where 2 means replay
 * open and 5 means closed. A tap on the checkbox sends the new status through the presenter's user
 * API in changeReplayStatus. When the reply succeeds, the new status is written back into the bean
 * and the list is rebound. setCanEdit switches every row between the edit mask and the status
 * text.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import rx.Subscriber;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

public class RecordAllAdapter extends ArrayListAdapter<LiveBean> {

    /**
     * When true, every row shows the layout_mask overlay and hides the status text; it changes
     * only through setCanEdit.
     */
    private boolean isCanEdit = false;

    /**
     * Supplies the user API that changeReplayStatus calls, so it must be non-null before any
     * checkbox is tapped.
     */
    private UserInfoPresenter presenter;

    public RecordAllAdapter(Context context, UserInfoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows keep no holder, so each child view is looked up again every time a row is bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_all_record, null);
        }
        TextView mTvTitle = findViewById(convertView, R.id.tv_title);
        TextView mTvTime = findViewById(convertView, R.id.tv_time);
        ImageView mIvBg = findViewById(convertView, R.id.iv_bg);
        FrameLayout mFrameLayout = findViewById(convertView, R.id.layout_mask);
        final CheckBox mCbReplayOpen = findViewById(convertView, R.id.cb_replay);
        final TextView mTvStatus = findViewById(convertView, R.id.tv_record_status);
        final LiveBean bean = getItem(position);
        Glide.with(getContext()).load(bean.getImage()).into(mIvBg);
        mTvTitle.setText(bean.getTitle());
        mTvTime.setText(DateUtil.getDate(bean.getCreateDate(), DateStyle.YYYY_MM_DD_HH_MM));
        if (isCanEdit) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mTvStatus.setVisibility(View.GONE);
        } else {
            mFrameLayout.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.VISIBLE);
        }
        // Only statuses 2 and 5 set the checkbox and the status text here.
        if (bean.getStatus() == 2) {
            mCbReplayOpen.setChecked(true);
            replayIsOpen(mTvStatus);
        } else if (bean.getStatus() == 5) {
            mCbReplayOpen.setChecked(false);
            replayIsClose(mTvStatus);
        }
        mCbReplayOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled by the time onClick runs, so a now-checked box
                // requests status 2 (open) and an unchecked box requests 5.
                if (mCbReplayOpen.isChecked()) {
                    changeReplayStatus(2, mTvStatus, bean, mCbReplayOpen);
                } else {
                    changeReplayStatus(5, mTvStatus, bean, mCbReplayOpen);
                }
            }
        });
        return convertView;
    }

    /**
     * Rebinds all rows so the mask and status visibility follow the new flag.
     */
    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
        notifyDataSetChanged();
    }

    /**
     * Sends the status as a string for the bean's channel id. The bean is changed only after
     * onNext reports success, so a failed request leaves the stored status as it was.
     */
    private void changeReplayStatus(final int status, final TextView textView, final LiveBean bean, final CheckBox checkBox) {
        presenter.getUserApi().updateRecordStatus(bean.getChannelId(), "" + status).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // revert the checkbox when the request fails
                checkBox.setChecked(!checkBox.isChecked());
            }

            @Override
            public void onNext(String s) {
                if (status == 2) {
                    replayIsOpen(textView);
                    bean.setStatus(2);
                } else {
                    replayIsClose(textView);
                    bean.setStatus(5);
                }
                // Rebinding matters because getView sets the checkbox from the bean's status,
                // which now holds the new value.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Labels the replay as open, using the app_text_color_b colour.
     */
    private void replayIsOpen(TextView tv) {
        tv.setText("开放");
        tv.setTextColor(mContext.getResources().getColor(R.color.app_text_color_b));
    }

    /**
     * Labels the replay as not open, using the app_text_color_r colour.
     */
    private void replayIsClose(TextView tv) {
        tv.setText("不开放");
        tv.setTextColor(mContext.getResources().getColor(R.color.app_text_color_r));
    }
}
