package com.zalrador.phonelive.magicmm.coin.entity;

/**
 * 签到日
 * One day of the month's sign-in calendar (api/magb/sign/log sign_list), or the sign/day answer
 * that carries only sign_day. day, today and future are set by CoinSignConverter; day 0 is a
 * padding cell.
 */
public class CoinDayEntity {

    private String sign_date;
    private boolean signed;
    private int day;
    private boolean today;
    private boolean future;
    private int sign_day;

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isFuture() {
        return future;
    }

    public void setFuture(boolean future) {
        this.future = future;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }
}
