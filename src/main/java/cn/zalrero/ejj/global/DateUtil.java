package cn.zalrero.ejj.global;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the server's patterns; "yyyy-MM-dd" unless another pattern is given.
 */
public class DateUtil {

    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        // A null date gives empty text instead of throwing.
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made per call, since that class is not thread-safe and so
        // cannot be shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // The format is lenient: out-of-range fields roll over and text after a match is
            // ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
