/*
 * Shows a ranked list of users with avatar, name, fan count and a follow button, and lets the
 * signed-in user follow or unfollow each one. The rank comes from the row position, and the follow
 * button is hidden on the current user's own row. Each bind attaches a new AttentionClick that
 * calls the user API. On success it updates the bean's follow flag, redraws the list through
 * notifyDataSetChanged and posts an AttentionEvent on the default EventBus. Unfollowing goes
 * through a confirmation dialog first.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class MagicListAdapter extends ArrayListAdapter<UserBean> {
	private DialogHelper helper;
	/**
	 * Id of the signed-in user, written by every follow click just before it is sent to the API
	 * and shared by all rows.
	 */
	String                userId = "";

	public MagicListAdapter(Context context) {
		super(context);
		helper = new DialogHelper(context);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext())
					.inflate(R.layout.item_magic_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		final UserBean userBean = getItem(position);
		Glide.with(getContext()).load(userBean.getAvatar()).into(holder.mIvAvatar);
		holder.mTvName.setText(userBean.getName());
		holder.mTvfans.setText("粉丝:" + StringUtils.mathIntToString(userBean.getBeAttentionCount()));
		// The rank is one-based, so the first row reads NO.1.
		holder.mTvRank.setText("NO."+(position+1));
		// Comparing ids hides the button only on the signed-in user's own row. The else branch
		// must make it visible again because a recycled row may have been hidden.
		if (userBean.getUserId().equals(
				MsXsApplication.getInstance().getUserBean().getUserId())) {
			holder.mTvAttention.setVisibility(View.GONE);
		} else {
			holder.mTvAttention.setVisibility(View.VISIBLE);
			// Any flag value other than 1 is drawn as not followed.
			if (userBean.getHasAttention() == 1) {
				hasAttention(holder.mTvAttention, true);
			} else {
				hasAttention(holder.mTvAttention, false);
			}
		}
		holder.mTvAttention.setOnClickListener(new AttentionClick(userBean,holder.mTvAttention));

		return convertView;
	}

	/**
	 * Switches the button between its followed and not-followed looks. setCompoundDrawables uses
	 * the drawable's own bounds, so they are set to its minimum size first or the icon would not
	 * be drawn. The drawable padding is set only in the not-followed branch, so a view keeps
	 * whatever padding it already had when it is switched to followed.
	 */
	private void hasAttention(TextView textView, boolean isAttention) {
		if (isAttention) {
			textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_q));
			textView.setBackgroundResource(R.drawable.shape_sq_attention_p);
			textView.setText("已关注");
			Drawable drawable = getContext().getResources()
					.getDrawable(R.mipmap.ic_sq_attention_p);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
		} else {
			textView.setTextColor(getContext().getResources().getColor(R.color.app_text_color_b));
			textView.setBackgroundResource(R.drawable.shape_sq_attention_n);
			textView.setText("关  注");
			Drawable drawable = getContext().getResources()
					.getDrawable(R.mipmap.ic_sq_attention_n);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
			textView.setCompoundDrawablePadding(6);
		}
	}

	private class ViewHolder {

		private TextView        mTvName;
		private TextView        mTvfans;
		private TextView        mTvRank;
		private CircleImageView mIvAvatar;
		private ImageView       mIvAc;
		private TextView mTvAttention;

		public ViewHolder(View view) {
			mTvName = (TextView) view.findViewById(R.id.tv_name);
			mTvfans = (TextView) view.findViewById(R.id.tv_fans);
			mTvRank = (TextView) view.findViewById(R.id.tv_rank);
			mIvAvatar = (CircleImageView) view.findViewById(R.id.avatar);
			mIvAc = (ImageView) view.findViewById(R.id.iv_ac);
			mTvAttention = (TextView) view.findViewById(R.id.tv_attention);

			mIvAvatar.setUseDefaultStyle(false);
		}
	}

	/**
	 * Click handler for one row's follow button, holding that row's bean and button. A new one is
	 * created on each bind, so its lazily built dialog lives only as long as this listener.
	 */
	private class AttentionClick implements View.OnClickListener {


		private AlertDialog dialog;
		private UserBean       groupBean;
		private TextView       mTvAttention;
		private UserInfoPresenter presenter = new UserInfoPresenter(mContext, null);

		private DialogHelper helper;


		public AttentionClick(UserBean bean, TextView textView) {
			this.groupBean = bean;
			this.mTvAttention = textView;
			this.helper = new DialogHelper(getContext());
		}

		@Override
		public void onClick(View v) {
			// A user who is not signed in is sent to the login screen, and no request is made.
			if (!MsXsApplication.getInstance().isLogin()) {

				UserLoginActivity.launch(mContext);
			} else {
				userId = MsXsApplication.getInstance().getUserBean().getUserId();
				if (groupBean.getHasAttention() == 0) {

					// The button stays disabled while the follow request runs, which blocks repeat
					// taps; both onError and onNext enable it again.
					mTvAttention.setEnabled(false);
					presenter.getUserApi()
							.addAttention(userId, groupBean.getUserId() + "")
							.subscribe(new Subscriber<String>() {
								@Override public void onCompleted() {

								}

								@Override public void onError(Throwable e) {
									mTvAttention.setEnabled(true);

								}

								@Override public void onNext(String s) {

									// Only the bean changes here; notifyDataSetChanged rebinds the
									// row so that hasAttention draws the new state. Type 1 in the
									// event marks a follow.
									groupBean.setHasAttention(1);
									mTvAttention.setEnabled(true);
									notifyDataSetChanged();
									EventBus.getDefault()
											.post(new AttentionEvent(true).setUserId(
													groupBean.getUserId()).setType(1));
								}
							});
				} else {
					// The confirm dialog is built once per listener and reused on later taps.
					if (dialog == null) {
						dialog = helper.OutAttentionDialog(new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								presenter.getUserApi()
										.deleteAttention(userId,
												groupBean.getUserId() + "")
										.subscribe(new Subscriber<String>() {
											@Override public void onCompleted() {

											}

											@Override public void onError(Throwable e) {

											}

											@Override public void onNext(String s) {
												// Type 0 in the event marks an unfollow, and as with
												// following, the row is redrawn from the updated
												// flag.
												groupBean.setHasAttention(0);

												notifyDataSetChanged();
												EventBus.getDefault()
														.post(new AttentionEvent(true).setUserId(
																groupBean.getUserId()).setType(0));
											}
										});
							}
						}, new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								// The negative button only closes the dialog, and nothing is sent.
								dialog.dismiss();
							}
						});
					}
					dialog.show();

				}
			}
		}
	}
}
