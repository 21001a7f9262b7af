package campaigns;

import android.content.Context;
import app.inapp4.SdkRegistry;
import campaign.model.InAppCampaign;
import entities.CampaignEntity;
import java.util.Set;
import sdk.SdkInstance;
import storage.CampaignPayloads;

/** The in-app campaigns of an instance as the context re-check reads them, and the in-app contexts set now. */
public final class CampaignRepositories {
    private CampaignRepositories() {
    }

    public static Repository repositoryFor(Context context, SdkInstance sdkInstance) {
        return new Repository(sdkInstance);
    }

    public static Cache cacheFor(SdkInstance sdkInstance) {
        return new Cache(sdkInstance);
    }

    public static final class Repository {
        private final SdkInstance sdkInstance;

        Repository(SdkInstance sdkInstance) {
            this.sdkInstance = sdkInstance;
        }

        /** The stored campaign of the id, or null. */
        public CampaignEntity campaignFor(String campaignId) {
            InAppCampaign campaign = CampaignPayloads.forInstance(sdkInstance).get(campaignId);
            return campaign == null ? null : new CampaignEntity(campaign);
        }
    }

    public static final class Cache {
        private final SdkInstance sdkInstance;

        Cache(SdkInstance sdkInstance) {
            this.sdkInstance = sdkInstance;
        }

        /** The in-app contexts the app set last (the state holder's currentCampaignState). */
        @SuppressWarnings("unchecked")
        public Set<String> getActiveContexts() {
            return (Set<String>) SdkRegistry.getStateHolder(sdkInstance).currentCampaignState;
        }
    }
}
