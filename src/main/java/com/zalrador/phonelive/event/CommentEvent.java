/*
 * Carries a comment count, set through the constructor and changeable afterwards with the setter.
 */
package com.zalrador.phonelive.event;

public class CommentEvent {
    private int CommentCount;

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public CommentEvent(int mCommentCount){
        this.CommentCount=mCommentCount;

    }
}
