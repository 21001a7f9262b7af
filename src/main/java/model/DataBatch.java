package model;

import org.json.JSONObject;

/**
 * One stored report batch (a BATCH_DATA row): its row id (-1 when not stored), the payload, and how
 * often and why (the last response codes, a JSON array) its upload failed.
 */
public final class DataBatch {
    public final long id;
    public JSONObject payload;
    public int retryCount;
    public String retryReasons;

    public DataBatch(long id, JSONObject payload, int retryCount, String retryReasons) {
        this.id = id;
        this.payload = payload;
        this.retryCount = retryCount;
        this.retryReasons = retryReasons;
    }

    @Override
    public String toString() {
        return "DataBatch(id=" + id + ", retryCount=" + retryCount + ", retryReasons=" + retryReasons + ')';
    }
}
