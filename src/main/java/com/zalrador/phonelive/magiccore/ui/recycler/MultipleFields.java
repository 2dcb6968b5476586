package com.zalrador.phonelive.magiccore.ui.recycler;

/**
 * Keys naming the fields that a multi-type list entry can carry.
 */
public enum MultipleFields {
    ITEM_TYPE,  // item类型
    CONTENT_TYPE, // 内容的类型  item 中内部的布局类型
    HIERARCHY_TYPE, // 分类的类型
    BANNER_DATA,  // Banner的数据
    ITEM_DATA, // Item 的数据
    TAG, // 标签
    BANNERS // 图片数据

}
