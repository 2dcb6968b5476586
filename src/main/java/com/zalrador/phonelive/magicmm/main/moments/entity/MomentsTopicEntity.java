/*
 * Topic data holder that can travel in an Intent or Bundle as a Parcelable. writeToParcel writes
 * its seven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two lists must always change together.
 */
package com.zalrador.phonelive.magicmm.main.moments.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题; is_activity 1 marks an activity topic, count is how many took part, tag 1 marks the first
 * topic of a strip.
 */
public class MomentsTopicEntity implements Parcelable {

    private String topic_id;
    private String topic_name;
    private String topic_intr;
    private String topic_image_url;
    private int is_activity;
    private int count;
    private int tag;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_intr() {
        return topic_intr;
    }

    public void setTopic_intr(String topic_intr) {
        this.topic_intr = topic_intr;
    }

    public String getTopic_image_url() {
        return topic_image_url;
    }

    public void setTopic_image_url(String topic_image_url) {
        this.topic_image_url = topic_image_url;
    }

    public int getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(int is_activity) {
        this.is_activity = is_activity;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is four strings, then is_activity, count and tag. A field added, removed
        // or moved here must be matched in the Parcel constructor, or every later field reads the
        // wrong data.
        dest.writeString(this.topic_id);
        dest.writeString(this.topic_name);
        dest.writeString(this.topic_intr);
        dest.writeString(this.topic_image_url);
        dest.writeInt(this.is_activity);
        dest.writeInt(this.count);
        dest.writeInt(this.tag);
    }

    /**
     * The empty constructor leaves every field at its default so the object can be filled by
     * setters.
     */
    public MomentsTopicEntity() {
    }

    protected MomentsTopicEntity(Parcel in) {
        // Reads follow the exact write order. readString returns null for a null that was written,
        // so null names survive the round trip.
        this.topic_id = in.readString();
        this.topic_name = in.readString();
        this.topic_intr = in.readString();
        this.topic_image_url = in.readString();
        this.is_activity = in.readInt();
        this.count = in.readInt();
        this.tag = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray
     * supplies typed arrays of the given size.
     */
    public static final Parcelable.Creator<MomentsTopicEntity> CREATOR = new Parcelable.Creator<MomentsTopicEntity>() {
        @Override
        public MomentsTopicEntity createFromParcel(Parcel source) {
            return new MomentsTopicEntity(source);
        }

        @Override
        public MomentsTopicEntity[] newArray(int size) {
            return new MomentsTopicEntity[size];
        }
    };
}
