package com.zalrador.phonelive.hepler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.callback.DialogCallBack;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.TextSizeEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import z.ld.utils.widget.CircleImageView;

/**
 * The program's dialogs.
 * One show contract for all of them: a method returns its dialog not yet shown, and the caller
 * shows it with show(). The dialogs answered through Click (AnchorLive, OutLiveDialog, LoginOut,
 * attentionDialog) are finished by setOnClickListener, which shows the dialog and returns it, so
 * they are up whether or not the caller chains show() after it (a second show() of a showing
 * dialog does nothing).
 * A button of a Click or DialogCallBack dialog closes the dialog after its handler has run.
 */
public class DialogHelper {

    /**
     * The buttons of a ConfirmDialog; each gets the dialog.
     */
    public interface Click {
        void positiveButtonClickListener(Dialog dialog);

        void negativeButtonClickListener(Dialog dialog);
    }

    private Context mContext;
    private AlertDialog anchorOutDialog;

    public DialogHelper(Context context) {
        mContext = context;
    }

    /**
     * A message with a positive and, unless its text is null, a negative button, answered
     * through a Click.
     */
    public static class ConfirmDialog extends Dialog {
        private Click click;

        ConfirmDialog(Context context, String message, String positive, String negative) {
            super(context, R.style.CustomDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_helper_confirm, null);
            TextView mTvMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
            TextView mTvPositive = (TextView) view.findViewById(R.id.tv_dialog_positive);
            TextView mTvNegative = (TextView) view.findViewById(R.id.tv_dialog_negative);
            mTvMessage.setText(message);
            mTvPositive.setText(positive);
            mTvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.positiveButtonClickListener(ConfirmDialog.this);
                    }
                    dismiss();
                }
            });
            if (negative == null) {
                mTvNegative.setVisibility(View.GONE);
                view.findViewById(R.id.view_dialog_button_line).setVisibility(View.GONE);
            } else {
                mTvNegative.setText(negative);
                mTvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            click.negativeButtonClickListener(ConfirmDialog.this);
                        }
                        dismiss();
                    }
                });
            }
            setContentView(view);
            setCanceledOnTouchOutside(false);
        }

        /**
         * Sets the handler of the buttons and shows the dialog.
         */
        public ConfirmDialog setOnClickListener(Click click) {
            this.click = click;
            show();
            return this;
        }
    }

    /**
     * A notice to the anchor while broadcasting (for example that a live stream cannot be
     * watched now), with one button.
     */
    public ConfirmDialog AnchorLive(String message) {
        return new ConfirmDialog(mContext, message, "知道了", null);
    }

    /**
     * The anchor's confirmation before ending the broadcast; online is the number of viewers.
     */
    public ConfirmDialog OutLiveDialog(String online) {
        return new ConfirmDialog(mContext, "当前有" + online + "人正在观看\n确定要结束直播吗？", "结束直播", "继续直播");
    }

    public ConfirmDialog LoginOut() {
        return new ConfirmDialog(mContext, "确定要退出当前账号吗？", "退出", "取消");
    }

    /**
     * The confirmation before unfollowing someone.
     */
    public ConfirmDialog attentionDialog() {
        return new ConfirmDialog(mContext, "确定不再关注此人吗？", "确定", "取消");
    }

    /**
     * Tells the anchor that the broadcast has broken off; its one button runs listener. While the
     * dialog of this helper is up, the same dialog is returned, so repeated warnings do not stack.
     */
    public AlertDialog AnchorOut(DialogInterface.OnClickListener listener) {
        if (anchorOutDialog != null && anchorOutDialog.isShowing()) {
            return anchorOutDialog;
        }
        anchorOutDialog = new AlertDialog.Builder(mContext)
                .setMessage("网络异常，直播已中断")
                .setPositiveButton("退出直播", listener)
                .setCancelable(false)
                .create();
        return anchorOutDialog;
    }

    /**
     * The warning that the viewer is on a mobile network: positive leaves the room, negative
     * keeps watching.
     */
    public AlertDialog NetChange(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(mContext)
                .setMessage("当前为非WiFi网络，继续观看将消耗手机流量")
                .setPositiveButton("退出观看", positive)
                .setNegativeButton("继续观看", negative)
                .create();
    }

    public AlertDialog OutAttentionDialog(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(mContext)
                .setMessage("确定不再关注吗？")
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", negative)
                .create();
    }

    public AlertDialog OutSubscribeDialog(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(mContext)
                .setMessage("确定不再订阅该圈子吗？")
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", negative)
                .create();
    }

    /**
     * A delete confirmation with the given message.
     */
    public AlertDialog deleteDialog(String message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("删除", positive)
                .setNegativeButton("取消", negative)
                .create();
    }

    public AlertDialog deleteTopicDialog(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return deleteDialog("是否删除该话题", positive, negative);
    }

    /**
     * Asked when leaving an unpublished topic: discard drops the draft, save keeps it.
     */
    public AlertDialog saveTopic(DialogInterface.OnClickListener discard, DialogInterface.OnClickListener save) {
        return new AlertDialog.Builder(mContext)
                .setMessage("是否保存草稿？")
                .setNegativeButton("不保存", discard)
                .setPositiveButton("保存", save)
                .create();
    }

    /**
     * A user's card: avatar, name, signature, follow and fan counts, and a follow button (hidden
     * on the signed-in user's own card) that follows or unfollows through AttentionHelper.
     */
    public Dialog AttentionDialog(final UserBean bean) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_helper_attention, null);
        CircleImageView mIvAvatar = (CircleImageView) view.findViewById(R.id.iv_dialog_avatar);
        TextView mTvName = (TextView) view.findViewById(R.id.tv_dialog_name);
        TextView mTvSignature = (TextView) view.findViewById(R.id.tv_dialog_signature);
        TextView mTvAttentionCount = (TextView) view.findViewById(R.id.tv_dialog_attention_count);
        final TextView mTvFansCount = (TextView) view.findViewById(R.id.tv_dialog_fans_count);
        final TextView mTvAttention = (TextView) view.findViewById(R.id.tv_dialog_attention);

        mIvAvatar.setUseDefaultStyle(false);
        Glide.with(mContext).load(bean.getAvatar()).dontAnimate().into(mIvAvatar);
        mTvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        mTvSignature.setText(TextUtils.isEmpty(bean.getSignature()) ? "这个人很懒，什么都没有留下" : bean.getSignature());
        mTvAttentionCount.setText("关注 " + bean.getAttentionCount());
        mTvFansCount.setText("粉丝 " + bean.getBeAttentionCount());

        UserBean me = MsXsApplication.getInstance().getUserBean();
        if (me != null && bean.getUserId() != null && bean.getUserId().equals(me.getUserId())) {
            mTvAttention.setVisibility(View.GONE);
        } else if (bean.getAttention() == 1) {
            mTvAttention.setText("取消关注");
            mTvAttention.setBackgroundResource(R.drawable.selector_btn_gray);
        } else {
            mTvAttention.setText("关\t\t注");
            mTvAttention.setBackgroundResource(R.drawable.selector_btn_black);
        }
        final AttentionHelper attentionHelper = new AttentionHelper(mContext);
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AttentionHelper restyles the button and tells the other screens; the card only
                // keeps its fan count in step.
                if (bean.getAttention() == 1) {
                    attentionHelper.deleteAttention(mTvAttention, bean, new AttentionHelper.deleteCallBack<UserBean>() {
                        @Override
                        public void onError(String message) {
                        }

                        @Override
                        public void onDeleteCallBack(UserBean result) {
                            result.setBeAttentionCount(result.getBeAttentionCount() - 1);
                            mTvFansCount.setText("粉丝 " + result.getBeAttentionCount());
                        }
                    });
                } else {
                    attentionHelper.addAttention(mTvAttention, bean, new AttentionHelper.addCallBack<UserBean>() {
                        @Override
                        public void onError(String message) {
                        }

                        @Override
                        public void onAddCallBack(UserBean result) {
                            result.setBeAttentionCount(result.getBeAttentionCount() + 1);
                            mTvFansCount.setText("粉丝 " + result.getBeAttentionCount());
                        }
                    });
                }
            }
        });
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The choice of the live chat's text size (12, 14, 16 or 18 sp). A choice is stored in
     * Constants.Text_Size, posted as TextSizeEvent(true) so the chat redraws, and closes the
     * dialog.
     */
    public Dialog TextSizeDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_helper_text_size, null);
        RadioGroup mRg = (RadioGroup) view.findViewById(R.id.rg_dialog_text_size);
        switch (Constants.Text_Size) {
            case 12:
                mRg.check(R.id.rb_dialog_text_small);
                break;
            case 16:
                mRg.check(R.id.rb_dialog_text_big);
                break;
            case 18:
                mRg.check(R.id.rb_dialog_text_huge);
                break;
            default:
                mRg.check(R.id.rb_dialog_text_normal);
                break;
        }
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_dialog_text_small) {
                    Constants.Text_Size = 12;
                } else if (checkedId == R.id.rb_dialog_text_big) {
                    Constants.Text_Size = 16;
                } else if (checkedId == R.id.rb_dialog_text_huge) {
                    Constants.Text_Size = 18;
                } else {
                    Constants.Text_Size = 14;
                }
                EventBus.getDefault().post(new TextSizeEvent(true));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Says that the coins do not cover the gift: positive goes to recharge, negative does not.
     */
    public Dialog priceDialog(final DialogCallBack callBack) {
        ConfirmDialog dialog = new ConfirmDialog(mContext, "您的魔币不足，是否前去充值？", "去充值", "取消");
        dialog.click = new Click() {
            @Override
            public void positiveButtonClickListener(Dialog dialog) {
                callBack.positiveButtonClickListener(dialog);
            }

            @Override
            public void negativeButtonClickListener(Dialog dialog) {
                callBack.negativeButtonClickListener(dialog);
            }
        };
        return dialog;
    }

    /**
     * The coupon offer of the home screen. Its button claims the coupon: a signed-in user gets it
     * at once (the claimed screen follows), anyone else signs in first, which claims it. The
     * dialog stays until closed or until the claim is confirmed.
     */
    public static Dialog showActivity(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_helper_activity, null);
        view.findViewById(R.id.tv_dialog_activity_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MsXsApplication.getInstance().isLogin()) {
                    new UserInfoPresenter(activity, null).getTicket();
                } else {
                    UserLoginActivity.launch(activity);
                }
            }
        });
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
