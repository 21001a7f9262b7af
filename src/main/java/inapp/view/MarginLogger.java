/*
 * Supplies one of two fixed setContainerMargin log texts on invoke: kind 0 for a missing top
 * activity, and any other kind for a failure while setting margins.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarginLogger extends Lambda<Object> implements Function0<Object> {
    public final int kind;

    public MarginLogger(HtmlInAppViewEngine viewEngine, int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InApp_8.8.1_BaseViewEngine setContainerMargin() : Activity is null, returning";
            default:
                return "InApp_8.8.1_BaseViewEngine setContainerMargin(): ";
        }
    }
}
