package compliance;

import android.content.Context;
import app.debuglog.ContextHelper;
import config.model.FeatureConfig;
import config.model.FeatureState;
import results.ComplianceResult;
import sdk.SdkInstance;

/**
 * The compliance check of one instance (TaskRunnable kind 13 runs it): the SDK may run when it and
 * its storage are enabled and the user has not opted out of data tracking.
 */
public final class ComplianceManager {
    public final SdkInstance sdkInstance;
    public volatile boolean running;

    public ComplianceManager(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /** A check needs an initialised instance; throws otherwise. */
    public void prepare(Context context) {
        ContextHelper.checkInitialized(sdkInstance);
    }

    public ComplianceResult check(Context context) {
        boolean compliant = ContextHelper.isSdkEnabled(context, sdkInstance)
                && ContextHelper.isStorageEnabled(context, sdkInstance)
                && ContextHelper.isDataTrackingEnabled(context, sdkInstance);
        return new ComplianceResult(ContextHelper.getAccountMeta(sdkInstance), compliant);
    }

    /** The SDK runs again: the init config's feature state goes back to its defaults. */
    public void onEnabled(Context context) {
        sdkInstance.initConfig.featureState = new FeatureState(false, new FeatureConfig());
    }
}
