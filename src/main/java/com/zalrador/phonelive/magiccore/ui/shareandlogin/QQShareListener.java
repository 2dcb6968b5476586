/*
 * Singleton SDK callback for QQ and QZone shares. On completion it reports the share to the
 * server, using the moments and session ids that ShareParamsHolder holds at that moment. On error
 * or cancel it only logs or shows a toast. The nested holder class creates the instance the first
 * time getInstance() runs.
 */
package com.zalrador.phonelive.magiccore.ui.shareandlogin;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import timber.log.Timber;

public class QQShareListener implements IUiListener {

    private QQShareListener() {
    }

    public static QQShareListener getInstance() {
        return Holder.INSTANCE;
    }


    private static class Holder {
        private static final QQShareListener INSTANCE = new QQShareListener();
    }

    @Override
    public void onComplete(Object o) {

        // The ids are read when the callback fires, so the caller must put them on
        // ShareParamsHolder before starting the share.
        ShareCountHandler.create(ShareParamsHolder.getInstance().getMomentsId(),
                ShareParamsHolder.getInstance().getSessionId()).plus();
    }

    @Override
    public void onError(UiError uiError) {
        Timber.e(uiError.errorMessage);
        ToastUtil.showShortToast(Magic.getApplicationContext().getString(R.string.share_failure));
    }

    @Override
    public void onCancel() {
        ToastUtil.showShortToast(Magic.getApplicationContext().getString(R.string.share_cancel));
    }
}
