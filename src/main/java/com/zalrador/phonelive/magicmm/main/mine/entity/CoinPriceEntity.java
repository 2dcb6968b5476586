/*
 * A plain data holder for one coin price option, with two identifiers, a coin amount and a price,
 * each exposed through a getter and setter that do no checks or conversion; it implements IEntity.
 */
package com.zalrador.phonelive.magicmm.main.mine.entity;

import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;

public class CoinPriceEntity implements IEntity {

    /**
     * The price is kept twice, as this string and as the int price field. Each setter writes only
     * its own field, so nothing keeps the two in agreement.
     */
    private String coinPrice;
    private String coinPriceId;
    private int magicCoin;
    private int price;

    public String getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
    }

    public String getCoinPriceId() {
        return coinPriceId;
    }

    public void setCoinPriceId(String coinPriceId) {
        this.coinPriceId = coinPriceId;
    }

    public int getMagicCoin() {
        return magicCoin;
    }

    public void setMagicCoin(int magicCoin) {
        this.magicCoin = magicCoin;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
