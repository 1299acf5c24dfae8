package utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin forms of Chinese names for search: lower case, without tones, ü written as v. Characters
 * that are not Chinese are kept as they are; a character with several readings takes the first.
 * For example "济南东" gives "jinandong" and "jnd".
 */
public final class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinUtils() {
    }

    /**
     * The full pinyin of every character, joined without spaces; null gives "".
     */
    public static String toPinyin(String text) {
        return convert(text, false);
    }

    /**
     * The first letter of each character's pinyin; null gives "".
     */
    public static String toPinyinInitials(String text) {
        return convert(text, true);
    }

    private static String convert(String text, boolean initialsOnly) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String pinyin = pinyinOf(c);
            if (pinyin == null) {
                builder.append(c);
            } else {
                builder.append(initialsOnly ? pinyin.substring(0, 1) : pinyin);
            }
        }
        return builder.toString();
    }

    private static String pinyinOf(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 || readings[0].isEmpty() ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // WITH_V without tone marks is a valid combination, so this is not reached.
            return null;
        }
    }
}
