package trigger.campaign;

import app.inapp4.InAppManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import sdk.SdkInstance;

/**
 * The trigger evaluator's cache of one module: campaign ids by the event names of their primary
 * and secondary nodes, the campaign paths by id, the module's attributes, the events that came
 * before the cache was ready, and whether the cache has been loaded. The in-app manager receives
 * the module's evaluation results.
 */
public final class ModuleState {
    public final SdkInstance sdkInstance;
    public final InAppManager inAppManager;
    public final LinkedHashMap primaryEventCampaigns = new LinkedHashMap();
    public final LinkedHashMap secondaryEventCampaigns = new LinkedHashMap();
    public final LinkedHashMap campaigns = new LinkedHashMap();
    public final LinkedHashMap attributes = new LinkedHashMap();
    public final List events = Collections.synchronizedList(new ArrayList());
    public volatile boolean isInitialised;

    public ModuleState(SdkInstance sdkInstance, InAppManager inAppManager) {
        this.sdkInstance = sdkInstance;
        this.inAppManager = inAppManager;
    }
}
