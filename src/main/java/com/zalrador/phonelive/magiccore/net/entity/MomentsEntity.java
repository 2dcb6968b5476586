package com.zalrador.phonelive.magiccore.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One moment (a post with pictures or a video) as the server sends it; travels in an Intent as
 * extra "moments".
 */
public class MomentsEntity implements Parcelable {
    private String moments_id;
    private String user_id;
    private String user_name;
    private String user_image_url;
    private String moments_content;
    private String create_time;
    private String topic_id;
    private String topic_name;
    // 0 a video, 1 pictures
    private int is_video;
    private ArrayList<String> image_array;
    private String image_url;
    private String video_url;
    // page of the list this moment came in on
    private int page_no;
    private int look_count;
    private int praise_count;
    private int comment_count;
    private int share_count;
    private int collection_count;
    private float magb;
    private boolean praised;
    private boolean followed;
    private boolean collectioned;
    private ShareEntity share;
    // 0 a moment without a topic
    private int type;
    // day and month of the creation date, as the server writes them
    private String day;
    private String month;

    public MomentsEntity() {
    }

    protected MomentsEntity(Parcel in) {
        moments_id = in.readString();
        user_id = in.readString();
        user_name = in.readString();
        user_image_url = in.readString();
        moments_content = in.readString();
        create_time = in.readString();
        topic_id = in.readString();
        topic_name = in.readString();
        is_video = in.readInt();
        image_array = in.createStringArrayList();
        image_url = in.readString();
        video_url = in.readString();
        page_no = in.readInt();
        look_count = in.readInt();
        praise_count = in.readInt();
        comment_count = in.readInt();
        share_count = in.readInt();
        collection_count = in.readInt();
        magb = in.readFloat();
        praised = in.readByte() != 0;
        followed = in.readByte() != 0;
        collectioned = in.readByte() != 0;
        share = in.readParcelable(ShareEntity.class.getClassLoader());
        type = in.readInt();
        day = in.readString();
        month = in.readString();
    }

    public static final Creator<MomentsEntity> CREATOR = new Creator<MomentsEntity>() {
        @Override
        public MomentsEntity createFromParcel(Parcel in) {
            return new MomentsEntity(in);
        }

        @Override
        public MomentsEntity[] newArray(int size) {
            return new MomentsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moments_id);
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(user_image_url);
        dest.writeString(moments_content);
        dest.writeString(create_time);
        dest.writeString(topic_id);
        dest.writeString(topic_name);
        dest.writeInt(is_video);
        dest.writeStringList(image_array);
        dest.writeString(image_url);
        dest.writeString(video_url);
        dest.writeInt(page_no);
        dest.writeInt(look_count);
        dest.writeInt(praise_count);
        dest.writeInt(comment_count);
        dest.writeInt(share_count);
        dest.writeInt(collection_count);
        dest.writeFloat(magb);
        dest.writeByte((byte) (praised ? 1 : 0));
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeByte((byte) (collectioned ? 1 : 0));
        dest.writeParcelable(share, flags);
        dest.writeInt(type);
        dest.writeString(day);
        dest.writeString(month);
    }

    public String getMoments_id() {
        return moments_id;
    }

    public void setMoments_id(String moments_id) {
        this.moments_id = moments_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public String getMoments_content() {
        return moments_content;
    }

    public void setMoments_content(String moments_content) {
        this.moments_content = moments_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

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

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public ArrayList<String> getImage_array() {
        return image_array;
    }

    public void setImage_array(ArrayList<String> image_array) {
        this.image_array = image_array;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getLook_count() {
        return look_count;
    }

    public void setLook_count(int look_count) {
        this.look_count = look_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public float getMagb() {
        return magb;
    }

    public void setMagb(float magb) {
        this.magb = magb;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isCollectioned() {
        return collectioned;
    }

    public void setCollectioned(boolean collectioned) {
        this.collectioned = collectioned;
    }

    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
