package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the trigger-based in-app show, under their shrunk name: 4 the campaign chosen. */
public final class s_2 extends Lambda implements Function0 {
    public final Object processor;
    public final Object campaign;
    public final int kind;

    public s_2(Object processor, Object campaign, int kind) {
        super(0);
        this.processor = processor;
        this.campaign = campaign;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : suitable campaign: " + campaign;
    }
}
