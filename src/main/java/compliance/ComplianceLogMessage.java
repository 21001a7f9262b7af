/*
 * Supplies the compliance check's log lines as no-argument functions that pick their text by kind
 * when invoked. The two shared instances cover the outcome texts, while the other kinds are built
 * with a manager.
 */
package compliance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the compliance check: 2 start, 3 SDK or storage disabled, 4 already running, 5 failed; READY and NOT_READY its outcome. */
public final class ComplianceLogMessage extends Lambda implements Function0 {
    /**
     * The outcome texts need no manager, so these shared instances hold null.
     */
    public static final ComplianceLogMessage READY = new ComplianceLogMessage(null, 0);
    public static final ComplianceLogMessage NOT_READY = new ComplianceLogMessage(null, 1);

    public final Object manager;
    public final int kind;

    public ComplianceLogMessage(Object manager, int kind) {
        super(0);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 5, and any kind outside 0 to 4, falls to the default text, which ends right after
        // the colon with no detail.
        switch (kind) {
            case 0:
                return "Core_ComplianceManager checkCompliance() : Compliant, the SDK is ready";
            case 1:
                return "Core_ComplianceManager checkCompliance() : Not compliant, the SDK is not ready";
            case 2:
                return "Core_ComplianceManager checkCompliance() : Checking compliance";
            case 3:
                return "Core_ComplianceManager checkCompliance() : SDK or storage disabled, not checked";
            case 4:
                return "Core_ComplianceManager checkCompliance() : A check is running already";
            default:
                return "Core_ComplianceManager checkCompliance() : ";
        }
    }
}
