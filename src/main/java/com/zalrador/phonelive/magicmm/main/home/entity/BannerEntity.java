/*
 * Plain holder for one banner: five string fields, each with a getter and setter that store and
 * return the reference unchanged and do no checks, so any field may be null. Nothing in this class
 * reads bannerType; it only carries it, together with bannerData and bannerDataId, to whatever
 * code handles the click.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

/**
 * 轮播图. bannerType "1".."7" tells RefreshHandler where a click goes; bannerData and
 * bannerDataId are its target.
 */
public class BannerEntity implements IEntity {

    private String bannerDataId;
    private String bannerData;
    private String imageUrl;
    private String title;
    /**
     * Kept as a String rather than a number, so a type value is compared as text, "3" and not 3.
     */
    private String bannerType;

    public String getBannerDataId() {
        return bannerDataId;
    }

    public void setBannerDataId(String bannerDataId) {
        this.bannerDataId = bannerDataId;
    }

    public String getBannerData() {
        return bannerData;
    }

    public void setBannerData(String bannerData) {
        this.bannerData = bannerData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }
}
