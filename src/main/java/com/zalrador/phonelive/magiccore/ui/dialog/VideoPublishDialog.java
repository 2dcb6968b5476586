/*
 * Bottom dialog offering two publish choices, picture and video, as image views reached through
 * getters. It sets no click handling itself, so the caller attaches the listeners, and both
 * getters return null until onCreate has run on the first show().
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatImageView;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;

/**
 * info： 发布视频对话框
 */
public class VideoPublishDialog extends AppCompatDialog {
    private AppCompatImageView mIvPublishPic;
    private AppCompatImageView mIvPublishVideo;

    public VideoPublishDialog(@NonNull Context context) {
        super(context, R.style.payDialog);
        DialogInitWindowUtil.initDialogGravityBottom(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_publish);
        // These two icons are the only views the dialog keeps; the rest of dialog_video_publish is
        // left to the layout.
        mIvPublishPic = (AppCompatImageView) findViewById(R.id.dialog_video_publish_iv_pic);
        mIvPublishVideo = (AppCompatImageView) findViewById(R.id.dialog_video_publish_iv_video);
    }

    public AppCompatImageView getIvPublishPic() {
        return mIvPublishPic;
    }

    public AppCompatImageView getIvPublishVideo() {
        return mIvPublishVideo;
    }
}
