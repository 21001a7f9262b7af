package app.inappcore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the in-app controller's meta sync with clean-up (owner: the controller), picked by kind. */
public final class InAppLog extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public InAppLog(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 8:
                return "InApp_8.8.1_InAppController syncMetaAndClearData() : ";
            default:
                return "InApp_8.8.1_InAppController : ";
        }
    }
}
