package app.debuglog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** ISO-8601 times in UTC, e.g. 2024-01-31T10:15:30.123Z (reading also takes them without milliseconds). */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date) {
        return formatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date);
    }

    /** The time of the text; IllegalArgumentException when it is not such a time. */
    public static Date parse(String text) {
        try {
            return formatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(text);
        } catch (ParseException withMillis) {
            try {
                return formatter("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(text);
            } catch (ParseException e) {
                throw new IllegalArgumentException("Not an ISO-8601 UTC time: " + text, e);
            }
        }
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }
}
