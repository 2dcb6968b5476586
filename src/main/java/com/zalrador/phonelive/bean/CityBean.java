package com.zalrador.phonelive.bean;

/**
 * A province or city of the city picker.
 */
public class CityBean {
    private String id;
    private String areaName;

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }
}
