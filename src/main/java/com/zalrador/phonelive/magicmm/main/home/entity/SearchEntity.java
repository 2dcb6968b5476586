/*
 * List item for BaseQuickAdapter's multi-type lists on the search screen: getItemType returns one
 * of the five type constants below so the adapter can pick a layout, and the Content list carries
 * that row's keywords. LocalSearchHistoryUtil stores these objects as history and matches them by
 * the first Content's keyword.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 自定义多类型实体类
 */

public class SearchEntity implements MultiItemEntity {
    /**
     * Item types for getItemType: title and content rows for hot searches, a clear-all row, and
     * title and content rows for history records.
     */
    public static final int HOT_SEARCH_TITLE = 1;
    public static final int HOT_SEARCH_CONTENT = 2;
    public static final int DELETE_ALL_RECORD = 3;
    public static final int RECORD_TITLE = 4;
    public static final int RECORD_CONTENT = 5;

    // Type
    private int mItemType;
    // Keywords
    private List<Content> mContent;

    public SearchEntity(int itemType, List<Content> content) {
        mItemType = itemType;
        mContent = content;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public List<Content> getContent() {
        return mContent;
    }

    public void setContent(List<Content> content) {
        mContent = content;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public static class Content {
        private String keyword;
        private String search_id;

        public String getSearch_id() {
            return search_id;
        }

        public void setSearch_id(String search_id) {
            this.search_id = search_id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
