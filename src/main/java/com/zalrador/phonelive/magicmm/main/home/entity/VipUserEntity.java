package com.zalrador.phonelive.magicmm.main.home.entity;

/**
 * 会员: the user's VIP state as VIPActivity's banner shows it, and the end time and type that
 * api/person/member/detail and api/order/buy/member answer.
 */
public class VipUserEntity {

    private boolean vip;
    private int iconId;
    private int member_type;
    private String end_time;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
