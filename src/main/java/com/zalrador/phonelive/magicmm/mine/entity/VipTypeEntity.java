/*
 * Plain holder for one membership plan: a member_id string, member_type, a magic_coin amount and a
 * tag, with getters and setters.
 */
package com.zalrador.phonelive.magicmm.mine.entity;

/**
 * 会员套餐 (api/person/member/rule); tag 1 marks the chosen one, 2 the others.
 */
public class VipTypeEntity {

    private String member_id;
    private int member_type;
    private int magic_coin;
    /**
     * Nothing in this class keeps the tags of a list of plans in step. Whoever changes one plan's
     * tag must reset the others.
     */
    private int tag;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public int getMagic_coin() {
        return magic_coin;
    }

    public void setMagic_coin(int magic_coin) {
        this.magic_coin = magic_coin;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
