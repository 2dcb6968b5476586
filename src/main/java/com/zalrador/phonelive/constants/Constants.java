/*
 * Shared app-wide values: mutable static settings for likes, animations, forced updates and text
 * size, plus fixed request codes for the circle, profile and region screens.
 */
package com.zalrador.phonelive.constants;

import java.util.ArrayList;

/**
 * @说明：(参数Key)
 */

public class Constants {
    /**
     * Has no initializer, so it holds 0 until assigned.
     */
    public static int APP_VERSION;//版本号
    public static int LIVE_SKIP_ADDNAME = 1;
    public static int LIMITTIME = 1000;//点赞时间
    public static int LIMITSIZE = 20;//点赞的数量
    public static int SCALETIME = 800;//放大动画时间
    public static int STOP = 2000;//动画放大时停留时间
    /**
     * Mutable static flag that starts false.
     */
    public static boolean FLAG_COMPULSION_UPDATE = false;
    public static int pay_coin = 0;
    public static long LIMIT_TIME = 0;
    public static final int ATTENTION_FLAG = 1;//是否已关注
    public static int Text_Size = 14;//字号

    //创建圈子属性
    public static final int CIRCLE_NAME = 2011;
    public static final int CIRCLE_CONTENT = 2012;


    //我的属性
    public static final int MINE_NIKENAME = 2013;//我的昵称
    public static final int MINE_INTRODUCTION = 2014;//我的简介

    //地区选择
    public static final int Province = 3010;//省区
    public static final int City = 3011;//城市
    public static final int District = 3012;//行政区
    public static final int Activity_City = 3013;//活动城市


    /**
     * Stays null until some code assigns a list.
     */
    public static ArrayList<String> forbiddenList;//禁言列表
}
