/*
 * Holds one video comment and its replies, and moves both through Parcels. The outer writeToParcel
 * writes seven strings, the praise count, the praised flag as a byte, and then the replies as a
 * typed list, which hands each ReplyListBean to its own writeToParcel. The Parcel constructors
 * read back in the same order, and each level is rebuilt by its own CREATOR. Write order and read
 * order must match field for field at both levels, or every later value is read as the wrong
 * field.
 */
package com.zalrador.phonelive.magicmm.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论: one comment on an album video (api/comment/list), with its replies. The reply list is
 * never null, so callers can add to it and read its size.
 */
public class CommentVideoEntity implements Parcelable {

    private String commentId;
    private String userId;
    private String videoId;
    private String content;
    private String commentTime;
    private String nickName;
    private String photo;
    /**
     * praiseCount and praised are independent fields; setting one never changes the other.
     */
    private int praiseCount;
    private boolean praised;
    /**
     * The initializer gives a freshly built entity an empty list. setReplyList and the Parcel
     * constructor replace it with whatever list they are given.
     */
    private List<ReplyListBean> replyList = new ArrayList<>();

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.userId);
        dest.writeString(this.videoId);
        dest.writeString(this.content);
        dest.writeString(this.commentTime);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeInt(this.praiseCount);
        // Stored as one byte, 1 for true and 0 for false. The constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.praised ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list size and then each reply through
        // ReplyListBean.writeToParcel. A comment with two replies therefore carries the count 2
        // followed by two entries, each holding that reply's eight strings.
        dest.writeTypedList(this.replyList);
    }

    public CommentVideoEntity() {
    }

    /**
     * Mirrors writeToParcel step by step: seven strings, one int, one byte, then the typed list.
     * Reordering either side shifts every read that follows.
     */
    protected CommentVideoEntity(Parcel in) {
        this.commentId = in.readString();
        this.userId = in.readString();
        this.videoId = in.readString();
        this.content = in.readString();
        this.commentTime = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.praiseCount = in.readInt();
        this.praised = in.readByte() != 0;
        // createTypedArrayList reads the size that writeTypedList wrote and builds each reply with
        // ReplyListBean.CREATOR into a new ArrayList.
        this.replyList = in.createTypedArrayList(ReplyListBean.CREATOR);
    }

    /**
     * Android finds this field by name when it rebuilds a comment. newArray only allocates, and
     * its entries stay null.
     */
    public static final Parcelable.Creator<CommentVideoEntity> CREATOR = new Parcelable.Creator<CommentVideoEntity>() {
        @Override
        public CommentVideoEntity createFromParcel(Parcel source) {
            return new CommentVideoEntity(source);
        }

        @Override
        public CommentVideoEntity[] newArray(int size) {
            return new CommentVideoEntity[size];
        }
    };

    /**
     * One reply under a comment. Its eight string fields are parcelled in declaration order, and
     * the outer comment's typed-list calls both write and read them.
     */
    public static class ReplyListBean implements Parcelable {

        private String videoId;
        private String commentId;
        private String userId;
        private String nickName;
        private String toNickName;
        private String replyContent;
        private String replyTime;
        private String userImageUrl;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here defines the reply's parcel layout, and the Parcel constructor below
            // must follow it exactly.
            dest.writeString(this.videoId);
            dest.writeString(this.commentId);
            dest.writeString(this.userId);
            dest.writeString(this.nickName);
            dest.writeString(this.toNickName);
            dest.writeString(this.replyContent);
            dest.writeString(this.replyTime);
            dest.writeString(this.userImageUrl);
        }

        public ReplyListBean() {
        }

        /**
         * Reads the eight strings in the same order writeToParcel wrote them.
         */
        protected ReplyListBean(Parcel in) {
            this.videoId = in.readString();
            this.commentId = in.readString();
            this.userId = in.readString();
            this.nickName = in.readString();
            this.toNickName = in.readString();
            this.replyContent = in.readString();
            this.replyTime = in.readString();
            this.userImageUrl = in.readString();
        }

        /**
         * The outer Parcel constructor uses this through createTypedArrayList to rebuild every
         * reply in the list.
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
