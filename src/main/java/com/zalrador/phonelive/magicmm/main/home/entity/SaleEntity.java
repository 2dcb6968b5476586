package com.zalrador.phonelive.magicmm.main.home.entity;

/**
 * 特价专辑: an album on sale (home sale list, a master's albums, a category's albums, AlbumEntity's
 * data). salePrice is the album's price and discount its sale factor.
 */
public class SaleEntity implements IEntity {

    private String albumId;
    private String imageUrl;
    private String title;
    private String desc;
    private double salePrice;
    private double discount;
    private int tag;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * 原价: the album's price in whole 魔点.
     */
    public static int getPrice(SaleEntity entity) {
        return (int) entity.getSalePrice();
    }

    /**
     * 特价: the price times the discount, cut to whole 魔点 as ChooseVideoPayHandler cuts the
     * album price.
     */
    public static int getSpecialPrice(SaleEntity entity) {
        return (int) (entity.getSalePrice() * entity.getDiscount());
    }
}
