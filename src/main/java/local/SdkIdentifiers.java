package local;

/**
 * The identifiers the core keeps: the unique id the app set for the user, the anonymous id of a
 * Segment integration, and the SDK's own id for this install and user ("APP_UUID").
 */
public final class SdkIdentifiers {
    public final String userAttributeUniqueId;
    public final String segmentAnonymousId;
    public final String uniqueId;

    public SdkIdentifiers(String userAttributeUniqueId, String segmentAnonymousId, String uniqueId) {
        this.userAttributeUniqueId = userAttributeUniqueId;
        this.segmentAnonymousId = segmentAnonymousId;
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        return "SdkIdentifiers(userAttributeUniqueId=" + userAttributeUniqueId + ", segmentAnonymousId=" + segmentAnonymousId
                + ", uniqueId=" + uniqueId + ')';
    }
}
