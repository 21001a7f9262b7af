package analytics.session;

import Rb.k_2;

import java.util.List;

public abstract class UtmKeys
{
    public static final List SOURCE_KEYS;
    public static final List CAMPAIGN_KEYS;
    public static final List MEDIUM_KEYS;
    public static final List ID_KEYS;
    public static final List CONTENT_KEYS;
    public static final List TERM_KEYS;
    
    static {
        // Each list holds the utm_-prefixed name and the bare name for the same field.
        SOURCE_KEYS = k_2.r0(new String[] { "utm_source", "source" });
        CAMPAIGN_KEYS = k_2.r0(new String[] { "utm_campaign", "campaign" });
        MEDIUM_KEYS = k_2.r0(new String[] { "utm_medium", "medium" });
        ID_KEYS = k_2.r0(new String[] { "utm_id", "id" });
        CONTENT_KEYS = k_2.r0(new String[] { "utm_content", "content" });
        TERM_KEYS = k_2.r0(new String[] { "utm_term", "term" });
    }
}
