/*
 * Turns an ApiConnection request into an RxJava Observable that first checks connectivity, then
 * runs the request inside the subscription. The typed path reads a JSON envelope, saves the token
 * and server time to preferences, and either emits the parsed "result" field or fails with the
 * server message. Code 403 also logs the user out app-wide. The untyped path emits the raw body
 * stream for file reads. Each failure becomes a ParseException or NetworkConnectionException
 * carrying a user-facing message, followed by onCompleted.
 */
package com.zalrador.phonelive.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.hepler.AppPreferences;
import com.zalrador.phonelive.net.exception.NetworkConnectionException;
import com.zalrador.phonelive.net.exception.ParseException;
import com.zalrador.phonelive.net.parser.Parser;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.ToastUtils;

public class APIObserver<T> {

    private final Context context;
    private ApiConnection apiConnection;
    private APIObserver apiObserver;
    private IResponseIntercept iResponseIntercept;

    public APIObserver(Context context, ApiConnection apiConnection) {
        this.context = context;
        this.apiConnection = apiConnection;
    }

    /**
     * The request and parsing run on the io scheduler, and items and errors are delivered on the
     * Android main thread.
     */
    public Observable<T> observeOnMainThread(final Parser<T> parser) {
        return observe(parser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as observeOnMainThread, but it emits the raw body stream instead of a parsed
     * value.
     */
    public Observable<T> observeOnFile() {
        return observe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the response body's InputStream unread, so reading it is left to the subscriber.
     */
    public Observable observe() {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber subscriber) {
                // Without an active connection, no request is made and the subscriber gets a
                // network error at once.
                if (isThereInternetConnection()) {
                    try {

                        subscriber.onNext(apiConnection.requestCall().body().byteStream());
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Maps the failure to a typed error: parse failures, timeouts and
                        // everything else each get their own message.
                        if (e instanceof ParseException) {
                            subscriber.onError(new ParseException("解析异常"));
                            subscriber.onCompleted();
                        } else if (e instanceof SocketTimeoutException) {
                            subscriber.onError(new NetworkConnectionException("请求超时"));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException("获取数据异常, 请重新尝试."));
                            subscriber.onCompleted();
                        }
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException("网络异常, 请检查下手机网络."));
                    subscriber.onCompleted();
                }

            }
        });
    }


    public Observable<T> observe(final Parser<T> parser) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (isThereInternetConnection()) {
                    try {
                        AppPreferences preferences = MsXsApplication.getInstance().getAppPreferences();
                        // The body is read fully as a string and then parsed twice: org.json reads
                        // the raw "result" field and Gson reads the envelope fields.
                        String result = apiConnection.requestCall().body().string();

                        JSONObject object = new JSONObject(result);

                        BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);

                        // The token is replaced only when the reply carries a non-empty one, while
                        // the server time is stored on every reply that parses.
                        if (!TextUtils.isEmpty(baseBean.getToken())) {
                            preferences.setToken(baseBean.getToken());
                        }
                        preferences.setCurrTime(baseBean.getCurrTime());

                        // Only code 1 counts as success.
                        if (1 == baseBean.getCode()) {
                            if (object.has("result")) {
                                String object1 = object.getString("result");
                                LogUtils.e("result", object1);
                                // A JSON null "result" comes back from getString as the text
                                // "null" and is turned into an empty string before the parser sees
                                // it.
                                if(object1 == null || "null".equals(object1)) {
                                    object1 = "";
                                }
                                subscriber.onNext(parser.parse(object1));
                                subscriber.onCompleted();
                            } else {
                                // A success reply with no "result" field completes without
                                // emitting any item.
                                subscriber.onCompleted();
                            }
                        } else if (baseBean.getCode() == 403) {
                                subscriber.onError(new Exception(baseBean.getMsg()));
                                subscriber.onCompleted();
                                AppUtils.getAppManager().CleanExceptActivity("MainActivity");
                                MsXsApplication.getInstance().getAppPreferences().setUserBean(new UserBean());
                                MsXsApplication.getInstance().getAppPreferences().setToken(null);
                                EventBus.getDefault().post(new LoginEvent(false));
                                ToastUtils.showlong(context, "您的账号在其他地方登录,请重新登录。");
                        } else {
                                subscriber.onError(new Exception(baseBean.getMsg()));
                                subscriber.onCompleted();
                            }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only a ParseException raised inside the try keeps its type; malformed
                        // JSON, timeouts and every other failure get the same network message.
                        if (e instanceof ParseException) {
                            subscriber.onError(new ParseException("解析异常"));
                            subscriber.onCompleted();
                        } else if (e instanceof SocketTimeoutException) {
                            subscriber.onError(new NetworkConnectionException("您的网络不好,请检测您的网络."));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException("您的网络不好,请检测您的网络."));
                            subscriber.onCompleted();
                        }
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException("网络异常, 请检查下手机网络."));
                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * True when the active network is connected or still connecting; no active network gives
     * false.
     */
    private boolean isThereInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = connectivityManager.getActiveNetworkInfo();
        return nwInfo != null && nwInfo.isConnectedOrConnecting();
    }

    public void setResponseIntercept(IResponseIntercept iResponseIntercept) {
        this.iResponseIntercept = iResponseIntercept;
    }
}
