package com.zalrador.phonelive.magicmm.main.moments.entity;

/**
 * 点赞奖励: the 魔币 a like earned.
 */
public class PraiseEntity {

    private float magb;

    public float getMagb() {
        return magb;
    }

    public void setMagb(float magb) {
        this.magb = magb;
    }
}
