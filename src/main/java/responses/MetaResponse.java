package responses;

import java.util.List;

/** The in-app meta sync response: the campaigns, how often to sync (s) and the global delay (s). */
public final class MetaResponse {
    public final List campaigns;
    public final long syncInterval;
    public final long globalDelay;

    public MetaResponse(List campaigns, long syncInterval, long globalDelay) {
        this.campaigns = campaigns;
        this.syncInterval = syncInterval;
        this.globalDelay = globalDelay;
    }
}
