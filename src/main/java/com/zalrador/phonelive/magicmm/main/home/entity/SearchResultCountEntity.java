/*
 * Holds three int counts for a search result, one each for persons, moments and videos, with plain
 * getters and setters; a count that is never set reads as 0.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

public class SearchResultCountEntity {
    private int person_count;
    private int moments_count;
    private int video_count;

    public int getPerson_count() {
        return person_count;
    }

    public void setPerson_count(int person_count) {
        this.person_count = person_count;
    }

    public int getMoments_count() {
        return moments_count;
    }

    public void setMoments_count(int moments_count) {
        this.moments_count = moments_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }
}
