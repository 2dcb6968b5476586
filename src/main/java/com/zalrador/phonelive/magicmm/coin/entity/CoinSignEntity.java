/*
 * A data holder with getters and setters only. Both lists stay null until they are set, so readers
 * must check them before iterating.
 */
package com.zalrador.phonelive.magicmm.coin.entity;

import java.util.List;

/**
 * 月签到记录 (api/magb/sign/log): the month's days, the signed count and the five gift boxes.
 */
public class CoinSignEntity {

    /**
     * count is its own field; nothing in this class keeps it equal to the number of signed entries
     * in sign_list.
     */
    private int count;
    private List<CoinDayEntity> sign_list;
    private List<GiftListBean> gift_list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CoinDayEntity> getSign_list() {
        return sign_list;
    }

    public void setSign_list(List<CoinDayEntity> sign_list) {
        this.sign_list = sign_list;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * One gift box: an id plus an int status whose values this class does not interpret.
     */
    public static class GiftListBean {

        private String gift_id;
        private int status;

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
