/*
 * Holds one invite-record row and can travel in a Parcel or Bundle. writeToParcel writes the five
 * fields in a fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which
 * reads them back in that same order.
 */
package com.zalrador.phonelive.magicmm.coin.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One invited friend in InviteRecordEntity's lists. position and count are set by
 * InviteRecordActivity to mark header rows (1, 2) and the first/last rows (3, 4, 5).
 */
public class ListSucBean implements Parcelable {

    /**
     * Both ints default to 0 when never set.
     */
    private int position;
    private int count;
    private String nickName;
    private String phone;
    private String registerTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: int, int, then three strings. A new field has to go in
        // at the same place in the Parcel constructor, or every later field is read shifted.
        dest.writeInt(this.position);
        dest.writeInt(this.count);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.registerTime);
    }

    public ListSucBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A string written as null comes back as null.
     */
    protected ListSucBean(Parcel in) {
        this.position = in.readInt();
        this.count = in.readInt();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.registerTime = in.readString();
    }

    /**
     * Android finds CREATOR by this public static field name when it unparcels. newArray only
     * allocates, and every entry starts as null.
     */
    public static final Parcelable.Creator<ListSucBean> CREATOR = new Parcelable.Creator<ListSucBean>() {
        @Override
        public ListSucBean createFromParcel(Parcel source) {
            return new ListSucBean(source);
        }

        @Override
        public ListSucBean[] newArray(int size) {
            return new ListSucBean[size];
        }
    };
}
