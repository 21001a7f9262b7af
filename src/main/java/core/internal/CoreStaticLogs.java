/*
 * Holds one fixed log text as a shared no-argument function that returns the same string on every
 * call.
 */
package core.internal;

import kotlin.jvm.functions.Function0;

/** Fixed core log texts. */
public final class CoreStaticLogs {
    public static final Function0<String> DATA_TRACKING_SKIPPED =
            () -> "Core_SdkStateHandler setDataTrackingOptOut() : SDK or storage disabled, opt-out not stored";

    private CoreStaticLogs() {
    }
}
