package meta;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * A campaign's context: its cid, the context object as received, and that object flattened into
 * a map (sent back to the server as "campaign_context").
 */
public final class CampaignContext {
    public final String cid;
    public final JSONObject payload;
    public final Map attributes;

    public CampaignContext(String cid, JSONObject payload, Map attributes) {
        this.cid = cid;
        this.payload = payload;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CampaignContext)) return false;
        CampaignContext other = (CampaignContext) obj;
        return Objects.equals(cid, other.cid) && Objects.equals(attributes, other.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cid, attributes);
    }

    @Override
    public String toString() {
        return "CampaignContext(cid=" + cid + ", payload=" + payload + ", attributes=" + attributes + ')';
    }
}
