/*
 * Wraps a list of city cache beans; the constructor and the setter store the given list reference
 * as is, without copying it.
 */
package com.zalrador.phonelive.event;

import com.zalrador.phonelive.bean.CityCacheBean;

import java.util.ArrayList;

public class SelectCityEvent {
    public ArrayList<CityCacheBean> getList() {
        return list;
    }

    public void setList(ArrayList<CityCacheBean> list) {
        this.list = list;
    }

    private ArrayList<CityCacheBean> list;

    public SelectCityEvent(ArrayList<CityCacheBean> mList){
        list=mList;
    }
}
