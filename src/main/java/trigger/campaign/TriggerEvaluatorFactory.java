package trigger.campaign;

import android.content.Context;

import evaluation.FilterOwner;
import C4.LocalRepositoryImpl;
import paths.CampaignPathManager;
import storage.StorageHelper;
import ec.i_2;
import sdk.SdkInstance;

import java.util.LinkedHashMap;

/**
 * Factory for creating and managing instances of [TriggerEvaluator], [CampaignPathManager],
 * and [CampaignHandler].
 */
public abstract class TriggerEvaluatorFactory {
    /**
     * Each cache holds one entry under a single fixed key, so there is only one instance of each
     * type across all callers.
     */
    public static final LinkedHashMap pathManagers = new LinkedHashMap<>();
    public static final LinkedHashMap campaignHandlers = new LinkedHashMap<>();
    public static final LinkedHashMap evaluators = new LinkedHashMap<>();

    public static CampaignHandler getCampaignHandler(SdkInstance sdkInstance) {
        i_2.e(sdkInstance, "sdkInstance");
        LinkedHashMap cache = campaignHandlers;
        // Once an instance is cached, the sdkInstance passed to later calls is ignored.
        CampaignHandler campaignHandler = (CampaignHandler) cache.get("YOUR_APP_ID");
        if (campaignHandler == null) {
            // Checked again under the lock so that two threads missing at the same time build only
            // one handler.
            synchronized (cache) {
                campaignHandler = (CampaignHandler) cache.get("YOUR_APP_ID");
                if (campaignHandler == null) {
                    campaignHandler = new CampaignHandler(sdkInstance);
                }
                cache.put("YOUR_APP_ID", campaignHandler);
            }
        }
        return campaignHandler;
    }

    public static CampaignPathManager getPathManager(Context context, SdkInstance sdkInstance) {
        i_2.e(context, "context");
        i_2.e(sdkInstance, "sdkInstance");
        LinkedHashMap cache = pathManagers;
        CampaignPathManager campaignPathManager = (CampaignPathManager) cache.get("YOUR_APP_ID");
        if (campaignPathManager == null) {
            synchronized (cache) {
                campaignPathManager = (CampaignPathManager) cache.get("YOUR_APP_ID");
                if (campaignPathManager == null) {
                    // Built from this call's context. The repository lives as long as the cached
                    // path manager.
                    campaignPathManager = new CampaignPathManager(sdkInstance, new LocalRepositoryImpl(context, StorageHelper.getAccessor(context, sdkInstance), sdkInstance));
                }
                cache.put("YOUR_APP_ID", campaignPathManager);
            }
        }
        return campaignPathManager;
    }

    public static TriggerEvaluator getEvaluator(Context context, SdkInstance sdkInstance, FilterOwner module) {
        i_2.e(context, "context");
        i_2.e(sdkInstance, "sdkInstance");
        i_2.e(module, "module");
        LinkedHashMap cache = evaluators;
        TriggerEvaluator triggerEvaluator = (TriggerEvaluator) cache.get("YOUR_APP_ID");
        if (triggerEvaluator == null) {
            synchronized (cache) {
                triggerEvaluator = (TriggerEvaluator) cache.get("YOUR_APP_ID");
                if (triggerEvaluator == null) {
                    // module only matters on the first call. Later calls for another module return
                    // the same evaluator.
                    triggerEvaluator = new TriggerEvaluator(context, sdkInstance, module);
                }
                cache.put("YOUR_APP_ID", triggerEvaluator);
            }
        }
        return triggerEvaluator;
    }
}
