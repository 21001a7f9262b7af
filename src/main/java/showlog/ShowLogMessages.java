/*
 * Each constant is a lazy log message whose invoke returns its fixed text, so it can be passed as
 * a message supplier.
 */
package showlog;

import kotlin.jvm.functions.Function0;

/** Log texts of the general in-app show. */
public enum ShowLogMessages implements Function0<Object> {
    SHOW_TRIGGERED_LOG("InApp_8.8.1_InAppController showInApp() : tracking show in-app triggered event");

    private final String text;

    ShowLogMessages(String text) {
        this.text = text;
    }

    @Override
    public Object invoke() {
        return text;
    }
}
