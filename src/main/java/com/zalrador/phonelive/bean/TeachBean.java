package com.zalrador.phonelive.bean;

import java.util.ArrayList;

/**
 * @说明：(锦囊)
 */
public class TeachBean extends VideoBean {
   /**
    * Holds items of this same type. It is null until set.
    */
   private ArrayList<TeachBean> recommendList;

    public ArrayList<TeachBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<TeachBean> recommendList) {
        this.recommendList = recommendList;
    }
}
