/*
 * Shows the signed-in user's profile (avatar, nickname, location, gender, introduction and a card
 * entry) from the cached UserBean, and lets each field be edited and sent through
 * UserInfoPresenter. Each edit path first records the field being changed in updateType and then
 * hands the new value to the presenter. When the presenter reports success through onUpdate, that
 * same updateType decides which cached field and view are refreshed before the whole bean is
 * written back to app preferences. New values come from onActivityResult for name and
 * introduction, onNetDealBitmap for the uploaded avatar, the gender dialog, a SelectCityEvent for
 * a picked city, and the location helper when no location is stored. Because updateType is one
 * shared field, only the most recently started edit is tracked.
 */
package com.zalrador.phonelive.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.CityCacheBean;
import com.zalrador.phonelive.bean.ImageCutBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.SelectCityEvent;
import com.zalrador.phonelive.hepler.BDLocationHelper;
import com.zalrador.phonelive.net.UploadFileBean;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import java.util.ArrayList;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.CircleImageView;

/**
 * Describe: 用户信息
 */

public class MineUserInfoActivity extends FileUploadActivity implements View.OnClickListener, UserInfoPresenter.UpdateView {

    /**
     * Request code for the fine-location permission; doNext acts only on results carrying this
     * code.
     */
    private static final int LOCATION_PERMISSION = 1007;
    private CircleImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvSex;
    private TextView mTvIntroduction;
    private LinearLayout mLayoutAvatar;
    private LinearLayout mLayoutName;
    private LinearLayout mLayoutAddress;
    private LinearLayout mLayoutSex;
    private LinearLayout mLayoutIntroduction;
    /**
     * mAvatar, mNickName, mIntroduction and mSex hold a value between sending it to the server and
     * onUpdate, which copies it into mUserBean and the views.
     */
    private String mAvatar;
    private String mBackGround;
    private String mNickName;
    private String mIntroduction;
    private int mSex;
    private String mAddress;
    //查询到的用户信息对象
    private UserBean mUserBean = new UserBean();
    private UserInfoPresenter presenter;
    /**
     * Set before every update request so that onUpdate knows which field the server just accepted.
     */
    private UpdateType updateType = UpdateType.avatar;
    private RelativeLayout mLayoutCard;
    private GearCustomDialog mSexDialog;
    /**
     * Last list from a SelectCityEvent; index 0 is read as the province and index 1 as the city.
     */
    private ArrayList<CityCacheBean> cityList;
    private String mProvince;
    private String mCity;
    /**
     * Set when a city arrives by event, so that onResume sends the location update once the screen
     * is back in front, and then clears it.
     */
    private boolean updata;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MineUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class creates
        // the screen.
        this.isShowLoadView = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_userinfo;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("修改用户资料");
        // Views must be found before initData binds values into them and before the listeners are
        // attached.
        initViews();
        initData();
        initOnClickListener();
    }

    public void initViews() {
        presenter = new UserInfoPresenter(getActivity(), this);
        mIvAvatar = (CircleImageView) findViewById(R.id.iv_avatar);

        mLayoutAvatar = (LinearLayout) findViewById(R.id.layout_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mLayoutName = (LinearLayout) findViewById(R.id.layout_name);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mLayoutAddress = (LinearLayout) findViewById(R.id.layout_address);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mLayoutSex = (LinearLayout) findViewById(R.id.layout_sex);
        mTvIntroduction = (TextView) findViewById(R.id.tv_introduction);
        mLayoutIntroduction = (LinearLayout) findViewById(R.id.layout_introduction);
        mIvAvatar.setUseDefaultStyle(false);
        //妙术名片
        mLayoutCard = (RelativeLayout) findViewById(R.id.layout_card);

    }

    private void initData() {
        // Replaces the empty default bean with the cached copy; this is the object onUpdate edits
        // and saves back.
        mUserBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        bindView(mUserBean);
    }

    private void bindView(UserBean bean) {
        // An empty field leaves whatever text or image the layout already shows.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Glide.with(getActivity()).load(bean.getAvatar()).error(R.mipmap.img_avatar_default).into(mIvAvatar);
        }
        if (!TextUtils.isEmpty(bean.getName())) {
            mTvName.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getSignature())) {
            mTvIntroduction.setText(bean.getSignature());
        }
        // Gender 1 shows male; any other value, including 0, shows female.
        if (bean.getGender() == 1) {
            mTvSex.setText("男");
        } else {
            mTvSex.setText("女");
        }
        StringBuffer sb = new StringBuffer();
        // The stored location separates province and city with "-", while the screen uses ">", so
        // "A-B" is shown as "A>B".
        if (!TextUtils.isEmpty(bean.getLocation())) {
            sb.append(bean.getLocation().replace("-", ">"));

        } else {
            // With no stored location the device location is used instead; if the permission is
            // missing it is requested, and the address stays blank until doNext fills it.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
            } else {
                getLocation(sb);
            }
        }
        mTvAddress.setText(sb.toString());

        if (bean.getType() == 1) {
            mLayoutCard.setVisibility(View.VISIBLE);
        } else {
            mLayoutCard.setVisibility(View.GONE);
        }

    }

    /**
     * Appends "province>city" from BDLocationHelper's last location to sb, falling back to 北京 and
     * 北京市 when either part is empty, and sends "province-city" as the new location. The caller
     * sets the text, so onUpdate's location case only stores the value in mUserBean.
     */
    private void getLocation(StringBuffer sb) {
        updateType = UpdateType.location;
        mProvince = TextUtils.isEmpty(BDLocationHelper.getInstance().getmBDLocation().getProvince()) ? "北京" : BDLocationHelper.getInstance().getmBDLocation().getProvince();
        mCity = TextUtils.isEmpty(BDLocationHelper.getInstance().getmBDLocation().getCity()) ? "北京市" : BDLocationHelper.getInstance().getmBDLocation().getCity();
        sb.append(mProvince);
        sb.append(">").append(mCity);
        updata(null, null, null, null, mProvince + "-" + mCity);
    }

    private void initOnClickListener() {
        mLayoutAvatar.setOnClickListener(this);
        mLayoutAddress.setOnClickListener(this);
        mLayoutIntroduction.setOnClickListener(this);
        mLayoutName.setOnClickListener(this);
        mLayoutSex.setOnClickListener(this);
        mLayoutCard.setOnClickListener(this);
    }

    /**
     * 上传数据
     *
     * @param name
     * @param avatar
     * @param introduce
     * @param gender
     * @param location
     */
    private void updata(String name, String avatar, String introduce, String gender, String location) {
        // Every caller fills exactly one argument and passes null for the others; the presenter's
        // second parameter is always null from this screen.
        presenter.updata(name, null, avatar, introduce, gender, location);
    }

    /**
     * 性别选择
     */
    private void showSexDialog() {
        // Built once on first use and reused for later taps.
        if (mSexDialog == null) {
            mSexDialog = new GearCustomDialog.Builder(getActivity())
                    .addListView(new String[]{"男", "女"}, R.layout.select_text, R.style.
                            app_list_view_normal, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            // Position 0 (男) maps to gender 1 and position 1 (女) to 2, matching
                            // how bindView and onUpdate read the value.
                            switch (position) {
                                case 0:
                                    updateType = UpdateType.sex;
                                    mSex = 1;
                                    updata(null, null, null, mSex + "", null);
                                    mSexDialog.dismiss();
                                    break;
                                case 1:
                                    updateType = UpdateType.sex;
                                    mSex = 2;
                                    updata(null, null, null, mSex + "", null);
                                    mSexDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }
        mSexDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar:
                // Sets the base class's upload flags and asks for a cropped 140 by 140 image; the
                // uploaded result comes back through onNetDealBitmap.
                updateType = UpdateType.avatar;
                isUpload = true;
                isAvatar = true;
                isCut = true;
                imageCutBean = new ImageCutBean(140, 140);
                showImageLoadPannel();
                break;
            case R.id.layout_name:
                updateType = UpdateType.name;
                // The edited text returns in onActivityResult under this same request code.
                InputContentActivity.launch(getActivity(), Constants.MINE_NIKENAME, mUserBean.getName());
                break;
            case R.id.layout_address:
                updateType = UpdateType.address;
                // Request Constants.Province is not handled in onActivityResult. The chosen city comes
                // back through SelectCityEvent.
                MineSelectCity.launch(getActivity(), null, Constants.Province, null);
                break;
            case R.id.layout_sex:
                showSexDialog();
                break;
            case R.id.layout_introduction:
                updateType = UpdateType.introduce;
                InputContentActivity.launch(getActivity(), Constants.MINE_INTRODUCTION, mUserBean.getSignature());
                break;
            case R.id.layout_card:
                // Reads the user from the application object rather than mUserBean; if it is null,
                // nothing opens.
                UserBean userBean = MsXsApplication.getInstance().getUserBean();
                if (userBean != null) {
                    HtmlMagicCardActivity.launch(getActivity(), userBean.getRecommendCode(), userBean.getAvatar(),
                            userBean.getName(), true);
                }

                break;

        }
    }

    @Override
    public void onNetDealBitmap(UploadFileBean uploadImageBean) {
        super.onNetDealBitmap(uploadImageBean);
        if (uploadImageBean != null) {
            // Only the avatar case sends an update; mAvatar is kept so onUpdate can show the new
            // image once the server accepts it.
            switch (updateType) {
                case avatar:
                    this.mAvatar = uploadImageBean.getImg();
                    updata(null, mAvatar, null, null, null);
                    break;
                case bg:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; both edit screens return their text in the "content"
        // extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.MINE_NIKENAME) {
                String content = data.getStringExtra("content");
                mNickName = content;
                updata(mNickName, null, null, null, null);

            } else if (requestCode == Constants.MINE_INTRODUCTION) {
                String content = data.getStringExtra("content");
                mIntroduction = content;
                updata(null, null, mIntroduction, null, null);
            }
        }
    }

    @Override
    public void onUpdate(String message) {
        // Dispatches on the updateType recorded when the request was made.
        switch (updateType) {
            case avatar:
                mUserBean.setAvatar(mAvatar);
                Glide.with(getActivity()).load(mAvatar).error(R.mipmap.img_avatar_default).into(mIvAvatar);

                break;
            case name:
                mUserBean.setName(mNickName);
                mTvName.setText(mNickName);
                break;
            case introduce:
                mUserBean.setSignature(mIntroduction);
                mTvIntroduction.setText(mIntroduction);
                break;
            case sex:
                if (mSex == 1) {
                    mTvSex.setText("男");
                    mUserBean.setGender(1);

                } else {
                    mTvSex.setText("女");
                    mUserBean.setGender(2);
                }

                break;
            case address:
                // The address case has no break, so it continues into the location case and also
                // stores "province-city" in mUserBean.
                mProvince = cityList.get(0).getValue();
                mCity = cityList.get(1).getValue();
                mTvAddress.setText(mProvince + ">" + mCity);

            case location:
                mUserBean.setLocation(mProvince + "-" + mCity);
                break;
        }

        // Every success path saves the whole bean, so the next initData shows the edited values.
        MsXsApplication.getInstance().getAppPreferences().setUserBean(mUserBean);
        ToastUtils.showshort(getActivity(), "修改成功");
    }

    @Override
    public void onEventMainThread(SelectCityEvent event) {
        // A null list keeps the previous cityList, whose first two entries are then read again.
        if (event.getList() != null) {
            cityList = event.getList();
        }
        mProvince = cityList.get(0).getValue() + "";
        mCity = cityList.get(1).getValue() + "";
        updata = true;

    }

    @Override
    protected void onResume() {
        // Runs before super.onResume and clears the flag, so one picked city causes exactly one
        // update.
        if (updata) {
            updata(null, null, null, null, mProvince + "-" + mCity);
            updata = false;
        }
        super.onResume();
    }

    @Override
    public void onErrorEvent(String message) {
        ToastUtils.showshort(getActivity(), message);
    }

    @Override
    public void onErrorEvent(int errorTag, String message) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * On a grant, fetches the location as bindView would have and shows it. An empty result array
     * counts as a denial and shows the settings tip.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                StringBuffer sb = new StringBuffer();
                getLocation(sb);
                mTvAddress.setText(sb.toString());
            } else {
                // Permission Denied
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }

    /**
     * Which field a pending update targets; onUpdate and onNetDealBitmap switch on it.
     */
    private enum UpdateType {
        avatar,
        bg,
        name,
        introduce,
        sex,
        address,
        location,
    }
}
