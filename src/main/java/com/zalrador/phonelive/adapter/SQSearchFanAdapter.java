/*
 * Shows user search results, each with an avatar, a name highlighted with the current keyword, a
 * signature, a badge, and a follow button. The first row also shows a header block. getView binds
 * each row through a ViewHolder kept in the row's tag, and hasAttention restyles the button for
 * the followed or not-followed state. AttentionClick handles taps: it sends the user to login when
 * nobody is logged in, otherwise follows directly or unfollows after confirmation. On success it
 * updates the bean, the button, and posts an AttentionEvent on the default EventBus. The userId
 * field is shared by all listeners and refreshed on each tap.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.CircleImageView;

public class SQSearchFanAdapter extends ArrayListAdapter<UserBean> {

    private DialogHelper helper;
    /**
     * Stays null until setKeyWord is called and is read on every bind to highlight matches in
     * names.
     */
    private String keyWord;
    /**
     * The logged-in user's id, rewritten by each AttentionClick tap before any request uses it.
     * The unfollow dialog callback reads it when the user confirms.
     */
    String userId="";
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;

    }

    public SQSearchFanAdapter(Context context) {
        super(context);
        helper = new DialogHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_magic, null);
            // The holder caches the row's child views and travels with the recycled view through
            // its tag, so lookups happen only once per inflated row.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Only position 0 shows the header block. Both branches are needed because a recycled
        // first row may arrive at a later position.
        if (position != 0) {
            holder.mLayoutFlag.setVisibility(View.GONE);
        } else {
            holder.mLayoutFlag.setVisibility(View.VISIBLE);
        }

        UserBean userBean = getItem(position);
        Glide.with(getContext()).load(userBean.getAvatar()).into(holder.mIvAvatar);

        // The name goes through StringUtils.stringToHtml with the keyword, and the result is
        // rendered as HTML so the highlight markup takes effect.
        holder.mTvName.setText(Html.fromHtml(StringUtils.stringToHtml(userBean.getName(), keyWord)));

        holder.mTvSign.setText(userBean.getSignature());

        // INVISIBLE rather than GONE keeps the badge's space, so names line up whether or not it
        // shows.
        if (userBean.getType() == 1) {
            holder.mIvAc.setVisibility(View.VISIBLE);
        } else {
            holder.mIvAc.setVisibility(View.INVISIBLE);
        }
        // Only a value of 1 renders as followed; any other value renders the not-followed style.
        if (userBean.getHasAttention() == 1) {
            hasAttention(holder.mTvAttention, true);
        } else {
            hasAttention(holder.mTvAttention, false);
        }

        // A new listener per bind captures the current bean and this row's button, so a recycled
        // row never toggles the previous user.
        holder.mTvAttention.setOnClickListener(new AttentionClick(userBean, holder.mTvAttention));

        return convertView;
    }

    /**
     * Applies the full style for one state: text color, background, label and a leading icon.
     * setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to its
     * minimum size first. The 6-pixel icon padding is set only in the not-followed branch, so a
     * view keeps it after switching to followed.
     */
    private void hasAttention(TextView textView, boolean isAttention) {
        if (isAttention) {
            textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_q));
            textView.setBackgroundResource(R.drawable.shape_sq_attention_p);
            textView.setText("已关注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_sq_attention_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_b));
            textView.setBackgroundResource(R.drawable.shape_sq_attention_n);
            textView.setText("关  注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_sq_attention_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(6);
        }
    }

    private class ViewHolder {
        private LinearLayout mLayoutFlag;
        private TextView mTvName;
        private TextView mTvSign;
        private CircleImageView mIvAvatar;
        private ImageView mIvAc;
        private TextView mTvAttention;

        public ViewHolder(View view) {
            mLayoutFlag = (LinearLayout) view.findViewById(R.id.layout_flag_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvSign = (TextView) view.findViewById(R.id.tv_sign);
            mIvAvatar = (CircleImageView) view.findViewById(R.id.avatar);
            mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
            mTvAttention = (TextView) view.findViewById(R.id.tv_attention);
            mIvAvatar.setUseDefaultStyle(false);
        }
    }

    /**
     * One instance per bound row. It holds its own UserInfoPresenter and DialogHelper and lazily
     * builds its unfollow dialog.
     */
    private class AttentionClick implements View.OnClickListener {
        private UserBean groupBean;
        private UserInfoPresenter presenter = new UserInfoPresenter(mContext, null);
        private TextView mTvAttention;
        private AlertDialog dialog;
        private DialogHelper helper1;

        public AttentionClick(UserBean bean, TextView mTvAttention) {
            this.groupBean = bean;
            this.mTvAttention = mTvAttention;
            helper1 = new DialogHelper(getContext());
        }

        @Override
        public void onClick(View v) {
            // Taps from a logged-out session open the login screen and send no request.
            if (!MsXsApplication.getInstance().isLogin()) {
                UserLoginActivity.launch(mContext);
                return;
            }
            userId=MsXsApplication.getInstance().getUserBean().getUserId();
            // A value of 0 means not followed yet, so the tap follows immediately. Any other value
            // takes the unfollow path.
            if (groupBean.getHasAttention() == 0) {
                // The button stays disabled while the request is in flight, which blocks repeated
                // taps. It is re-enabled on both error and success.
                mTvAttention.setEnabled(false);
                presenter.getUserApi().addAttention(userId, "" + groupBean.getUserId()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mTvAttention.setEnabled(true);
                    }

                    @Override
                    public void onNext(String s) {
                        // The bean is updated as well as the view, so rebinding this row later
                        // shows the new state.
                        groupBean.setHasAttention(1);
                        hasAttention(mTvAttention, true);
                        mTvAttention.setEnabled(true);
                        // Type 1 marks a follow, and the target's id is sent as a string so other
                        // subscribers can sync their own views.
                        EventBus.getDefault().post(new AttentionEvent(true).setType(1).setUserId("" + groupBean.getUserId()));
                    }
                });

            } else {
                // The dialog is built on the first unfollow tap and reused on later taps through
                // this same listener.
                if (dialog == null) {
                    dialog = helper1.OutAttentionDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unlike follow, the button is not disabled here, and an error
                                    // leaves both the bean and the button unchanged.
                                    presenter.getUserApi().deleteAttention(userId, "" + groupBean.getUserId())
                                            .subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                }

                                                @Override
                                                public void onNext(String s) {
                                                    groupBean.setHasAttention(0);
                                                    hasAttention(mTvAttention, false);
                                                    // Type 0 marks an unfollow for subscribers of
                                                    // AttentionEvent.
                                                    EventBus.getDefault().post(new AttentionEvent(true).setType(0).setUserId("" + groupBean.getUserId()));
                                                }
                                            });
                                }
                            }

                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                dialog.show();
            }
        }
    }
}
