/*
 * Holds, for six campaign fields, the accepted key names as two-element lists. In each list the
 * utm_-prefixed name comes first and the bare name second, for example utm_source then source.
 */
package analytics.session;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UtmKeys
{
    /**
     * Each list is set once in the static block below and is final afterwards.
     */
    public static final List SOURCE_KEYS;
    public static final List CAMPAIGN_KEYS;
    public static final List MEDIUM_KEYS;
    public static final List ID_KEYS;
    public static final List CONTENT_KEYS;
    public static final List TERM_KEYS;
    
    static {
        SOURCE_KEYS = CollectionsKt.listOf(new String[] { "utm_source", "source" });
        CAMPAIGN_KEYS = CollectionsKt.listOf(new String[] { "utm_campaign", "campaign" });
        MEDIUM_KEYS = CollectionsKt.listOf(new String[] { "utm_medium", "medium" });
        ID_KEYS = CollectionsKt.listOf(new String[] { "utm_id", "id" });
        CONTENT_KEYS = CollectionsKt.listOf(new String[] { "utm_content", "content" });
        TERM_KEYS = CollectionsKt.listOf(new String[] { "utm_term", "term" });
    }
}
