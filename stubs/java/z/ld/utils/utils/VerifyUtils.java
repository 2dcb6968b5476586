/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): input checks.
 */
package z.ld.utils.utils;

import java.util.regex.Pattern;

public class VerifyUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private VerifyUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** True when the text holds neither a space nor an apostrophe ('). */
    public static boolean isSpace(String text) {
        return text == null || (text.indexOf(' ') < 0 && text.indexOf('\'') < 0);
    }
}
