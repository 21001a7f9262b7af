package entities;

import org.json.JSONObject;

/** A stored batch of test in-app events: row id (-1 before it is stored), request id and payload. */
public final class TestInAppBatch {
    public final long batchId;
    public final String requestId;
    public final JSONObject payload;

    public TestInAppBatch(long batchId, String requestId, JSONObject payload) {
        this.batchId = batchId;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "TestInAppBatch(batchId=" + batchId + ", requestId=" + requestId + ", payload=" + payload + ')';
    }
}
