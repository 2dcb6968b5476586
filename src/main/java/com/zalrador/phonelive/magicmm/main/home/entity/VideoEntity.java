/*
 * Carries one video's ids, texts, URLs, counters, price, bought flag, tag and share data, and
 * makes all of it Parcelable so a video can be passed between screens. writeToParcel writes
 * seventeen values in a fixed order and the Parcel constructor reads them back in the same order
 * with matching types; CREATOR lets the platform rebuild single objects and arrays. The nested
 * ShareEntity travels as its own Parcelable inside this one.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrador.phonelive.magiccore.net.entity.ShareEntity;

/**
 * 视频: one teaching video (精选推荐, album lists, bought and liked videos). duration is the
 * free-preview length in seconds; tag marks the first or the chosen row (1) and the others (2).
 */
public class VideoEntity implements IEntity, Parcelable {

    private String videoId;
    private String albumId;
    private String videoImg;
    private String videoTitle;
    private String videoIntr;
    private String videoUrl;
    private String masterName;
    private String masterImg;
    private String levelName;
    /**
     * Primitive ints such as this one read as 0 when never set, unlike the string fields, which
     * stay null.
     */
    private int duration;
    private int lookCount;
    private int collectionCount;
    private int commentCount;
    private double salePrice;
    private boolean buy;
    private int tag;
    /**
     * May be null; writeParcelable and readParcelable carry a null share across as null.
     */
    private ShareEntity share;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoIntr() {
        return videoIntr;
    }

    public void setVideoIntr(String videoIntr) {
        this.videoIntr = videoIntr;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterImg() {
        return masterImg;
    }

    public void setMasterImg(String masterImg) {
        this.masterImg = masterImg;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first, then four ints, the double, the byte flag, the int tag and the
        // nested share; the constructor below must read in this exact order and with the same
        // types, or every value after the first mismatch is misread.
        dest.writeString(this.videoId);
        dest.writeString(this.albumId);
        dest.writeString(this.videoImg);
        dest.writeString(this.videoTitle);
        dest.writeString(this.videoIntr);
        dest.writeString(this.videoUrl);
        dest.writeString(this.masterName);
        dest.writeString(this.masterImg);
        dest.writeString(this.levelName);
        dest.writeInt(this.duration);
        dest.writeInt(this.lookCount);
        dest.writeInt(this.collectionCount);
        dest.writeInt(this.commentCount);
        dest.writeDouble(this.salePrice);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.buy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tag);
        // The incoming flags are passed on so the nested object is written under the same write
        // flags as its parent.
        dest.writeParcelable(this.share, flags);
    }

    public VideoEntity() {
    }

    protected VideoEntity(Parcel in) {
        this.videoId = in.readString();
        this.albumId = in.readString();
        this.videoImg = in.readString();
        this.videoTitle = in.readString();
        this.videoIntr = in.readString();
        this.videoUrl = in.readString();
        this.masterName = in.readString();
        this.masterImg = in.readString();
        this.levelName = in.readString();
        this.duration = in.readInt();
        this.lookCount = in.readInt();
        this.collectionCount = in.readInt();
        this.commentCount = in.readInt();
        this.salePrice = in.readDouble();
        // Reverses the byte written above: 0 gives false, while 1 or any other nonzero value gives
        // true.
        this.buy = in.readByte() != 0;
        this.tag = in.readInt();
        // ShareEntity's class loader is supplied so the platform can find that class when it
        // rebuilds the nested object.
        this.share = in.readParcelable(ShareEntity.class.getClassLoader());
    }

    /**
     * Used by the platform to turn a Parcel back into a VideoEntity or to size an array of them;
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<VideoEntity> CREATOR = new Parcelable.Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
