package G8;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the trigger-based in-app show, under their shrunk name: 4 the campaigns the event triggered. */
public final class f_2 extends Lambda implements Function0 {
    public final Object processor;
    public final Object campaigns;
    public final int kind;

    public f_2(Object processor, Object campaigns, int kind) {
        super(0);
        this.processor = processor;
        this.campaigns = campaigns;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : triggered campaigns: " + campaigns;
    }
}
