package com.zalrador.phonelive.magiccore.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the magic part's server writes them, "yyyy-MM-dd" (longer texts such as
 * "yyyy-MM-dd HH:mm:ss" are read by their date).
 */
public class TimeUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
    }

    /**
     * Today, e.g. "2018-05-03".
     */
    public static String getCurTime() {
        return dateFormat().format(new Date());
    }

    /**
     * This month, 1 to 12.
     */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * true when the first date is after the second; false also when either can't be read.
     */
    public static boolean isOneBigger(String first, String second) {
        final Date one = parse(first);
        final Date two = parse(second);
        return one != null && two != null && one.after(two);
    }

    /**
     * true when the first date is the same as the second or after it (MdAdapter: a record in the
     * same month as the row above it gets no month header); false also when either can't be read.
     */
    public static boolean isDateOneBigger(String first, String second) {
        final Date one = parse(first);
        final Date two = parse(second);
        return one != null && two != null && !one.before(two);
    }

    /**
     * true while the VIP end date has not passed (the end date itself counts); false for an empty
     * or unreadable date.
     */
    public static boolean isAvailableVip(String endDate) {
        final Date end = parse(endDate);
        final Date today = parse(getCurTime());
        return end != null && today != null && !end.before(today);
    }

    private static Date parse(String text) {
        if (text == null || text.length() < DATE_PATTERN.length()) {
            return null;
        }
        try {
            return dateFormat().parse(text.substring(0, DATE_PATTERN.length()));
        } catch (ParseException e) {
            return null;
        }
    }
}
