package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the gravity chosen for an HTML nudge's position. The kind is not kept. */
public final class GravityLogger extends Lambda implements Function0 {
    public final int gravity;

    public GravityLogger(int gravity, int kind) {
        super(0);
        this.gravity = gravity;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPositionForHtmlNudge(): layout gravity: " + gravity;
    }
}
