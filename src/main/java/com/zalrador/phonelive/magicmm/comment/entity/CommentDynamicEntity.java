/*
 * A Parcelable holder for one comment: its ids, text, time, praise count and praised flag, the
 * author's nickname and image URL, and a list of ReplyListBean replies. Each ReplyListBean is
 * Parcelable too and carries the replying and replied-to users' ids, nicknames and image URLs. A
 * Parcel is a flat stream with no field names, so in each class writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. The outer class parcels its replies
 * with writeList, which writes each ReplyListBean through its own writeToParcel and rebuilds it
 * through its CREATOR.
 */
package com.zalrador.phonelive.magicmm.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentDynamicEntity implements Parcelable{

    private String comment_id;
    private String user_id;
    private String moments_id;
    private String content;
    private String comment_time;
    private int praise_count;
    private String user_nick_name;
    private String user_image_url;
    /**
     * Parcelled as a single byte: true is written as 1 and read back as true for any non-zero
     * byte.
     */
    private boolean praised;
    /**
     * May be null on an instance built with the no-argument constructor; an instance rebuilt from
     * a Parcel always gets a fresh ArrayList.
     */
    private List<ReplyListBean> reply_list;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMoments_id() {
        return moments_id;
    }

    public void setMoments_id(String moments_id) {
        this.moments_id = moments_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_id);
        dest.writeString(this.user_id);
        dest.writeString(this.moments_id);
        dest.writeString(this.content);
        dest.writeString(this.comment_time);
        dest.writeInt(this.praise_count);
        dest.writeString(this.user_nick_name);
        dest.writeString(this.user_image_url);
        // Booleans go through writeByte here; the Parcel constructor undoes this with readByte()
        // != 0.
        dest.writeByte(this.praised ? (byte) 1 : (byte) 0);
        // writeList stores each ReplyListBean with its class name followed by its own
        // writeToParcel output, so readList needs a class loader that can find that class.
        dest.writeList(this.reply_list);
    }

    /**
     * Leaves every string and the list null, the count at 0 and praised false; the setters fill
     * the fields afterwards.
     */
    public CommentDynamicEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; only CREATOR calls this.
     */
    protected CommentDynamicEntity(Parcel in) {
        this.comment_id = in.readString();
        this.user_id = in.readString();
        this.moments_id = in.readString();
        this.content = in.readString();
        this.comment_time = in.readString();
        this.praise_count = in.readInt();
        this.user_nick_name = in.readString();
        this.user_image_url = in.readString();
        this.praised = in.readByte() != 0;
        // readList appends into an existing list rather than creating one, so the list must be
        // allocated before the read.
        this.reply_list = new ArrayList<ReplyListBean>();
        // The loader of ReplyListBean lets readList resolve the nested class and its CREATOR while
        // it rebuilds each reply.
        in.readList(this.reply_list, ReplyListBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel or
     * to make typed arrays.
     */
    public static final Parcelable.Creator<CommentDynamicEntity> CREATOR = new Parcelable.Creator<CommentDynamicEntity>() {
        @Override
        public CommentDynamicEntity createFromParcel(Parcel source) {
            return new CommentDynamicEntity(source);
        }

        @Override
        public CommentDynamicEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it afterwards.
            return new CommentDynamicEntity[size];
        }
    };

    /**
     * One reply under a comment, sent by user_id to to_user_id, keyed to its comment_id and
     * moments_id.
     */
    public static class ReplyListBean implements Parcelable {

        private String reply_id;
        private String moments_id;
        private String comment_id;
        private String user_id;
        private String to_user_id;
        private String reply_content;
        private String reply_time;
        private String user_nick_name;
        private String to_user_nick_name;
        private String user_image_url;
        private String to_user_image_url;
        /**
         * InputCommentHandler reads this after a moment comment is published; a value above 0
         * leads to a reward toast and an RxBus event.
         */
        private float magb;

        public float getMagb() {
            return magb;
        }

        public void setMagb(float magb) {
            this.magb = magb;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getMoments_id() {
            return moments_id;
        }

        public void setMoments_id(String moments_id) {
            this.moments_id = moments_id;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public void setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public String getTo_user_nick_name() {
            return to_user_nick_name;
        }

        public void setTo_user_nick_name(String to_user_nick_name) {
            this.to_user_nick_name = to_user_nick_name;
        }

        public String getUser_image_url() {
            return user_image_url;
        }

        public void setUser_image_url(String user_image_url) {
            this.user_image_url = user_image_url;
        }

        public String getTo_user_image_url() {
            return to_user_image_url;
        }

        public void setTo_user_image_url(String to_user_image_url) {
            this.to_user_image_url = to_user_image_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reply_id);
            dest.writeString(this.moments_id);
            dest.writeString(this.comment_id);
            dest.writeString(this.user_id);
            dest.writeString(this.to_user_id);
            dest.writeString(this.reply_content);
            dest.writeString(this.reply_time);
            dest.writeString(this.user_nick_name);
            dest.writeString(this.to_user_nick_name);
            dest.writeString(this.user_image_url);
            dest.writeString(this.to_user_image_url);
        }

        public ReplyListBean() {
        }

        /**
         * Reads the strings back in the same order writeToParcel wrote them.
         */
        protected ReplyListBean(Parcel in) {
            this.reply_id = in.readString();
            this.moments_id = in.readString();
            this.comment_id = in.readString();
            this.user_id = in.readString();
            this.to_user_id = in.readString();
            this.reply_content = in.readString();
            this.reply_time = in.readString();
            this.user_nick_name = in.readString();
            this.to_user_nick_name = in.readString();
            this.user_image_url = in.readString();
            this.to_user_image_url = in.readString();
        }

        /**
         * Used by readList in the outer Parcel constructor to rebuild each reply in the list.
         */
        public static final Parcelable.Creator<ReplyListBean> CREATOR = new Parcelable.Creator<ReplyListBean>() {
            @Override
            public ReplyListBean createFromParcel(Parcel source) {
                return new ReplyListBean(source);
            }

            @Override
            public ReplyListBean[] newArray(int size) {
                return new ReplyListBean[size];
            }
        };
    }
}
