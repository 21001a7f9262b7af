/*
 * Supplies log texts for the in-app module. The static constants each carry a fixed text. The
 * public constructor instead carries a kind and an owner, and the text is built from them when
 * invoke runs.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log texts of the in-app module: the fixed texts of InAppUtils, and by kind the texts about an
 * owner (21: the controller's self-handled shown failure).
 */
public final class InAppLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final InAppLogMessage CAMPAIGN_NOT_ELIGIBLE = new InAppLogMessage("InApp_8.8.1_Utils canShowInApp() : Campaign is not eligible to be shown");
    public static final InAppLogMessage CONTEXTS_NOT_MATCHING = new InAppLogMessage("InApp_8.8.1_Utils isContextMatching() : Campaign contexts do not match the current contexts");
    public static final InAppLogMessage CONTEXTS_MATCHING = new InAppLogMessage("InApp_8.8.1_Utils isContextMatching() : Campaign contexts match the current contexts");
    public static final InAppLogMessage NO_CAMPAIGN_CONTEXTS = new InAppLogMessage("InApp_8.8.1_Utils isContextMatching() : Campaign has no contexts");
    public static final InAppLogMessage CONTEXT_CHECK_ERROR = new InAppLogMessage("InApp_8.8.1_Utils isContextMatching() : ");
    public static final InAppLogMessage SDK_DISABLED = new InAppLogMessage("InApp_8.8.1_Utils isModuleEnabled() : SDK is disabled");
    public static final InAppLogMessage GLIDE_CHECK_ERROR = new InAppLogMessage("InApp_8.8.1_Utils isGlideAvailable() : ");
    public static final InAppLogMessage LOG_IN_APP_STATE = new InAppLogMessage("InApp_8.8.1_Utils logCurrentInAppState() : Current in-app state");

    private final String text;
    private final int kind;
    private final Object owner;

    /**
     * Fixed-text instances use kind -1, so invoke always returns their text.
     */
    private InAppLogMessage(String text) {
        super(0);
        this.text = text;
        this.kind = -1;
        this.owner = null;
    }

    /**
     * text is null here, so invoke returns null for any kind other than 21.
     */
    public InAppLogMessage(int kind, Object owner) {
        super(0);
        this.text = null;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner is joined in through string conversion only when invoke runs, so the text
        // shows the owner as it is at that moment; a null owner prints as "null".
        if (kind == 21) {
            return "InApp_8.8.1_InAppController selfHandledShown() : failed to update the campaign state, controller: " + owner;
        }
        return text;
    }
}
