package com.zalrador.phonelive.magiccore.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share of a moment sends: title, link, text and picture.
 */
public class ShareEntity implements Parcelable {
    private String share_title;
    private String share_url;
    private String share_content;
    private String share_image_url;

    public ShareEntity() {
    }

    protected ShareEntity(Parcel in) {
        share_title = in.readString();
        share_url = in.readString();
        share_content = in.readString();
        share_image_url = in.readString();
    }

    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(share_title);
        dest.writeString(share_url);
        dest.writeString(share_content);
        dest.writeString(share_image_url);
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }
}
