/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): Chinese text to
 * pinyin, through pinyin4j.
 */
package z.ld.utils.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ChineseToPinYin {

    private ChineseToPinYin() {
    }

    /**
     * The text with each Chinese character replaced by its pinyin (lower case, no tones, ü as v);
     * other characters stay as they are. Null gives "".
     */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            if (c >= '\u4E00' && c <= '\u9FA5') {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyin = null;
                }
            }
            if (pinyin != null && pinyin.length > 0) {
                out.append(pinyin[0]);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * The upper-case initial of the text's first character (of its pinyin for a Chinese
     * character); "" when the text is empty or does not start with a letter.
     */
    public static String getFirstPinYinHeadChar(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        String first = getPingYin(text.substring(0, 1));
        if (first.length() == 0) {
            return "";
        }
        char head = first.charAt(0);
        if ((head >= 'a' && head <= 'z') || (head >= 'A' && head <= 'Z')) {
            return String.valueOf(Character.toUpperCase(head));
        }
        return "";
    }
}
