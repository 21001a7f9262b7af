package utils;

import model.TrafficSource;

/** Checks on traffic sources. */
public final class TrafficSourceUtils {
    private TrafficSourceUtils() {
    }

    /** A missing source, or one whose fields are all blank and that has no extras. */
    public static boolean isEmpty(TrafficSource source) {
        return source == null || (isBlank(source.source) && isBlank(source.medium) && isBlank(source.campaignName)
                && isBlank(source.campaignId) && isBlank(source.content) && isBlank(source.term)
                && isBlank(source.sourceUrl) && source.extras.isEmpty());
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
