/*
 * Checks the server for a newer app build and, when its versionCode beats the installed one, shows
 * an update dialog that can download and install the APK. getNewVerison fills bean, updateAddress,
 * apkName and newVerison through setDialogDate, and compareVersion and showDialog read them, so
 * the dialog and the download only work after a server reply has arrived. When the reply marks the
 * update as forced, the dialog has no cancel button, cannot be dismissed, and the back key closes
 * the host activity. The update button streams the file to the external storage root, drives the
 * progress bar, then starts the system installer and ends this process.
 */
package com.zalrador.phonelive.hepler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.UpdateBean;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Subscriber;

import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.ToastUtils;

public class UpdateHelper {

    private Context mContext;
    /**
     * Server versionCode, parsed from the update bean; stays 0 until a reply arrives.
     */
    private int newVerison;
    private TextView mTvCanel;
    private TextView mTvUpdate;
    private TextView mTvTitle;
    private TextView mTvVersion;
    private ProgressBar progressBar;
    private Dialog dialog;
    private String updateAddress;
    private String apkName;
    /**
     * Installed versionName, filled only as a side effect of getOldVersion.
     */
    private String oldApkName;
    private UpdateHelper helper;
    private UpdateBean bean;
    private UserInfoPresenter presenter;
    private File apkFile;
    private boolean isCanTouch;
    /**
     * May be null; every use checks it first.
     */
    private UpdateCallBack updateCallBack;
    private LinearLayout mlayoutUpdate;
    private LinearLayout mlayoutProgress;
    private TextView mTvProgress;
    private Progress onProgressLisener;

    public UpdateHelper(Context context, UpdateCallBack callBack) {
        mContext = context;
        updateCallBack = callBack;
        // The presenter is used here only to reach the update API.
        presenter = new UserInfoPresenter(mContext, null);
    }

    /**
     * Needs bean to be set already; each call inflates a new dialog and rebinds every view field
     * to it.
     */
    private void showDialog() {
        dialog = new Dialog(mContext, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_updata, null);
        mTvCanel = (TextView) layout.findViewById(R.id.tv_cancel);
        mTvUpdate = (TextView) layout.findViewById(R.id.tv_update);
        mTvTitle = (TextView) layout.findViewById(R.id.tv_info);
        mTvVersion = (TextView) layout.findViewById(R.id.tv_version);
        progressBar = (ProgressBar) layout.findViewById(R.id.progress);
        mlayoutUpdate = (LinearLayout) layout.findViewById(R.id.layout_update_control);
        mlayoutProgress = (LinearLayout) layout.findViewById(R.id.layout_update_progress);
        mTvProgress = (TextView) layout.findViewById(R.id.tv_progress);
        mTvVersion.setText("版本:" + bean.getVersionName());
        // The server sends repair notes separated by commas, and each comma becomes a line break,
        // so "a,b" shows as two lines.
        mTvTitle.setText(bean.getRepair().replace(",", "\n"));

        // A mush value of 1 marks a forced update; any other value lets the user cancel.
        if (bean.getMush() == 1) {
            isCanTouch = false;// 触摸模态区域,dialog不会消失
            mTvCanel.setVisibility(View.GONE);
            // Global flag, so code outside this class can tell whether the current update is
            // forced.
            Constants.FLAG_COMPULSION_UPDATE = true;
        } else {
            mTvCanel.setVisibility(View.VISIBLE);
            isCanTouch = true;// 触摸模态区域,dialog消失
            Constants.FLAG_COMPULSION_UPDATE = false;
        }

        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加动画，从底部上升到当前位置
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.setCanceledOnTouchOutside(isCanTouch);
        // A forced dialog ignores outside taps and cancel requests, and keylistener takes over the
        // back key.
        if (Constants.FLAG_COMPULSION_UPDATE) {
            dialog.setOnKeyListener(keylistener);
            dialog.setCancelable(false);
        }
        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the button row for the progress row before the download starts.
                mlayoutUpdate.setVisibility(View.GONE);
                mlayoutProgress.setVisibility(View.VISIBLE);
                uploadFile();
            }
        });

        mTvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (updateCallBack != null) {
                    updateCallBack.cancelUpdate();
                }
            }
        });

        dialog.show();


    }

    /**
     * On the first back press (repeat count 0) it finishes the host activity and consumes the key;
     * held repeats and other keys return false and fall through to the dialog.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                ((BaseActivity) mContext).finish();
                result = true;
            }
            return result;
        }
    };

    /**
     * Errors and completion are ignored, so a failed check shows nothing and never calls
     * updateCallBack.
     */
    public void getNewVerison() {
        presenter.getUserApi().getUpdate().subscribe(new Subscriber<UpdateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpdateBean updateBean) {
                setDialogDate(updateBean);
                // Runs after setDialogDate, so APP_VERSION receives the server's version, not the
                // installed one.
                Constants.APP_VERSION = newVerison;
            }
        });

    }

    private void setDialogDate(UpdateBean updateBean) {
        bean = updateBean;
        updateAddress = bean.getUrl();
        apkName = bean.getApkName();
        // The version string must be a decimal integer for Integer.valueOf to accept it.
        newVerison = Integer.valueOf(bean.getVersion());
        compareVersion();
    }

    private void compareVersion() {
        try {
            int oldVersion = getOldVersion();
            LogUtils.e("version", "" + oldVersion);
            // Strictly greater: server 12 over installed 11 shows the dialog, while an equal code
            // reports false and shows nothing.
            if (newVerison > oldVersion) {
                showDialog();
                if (updateCallBack != null) {
                    updateCallBack.hasNewVersion(true);
                }
            } else {
                if (updateCallBack != null) {
                    updateCallBack.hasNewVersion(false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void uploadFile() {
        Request request = new Request.Builder().url(updateAddress).build();
        OkHttpClient clent = new OkHttpClient();
        // enqueue runs both callbacks on an OkHttp background thread, not the UI thread.
        clent.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.d("h_bl", "onFailure");
                downloadFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // The APK is written to the root of external storage under the server-supplied
                // name.
                String SDPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    apkFile = new File(SDPath, apkName);
                    String basePath = new File(SDPath).getCanonicalPath() + File.separator;
                    // The canonical path must stay under the storage root, so a name like
                    // "../a.apk" that resolves one level up throws and lands in downloadFailed.
                    if (!apkFile.getCanonicalPath().startsWith(basePath)) {
                        throw new IOException("apk name outside download folder");
                    }
                    // Any earlier file with the same name is deleted and recreated before writing.
                    if (apkFile.exists()) {
                        apkFile.delete();
                        apkFile.createNewFile();
                    }
                    fos = new FileOutputStream(apkFile);
                    long sum = 0;
                    // Copies in 2048-byte chunks; with total 8192, after the second chunk sum is
                    // 4096 and progress is (int)(4096 / 8192 * 100) = 50.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        //计算下载百分比
                        int progress = (int) (sum * 1.0f / total * 100);
                        //文件下载进度
                        Log.d("h_bl", "progress=" + progress);
                        //下载中
                        progressBar.setProgress(progress);
                    }
                    fos.flush();
                    //下载完成
                    Log.d("h_bl", "文件下载成功");
                    // The dialog is dismissed before the installer is launched.
                    dialog.dismiss();
                    installApk();
                } catch (Exception e) {
                    Log.d("h_bl", "文件下载失败");
                    downloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * A failed download brings the update button back with a notice, so the user can try again.
     */
    private void downloadFailed() {
        // Posting through a view moves the work onto the UI thread, because downloadFailed is
        // called from OkHttp's background thread.
        mlayoutUpdate.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showshort(mContext, "下载失败");
                mlayoutProgress.setVisibility(View.GONE);
                mlayoutUpdate.setVisibility(View.VISIBLE);
            }
        });
    }

    //开始安装
    private void installApk() {
        // Opens the downloaded file with the package-archive MIME type, which the system routes to
        // its installer.
        Intent apkIntent = new Intent();
        // NEW_TASK lets startActivity work even when mContext is not an Activity.
        apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        apkIntent.setAction(Intent.ACTION_VIEW);
        apkIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        mContext.startActivity(apkIntent);
        // This process is killed right after the installer is started.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Reads the installed package's own versionCode and also caches its versionName in oldApkName.
     */
    public int getOldVersion() throws PackageManager.NameNotFoundException {
        PackageManager manager = mContext.getPackageManager();
        PackageInfo packInfo = manager.getPackageInfo(mContext.getPackageName(), 0);
        oldApkName = packInfo.versionName;
        int version = packInfo.versionCode;
        return version;
    }

    /**
     * Returns the server's APK name when a reply exists and names one; otherwise the installed
     * versionName, which stays null until getOldVersion has run.
     */
    public String getAPKName() {
        if (bean == null) {
            return oldApkName;
        }
        if (!TextUtils.isEmpty(bean.getApkName())) {
            return bean.getApkName();
        }
        return oldApkName;
    }

    /**
     * hasNewVersion fires after every successful version comparison; cancelUpdate fires only from
     * the cancel button.
     */
    public interface UpdateCallBack {
        void hasNewVersion(boolean hasNew);

        void cancelUpdate();
    }

    public interface Progress {
        void onProgress(int progress);
    }

    public Progress getOnProgressLisener() {
        return onProgressLisener;
    }

    public void setOnProgressLisener(Progress onProgressLisener) {
        this.onProgressLisener = onProgressLisener;
    }
}
