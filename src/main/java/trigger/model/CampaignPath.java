package trigger.model;

import java.util.Set;

/**
 * A trigger campaign as the evaluator keeps it: its module and id, when the campaign expires (ms),
 * the root nodes of its path, when its primary event matched (-1 while not), how long the
 * secondary events may take after that (ms, -1 for no limit), the id of the scheduled has-not
 * check (-1 while none), and the event that matched the primary node (null while none).
 */
public final class CampaignPath {
    public final CampaignModule module;
    public final String campaignId;
    public long expiryTime;
    public final Set nodes;
    public long primaryEventTime;
    public final long waitPeriod;
    public int jobId;
    public Object primaryEvent;

    public CampaignPath(CampaignModule module, String campaignId, long expiryTime, Set nodes, long primaryEventTime,
            long waitPeriod, int jobId, Object primaryEvent) {
        this.module = module;
        this.campaignId = campaignId;
        this.expiryTime = expiryTime;
        this.nodes = nodes;
        this.primaryEventTime = primaryEventTime;
        this.waitPeriod = waitPeriod;
        this.jobId = jobId;
        this.primaryEvent = primaryEvent;
    }

    @Override
    public String toString() {
        return "CampaignPathInfo(module=" + module + ", campaignId=" + campaignId + ", expiryTime=" + expiryTime
                + ", nodes=" + nodes + ", primaryEventTime=" + primaryEventTime + ", waitPeriod=" + waitPeriod
                + ", jobId=" + jobId + ", primaryEvent=" + primaryEvent + ')';
    }
}
