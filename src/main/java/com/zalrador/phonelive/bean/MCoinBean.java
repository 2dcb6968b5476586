/*
 * Plain data holder for coin, coupon and price figures, with a getter and setter for each field. A
 * value that is never set keeps its default: coinCount is "0", usableMagicCoin and presentCount
 * are 0, and magicCoin stays null.
 */
package com.zalrador.phonelive.bean;

/**
 * @说明：(魔币)
 */

public class MCoinBean {
    /**
     * Kept as a String, unlike usableMagicCoin, so it is null until set.
     */
    private String magicCoin;
    private int teachingCouponQty;//魔法券
    private int usableMagicCoin=0;//可使用魔币
    private int id;
    private int price;
    /**
     * Also a String, but it defaults to "0" rather than null.
     */
    private String coinCount="0";
    private int coinItemId;
    private int presentCount=0;

    public int getTeachingCouponQty() {
        return teachingCouponQty;
    }

    public void setTeachingCouponQty(int teachingCouponQty) {
        this.teachingCouponQty = teachingCouponQty;
    }

    public int getUsableMagicCoin() {
        return usableMagicCoin;
    }

    public void setUsableMagicCoin(int usableMagicCoin) {
        this.usableMagicCoin = usableMagicCoin;
    }

    public String getMagicCoin() {
        return magicCoin;
    }

    public void setMagicCoin(String magicCoin) {
        this.magicCoin = magicCoin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public int getCoinItemId() {
        return coinItemId;
    }

    public void setCoinItemId(int coinItemId) {
        this.coinItemId = coinItemId;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(int presentCount) {
        this.presentCount = presentCount;
    }
}
