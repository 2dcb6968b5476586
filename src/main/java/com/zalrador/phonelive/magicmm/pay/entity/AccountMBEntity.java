/*
 * Holds one user's account balance as a plain bean with paired getters and setters, implementing
 * IEntity. Nothing here computes, converts or validates values.
 */
package com.zalrador.phonelive.magicmm.pay.entity;

import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;

/**
 * 获取账户魔币,魔点
 */

public class AccountMBEntity implements IEntity {

    /**
     * Kept as a float, unlike magicCoin, which is an int, so a fractional amount survives here but
     * not in magicCoin.
     */
    private float magb; //【账户魔点,魔币,金币】

    private String magicCoinId;

    private String userId;

    private int magicCoin;//【账户魔币总量】


    public float getMagb() {
        return magb;
    }

    public void setMagb(float magb) {
        this.magb = magb;
    }

    public String getMagicCoinId() {
        return magicCoinId;
    }

    public void setMagicCoinId(String magicCoinId) {
        this.magicCoinId = magicCoinId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMagicCoin() {
        return magicCoin;
    }

    public void setMagicCoin(int magicCoin) {
        this.magicCoin = magicCoin;
    }
}
