/*
 * Turns a decimal such as 5.3 into the label 05' 3" by splitting its text at the point.
 */
package com.zalrador.phonelive.hepler;

public class TimeHelper {
    /**
     * 按小数点拆分，整数部分补零后与小数部分拼成 mm' ss" 格式
     *
     * @param d
     * @return
     */
    public static String doubleToString(double d) {
        String[] split = String.valueOf(d).split("[.]");
        int i = Integer.valueOf(split[0]);
        String str = i < 10 ? "0" + i + "' " + split[1] + "\"" : i + "' " + split[1] + "\"";
        return str;
    }
}
