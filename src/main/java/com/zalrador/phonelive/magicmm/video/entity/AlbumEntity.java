/*
 * Holds album data as a mutable bean: a sale discount, a SaleEntity, a coin amount, two string
 * fields and a list of VideoEntity items, each read and written only through plain getters and
 * setters. No setter checks its value, and setList keeps the list reference it is given rather
 * than a copy, so the caller and this bean share that list.
 */
package com.zalrador.phonelive.magicmm.video.entity;

import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;

import java.util.List;

public class AlbumEntity implements IEntity, Cloneable {
    private double saleDiscount;
    /**
     * Stays null until setData is called; getData returns whatever was last assigned.
     */
    private SaleEntity data;
    private String collectionArray;
    private int magicCoin;
    private String buyArray;
    private List<VideoEntity> list;

    public double getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(double saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public SaleEntity getData() {
        return data;
    }

    public void setData(SaleEntity data) {
        this.data = data;
    }

    public String getCollectionArray() {
        return collectionArray;
    }

    public void setCollectionArray(String collectionArray) {
        this.collectionArray = collectionArray;
    }

    public int getMagicCoin() {
        return magicCoin;
    }

    public void setMagicCoin(int magicCoin) {
        this.magicCoin = magicCoin;
    }

    public String getBuyArray() {
        return buyArray;
    }

    public void setBuyArray(String buyArray) {
        this.buyArray = buyArray;
    }

    public List<VideoEntity> getList() {
        return list;
    }

    public void setList(List<VideoEntity> list) {
        this.list = list;
    }
}
