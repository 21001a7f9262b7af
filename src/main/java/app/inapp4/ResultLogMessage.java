package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the configuration-change handler; kind 6: saving the shown in-app failed. */
public final class ResultLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final ConfigurationChangeHandler handler;

    public ResultLogMessage(int kind, ConfigurationChangeHandler handler) {
        super(0);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_ConfigurationChangeHandler saveLastInAppShownData() : ";
    }
}
