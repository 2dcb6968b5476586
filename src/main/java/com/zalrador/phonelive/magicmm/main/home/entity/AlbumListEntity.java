/*
 * Holds one reply that pairs a list of sale albums with a list of categories; both lists stay null
 * until their setters run, so readers must check for null before iterating.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import java.util.List;

/**
 * 明星专辑 (api/video/master/album/list): a master's albums and their categories.
 */
public class AlbumListEntity {

    /**
     * The getter hands back this same list object, not a copy, so changes made through it show up
     * here.
     */
    private List<SaleEntity> album_list;
    private List<CategoryEntity> category_list;

    public List<SaleEntity> getAlbum_list() {
        return album_list;
    }

    public void setAlbum_list(List<SaleEntity> album_list) {
        this.album_list = album_list;
    }

    public List<CategoryEntity> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryEntity> category_list) {
        this.category_list = category_list;
    }
}
