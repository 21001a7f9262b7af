/*
 * Each constant holds one fixed log text and returns it from invoke, so a constant can be passed
 * wherever a no-argument message supplier is expected. The texts that end in ": " have nothing
 * after the colon.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;

/** Fixed log texts of InAppUtils' self-handled and nudge helpers. */
public enum UtilsLogMessage implements Function0<Object> {
    NO_CAMPAIGNS_LISTENER("InApp_8.8.1_Utils onSelfHandledAvailable() : No listener for the self-handled campaigns"),
    SELF_HANDLED_BUILD_ERROR("InApp_8.8.1_Utils onSelfHandledAvailable() : "),
    NO_SELF_HANDLED_LISTENER("InApp_8.8.1_Utils onSelfHandledAvailable() : Self-handled listener is null"),
    MISSING_SELF_HANDLED_DATA("InApp_8.8.1_Utils onSelfHandledAvailable() : Campaign or payload is missing"),
    REMOVE_POSITION_ERROR("InApp_8.8.1_Utils removeCampaignFromPosition() : "),
    REMOVE_META_ERROR("InApp_8.8.1_Utils removeProcessingAndVisibleNudgeFromCache() : ");

    private final String text;

    UtilsLogMessage(String text) {
        this.text = text;
    }

    /**
     * Returns the same stored string on every call, with no formatting.
     */
    @Override
    public Object invoke() {
        return text;
    }
}
