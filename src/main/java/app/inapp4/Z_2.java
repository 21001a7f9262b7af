package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of starting a test in-app session, under their shrunk name: 26 start now, 27 end the active one first. */
public final class Z_2 extends Lambda implements Function0 {
    public final int kind;
    public final Object controller;

    public Z_2(int kind, Object controller) {
        super(0);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        if (kind == 26) {
            return "InApp_8.8.1_InAppController startNewSession() : No test session is active, starting the new one";
        }
        return "InApp_8.8.1_InAppController startNewSession() : A test session is active, it ends before the new one starts";
    }
}
