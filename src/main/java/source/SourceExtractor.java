/*
 * Both entry points collect raw string pairs into an insertion-ordered map and hand it to build,
 * which alone decides the fields. fromUri also passes the link text so build can keep it. A
 * failure while reading is logged, and whatever was collected before it is still used.
 */
package source;

import android.net.Uri;
import android.os.Bundle;

import analytics.session.UtmKeys;
import logging.GlobalLogger;
import model.TrafficSource;
import sdk.SdkInstance;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a traffic source (kind 2) from the UTM parameters of a link or from the extras of an
 * intent or push payload. Each field takes the first of its keys (UtmKeys) that has a value; other
 * "utm_" keys go to the extras. The link itself is the source URL when it carried any of them.
 * Nothing found gives a source with every field empty.
 */
public final class SourceExtractor {
    public final SdkInstance sdkInstance;
    public final int kind;

    public SourceExtractor(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public TrafficSource fromUri(Uri uri) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            // Opaque links such as mailto: have no query to read, so they reach build with an
            // empty map and yield an empty source.
            if (uri.isHierarchical()) {
                for (String key : uri.getQueryParameterNames()) {
                    // For a repeated parameter only its first value is kept.
                    String value = uri.getQueryParameter(key);
                    if (value != null) {
                        values.put(key, value);
                    }
                }
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "Core_SourceProcessor getTrafficSourceFromUrl() : ", 4);
        }
        // The URL is passed even when nothing was read; build drops it unless some value was
        // found.
        return build(values, uri.toString());
    }

    public TrafficSource fromBundle(Bundle extras) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Only String extras count; numbers, nested bundles and other types are skipped.
                if (value instanceof String) {
                    values.put(key, (String) value);
                }
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "Core_SourceProcessor getTrafficSourceFromExtras() : ", 4);
        }
        return build(values, null);
    }

    private static TrafficSource build(Map<String, String> values, String url) {
        String source = first(values, UtmKeys.SOURCE_KEYS);
        String medium = first(values, UtmKeys.MEDIUM_KEYS);
        String campaignName = first(values, UtmKeys.CAMPAIGN_KEYS);
        String campaignId = first(values, UtmKeys.ID_KEYS);
        String content = first(values, UtmKeys.CONTENT_KEYS);
        String term = first(values, UtmKeys.TERM_KEYS);
        Map<String, String> extras = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String key = entry.getKey();
            // Example: a key such as utm_x1 that is in no key list goes to extras; a key from any
            // list is never copied here, and a blank value is dropped.
            if (key.startsWith("utm_") && !isKnown(key) && !entry.getValue().trim().isEmpty()) {
                extras.put(key, entry.getValue());
            }
        }
        // A non-empty extras map alone is enough to keep the URL.
        boolean found = source != null || medium != null || campaignName != null || campaignId != null
                || content != null || term != null || !extras.isEmpty();
        return new TrafficSource(source, medium, campaignName, campaignId, content, term, found ? url : null, extras);
    }

    private static String first(Map<String, String> values, List keys) {
        for (Object key : keys) {
            String value = values.get(key);
            // Blank values count as missing, so a later key can still supply the field: with keys
            // [a, b], a=" " and b=x gives x.
            if (value != null && !value.trim().isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static boolean isKnown(String key) {
        return UtmKeys.SOURCE_KEYS.contains(key) || UtmKeys.MEDIUM_KEYS.contains(key) || UtmKeys.CAMPAIGN_KEYS.contains(key)
                || UtmKeys.ID_KEYS.contains(key) || UtmKeys.CONTENT_KEYS.contains(key) || UtmKeys.TERM_KEYS.contains(key);
    }
}
