/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): formatting of
 * dates and of how long ago something happened.
 */
package z.ld.utils.utils.date;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Patterns a date string may come in, longest first. */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM",
            "yyyy年MM月dd日", "yyyy年MM月", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMdd", "yyyyMM"};

    private DateUtil() {
    }

    /** The time (milliseconds since 1970) in the given style. */
    public static String getDate(long millis, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.CHINA).format(new Date(millis));
    }

    /**
     * How long before now the time was: "刚刚" under a minute, "n分钟前" under an hour, "n小时前"
     * under a day, "n天前" under 30 days, else the date (yyyy-MM-dd). Both in milliseconds.
     */
    public static String getIntervalDate(long time, long now) {
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getDate(time, DateStyle.YYYY_MM_DD);
    }

    /**
     * The date string (in one of the usual patterns, or milliseconds since 1970) in the given
     * style; a string that is none of these comes back unchanged, null gives null.
     */
    public static String StringToString(String date, DateStyle style) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        if (text.matches("\\d{10,}")) {
            return getDate(Long.parseLong(text), style);
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(text, position);
            if (parsed != null && position.getIndex() == text.length()) {
                return getDate(parsed.getTime(), style);
            }
        }
        return date;
    }
}
