/*
 * Walks the user through choosing a province and then a city, or taking the current GPS location,
 * and reports the choice through EventBus. Each level is its own instance of this screen. The
 * intent extras give the parent id, the level type and the choices made so far, and getData loads
 * the areas for that id. A province tap adds its entry to cityList and opens the city level; a
 * city tap or the location row completes cityList, posts a SelectCityEvent and closes the screens.
 * initData also shows the location cached by BDLocationHelper and enables the location row only
 * when a province is known.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CityAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.CityBean;
import com.zalrador.phonelive.bean.CityCacheBean;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.event.SelectCityEvent;
import com.zalrador.phonelive.hepler.BDLocationHelper;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.AppUtils;

public class MineSelectCity extends BaseActivity {

    private ListView mListview;
    private UserInfoPresenter presenter;
    private CityAdapter cityAdapter;
    private TextView  mTvLoaction ,mTvGPSLocation;
    private LinearLayout mLayoutLocation;
    /**
     * Set from the type extra; it stays null when type is neither Province nor City.
     */
    private CityType mCityType;

    /**
     * Holds the choices in order: index 0 is the province and index 1 the city once the flow ends.
     * It is carried from level to level through the intent.
     */
    private ArrayList<CityCacheBean> cityList ;

    /**
     * type picks the level, from the Province or City constants, and id is the parent area id sent
     * to getCityList.
     */
    private int type ;
    private String id;

    /**
     * 启动当前界面
     */
    public static void launch(Activity context, String id, int type,ArrayList<CityCacheBean> cityList) {
        // Request code Activity_City. Type Province lists provinces and City lists cities. The list
        // of choices is passed through so each step adds to it.
        Intent intent = new Intent(context, MineSelectCity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("cityList", cityList);
        context.startActivityForResult(intent,Constants.Activity_City);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("选择地区");
        initViews();
        initData();
        initOnClickListener();
    }

    public void initViews() {
        mTvLoaction = (TextView)findViewById(R.id.tv_location);
        mTvGPSLocation = (TextView)findViewById(R.id.tv_Gps_Location);
        mListview = (ListView) findViewById(R.id.listview);
        mLayoutLocation = (LinearLayout)findViewById(R.id.layout_location);
        presenter = new UserInfoPresenter(getActivity(), null);
        cityAdapter = new CityAdapter(getActivity());
    }

    private void initData(){
        BDLocation bdLocation = BDLocationHelper.getInstance().getmBDLocation();
        // A missing location and one without a province both show "定位失败" and disable the location
        // row.
        if (bdLocation != null){
            StringBuffer sb = new StringBuffer();
            if (TextUtils.isEmpty(bdLocation.getProvince())){
                sb.append("定位失败");
                mLayoutLocation.setEnabled(false);
                mTvGPSLocation.setVisibility(View.GONE);
            }else {
                mLayoutLocation.setEnabled(true);
                mTvGPSLocation.setVisibility(View.VISIBLE);
                // The text reads province>city, and "北京市" is shown when the city is empty.
                sb.append(TextUtils.isEmpty(bdLocation.getProvince())?"北京":bdLocation.getProvince())
                        .append(">")
                        .append(TextUtils.isEmpty(bdLocation.getCity())?"北京市":bdLocation.getCity());
            }
            mTvLoaction.setText(sb.toString());
        }else{
            mTvLoaction.setText("定位失败");
            mTvGPSLocation.setVisibility(View.GONE);
            mLayoutLocation.setEnabled(false);
        }

        // These extras come from launch, which always puts all three. A null cityList is replaced
        // by a fresh empty list.
        type = getIntent().getExtras().getInt("type");
        id = getIntent().getExtras().getString("id");
        cityList = (ArrayList<CityCacheBean>)getIntent().getSerializableExtra("cityList");
        if (cityList == null){
            cityList = new ArrayList<>();
        }
        // Any other type leaves mCityType null and loads no areas.
        switch (type) {
            case Constants.Province:
                mCityType = CityType.province;
                getData();
                break;
            case Constants.City:
                mCityType = CityType.city;
                getData();
                break;
        }
    }

    /**
     * The adapter is attached only when the list arrives. On error the list stays empty and a
     * message is shown.
     */
    private void getData(){
        presenter.getUserApi().getCityList(id)
                .subscribe(new Subscriber<ArrayList<CityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showContent();
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ArrayList<CityBean> cityBeen) {
                        cityAdapter.setList(cityBeen);
                        mListview.setAdapter(cityAdapter);
                        showContent();
                    }
                });
    }

    private void initOnClickListener(){
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (mCityType){
                    case province:
                        // Entries from a list tap carry id, key and area name. The location row's
                        // entries carry only a value.
                        CityCacheBean cityCacheBean = new CityCacheBean();
                        cityCacheBean.setId(((CityBean)cityAdapter.getItem(position)).getId());
                        cityCacheBean.setKey("province");
                        cityCacheBean.setValue(((CityBean)cityAdapter.getItem(position)).getAreaName());
                        // The province goes to index 0, then a new instance of this screen opens
                        // with type City for that province's cities. This screen stays open
                        // underneath.
                        cityList.add(0,cityCacheBean);
                        launch(getActivity(),""+((CityBean)cityAdapter.getItem(position)).getId(),
                                Constants.City,cityList);
                        break;
                    case city:
                        CityCacheBean cityCacheBean1 = new CityCacheBean();
                        cityCacheBean1.setId(((CityBean)cityAdapter.getItem(position)).getId());
                        cityCacheBean1.setKey("city");
                        cityCacheBean1.setValue(((CityBean)cityAdapter.getItem(position)).getAreaName());
                        // Index 1 needs the province entry to be added first; a list with no
                        // entries would throw here. The result goes out through EventBus rather
                        // than setResult; then the city and province screens close.
                        cityList.add(1,cityCacheBean1);
                        EventBus.getDefault().post(new SelectCityEvent(cityList));
                        AppUtils.getAppManager().finishExistActivity("MineSelectCity");
                        break;
                }

            }
        });
        // Reads the location again at tap time instead of reusing the one shown, with an empty
        // province or city falling back to "北京" and "北京市". Both entries go to indexes 0 and 1,
        // which pushes any earlier entries further down.
        mLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDLocation bdLocation = BDLocationHelper.getInstance().getmBDLocation();
                CityCacheBean cityCacheBean = new CityCacheBean();
                cityCacheBean.setValue(TextUtils.isEmpty(bdLocation.getProvince())?"北京":bdLocation.getProvince());
                cityList.add(0,cityCacheBean);
                CityCacheBean cityCacheBean1 = new CityCacheBean();
                cityCacheBean1.setValue(TextUtils.isEmpty(bdLocation.getCity())?"北京市":bdLocation.getCity());
                cityList.add(1,cityCacheBean1);
                EventBus.getDefault().post(new SelectCityEvent(cityList));
                AppUtils.getAppManager().finishExistActivity("MineSelectCity");
            }
        });
    }

    /**
     * Decides what a tapped row adds to cityList and whether the flow goes deeper or ends.
     * initData assigns only province or city.
     */
    public enum CityType{
        province,city,district;
    }
}
