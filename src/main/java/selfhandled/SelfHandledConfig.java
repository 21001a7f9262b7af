package selfhandled;

import campaign.model.Rules;

/** What the app needs to render a self-handled campaign: the payload, dismiss interval and rules. */
public final class SelfHandledConfig {
    public final String payload;
    public final long dismissInterval;
    public final Rules displayRules;

    public SelfHandledConfig(String payload, long dismissInterval, Rules displayRules) {
        this.payload = payload;
        this.dismissInterval = dismissInterval;
        this.displayRules = displayRules;
    }

    @Override
    public String toString() {
        return "SelfHandledConfig(payload=" + payload + ", dismissInterval=" + dismissInterval + ", displayRules=" + displayRules + ')';
    }
}
