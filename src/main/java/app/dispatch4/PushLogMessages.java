/*
 * Holds three constant log-text suppliers for reading a push payload: a read failure, a blank
 * campaign id and a skipped test campaign.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;

/** Fixed log texts of the push campaign cleanup on click or dismiss. */
public final class PushLogMessages {
    public static final Function0<String> PROCESSING_FAILED =
            () -> "PushBase_8.4.0_PushProcessor processPushPayload() : could not read the notification payload";
    public static final Function0<String> BLANK_CAMPAIGN_ID =
            () -> "PushBase_8.4.0_PushProcessor processPushPayload() : campaign id is blank, nothing to do";
    public static final Function0<String> TEST_CAMPAIGN_SKIPPED =
            () -> "PushBase_8.4.0_PushProcessor processPushPayload() : test campaign, skipped";

    /**
     * Private, so the class only serves its constants and is never instantiated.
     */
    private PushLogMessages() {
    }
}
