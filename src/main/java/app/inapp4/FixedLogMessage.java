/*
 * Holds one fixed log text for the in-app controller; invoke returns it, so the constant can be
 * passed wherever a no-argument message supplier is expected.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;

/** Fixed log texts of the in-app controller. */
public enum FixedLogMessage implements Function0<Object> {
    SESSION_START_FAILED("InApp_8.8.1_InAppController startNewSession() : ");

    private final String text;

    FixedLogMessage(String text) {
        this.text = text;
    }

    @Override
    public Object invoke() {
        return text;
    }
}
