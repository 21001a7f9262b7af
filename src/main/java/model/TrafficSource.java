/*
 * An immutable value object for a session's origin. The constructor turns a null extras into an
 * empty map, so equals, hashCode and toString use extras without null checks. Equality covers all
 * eight fields, so two sources that differ only in one extra parameter are different.
 */
package model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Where a session came from: the UTM fields (each null when absent), the URL the values were read
 * from, and any further parameters.
 */
public final class TrafficSource {
    public final String source;
    public final String medium;
    public final String campaignName;
    public final String campaignId;
    public final String content;
    public final String term;
    public final String sourceUrl;
    public final Map<String, String> extras;

    public TrafficSource(String source, String medium, String campaignName, String campaignId, String content, String term,
            String sourceUrl, Map<String, String> extras) {
        this.source = source;
        this.medium = medium;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
        this.content = content;
        this.term = term;
        this.sourceUrl = sourceUrl;
        // A LinkedHashMap keeps insertion order, so the extras print in the order they were added;
        // a supplied map is stored as the same reference, not copied.
        this.extras = extras != null ? extras : new LinkedHashMap<>();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrafficSource)) {
            return false;
        }
        TrafficSource that = (TrafficSource) other;
        // The UTM fields and sourceUrl may be null, hence Objects.equals; extras is never null
        // after construction, so its own equals suffices.
        return Objects.equals(source, that.source) && Objects.equals(medium, that.medium)
                && Objects.equals(campaignName, that.campaignName) && Objects.equals(campaignId, that.campaignId)
                && Objects.equals(content, that.content) && Objects.equals(term, that.term)
                && Objects.equals(sourceUrl, that.sourceUrl) && extras.equals(that.extras);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal sources always hash alike.
        return Objects.hash(source, medium, campaignName, campaignId, content, term, sourceUrl, extras);
    }

    @Override
    public String toString() {
        return "TrafficSource(source=" + source + ", medium=" + medium + ", campaignName=" + campaignName + ", campaignId="
                + campaignId + ", content=" + content + ", term=" + term + ", sourceUrl=" + sourceUrl + ", extras=" + extras + ')';
    }
}
