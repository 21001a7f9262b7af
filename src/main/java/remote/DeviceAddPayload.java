package remote;

import app.support.MultiRoleHolder;

import org.json.JSONObject;

/** The body parts of a device-add request: device details, request meta and the query params. */
public final class DeviceAddPayload {
    public final JSONObject deviceInfo;
    public final MultiRoleHolder meta;
    public final JSONObject queryParams;

    public DeviceAddPayload(JSONObject deviceInfo, MultiRoleHolder meta, JSONObject queryParams) {
        this.deviceInfo = deviceInfo;
        this.meta = meta;
        this.queryParams = queryParams;
    }
}
