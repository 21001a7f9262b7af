package app.sdkstate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sdk.SdkInstance;

/** Log text with an instance's state: its id and whether the app and the in-app module are on. */
public final class SdkStateLog extends Lambda implements Function0 {
    public final SdkInstance sdkInstance;

    public SdkStateLog(SdkInstance sdkInstance) {
        super(0);
        this.sdkInstance = sdkInstance;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_Utils logCurrentInAppState() : instance: " + sdkInstance.instanceMeta.instanceId
                + ", app enabled: " + sdkInstance.remoteConfig.isAppEnabled
                + ", in-app enabled: " + sdkInstance.remoteConfig.moduleStatus.isInAppEnabled;
    }
}
