package I8;

import campaign.Campaign;

import org.json.JSONException;

/**
 * Told of SDK state changes that concern the in-app side, each as a Campaign whose type says what
 * happened (logout, logout complete, data refreshes) and whose data carries its attributes.
 */
public interface FlagResolver {
    void handleAction(Campaign campaign) throws JSONException;
}
