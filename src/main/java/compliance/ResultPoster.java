/*
 * When run, turns a compliance result into a reply map and delivers it through a Flutter callback,
 * as either a success or an error.
 */
package compliance;

import bridge.ResultCallback;
import java.util.HashMap;
import java.util.Map;
import results.ComplianceResult;

/** Answers a Flutter call with a compliance result: kind 0 as the call's result, kind 1 as its error. */
public final class ResultPoster implements Runnable {
    public final ResultCallback callback;
    public final ComplianceResult result;
    public final int kind;

    public ResultPoster(ResultCallback callback, ComplianceResult result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Map<String, Object> reply = new HashMap<>();
        // A result without account meta still gets a reply, with appId set to null.
        reply.put("appId", result.accountMeta == null ? null : result.accountMeta.appId);
        reply.put("isSuccess", result.success);
        // Both paths send the same map. Kind 1, or any non-zero kind, sends it as the error
        // details under the code COMPLIANCE_CHECK_FAILED.
        if (kind == 0) {
            callback.result.success(reply);
        } else {
            callback.result.error("COMPLIANCE_CHECK_FAILED", "The compliance check failed", reply);
        }
    }
}
