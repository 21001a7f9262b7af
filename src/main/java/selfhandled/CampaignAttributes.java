package selfhandled;

import java.util.Map;

/** Extra attributes that travel with a campaign (added to its events, read by action handlers). */
public final class CampaignAttributes {
    public final Map attributeMap;

    public CampaignAttributes(Map attributeMap) {
        this.attributeMap = attributeMap;
    }

    @Override
    public String toString() {
        return "CampaignAttributes(attributeMap=" + attributeMap + ')';
    }
}
