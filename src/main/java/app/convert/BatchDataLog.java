package app.convert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of a failed report upload: the batch's stored retry reasons and the new response code. */
public final class BatchDataLog extends Lambda implements Function0 {
    public final Object owner;
    public final String retryReasons;
    public final int responseCode;

    public BatchDataLog(Object owner, String retryReasons, int responseCode) {
        super(0);
        this.owner = owner;
        this.retryReasons = retryReasons;
        this.responseCode = responseCode;
    }

    @Override
    public Object invoke() {
        return "Core_ReportsHandler addRetryReason() : retryReasons: " + retryReasons + ", responseCode: " + responseCode;
    }
}
