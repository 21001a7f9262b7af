package app.dispatch4;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the server sync and log flags of a push (PushSyncTask mode 0). */
public final class PushHandlerLog extends Lambda implements Function0 {
    public final PushHandler handler;
    public final int kind;

    public PushHandlerLog(PushHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return "PushBase_8.4.0_PushHandler handleSyncAndLogFlags() : ";
        }
        return "PushBase_8.4.0_PushHandler handleSyncAndLogFlags() : could not handle the flags";
    }
}
