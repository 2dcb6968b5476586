/*
 * Drives account screens through UserAPI: verification codes, registration, login, password
 * changes, profile updates, follow lists, M-coin income records and ticket fetching. The
 * constructor stores its one BaseIView under each of the five callback interfaces it implements.
 * Each method reports to just one of them: CreateView for code and password flows, LoginView for
 * login, UpdateView for profile edits, NormalView for single results and ListView for paged lists.
 * login also saves the returned user in the application's preferences before notifying. getTicket
 * does not call a view; it uses the stored Context to launch or finish activities.
 */
package com.zalrador.phonelive.presenter;

import android.content.Context;

import com.zalrador.phonelive.activity.ActivityGetActivity;
import com.zalrador.phonelive.activity.UserAddNameActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.api.DataApiFactory;
import com.zalrador.phonelive.api.user.UserAPI;
import com.zalrador.phonelive.base.BaseIView;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.MCoinRecordBean;
import com.zalrador.phonelive.bean.UserBean;

import java.util.ArrayList;

import rx.Subscriber;

public class UserInfoPresenter {


    private UserAPI userAPI;
    private CreateView createView;
    private LoginView loginView;
    private UpdateView updateView;
    private NormalView normalView;
    private ListView listView;

    /**
     * Kept so that getTicket can launch an activity from it and can finish it when it is a
     * UserAddNameActivity or UserLoginActivity.
     */
    private Context mContext;

    private String TAG = "Jpush";

    /**
     * The checks are independent, so one view can fill several fields, and fields for interfaces
     * it does not implement stay null; the view therefore must implement whichever interface a
     * called method reports to.
     */
    public UserInfoPresenter(Context mContext, BaseIView createView) {
        this.mContext = mContext;
        if (createView instanceof CreateView)
            this.createView = (CreateView) createView;
        if (createView instanceof LoginView)
            this.loginView = (LoginView) createView;
        if (createView instanceof UpdateView)
            this.updateView = (UpdateView) createView;
        if (createView instanceof NormalView)
            this.normalView = (NormalView) createView;
        if (createView instanceof ListView)
            this.listView = (ListView) createView;
        userAPI = DataApiFactory.getInstance().createUserAPI(mContext);
    }

    public UserAPI getUserApi() {
        return userAPI;
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号码
     * @param _type 类型
     */
    public void sendCode(String phone, int _type) {
        // The string from onNext goes to onGetCodeSuccess; failures here use onErrorEvent, whereas
        // the other CreateView flows report through onFailed.
        userAPI.getCode(phone, _type).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                createView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                createView.onGetCodeSuccess(s);
            }
        });

    }

    /**
     * 注册
     *
     * @param phone
     * @param password
     * @param code
     * @param _code2
     * @param _ref
     */
    public void register(final String phone, final String password, String code, String _code2, String _ref) {
        // The API call takes the code before the password, which differs from this method's own
        // parameter order of phone, password, code.
        userAPI.register(phone, code, password,_code2, _ref).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                createView.onFailed(e.getMessage());
            }

            @Override
            public void onNext(String string) {
                // The returned string is ignored; success is signalled only through the
                // argument-less onSuccess.
                createView.onSuccess();
            }
        });
    }

    /**
     * 登录接口
     *
     * @param _account	账号
     * @param _pwd	密码
     */
    public void login(String _account, String _pwd) {
        userAPI.login(_account, _pwd).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loginView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(UserBean userBean) {
                // A null UserBean is treated as a failed login and reported with a fixed message,
                // so the preferences are written only for a non-null user.
                if (userBean != null) {
                    // The user is saved before loginSuccess, so it is already stored when the view
                    // is notified.
                    MsXsApplication.getInstance().getAppPreferences().setUserBean(userBean);
                    loginView.loginSuccess();
                } else {
                    loginView.onErrorEvent("登录失败请重新登录");
                }
            }
        });
    }

    /**
     * 找回密码
     *
     * @param userName
     * @param code
     */
    public void getFindPwd(String userName, String code) {
        // Only checks the code through verifyCode, and no password is sent; forgetPwd is the call
        // that carries the new one.
        userAPI.verifyCode(userName, code).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                createView.onFailed(e.getMessage());
            }

            @Override
            public void onNext(String data) {
                createView.onSuccess();
            }
        });
    }

    /**
     * 忘记密码
     * @param userName
     * @param code
     * @param _pwd
     */
    public void forgetPwd(String userName, String code, String _pwd) {
        // Sends the account, the code and the new password together; the result string is ignored
        // and only onSuccess or onFailed is called.
        userAPI.forgetPwd(userName, code, _pwd).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                createView.onFailed(e.getMessage());
            }

            @Override
            public void onNext(String data) {
                createView.onSuccess();
            }
        });
    }

    /**
     * 修改密码
     * @param old_pwd
     * @param _pwd
     */
    public void updatePwd(String old_pwd, String _pwd) {
        // The old and the new password are both sent, and the outcome goes to CreateView in the
        // same way as the other password flows.
        userAPI.updatePwd(old_pwd, _pwd).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                createView.onFailed(e.getMessage());
            }

            @Override
            public void onNext(String data) {
                createView.onSuccess();
            }
        });
    }




    /**
     * All six profile fields are forwarded in the same order, and the string returned on success
     * is passed to onUpdate as the uid.
     */
    public void updata(String name, String password, String avatar, String introduce, String gender, String location) {
        userAPI.updata(name, password, avatar, introduce, gender, location).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                updateView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(String uid) {
                updateView.onUpdate(uid);
            }
        });
    }

    /**
     * 认证
     * @param jsonString
     */
    public void auth(String jsonString) {
        // jsonString goes to magicAuth unchanged, and the string it returns reaches
        // NormalView.onSuccess.
        userAPI.magicAuth(jsonString).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                normalView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(String userBean) {
                normalView.onSuccess(userBean);

            }
        });
    }

    /**
     * 关注/粉丝列表
     * @param myId
     * @param uid
     * @param type
     * @param pageNo
     * @param pageSize
     */
    public void getAttentionList(String myId, String uid, int type, final int pageNo, int pageSize) {
        // myId, uid and type are sent with the paging values; pageNo 1 goes to onRefresh, and
        // later pages go to onLoadMore.
        userAPI.getAttentionList(myId, uid, type, pageNo, pageSize).subscribe(new Subscriber<BaseListBean<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listView.onErrorEvent(e.getMessage());

            }

            @Override
            public void onNext(BaseListBean<UserBean> userBeanBaseListBean) {
                if (pageNo == 1) {
                    listView.onRefresh(userBeanBaseListBean.getList());
                } else {
                    listView.onLoadMore(userBeanBaseListBean.getList());
                }
            }
        });

    }




    /**
     * 通过userId 获取用户的信息
     *
     * @param mUserId
     */
    public void getDisplayUserInfo(String mUserId, String targetId) {
        // NormalView is held as a raw type, so the same onSuccess receives a UserBean from this
        // method and a String from auth.
        userAPI.getUserDisplayInfo(mUserId, targetId).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                normalView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(UserBean userBean) {
                normalView.onSuccess(userBean);
            }
        });
    }




    /**
     * 我的M币
     *
     * @param pageNo 页码
     */
    public void inComeList(final int pageNo) {
        // Page and size are sent as strings with the size fixed at 10, so pageNo 3 goes out as "3"
        // and "10"; pageNo 1 goes to onRefresh, and any other page goes to onLoadMore.
        userAPI.getMCoinIncome(pageNo + "", "10").subscribe(new Subscriber<BaseListBean<MCoinRecordBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listView.onErrorEvent(e.getMessage());
            }

            @Override
            public void onNext(BaseListBean<MCoinRecordBean> mCoinRecordBeanBaseListBean) {
                if (pageNo == 1) {
                    listView.onRefresh(mCoinRecordBeanBaseListBean.getList());
                } else {
                    listView.onLoadMore(mCoinRecordBeanBaseListBean.getList());
                }
            }
        });
    }

    /**
     * 获取兑换券
     */
    public void getTicket() {
        userAPI.getTicket().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure no ticket screen is opened, but the hosting activity is still
                // finished when it is a UserAddNameActivity or UserLoginActivity; any other
                // context stays open.
                if (mContext instanceof UserAddNameActivity) {
                    ((UserAddNameActivity) mContext).finish();
                } else if (mContext instanceof UserLoginActivity) {
                    ((UserLoginActivity) mContext).finish();
                }
            }



            @Override
            public void onNext(String s) {

                // The ticket screen is launched from the context before that context is finished,
                // and the returned string itself is not used.
                ActivityGetActivity.launch(mContext);
                if (mContext instanceof UserAddNameActivity) {
                    ((UserAddNameActivity) mContext).finish();
                } else if (mContext instanceof UserLoginActivity) {
                    ((UserLoginActivity) mContext).finish();
                }
            }
        });

    }


    /**
     * 创建成功
     */
    public interface CreateView extends BaseIView {

        /**
         * Called when register, getFindPwd, forgetPwd or updatePwd succeeds; onFailed receives the
         * error messages of those same four methods.
         */
        void onSuccess();

        void onFailed(String msg);

        /**
         * sendCode is the only caller, passing the string returned by getCode.
         */
        void onGetCodeSuccess(String code);

    }

    public interface LoginView extends BaseIView {

        /**
         * Called only after a non-null user has been stored in the application preferences.
         */
        void loginSuccess();
    }

    public interface UpdateView extends BaseIView {

        /**
         * Receives the string that updata gets back on success.
         */
        void onUpdate(String uid);
    }

    public interface NormalView<T> extends BaseIView {

        void onSuccess(T t);
    }

    /**
     * Used for both follow lists and M-coin income records, so T is UserBean or MCoinRecordBean
     * depending on which method was called.
     */
    public interface ListView<T> extends BaseIView{

        void onRefresh(ArrayList<T> tList);

        void onLoadMore(ArrayList<T> tList);
    }



}
