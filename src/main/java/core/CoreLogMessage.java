package core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the core controller: 12 the app attributes could not be tracked; others its generic text. */
public final class CoreLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final Object controller;

    public CoreLogMessage(int kind, Object controller) {
        super(0);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            return "Core_CoreController trackAppAttributes() : ";
        }
        return "Core_CoreController : ";
    }
}
