package com.zalrador.phonelive.bean;

import java.util.ArrayList;

/**
 * A page of a list reply: the items of list and the total count (totalRow).
 */
public class BaseListBean<T> {
    private ArrayList<T> list;
    private int totalRow;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public int getTotalRow() {
        return totalRow;
    }
}
