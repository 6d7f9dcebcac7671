/*
 * Turns doubles into text with a DecimalFormat pattern, two decimals by default, and parses
 * trimmed text to int, long or double.
 */
package cn.zalrero.ejj.global;

import java.text.DecimalFormat;

/**
 * Number formatting and parsing that never throws: text that is not a number gives 0 or the
 * given default.
 */
public class NumberUtil {

    public static String format(double value) {
        // E.g. 12.5 gives 12.50 and 3 gives 3.00.
        return format(value, "0.00");
    }

    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static int strToInt(String text) {
        return strToInt(text, 0);
    }

    public static int strToInt(String text, int defaultValue) {
        // Null, blank or decimal text such as 4.2 all end in the catch, so 4.2 yields the default.
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long strToLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double strToDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
