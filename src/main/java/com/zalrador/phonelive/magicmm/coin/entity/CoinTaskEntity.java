/*
 * Holds six int values about coin tasks, each with a plain getter and setter and no validation;
 * every field stays 0 until it is set.
 */
package com.zalrador.phonelive.magicmm.coin.entity;

/**
 * 妙币任务
 */

public class CoinTaskEntity {
    /**
     * The four is_ fields are stored as int rather than boolean, so any int is accepted and
     * nothing here limits them to 0 or 1.
     */
    private int is_sign;
    private int is_bind;
    private int is_member;
    private int is_public;
    private int invited;
    private int change;

    public int getInvited() {
        return invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }
}
