/*
 * Data holder for a comment message together with the moment it concerns: the commenter and
 * comment fields, the moment's text, topic, images and counters, three per-user flags, and a
 * nested share object. It is Parcelable so it can travel in Intents. writeToParcel and the Parcel
 * constructor must list all twenty fields in the same order with matching types, and the nested
 * ShareBean is written with its class name so it comes back as a ShareBean.
 */
package com.zalrador.phonelive.magicmm.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrador.phonelive.magiccore.net.entity.ShareEntity;

import java.util.ArrayList;

/**
 * 动态评论消息: a comment on a moment, with the moment it belongs to. is_video 1 is a picture
 * moment, 0 a video.
 */
public class DynamicMsgEntity implements Parcelable {

    private String moments_id;
    private String comment_user_id;
    private String comment_user_name;
    private String user_image_url;
    private String commemnt_content;
    private String comment_time;
    private String create_time;
    private String moments_content;
    private String topic_name;
    private String image_url;
    /**
     * Declared as ArrayList so the result of createStringArrayList in the Parcel constructor can
     * be stored without a cast.
     */
    private ArrayList<String> image_array;
    private int is_video;
    private int page_no;
    private int comment_count;
    private int praise_count;
    private int share_count;
    /**
     * The three flags default to false until set. Each is sent through the parcel as a single
     * byte.
     */
    private boolean praised;
    private boolean followed;
    private boolean collectioned;
    private ShareBean share;

    public String getMoments_id() {
        return moments_id;
    }

    public void setMoments_id(String moments_id) {
        this.moments_id = moments_id;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public String getCommemnt_content() {
        return commemnt_content;
    }

    public void setCommemnt_content(String commemnt_content) {
        this.commemnt_content = commemnt_content;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMoments_content() {
        return moments_content;
    }

    public void setMoments_content(String moments_content) {
        this.moments_content = moments_content;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Returns the stored list itself, so any change made through it also changes this entity.
     */
    public ArrayList<String> getImage_array() {
        return image_array;
    }

    public void setImage_array(ArrayList<String> image_array) {
        this.image_array = image_array;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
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

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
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
        dest.writeString(this.moments_id);
        dest.writeString(this.comment_user_id);
        dest.writeString(this.comment_user_name);
        dest.writeString(this.user_image_url);
        dest.writeString(this.commemnt_content);
        dest.writeString(this.comment_time);
        dest.writeString(this.create_time);
        dest.writeString(this.moments_content);
        dest.writeString(this.topic_name);
        dest.writeString(this.image_url);
        // writeStringList handles null by writing a length of -1, and createStringArrayList turns
        // that back into null, so a missing list stays missing rather than becoming empty.
        dest.writeStringList(this.image_array);
        dest.writeInt(this.is_video);
        dest.writeInt(this.page_no);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.share_count);
        // Booleans go out as bytes, true as 1 and false as 0, and the reader treats any nonzero
        // byte as true. Example: praised true, followed false and collectioned true write 1, 0, 1.
        dest.writeByte(this.praised ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.collectioned ? (byte) 1 : (byte) 0);
        // Written last, preceded by the object's class name so the reader can find the matching
        // CREATOR. A null share writes only a null marker and reads back as null.
        dest.writeParcelable(this.share, flags);
    }

    public DynamicMsgEntity() {
    }

    /**
     * Reads in exactly the write order: ten strings, the string list, five ints, three bytes, then
     * the share.
     */
    protected DynamicMsgEntity(Parcel in) {
        this.moments_id = in.readString();
        this.comment_user_id = in.readString();
        this.comment_user_name = in.readString();
        this.user_image_url = in.readString();
        this.commemnt_content = in.readString();
        this.comment_time = in.readString();
        this.create_time = in.readString();
        this.moments_content = in.readString();
        this.topic_name = in.readString();
        this.image_url = in.readString();
        this.image_array = in.createStringArrayList();
        this.is_video = in.readInt();
        this.page_no = in.readInt();
        this.comment_count = in.readInt();
        this.praise_count = in.readInt();
        this.share_count = in.readInt();
        this.praised = in.readByte() != 0;
        this.followed = in.readByte() != 0;
        this.collectioned = in.readByte() != 0;
        // Passing ShareBean's class loader lets the class named in the parcel be found among the
        // app's classes and not only the framework's.
        this.share = in.readParcelable(ShareBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray supplies typed
     * arrays.
     */
    public static final Parcelable.Creator<DynamicMsgEntity> CREATOR = new Parcelable.Creator<DynamicMsgEntity>() {
        @Override
        public DynamicMsgEntity createFromParcel(Parcel source) {
            return new DynamicMsgEntity(source);
        }

        @Override
        public DynamicMsgEntity[] newArray(int size) {
            return new DynamicMsgEntity[size];
        }
    };

    /**
     * The moment's share, as the magic part's ShareEntity.
     */
    public static class ShareBean extends ShareEntity {

        public ShareBean() {
        }

        /**
         * ShareBean declares no fields of its own, so all reading is left to ShareEntity's Parcel
         * constructor in that class's order.
         */
        protected ShareBean(Parcel in) {
            super(in);
        }

        /**
         * readParcelable looks up CREATOR on the class named in the parcel, so this field makes
         * rebuilt shares come back as ShareBean instances.
         */
        public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel source) {
                return new ShareBean(source);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };
    }
}
