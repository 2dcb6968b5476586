/*
 * Carries one category's id, name, introduction and image as strings, and can be packed into an
 * Android Parcel so it can travel in an Intent or Bundle. writeToParcel writes the four strings in
 * a fixed order and the Parcel constructor reads them back in that same order; CREATOR is what the
 * platform uses to rebuild single objects and arrays.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类
 */
public class CategoryEntity implements IEntity, Parcelable {

    private String categoryId;
    private String categoryName;
    private String categoryIntr;
    private String categoryImg;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIntr() {
        return categoryIntr;
    }

    public void setCategoryIntr(String categoryIntr) {
        this.categoryIntr = categoryIntr;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; swapping two lines
        // would, for example, put the name into categoryId on the receiving side.
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryIntr);
        dest.writeString(this.categoryImg);
    }

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.categoryIntr = in.readString();
        this.categoryImg = in.readString();
    }

    /**
     * Required by the Parcelable contract: the platform looks up this public static field by name
     * to build an entity, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<CategoryEntity> CREATOR = new Parcelable.Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
