package app.request;

import campaign.model.InAppCampaign;
import java.util.List;
import java.util.Set;
import kotlinx.serialization.json.JsonObject;

/** A request for the campaigns to show on a screen, in the given contexts, for the known campaigns. */
public final class CampaignsRequest {
    public final RequestBase base;
    public final String screenName;
    public final Set<String> contexts;
    public final JsonObject identifiers;
    public final List<InAppCampaign> campaigns;

    public CampaignsRequest(RequestBase base, String screenName, Set<String> contexts, JsonObject identifiers, List<InAppCampaign> campaigns) {
        this.base = base;
        this.screenName = screenName;
        this.contexts = contexts;
        this.identifiers = identifiers;
        this.campaigns = campaigns;
    }
}
