package app.request;

import org.json.JSONObject;

/** What every in-app API request carries: its query parameters (app, device and SDK details). */
public final class RequestBase {
    public final JSONObject queryParams;

    public RequestBase(JSONObject queryParams) {
        this.queryParams = queryParams;
    }
}
