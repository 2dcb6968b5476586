/*
 * Carries an invite summary, a count plus two lists of ListSucBean named list_succ and list_not,
 * and is Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, count then list_succ then list_not, or
 * values are read into the wrong fields.
 */
package com.zalrador.phonelive.magicmm.coin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 邀请记录
 */

public class InviteRecordEntity implements Parcelable {

    private int count;
    private List<ListSucBean> list_succ;
    private List<ListSucBean> list_not;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListSucBean> getList_succ() {
        return list_succ;
    }

    public void setList_succ(List<ListSucBean> list_succ) {
        this.list_succ = list_succ;
    }

    public List<ListSucBean> getList_not() {
        return list_not;
    }

    public void setList_not(List<ListSucBean> list_not) {
        this.list_not = list_not;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null, so null lists survive the round trip; otherwise each element is
        // rebuilt through ListSucBean.CREATOR.
        dest.writeTypedList(this.list_succ);
        dest.writeTypedList(this.list_not);
    }

    public InviteRecordEntity() {
    }

    protected InviteRecordEntity(Parcel in) {
        this.count = in.readInt();
        this.list_succ = in.createTypedArrayList(ListSucBean.CREATOR);
        this.list_not = in.createTypedArrayList(ListSucBean.CREATOR);
    }

    /**
     * The Parcelable mechanism finds this public static final field by its name CREATOR, so it
     * must keep that name.
     */
    public static final Parcelable.Creator<InviteRecordEntity> CREATOR = new Parcelable.Creator<InviteRecordEntity>() {
        @Override
        public InviteRecordEntity createFromParcel(Parcel source) {
            return new InviteRecordEntity(source);
        }

        @Override
        public InviteRecordEntity[] newArray(int size) {
            return new InviteRecordEntity[size];
        }
    };
}
