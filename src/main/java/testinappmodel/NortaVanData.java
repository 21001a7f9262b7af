/*
 * Holds one test in-app session as an immutable value whose equality covers all four fields, with
 * the attribute JSON compared by its rendered text rather than as an object; hashCode uses only
 * the other three fields.
 */
package testinappmodel;

import java.util.Objects;

import org.json.JSONObject;

/** A test in-app session: the campaign under test, its attributes, when the session started, the version. */
public final class NortaVanData {
    public final String campaignId;
    public final JSONObject campaignAttributes;
    public final long sessionStartTime;
    public final String nortaVanVersion;

    public NortaVanData(String campaignId, JSONObject campaignAttributes, long sessionStartTime, String nortaVanVersion) {
        this.campaignId = campaignId;
        this.campaignAttributes = campaignAttributes;
        this.sessionStartTime = sessionStartTime;
        this.nortaVanVersion = nortaVanVersion;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test, so equals(null) returns false without a
        // separate null check.
        if (!(obj instanceof NortaVanData)) return false;
        NortaVanData other = (NortaVanData) obj;
        // String.valueOf turns null attributes into "null", so two sessions with null attributes
        // are equal, while null and an empty JSON object are not.
        return Objects.equals(campaignId, other.campaignId) && sessionStartTime == other.sessionStartTime
                && Objects.equals(nortaVanVersion, other.nortaVanVersion)
                && Objects.equals(String.valueOf(campaignAttributes), String.valueOf(other.campaignAttributes));
    }

    @Override
    public int hashCode() {
        // Attributes are left out, which stays consistent with equals: equal objects always share
        // these three fields, so their hashes agree.
        return Objects.hash(campaignId, sessionStartTime, nortaVanVersion);
    }

    @Override
    public String toString() {
        return "NortaVanData(campaignId=" + campaignId + ", campaignAttributes=" + campaignAttributes
                + ", sessionStartTime=" + sessionStartTime + ", nortaVanVersion=" + nortaVanVersion + ')';
    }
}
