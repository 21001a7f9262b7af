package paths;

import C4.LocalRepositoryImpl;
import sdk.SdkInstance;
import trigger.repository.PathManager;

/** The trigger evaluator's path store under the name its factory uses; see PathManager. */
public final class CampaignPathManager extends PathManager {
    public CampaignPathManager(SdkInstance sdkInstance, LocalRepositoryImpl repository) {
        super(sdkInstance, repository);
    }
}
