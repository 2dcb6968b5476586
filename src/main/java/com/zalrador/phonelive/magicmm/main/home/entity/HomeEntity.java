/*
 * Models the home reply as an outer object whose data field holds five lists: daily videos,
 * masters, sale albums, levels and categories. Every getter returns the stored reference or null,
 * so a reply without data, or with one list absent, leaves the matching field null.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import java.util.List;

/**
 * 首页 (api/video/home): the whole reply, whose data holds the home page's lists.
 */
public class HomeEntity {

    /**
     * Null when the reply carries no data object; callers must check it before reading any of the
     * lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created on its own without an outer HomeEntity instance.
     */
    public static class DataBean {

        private List<VideoEntity> dailyList;
        private List<MasterEntity> masterList;
        private List<SaleEntity> saleList;
        private List<LevelEntity> levelList;
        private List<CategoryEntity> categoryList;

        public List<VideoEntity> getDailyList() {
            return dailyList;
        }

        public void setDailyList(List<VideoEntity> dailyList) {
            this.dailyList = dailyList;
        }

        public List<MasterEntity> getMasterList() {
            return masterList;
        }

        public void setMasterList(List<MasterEntity> masterList) {
            this.masterList = masterList;
        }

        public List<SaleEntity> getSaleList() {
            return saleList;
        }

        public void setSaleList(List<SaleEntity> saleList) {
            this.saleList = saleList;
        }

        public List<LevelEntity> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<LevelEntity> levelList) {
            this.levelList = levelList;
        }

        public List<CategoryEntity> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryEntity> categoryList) {
            this.categoryList = categoryList;
        }
    }
}
