package app.identity;

import java.util.Map;

/** A plugin request about user identities: the app it is for and the identities it carries. */
public final class IdentityPayload {
    public final String appId;
    public final Map<String, String> identities;

    public IdentityPayload(String appId, Map<String, String> identities) {
        this.appId = appId;
        this.identities = identities;
    }

    @Override
    public String toString() {
        return "IdentityPayload(appId=" + appId + ", identities=" + identities + ')';
    }
}
