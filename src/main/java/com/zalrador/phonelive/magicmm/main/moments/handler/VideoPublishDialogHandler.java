/*
 * Wraps a VideoPublishDialog so that its picture and video buttons open the publish screens, with
 * an optional topic. The constructor posts this object to the shared Magic handler. run() attaches
 * the click listeners 200 ms later, so a click in that window is not handled. Use create(), then
 * setTopic() if needed, then show(). A publish screen opens, and the dialog closes, only for a
 * signed-in user.
 */
package com.zalrador.phonelive.magicmm.main.moments.handler;

import android.text.TextUtils;
import android.view.View;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.ui.dialog.VideoPublishDialog;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.moments.activity.PublishPicActivity;
import com.zalrador.phonelive.magicmm.moments.activity.PublishVideoActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class VideoPublishDialogHandler implements View.OnClickListener, Runnable {


    private VideoPublishDialog mPublishDialog;
    private String mTopicName;
    private String mTopicId;

    private VideoPublishDialogHandler(VideoPublishDialog dialog) {
        this.mPublishDialog = dialog;
        // The listeners are attached in run(), 200 ms after creation, not here.
        Magic.getHandler().postDelayed(this, 200);
    }

    public static VideoPublishDialogHandler create(VideoPublishDialog dialog) {
        return new VideoPublishDialogHandler(dialog);
    }

    /**
     * The topic is passed on only when both name and id are non-empty. For example, name "a" with
     * an empty id opens the screen without a topic.
     */
    public VideoPublishDialogHandler setTopic(String name, String id) {
        this.mTopicName = name;
        this.mTopicId = id;
        return this;
    }

    public void show() {
        mPublishDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_video_publish_iv_pic) {
            if (AccountManager.isSignIn(mPublishDialog.getContext())) {
                if (TextUtils.isEmpty(mTopicName) || TextUtils.isEmpty(mTopicId)) {
                    PublishPicActivity.startPublishPicAc(mPublishDialog.getContext());
                } else {
                    PublishPicActivity.startPublishPicAc(mPublishDialog.getContext(), mTopicName, mTopicId);
                }
                // The dialog is dismissed only after a screen was started. A signed-out user's
                // click leaves it open.
                mPublishDialog.dismiss();
            }
        } else if (id == R.id.dialog_video_publish_iv_video) {
            if (AccountManager.isSignIn(mPublishDialog.getContext())) {
                if (TextUtils.isEmpty(mTopicName) || TextUtils.isEmpty(mTopicId)) {
                    PublishVideoActivity.startPublishVideoAc(mPublishDialog.getContext());
                } else {
                    PublishVideoActivity.startPublishVideoAc(mPublishDialog.getContext(), mTopicName, mTopicId);
                }
                mPublishDialog.dismiss();
            }
        }
    }

    @Override
    public void run() {
        // The buttons are fetched from the dialog at this point. Both route back to onClick.
        mPublishDialog.getIvPublishPic().setOnClickListener(this);
        mPublishDialog.getIvPublishVideo().setOnClickListener(this);
    }
}
