/*
 * Integer constants shared across the app: payment and auth request flags, Rong error codes, live
 * versus playback types, and error codes per content kind.
 */
package com.zalrador.phonelive.constants;

/**
 * @说明：(状态码)
 */

public class Code {
    public static final int SDK_PAY_FLAG = 1;//阿里支付
    public static final int SDK_AUTH_FLAG = 2;//阿里验证

    public static final int ERROR_CODE_RONGYUN_BAN = 31009;//融云禁言,被封
    public static final int ERROR_CODE_RONGYUN_TOKEN_TIMEOUT = 31004;//融云超时
    public static final int ERROR_CODE_RONGYUN_DISCONNECTED = 2;//融云断开
    public static final int ERROR_CODE_KICKED_OFFLINE_BY_OTHER_CLIENT = 3;//融云 用户其他地方登陆

    public static final int LIVE_TYPE = 0;// 正在直播
    public static final int PLAY_TYPE = 1;// 观看直播

    public static final int ERROR_CODE_LIVE = 1001;//直播课
    public static final int ERROR_CODE_VIDEO = 1002;//视频
    public static final int ERROR_CODE_MAGIC = 1003;//魔币
    public static final int ERROR_CODE_SQ = 1004;//神器
    public static final int ERROR_CODE_TEACH = 1005;//锦囊

    /**
     * Not final; it starts at LIVE_TYPE, so it reads 0 until some code assigns it.
     */
    public static int LIVE_LIVING_TYPE = LIVE_TYPE;//直播标记

}
