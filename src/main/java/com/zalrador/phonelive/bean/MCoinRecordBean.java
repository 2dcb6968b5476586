/*
 * Read-only data for one coin record; getters only, so each field keeps its filled value, or null
 * or 0 when unfilled.
 */
package com.zalrador.phonelive.bean;

/**
 * A record of coin spending or income.
 */
public class MCoinRecordBean {
    private int type;
    private int status;
    private String title;
    private String subTitle;
    private String description;
    /**
     * coin is a String, so arithmetic needs a parse; tjDate is a second String date kept beside
     * the long createDate, with nothing here tying the two.
     */
    private String coin;
    private long createDate;
    private String tjDate;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCoin() {
        return coin;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getTjDate() {
        return tjDate;
    }
}
