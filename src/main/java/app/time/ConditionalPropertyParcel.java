package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Local time texts for tracked events. */
public final class ConditionalPropertyParcel {
    private ConditionalPropertyParcel() {
    }

    /** The device's local date and time now, as "yyyy-MM-dd'T'HH:mm:ss.SSS". */
    public static String localDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }
}
