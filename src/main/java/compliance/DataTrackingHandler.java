package compliance;

import sdk.SdkInstance;

/** app.meta.DataTrackingHandler under the name the opt-in and opt-out calls use. */
public final class DataTrackingHandler extends app.meta.DataTrackingHandler {
    public DataTrackingHandler(SdkInstance sdkInstance, int kind) {
        super(sdkInstance, kind);
    }
}
