package com.zalrador.phonelive.bean;

/**
 * A gift of the live gift panel, with its price in coins.
 */
public class GiftBean {
    private int giftId;
    private String name;
    private String image;
    private int coin;
    private int magicCoin;

    public int getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCoin() {
        return coin;
    }

    public int getMagicCoin() {
        return magicCoin;
    }
}
