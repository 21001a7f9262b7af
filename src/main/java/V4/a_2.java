package V4;

import java.util.Date;
import java.util.List;

/** Shrunk name of two small helpers: F = listOf(element), y = an ISO-8601 UTC timestamp of a date. */
public final class a_2 {
    private a_2() {
    }

    public static List F(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static String y(Date date) {
        return io.sentry.DateUtils.getTimestamp(date);
    }
}
