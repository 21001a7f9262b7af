/*
 * Static caches hand out one CampaignHandler, PathManager and TriggerEvaluator per SdkInstance,
 * keyed by its instanceMeta.instanceId. Each getter locks its own cache, looks the id up, and
 * builds and stores a new object only on a miss. Later callers with the same id therefore receive
 * the first object built. Nothing here removes entries.
 */
package trigger.campaign;

import android.content.Context;

import evaluation.FilterOwner;
import C4.LocalRepositoryImpl;
import trigger.repository.PathManager;
import storage.StorageHelper;
import kotlin.jvm.internal.Intrinsics;
import sdk.SdkInstance;

import java.util.LinkedHashMap;

/**
 * Factory for creating and managing instances of [TriggerEvaluator], [PathManager],
 * and [CampaignHandler].
 */
public abstract class TriggerEvaluatorFactory {
    /**
     * Each cache holds one entry per instance id, so each SdkInstance gets its own instance of each
     * type.
     */
    public static final LinkedHashMap pathManagers = new LinkedHashMap<>();
    /**
     * Maps instance id to CampaignHandler; getCampaignHandler guards it by locking on the map
     * itself.
     */
    public static final LinkedHashMap campaignHandlers = new LinkedHashMap<>();
    /**
     * Maps instance id to TriggerEvaluator; the key ignores the module, so one evaluator serves
     * every module of an instance.
     */
    public static final LinkedHashMap evaluators = new LinkedHashMap<>();

    public static CampaignHandler getCampaignHandler(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        LinkedHashMap cache = campaignHandlers;
        CampaignHandler campaignHandler;
        // Looked up and built under the lock, so that two threads missing at the same time build
        // only one handler.
        synchronized (cache) {
            // Keyed by instanceId rather than by the SdkInstance object, so two SdkInstance
            // objects that share an id share one handler.
            campaignHandler = (CampaignHandler) cache.get(sdkInstance.instanceMeta.instanceId);
            if (campaignHandler == null) {
                campaignHandler = new CampaignHandler(sdkInstance);
                cache.put(sdkInstance.instanceMeta.instanceId, campaignHandler);
            }
        }
        return campaignHandler;
    }

    /**
     * On a miss, builds the PathManager over a LocalRepositoryImpl made from this context and the
     * instance's storage accessor. On a hit the context argument is ignored, so the first caller's
     * context stays in use.
     */
    public static PathManager getPathManager(Context context, SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        LinkedHashMap cache = pathManagers;
        PathManager campaignPathManager;
        synchronized (cache) {
            campaignPathManager = (PathManager) cache.get(sdkInstance.instanceMeta.instanceId);
            if (campaignPathManager == null) {
                campaignPathManager = new PathManager(sdkInstance, new LocalRepositoryImpl(context, StorageHelper.getAccessor(context, sdkInstance), sdkInstance));
                cache.put(sdkInstance.instanceMeta.instanceId, campaignPathManager);
            }
        }
        return campaignPathManager;
    }

    /**
     * The evaluator keeps the module passed on the first call for its id; later calls with another
     * module get that same evaluator.
     */
    public static TriggerEvaluator getEvaluator(Context context, SdkInstance sdkInstance, FilterOwner module) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(module, "module");
        LinkedHashMap cache = evaluators;
        TriggerEvaluator triggerEvaluator;
        synchronized (cache) {
            triggerEvaluator = (TriggerEvaluator) cache.get(sdkInstance.instanceMeta.instanceId);
            if (triggerEvaluator == null) {
                triggerEvaluator = new TriggerEvaluator(context, sdkInstance, module);
                cache.put(sdkInstance.instanceMeta.instanceId, triggerEvaluator);
            }
        }
        return triggerEvaluator;
    }
}
