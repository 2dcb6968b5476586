/*
 * Extends VideoBean with a nested list of further TeachBean items, a gaussianBlur string and a
 * special VideoBean.
 */
package com.zalrador.phonelive.bean;

import java.util.ArrayList;

/**
 * @说明：(锦囊)
 */
public class TeachBean extends VideoBean {
   private ArrayList<TeachBean> recommendList;
    /**
     * Read-only here: gaussianBlur and special have getters but no setters in this class.
     */
    private String gaussianBlur;
    private VideoBean special;

    public ArrayList<TeachBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<TeachBean> recommendList) {
        this.recommendList = recommendList;
    }

    public String getGaussianBlur() {
        return gaussianBlur;
    }

    public VideoBean getSpecial() {
        return special;
    }
}
