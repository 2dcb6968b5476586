/*
 * Holds three flags for a moment as seen by the current user, whether it is praised, collected and
 * followed, with plain getters and setters; all three start as false.
 */
package com.zalrador.phonelive.magicmm.moments.entity;

public class FollowAndPraiseEntity {
    private boolean praised;
    private boolean collectioned;
    private boolean followed;

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isCollectioned() {
        return collectioned;
    }

    public void setCollectioned(boolean collectioned) {
        this.collectioned = collectioned;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
