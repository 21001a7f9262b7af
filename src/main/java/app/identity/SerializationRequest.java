package app.identity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The user's identities (identity name to value) as the identity-update notification carries them. */
public final class SerializationRequest extends LinkedHashMap<String, String> {
    public SerializationRequest(Map<String, String> identities) {
        super(identities);
    }
}
