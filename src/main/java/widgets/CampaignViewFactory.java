package widgets;

/** Native in-app view part; logTag prefixes its log lines. */
public final class CampaignViewFactory {
    public final String logTag;

    public CampaignViewFactory(String logTag) {
        this.logTag = logTag;
    }
}
