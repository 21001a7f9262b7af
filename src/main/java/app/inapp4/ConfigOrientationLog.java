/*
 * Builds a log message carrying one boolean flag for configuration-change handling. The handler's
 * only use here is a getClass call, which throws if the handler is null.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.LogMessageBuilder;

/**
 * Both messages end with shouldDismiss appended through LogMessageBuilder with a space char. Type 0 is the
 * dismiss-and-rerender message; any other value gives onConfigurationChanged.
 */
public final class ConfigOrientationLog extends Lambda<Object> implements Function0<Object> {

    public final ConfigurationChangeHandler configChangeHandler;

    /**
     * Captured at construction, so the message shows the flag as it was then, not as it is at
     * invoke time.
     */
    public final boolean shouldDismiss;

    public final int type;

    public ConfigOrientationLog(ConfigurationChangeHandler configChangeHandler, boolean shouldDismiss, int type) {
        super(0);
        this.type = type;
        this.configChangeHandler = configChangeHandler;
        this.shouldDismiss = shouldDismiss;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case 0:

                StringBuilder builder = new StringBuilder("InApp_8.8.1_ConfigurationChangeHandler dismissAndReRenderNudgeCampaignsIfRequired() : Dismissing Nudge InApp campaigns & Clearing Cache, shouldDismissInApp: ");

                // getClass throws NullPointerException for a null handler, so neither branch can
                // return a message without one.
                configChangeHandler.getClass();

                // The flag is a primitive boolean, so it never prints as "null"; it appears as
                // true or false.
                return LogMessageBuilder.appendBooleanWithChar(builder, shouldDismiss, ' ');

            default:

                StringBuilder builder1 = new StringBuilder("InApp_8.8.1_ConfigurationChangeHandler onConfigurationChanged() : ");

                this.configChangeHandler.getClass();

                // Reached by every type other than 0, negative values included.
                return LogMessageBuilder.appendBooleanWithChar(builder1, this.shouldDismiss, ' ');

        }
    }
}
