package core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the data clear after the SDK is disabled: 0 clearing, 1 failed. */
public final class SdkLogMessage extends Lambda implements Function0 {
    public final Object handler;
    public final int kind;

    public SdkLogMessage(Object handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return "Core_ComplianceHelper clearData() : Clearing data";
        }
        return "Core_ComplianceHelper clearData() : ";
    }
}
