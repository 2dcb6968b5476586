/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): the date formats
 * the app shows.
 */
package z.ld.utils.utils.date;

public enum DateStyle {

    DD_MM("MM月dd日"),
    MM_DD_HH_MM("MM-dd HH:mm"),
    YYYY_MM_CN("yyyy年MM月"),
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_CH("yyyy年MM月dd日"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    /** The SimpleDateFormat pattern. */
    public String getValue() {
        return value;
    }
}
