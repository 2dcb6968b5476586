package com.zalrador.phonelive.magiccore.util.string;

import java.util.regex.Pattern;

/**
 * Text checks.
 */
public class StringUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
