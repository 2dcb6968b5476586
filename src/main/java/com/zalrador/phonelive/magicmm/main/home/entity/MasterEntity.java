/*
 * Carries one master's id, name, introduction and image URL and makes them Parcelable so the
 * object can be passed between screens in an Intent or Bundle. Writing and reading go field by
 * field in the same fixed order: masterId, name, intr, imageUrl.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 明星 (master)
 */
public class MasterEntity implements IEntity, Parcelable {

    private String masterId;
    private String name;
    private String intr;
    private String imageUrl;

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntr() {
        return intr;
    }

    public void setIntr(String intr) {
        this.intr = intr;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four strings back in exactly this sequence, so any
        // new field must be added at the same position in both methods.
        dest.writeString(this.masterId);
        dest.writeString(this.name);
        dest.writeString(this.intr);
        dest.writeString(this.imageUrl);
    }

    public MasterEntity() {
    }

    protected MasterEntity(Parcel in) {
        this.masterId = in.readString();
        this.name = in.readString();
        this.intr = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * The platform reads this field by name to rebuild MasterEntity objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<MasterEntity> CREATOR = new Parcelable.Creator<MasterEntity>() {
        @Override
        public MasterEntity createFromParcel(Parcel source) {
            return new MasterEntity(source);
        }

        @Override
        public MasterEntity[] newArray(int size) {
            return new MasterEntity[size];
        }
    };
}
