/*
 * Offers an app update: updateDialogShow builds a two-button prompt through showNormalDialog.
 * Confirming starts UpdateService with the download url when external storage can be used, and
 * otherwise shows a toast saying it cannot. showNormalDialog is a general helper that shows a
 * centred, non-cancelable CommonMessageBoxView dialog, whose buttons first dismiss it and then run
 * the caller's listener.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.service.UpdateService;
import com.zalrador.phonelive.magiccore.util.common.PhoneUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;

/**
 * 檢查更新
 */
public class UpdateDialog {

    /**
     * 显示更新dialog
     */
    public static void updateDialogShow(final Context context, final String updateUrl) {
        // With a null context nothing is shown.
        if (context != null) {
            showNormalDialog(context, context.getResources().getString(R.string.app_name), "已有新版本，请下载最新版本！", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PhoneUtil.IsCanUseSdCard()) {
                        Intent it = new Intent(context, UpdateService.class);
                        // UpdateService receives the download address under the extra key "url".
                        it.putExtra("url", updateUrl);
                        context.startService(it);
                        ToastUtil.showShortToast(context.getString(R.string.downloading_latest_version));
                    } else {
                        ToastUtil.showShortToast(context.getString(R.string.sd_no_use));
                    }
                }
            });
        }
    }


    /**
     * 显示带取消和确定按钮的通用对话框
     */
    public static void showNormalDialog(Context mContext, String title, String message, String cancle, String ok, View.OnClickListener cancleOnclick, View.OnClickListener okOnclick) {

        final Dialog normalDialog = new Dialog(mContext, R.style.dialog_no_frame);
        // Padding is in pixels: 50 on each side and 5 on top of the window's decor view.
        normalDialog.getWindow().getDecorView().setPadding(50, 5, 50, 0);
        CommonMessageBoxView normalView =
                new CommonMessageBoxView(mContext, null);
        normalView.setMessageTextGravity(Gravity.CENTER_HORIZONTAL);

        normalView.setMessageEnable(false);
        normalView.setPromptVisibility(View.INVISIBLE);
        normalView.setMessageBackgroundTransparent();
        normalDialog.setContentView(normalView);
        // The dialog is not cancelable, so the back key and outside taps leave it open. Since
        // normalDialog stays local, the cancel and OK buttons are the only ways to close it.
        normalDialog.setCancelable(false);
        normalDialog.getWindow().setGravity(Gravity.CENTER);

        normalView.setTitleText(title);
        normalView.setMessageText(message);
        normalView.setCancleText(cancle);
        normalView.setOkText(ok);

        normalView.setCancleOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling the listener means the caller's code runs with the
                // dialog already closed; with a null listener the button just closes it.
                normalDialog.dismiss();
                if (cancleOnclick != null) {
                    cancleOnclick.onClick(v);
                }
            }
        });

        normalView.setOkOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
                if (okOnclick != null) {
                    okOnclick.onClick(v);
                }
            }
        });

        // 显示
        normalDialog.show();
    }
}
