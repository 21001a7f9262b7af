package app.inapp4;

import functions.MessageSupplier;

/** Fixed log texts of InAppUtils. */
public enum InAppLogMessage implements MessageSupplier {
    CAMPAIGN_NOT_ELIGIBLE("InApp_8.8.1_Utils canShowInApp() : Campaign is not eligible to be shown"),
    CONTEXTS_NOT_MATCHING("InApp_8.8.1_Utils isContextMatching() : Campaign contexts do not match the current contexts"),
    CONTEXTS_MATCHING("InApp_8.8.1_Utils isContextMatching() : Campaign contexts match the current contexts"),
    NO_CAMPAIGN_CONTEXTS("InApp_8.8.1_Utils isContextMatching() : Campaign has no contexts"),
    CONTEXT_CHECK_ERROR("InApp_8.8.1_Utils isContextMatching() : "),
    SDK_DISABLED("InApp_8.8.1_Utils isModuleEnabled() : SDK is disabled"),
    GLIDE_CHECK_ERROR("InApp_8.8.1_Utils isGlideAvailable() : "),
    LOG_IN_APP_STATE("InApp_8.8.1_Utils logCurrentInAppState() : Current in-app state");

    private final String text;

    InAppLogMessage(String text) {
        this.text = text;
    }

    @Override
    public Object invoke() {
        return text;
    }
}
