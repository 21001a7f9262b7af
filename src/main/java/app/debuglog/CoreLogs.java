/*
 * Holds one constant log-text supplier, for when the SDK enabled status cannot be written as JSON;
 * no instances are made.
 */
package app.debuglog;

import kotlin.jvm.functions.Function0;

/** Fixed core log texts. */
public final class CoreLogs {
    public static final Function0<String> STATUS_SERIALIZE_ERROR =
            () -> "Core_SdkStateHandler updateSdkEnabledStatus() : could not write the SDK status as JSON";

    private CoreLogs() {
    }
}
