/*
 * Shows the "mine" tab: a login entry when logged out, or the user's avatar, name and signature
 * plus a child page chosen by user type. onPostCreate looks up views, wires click handlers,
 * applies the stored login state and then asks for the live-show mode. The onEventMainThread
 * handlers for login, auth and name-change events re-run the same helpers, setLoginStatus,
 * setIsAuth and bindView. The open-live button's visibility is written by setIsAuth, the live-mode
 * callback and the mask-click handler, so whichever runs last decides it. The userBean field is
 * shared between setLoginStatus, which fills it, and the live-mode callback, which reads it.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LiveOpenActivity;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.activity.MineUserInfoActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.LiveModelBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AuthEvent;
import com.zalrador.phonelive.event.LiveMaskClickEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.UserNameChangeEvent;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import rx.Subscriber;
import rx.Subscription;

import z.ld.utils.widget.CircleImageView;

/************************************************
 * Descrip； 我的
 ***********************************************/
public class MainMineFragment extends BaseFragment {

    private CircleImageView mAvatar;
    private TextView mTvName;
    private TextView mTvSign;
    private LinearLayout mLayoutLogin;
    private RelativeLayout mLayoutUser;

    private TextView mTvFlagMagic;
    private RelativeLayout mLayoutUserStatus;
    private FrameLayout mFragment;
    private TextView mIvOpenLive;//开播
    private UserInfoPresenter presenter;
    /**
     * Assigned only in the logged-in branch of setLoginStatus; the live-mode callback treats null
     * as not allowed to open a live.
     */
    private UserBean userBean;
    /**
     * Kept so onDestroyView can unsubscribe, which stops the response from touching views after
     * they are gone.
     */
    private Subscription liveModelSubscription;

    public static MainMineFragment newInstance() {
        MainMineFragment fragment = new MainMineFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {


        // Views must be looked up before the listeners and initData use them; initData fills
        // userBean before getLiveModel subscribes, so the callback can see the stored user.
        initViews();
        initOnClickListener();
        initData();
        getLiveModel();

    }


    public void initViews() {
        mAvatar = (CircleImageView) getView().findViewById(R.id.avatar);
        mAvatar.setUseDefaultStyle(false);
        mLayoutLogin = (LinearLayout) getView().findViewById(R.id.layout_login);
        mTvName = (TextView) getView().findViewById(R.id.tv_name);
        mTvSign = (TextView) getView().findViewById(R.id.tv_sign);
        mTvFlagMagic = (TextView) getView().findViewById(R.id.tv_flag_magic);
        mLayoutUser = (RelativeLayout) getView().findViewById(R.id.layout_user);
        mLayoutUserStatus = (RelativeLayout) getView().findViewById(R.id.layout_user_status);
        mFragment = (FrameLayout) getView().findViewById(R.id.fragment);
        mIvOpenLive = (TextView) getView().findViewById(R.id.iv_open_live);
        // The presenter is built with a null second argument and is used here only for its user
        // API.
        presenter = new UserInfoPresenter(getActivity(), null);

    }

    private void initOnClickListener() {
        mLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLoginActivity.launch(getActivity());
            }
        });

        mLayoutUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineUserInfoActivity.launch(getActivity());
            }
        });

        mTvFlagMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.launch(getActivity(), "魔术师特权", BaseApi.URL_MAGIC_PROTOCOL);
            }
        });

        //进入动态
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap goes to login; otherwise the dynamic page opens for the user id
                // held by the application, not by the userBean field.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    MineDynamicActivity.launch(getActivity(), MsXsApplication.getInstance().getUserBean().getUserId());
                }

            }
        });

        //开播
        mIvOpenLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveOpenActivity.launch(getActivity());
            }
        });
    }

    /***
     * 初始化登录状态
     */
    private void initData() {
        if (MsXsApplication.getInstance().isLogin()) {
            //有登陆记录
            setLoginStatus(true);
        } else {
            setLoginStatus(false);
        }
    }

    private void getLiveModel() {
        // onCompleted and onError do nothing, so on failure the button keeps whatever visibility
        // setIsAuth gave it.
        liveModelSubscription = presenter.getUserApi().getLiveShowType().subscribe(new Subscriber<LiveModelBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LiveModelBean liveModelBean) {

                // All four checks must pass: for example, a value of "0" hides the button even for
                // a type 1 user with live show enabled.
                if (liveModelBean.getValue().equals("1") && userBean != null && userBean.getType() == 1 && MsXsApplication.getInstance().getAppPreferences().isLiveShow()) {
                    mIvOpenLive.setVisibility(View.VISIBLE);
                } else {
                    mIvOpenLive.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (liveModelSubscription != null && !liveModelSubscription.isUnsubscribed()) {
            liveModelSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /***
     * 设置用户信息
     *
     * @param userBean
     */
    private void bindView(UserBean userBean) {
        // An empty avatar URL shows the default image directly; a failed Glide load falls back to
        // the same image.
        if (!TextUtils.isEmpty(userBean.getAvatar())) {
            Glide.with(getActivity()).load(userBean.getAvatar()).error(R.mipmap.img_avatar_default).into(mAvatar);
        } else {
            mAvatar.setImageResource(R.mipmap.img_avatar_default);
        }
        // An empty name leaves the previous text, while an empty signature clears the field.
        if (!TextUtils.isEmpty(userBean.getName())) {
            mTvName.setText(userBean.getName());
        }
        if (!TextUtils.isEmpty(userBean.getSignature())) {
            mTvSign.setText(userBean.getSignature());
        } else {
            mTvSign.setText("");
        }
    }

    /***
     * 设置用户类型
     *
     * @param isMagic
     */
    private void setIsAuth(boolean isMagic) {
        // Each call replaces the R.id.fragment container with a new child instance.
        // commitAllowingStateLoss lets an event arrive after state is saved without throwing, at
        // the cost of the change being lost if state is restored.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (isMagic) {
            fragmentTransaction.replace(R.id.fragment, MineFragmentMagic.newInstance());
            mTvFlagMagic.setVisibility(View.VISIBLE);
            // For a magic user the button is only ever shown here, never hidden, when live show is
            // off.
            if (MsXsApplication.getInstance().getAppPreferences().isLiveShow()) {

                mIvOpenLive.setVisibility(View.VISIBLE);
            }
        } else {
            fragmentTransaction.replace(R.id.fragment, MineFragmentNormal.newInstance());
            mTvFlagMagic.setVisibility(View.GONE);

            mIvOpenLive.setVisibility(View.GONE);

        }
        fragmentTransaction.commitAllowingStateLoss();

    }

    //修改认证
    public void onEventMainThread(AuthEvent event) {
        // Switches the child page without reloading userBean from preferences.
        setIsAuth(event.isAuth());
    }

    //修改用户昵称
    public void onEventMainThread(UserNameChangeEvent event) {
        //修改用户名称
        if (event.isChange) {
            // Rebinds from the application's user bean, whereas setLoginStatus reads the one
            // stored in preferences.
            bindView(MsXsApplication.getInstance().getUserBean());
        }
    }

    //处理登录之后状态
    public void onEventMainThread(LoginEvent event) {
        if (event.isLogin()) {
            setLoginStatus(true);
        } else {
            setLoginStatus(false);
        }
    }

    /**
     * Type 1 selects the magic page; any other type selects the normal page.
     */
    private void setLoginStatus(boolean isLogin) {
        if (isLogin) {
            mLayoutUser.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
            userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
            bindView(userBean);
            if (userBean != null) {
                //根据用户类型显示不同的界面
                if (userBean.getType() == 1) {
                    //魔术师
                    setIsAuth(true);
                } else {
                    //普通人
                    setIsAuth(false);
                }
            }
        } else {
            // Logging out resets the avatar and always falls back to the normal child page, which
            // also hides the open-live button.
            mLayoutUser.setVisibility(View.GONE);
            mLayoutLogin.setVisibility(View.VISIBLE);
            mAvatar.setImageResource(R.mipmap.img_avatar_default);
            setIsAuth(false);
        }
    }

    /**
     * Only shows the button; a false click leaves it unchanged.
     */
    public void onEventMainThread(LiveMaskClickEvent event) {
        if (event.isClick()) {
            mIvOpenLive.setVisibility(View.VISIBLE);
        }
    }
}
