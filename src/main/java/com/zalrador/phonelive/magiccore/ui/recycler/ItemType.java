package com.zalrador.phonelive.magiccore.ui.recycler;

/**
 * Item type codes. The values are not contiguous, so use them as keys rather than as array
 * indexes.
 */
public class ItemType {
    public static final int BANNER = 1;  // 顶部的banner
    public static final int TITLE_RECYCLER = 2;  // 左边标题 + 底下的 recycler
    public static final int TITLE_SPECIAL_CARD = 3; // 特殊栏目的卡片
    public static final int TITLE_RECYCLER_LIST = 4;  // 底下的 recycler
    public static final int TITLE_RECYCLER_IMAGE_INTRODUCTION = 8;  // 底下的 图片和文字 recycler
    public static final int TITLE_RECYCLER_THREE_INTRODUCTION=9;    //下面有三  个
    public static final int TITLE_RECYCLER_IMAGE = 10;
    public static final int HOME_FIRST_PAGE = 11;    //首页内容
    public static final int HOME_SECOND_PAGE = 12;    //首页课程内容
}
