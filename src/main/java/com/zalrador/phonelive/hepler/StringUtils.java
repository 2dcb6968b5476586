/*
 * Text helpers: keyword highlighting as HTML, counting and splitting comma-separated image lists,
 * short counts with 万 or 千, and level names.
 */
package com.zalrador.phonelive.hepler;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static String stringToHtml(String oldStr, String keyWorld) {
        String newString = oldStr;
        // With an empty keyword the input comes back unchanged, even if it is null; with a
        // keyword, a null or empty input gives an empty string. For example, ("abcab", "ab") gives
        // the tagged ab followed by cab.
        if (!TextUtils.isEmpty(keyWorld)) {

            if (TextUtils.isEmpty(oldStr)) {
                oldStr = "";
                newString = "";
            } else if (oldStr.contains(keyWorld)) {
                // 关键字按字面匹配，只高亮第一次出现
                newString = oldStr.replaceFirst(Pattern.quote(keyWorld),
                        Matcher.quoteReplacement("<font color=\"#f15e5e\">" + keyWorld +
                        "</font>"));
            } else {
                newString = oldStr;
            }
        }
        return newString;
    }

    public static int getImageSize(String image) {
        int cnt = 0;
        if (!TextUtils.isEmpty(image)) {
            // split drops trailing empty parts, so "a,b," counts 2, while an empty or null string
            // counts 0.
            if (image.contains(",")) {
                String[] images = image.split(",");
                cnt = images.length;
            } else {
                cnt = 1;
            }
        }
        return cnt;
    }

    public static String[] getImage(String imageStr) {
        // The ten slots apply only to the empty and single-image cases; a comma list returns the
        // split array at its own length, and unused slots stay null.
        String[] image = new String[10];
        if (!TextUtils.isEmpty(imageStr)) {
            if (imageStr.contains(",")) {
                image = imageStr.split(",");
            } else {
                image[0] = imageStr;
            }
        }
        return image;
    }
    public static String mathIntToString(int number){
        String str="";
        // Exactly 10000 falls to the thousands branch and gives 10.0千. Both branches cut to one
        // decimal without rounding, so 12345 gives 1.2万 and 1999 gives 1.9千; negatives print as
        // they are.
        if(number>10000){
            double i=number/10000.00;
            BigDecimal decimal=BigDecimal.valueOf(i);
            double ii=decimal.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            str=ii+"万";
        }else if(number>=1000){
            double i=number/1000.00;
            BigDecimal decimal=BigDecimal.valueOf(i);
            double ii=decimal.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            str=ii+"千";
        }else {
            str=number+"";
        }
        return str;
    }
    public static String getLevel(int i){
        String str="";
        // Only 1, 2 and 3 have names; any other value returns an empty string.
        switch (i){
            case 1:
                str="初级";
                break;
            case 2:
                str="中级";
                break;
            case 3:
                str="高级";
                break;
        }
        return str;
    }


}
