/*
 * Supplies the fixed log texts for session parsing and for event and app-close handling. Each
 * instance is a no-argument Kotlin function whose invoke() picks a string by its id, so one class
 * serves many call sites. Four shared instances cover ids 0 to 3, and SessionHandler builds
 * instances with its own ids through the second constructor.
 */
package analytics.session;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AnalyticsLogMessage extends Lambda implements Function0 {
    public static final AnalyticsLogMessage FROM_JSON = new AnalyticsLogMessage(0, 0);
    public static final AnalyticsLogMessage TRAFFIC_SOURCE_TO_JSON = new AnalyticsLogMessage(0, 1);
    public static final AnalyticsLogMessage USER_SESSION_FROM_JSON_STRING = new AnalyticsLogMessage(0, 2);
    public static final AnalyticsLogMessage USER_SESSION_TO_JSON = new AnalyticsLogMessage(0, 3);
    /**
     * Selects the text in invoke(). Ids 0 to 12 each have their own text, and every other value,
     * 13 included, falls to the default branch.
     */
    public final int id;

    /**
     * arity goes to the Kotlin Lambda base; the shared instances pass 0, which matches Function0.
     */
    public AnalyticsLogMessage(final int arity, final int id) {
        super(arity);
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return "Core_AnalyticsParser fromJson() : ";
            }
            case 1: {
                return "Core_AnalyticsParser trafficSourceToJson() : ";
            }
            case 2: {
                return "Core_AnalyticsParser userSessionFromJsonString() : ";
            }
            case 3: {
                return "Core_AnalyticsParser userSessionToJson() : ";
            }
            case 4: {
                return "Core_AnalyticsHandler onAppClose() : ";
            }
            case 5: {
                return "Core_AnalyticsHandler onEventTracked() : Non interactive event, return";
            }
            case 6: {
                return "Core_AnalyticsHandler onEventTracked() : User attribute tracked, return";
            }
            case 7: {
                return "Core_AnalyticsHandler onEventTracked() : Source not processed yet, creating a new session.";
            }
            case 8: {
                return "Core_AnalyticsHandler onEventTracked() : App is in foreground, return";
            }
            case 9: {
                return "Core_AnalyticsHandler onEventTracked() : No existing session, creating new one.";
            }
            case 10: {
                return "Core_AnalyticsHandler onEventTracked() : Session expired.";
            }
            case 11: {
                return "Core_AnalyticsHandler onEventTracked() : ";
            }
            case 12: {
                return "Core_AnalyticsHandler onSdkDisabled() : ";
            }
            // Reached for id 13 and for any id outside 0 to 12, so an unknown id still yields the
            // onSdkEnabled text rather than failing.
            default: {
                return "Core_AnalyticsHandler onSdkEnabled() : ";
            }
        }
    }

    /**
     * The handler argument is not kept, so this acts like the first constructor with arity 0;
     * SessionHandler uses this form for ids 4 to 11.
     */
    public AnalyticsLogMessage(final SessionHandler handler, final int id) {
        super(0);
        this.id = id;
    }
}
