/*
 * Carries a user's profile: six strings (nick name, signature, profession, birthday, photo, phone)
 * and five ints (gender and four counts). It is Parcelable so a profile can be handed from one
 * screen to another; writeToParcel writes the strings and then the ints, and the Parcel
 * constructor reads them back in that same order. Nothing here validates values, so strings may be
 * null and ints are 0 when never set.
 */
package com.zalrador.phonelive.magicmm.main.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人资料 (api/person/user/detail); gender as SexSelectionDialog sets it.
 */
public class PersonEntity implements Parcelable {

    private String nick_name;
    private String signature;
    private String profession;
    /**
     * Kept as text, not a date type, so its format is whatever was stored.
     */
    private String birthday;
    private String photo;
    private String phone;
    /**
     * Stored as a plain int code; this class gives no meaning to any value, and a profile without
     * one reads as 0.
     */
    private int gender;
    private int follow_count;
    private int follow_my_count;
    private int video_collection;
    private int message_count;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getFollow_my_count() {
        return follow_my_count;
    }

    public void setFollow_my_count(int follow_my_count) {
        this.follow_my_count = follow_my_count;
    }

    public int getVideo_collection() {
        return video_collection;
    }

    public void setVideo_collection(int video_collection) {
        this.video_collection = video_collection;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed: the six strings, then gender and the four counts. A new field
        // must be written and read at the same position in both methods, or every field after it
        // is read into the wrong member.
        dest.writeString(this.nick_name);
        dest.writeString(this.signature);
        dest.writeString(this.profession);
        dest.writeString(this.birthday);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeInt(this.gender);
        dest.writeInt(this.follow_count);
        dest.writeInt(this.follow_my_count);
        dest.writeInt(this.video_collection);
        dest.writeInt(this.message_count);
    }

    public PersonEntity() {
    }

    protected PersonEntity(Parcel in) {
        this.nick_name = in.readString();
        this.signature = in.readString();
        this.profession = in.readString();
        this.birthday = in.readString();
        this.photo = in.readString();
        this.phone = in.readString();
        // The ints are read after all the strings because writeToParcel wrote them in that order;
        // reading gender before phone would shift both values.
        this.gender = in.readInt();
        this.follow_count = in.readInt();
        this.follow_my_count = in.readInt();
        this.video_collection = in.readInt();
        this.message_count = in.readInt();
    }

    /**
     * Public and named CREATOR so the platform can rebuild PersonEntity objects, or arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<PersonEntity> CREATOR = new Parcelable.Creator<PersonEntity>() {
        @Override
        public PersonEntity createFromParcel(Parcel source) {
            return new PersonEntity(source);
        }

        @Override
        public PersonEntity[] newArray(int size) {
            return new PersonEntity[size];
        }
    };
}
