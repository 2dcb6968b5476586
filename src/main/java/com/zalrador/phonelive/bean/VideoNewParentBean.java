package com.zalrador.phonelive.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The recorded segments, kept across a recreation of the capture screen.
 */
public class VideoNewParentBean implements Serializable {
    private ArrayList<VideoNewBean> list;

    public ArrayList<VideoNewBean> getList() {
        return list;
    }

    public void setList(ArrayList<VideoNewBean> list) {
        this.list = list;
    }
}
