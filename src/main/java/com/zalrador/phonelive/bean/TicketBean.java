package com.zalrador.phonelive.bean;

/**
 * A teaching coupon: the uses left and the validity.
 */
public class TicketBean {
    private String teachingCouponQty;
    private String validity;

    public String getTeachingCouponQty() {
        return teachingCouponQty;
    }

    public String getValidity() {
        return validity;
    }
}
