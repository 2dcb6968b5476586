/*
 * Tracks the device location with the Baidu location client and serves coordinates and a city name
 * from the latest fix. One eager instance exists for the whole process; init must be called with a
 * Context to create the client, register a listener that keeps the newest fix, and start
 * high-accuracy GPS updates. Until a fix arrives the getters return 0 or a fixed default city
 * name.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDLocationHelper {
    private static BDLocationHelper ourInstance = new BDLocationHelper();

    private LocationClient mLocationClient;
    private BDLocation mBDLocation;

    public static BDLocationHelper getInstance() {
        return ourInstance;
    }

    private BDLocationHelper() {
    }

    public void init(Context context) {
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                mBDLocation = bdLocation;
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests bd09ll coordinates and full address data, so getCity can read the city from
        // each fix.
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public BDLocation getmBDLocation() {
        return mBDLocation;
    }

    private double lastlat = 0;
    private double lastlng = 0;

    /**
     * Returns the current latitude when it is non-zero and caches it; if the fix is missing or
     * reports 0, the last non-zero value is returned instead, and 0 if none was ever seen. For
     * example, a fix of 22.5 returns 22.5, and a later fix of 0 still returns 22.5.
     */
    public double getLatitude() {
        double lat = 0;
        if (mBDLocation != null) {
            if (mBDLocation.getLatitude() != 0) {
                lastlat = mBDLocation.getLatitude();
                lat = mBDLocation.getLatitude();
            } else {
                if (lastlat != 0) {
                    lat = lastlat;
                }
            }
        } else {
            if (lastlat != 0) {
                lat = lastlat;
            }
        }
        return lat;
    }

    /**
     * Same fallback as getLatitude, applied to longitude with its own cache.
     */
    public double getLongitude() {
        double lng = 0;
        if (mBDLocation != null) {
            if (mBDLocation.getLongitude() != 0) {
                lastlng = mBDLocation.getLongitude();
                lng = mBDLocation.getLongitude();
            } else {
                if (lastlng != 0) {
                    lng = lastlng;
                }
            }
        } else {
            if (lastlng != 0) {
                lng = lastlng;
            }
        }
        return lng;
    }

    private String mCity;

    /**
     * A city set through setCity takes priority over the located one; with neither set, a fixed
     * default city name is returned.
     */
    public String getCity() {
        return TextUtils.isEmpty(mCity) ? (mBDLocation == null ? "深圳市" : mBDLocation.getCity()) : mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getLocationCity;

    /**
     * Always reads from the latest fix and ignores both setCity and the value stored by
     * setGetLocationCity.
     */
    public String getGetLocationCity(){
        return mBDLocation == null ? "深圳市" : mBDLocation.getCity();
    }

    public void setGetLocationCity(String getLocationCity) {
        this.getLocationCity = getLocationCity;
    }
}
