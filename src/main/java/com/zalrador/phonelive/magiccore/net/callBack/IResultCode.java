/*
 * Constants-only interface; its int fields are implicitly public static final.
 */
package com.zalrador.phonelive.magiccore.net.callBack;

public interface IResultCode {
    /**
     * 成功码
     */
    int SUCCESS = 100;
    /**
     * 失效码
     */
    int LOGIN_OUT_DATE = 300;


}
