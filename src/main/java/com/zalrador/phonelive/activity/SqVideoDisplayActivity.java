/*
 * Previews one video, either a remote URL or a local recording, with its cover, and lets the user
 * delete it. Deleting removes the file from disk only for paths containing a marker substring. It
 * always posts a PublishVideoEvent with an empty path, which the editing screen uses to clear its
 * video state, and then closes. The back press goes to the player first, and all players are
 * released when the activity is destroyed.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.event.PublishVideoEvent;
import com.zalrador.phonelive.hepler.DialogHelper;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import z.ld.utils.utils.MetricsUtils;

/**
 *  视频预览
 */

public class SqVideoDisplayActivity extends BaseActivity {
    private FrameLayout mLayoutPlay;
    private JCVideoPlayerStandard mVideoView;
    private ImageView mIvPlay;
    private TextView mTvDelete;
    private DialogHelper dialogHelper;

    MediaController mMediaController;
    private String mPath,mThumbnail;
    private AlertDialog deleteDialog;

    public static void launch(Context context, String path,String thumbnail) {
        Intent intent = new Intent(context, SqVideoDisplayActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("thumbnail",thumbnail);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_display;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("视频预览");
        initViews();
        initData();
        initOnClick();

    }


    public void initViews() {
        mVideoView = (JCVideoPlayerStandard) findViewById(R.id.VideoView);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        dialogHelper = new DialogHelper(this);
        mVideoView.widthRatio = 0;
        mVideoView.heightRatio = 0;
        //适配屏幕大小
        int[] screenInt = MetricsUtils.getScreenHight(getActivity());
        // screenInt[0] is used for both sides, so the player is square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenInt[0], screenInt[0]);
        params.gravity = Gravity.CENTER;
        mVideoView.setLayoutParams(params);

    }

    private void initData() {


        // Both extras come from launch; mThumbnail is dereferenced on the next lines, so it must
        // not be null.
        mPath = getIntent().getExtras().getString("path");
        mThumbnail = getIntent().getExtras().getString("thumbnail");
        mVideoView.setUp(mPath, 1, "");
        // Values containing "http" load as a URL; anything else is treated as a local cover file,
        // such as the one the editing screen writes.
        if (mThumbnail.contains("http")){
            Glide.with(getActivity()).load(mThumbnail).into(mVideoView.thumbImageView);
        }else{
            Glide.with(getActivity()).load(new File(mThumbnail)).into(mVideoView.thumbImageView);
        }


    }

    private void initOnClick() {
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is built on first use and reused afterwards.
                if (deleteDialog == null) {
                    deleteDialog = dialogHelper.deleteDialog("是否删除视频", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteVideoFile();

                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                deleteDialog.show();
            }
        });
    }

    private void deleteVideoFile() {
        if (!TextUtils.isEmpty(mPath)){
            // Only paths containing this marker are deleted from disk; remote URLs and other paths
            // are left alone.
            if (mPath.contains("createbymsxs")){
                File file = new File(mPath);
                if (file.exists()){
                    file.delete();
                }
            }
        }
        // Posted even when no file was deleted, so the editing screen always clears its video
        // fields.
        EventBus.getDefault().post(new PublishVideoEvent(""));
        finish();
    }

    @Override
    public void onBackPressed() {

        // When the player handles the back press itself, the activity stays open.
        if (!JCVideoPlayer.backPress()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Players are released before the activity is torn down.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
