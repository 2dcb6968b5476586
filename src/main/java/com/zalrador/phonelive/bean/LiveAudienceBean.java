package com.zalrador.phonelive.bean;

/**
 * The audience count of a live show.
 */
public class LiveAudienceBean {
    private int virtualNums;

    public int getVirtualNums() {
        return virtualNums;
    }
}
