/*
 * Screen where a logged-in user enters a code to apply for magician certification and can download
 * an application form document. A non-empty code is handed to UserInfoPresenter behind a progress
 * dialog, and the presenter reports back through onSuccess or onErrorEvent. On success the stored
 * UserBean gets type 1, an AuthEvent is posted and the screen closes. The download button fetches
 * a .doc with OkHttp and writes it into a doc folder under the app file cache, on OkHttp's worker
 * thread. A successful ApplyAuthEvent delivered on the main thread also closes the screen.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.ApplyAuthEvent;
import com.zalrador.phonelive.event.AuthEvent;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import z.ld.utils.utils.AppFileUtils;
import z.ld.utils.utils.MyClickableSpan;
import z.ld.utils.utils.ToastUtils;

/**
 * 魔术师认证页
 */

public class MineAuthActivity extends BaseActivity implements UserInfoPresenter.NormalView {


    private EditText mEdtCertification;
    private TextView mBtnCertification;
    private TextView mTvAgreement;
    private TextView mBtnToAuth;


    private UserInfoPresenter presenter;

    /**
     * Only logged-in users reach this screen; anyone else is sent to UserLoginActivity instead.
     */
    public static void launch(Context context) {
        if (MsXsApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, MineAuthActivity.class);
            context.startActivity(intent);
        } else {
            UserLoginActivity.launch(context);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("申请魔术师认证");
        // initViews must run first, because the listener and span setup below dereference the view
        // fields it assigns and the presenter it creates.
        initViews();
        initOnClickListener();
        setAgreeMent();
    }


    public void initViews() {

        mEdtCertification = (EditText) findViewById(R.id.edt_certification);
        mBtnCertification = (TextView) findViewById(R.id.btn_certification);
        mTvAgreement = (TextView) findViewById(R.id.tv_agreement);
        mBtnToAuth = (TextView) findViewById(R.id.btn_to_auth);
        // Passing this as the view makes the presenter's results arrive in onSuccess and
        // onErrorEvent below.
        presenter = new UserInfoPresenter(getActivity(), this);
    }


    public void initOnClickListener() {
        mBtnCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = mEdtCertification.getText().toString();
                // An empty code only shows a tip and sends no request.
                if (TextUtils.isEmpty(code)) {
                    showErrorTip("请填写验证码");
                } else {
                    // The dialog stays up until onSuccess or onErrorEvent dismisses it.
                    showProgressDialog("正在认证中");
                    presenter.auth(code);
                }


            }
        });

        mBtnToAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile();
            }
        });

    }


    private void setAgreeMent() {
        String str = "查看《魔术师特权》";
        SpannableString spannableStr = new SpannableString(str);
        // Both spans cover index 2 to the end of the 9-character string, so the first two
        // characters stay plain and only the bracketed title, indices 2 to 8, is coloured and
        // clickable.
        spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_text_color_r)), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new MyClickableSpan(getActivity()) {
            @Override
            public void onClick(View view) {
                HtmlActivity.launch(MineAuthActivity.this.getActivity(), "魔术师特权", BaseApi.URL_MAGIC_US);
            }
        }, 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableStr);
        // Without LinkMovementMethod, taps on the TextView would not reach the clickable span.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onSuccess(Object object) {
        dismissProgressDialog();
        ToastUtils.showshort(getActivity(), "认证成功");
        // The certified state is written into the locally stored UserBean and then broadcast as an
        // AuthEvent, so any readers of the preferences and any event subscribers see it before
        // this screen closes.
        UserBean userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        userBean.setType(1);
        MsXsApplication.getInstance().getAppPreferences().setUserBean(userBean);
        EventBus.getDefault().post(new AuthEvent(true));
        finish();

    }

    @Override
    public void onErrorEvent(String msg) {
        dismissProgressDialog();
        showErrorTip(msg);
    }

    @Override
    public void onErrorEvent(int type, String msg) {

    }


    /**
     * EventBus calls this on the main thread for each posted ApplyAuthEvent while this activity is
     * registered; only a successful event closes the screen.
     */
    public void onEventMainThread(ApplyAuthEvent event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    private void downloadFile() {
        // The dialog is dismissed in onFailure, or by the delayed runnable after the write
        // succeeds or throws.
        showProgressDialog("正在下载中,请稍后",false);
        String url = "http://download.example/down/applyLive.doc";
        final Request request = new Request.Builder().url(url).build();
        final Call call = new OkHttpClient().newCall(request);
        // The callbacks run on an OkHttp worker thread rather than the UI thread, which is why the
        // toasts below go through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure only dismisses the dialog; no toast is shown.
                Log.d("h_bl", "onFailure");
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // mkdir creates just one level, so this relies on the cache directory returned
                    // by AppFileUtils already existing.
                    String savePath = AppFileUtils.getAppFileCache(getActivity()) + File.separator + "doc";
                    File filepath = new File(savePath);
                    if (!filepath.exists()) {
                        filepath.mkdir();
                    }
                    File file = new File(savePath, "直播申请资料表.doc");
                    // An existing copy with the same name is removed and recreated, so each
                    // download replaces the previous file.
                    if (file.exists()) {
                        file.delete();
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // The body is copied in 2048-byte chunks until read returns -1 at end of
                    // stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                    }
                    fos.flush();
                    /**
                     * 保存文件成功
                     */
                    Looper.prepare();
                    // Looper.prepare on the line above gives this worker thread its own looper so
                    // a Handler can be created here. After 1000 ms the runnable dismisses the
                    // dialog, posts the toast to the UI thread and quits the looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showshort(getActivity(),"\"文件下载成功\",文件保存在msxs/doc中");
                                }
                            });
                            Looper.myLooper().quit();
                        }
                    }, 1000);
                    // Blocks this callback thread until the runnable quits the looper. Only then
                    // does control reach the finally block that closes the streams.
                    Looper.loop();

                } catch (Exception e) {
                    // Any exception from reading the body, creating the file or writing ends here,
                    // and it follows the same looper pattern with a failure toast.
                    Looper.prepare();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showshort(getActivity(),"文件下载失败");
                                }
                            });
                            Looper.myLooper().quit();
                        }
                    }, 1000);
                    Looper.loop();
                } finally {
                    // Close errors are ignored so that a failing input stream does not prevent the
                    // output stream from being closed.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }
        });
    }
}
