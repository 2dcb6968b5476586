/*
 * Plain holder for one spending row with two date fields and two amount fields of different types,
 * plus desc, type and tag. Getters return what was set: null for unset strings and 0 for unset
 * numbers.
 */
package com.zalrador.phonelive.magicmm.main.mine.entity;

/**
 * 消费记录: a 魔点 record (tradeDate, coinCount) or a 魔币 record (create_time, magb); tag 1 marks
 * the first row of a list.
 */
public class BoughtRecordEntity {

    private String tradeDate;
    private String create_time;
    private String desc;
    /**
     * A float, unlike the int coinCount, so it can hold a fractional amount such as 2.5.
     */
    private float magb;
    private int coinCount;
    /**
     * Nothing in this class interprets type; its meaning lies with the code that reads it.
     */
    private int type;
    private int tag;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getMagb() {
        return magb;
    }

    public void setMagb(float magb) {
        this.magb = magb;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
