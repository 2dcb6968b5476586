/*
 * Stand-in for the Baidu location SDK (not served by any registry): a location result. The
 * stand-in only makes results without a fix: no province, no city, latitude and longitude 0.
 */
package com.baidu.location;

public class BDLocation {
    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }
}
