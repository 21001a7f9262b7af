package configfetch;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config's ConfigContainer: the fetched configs and their personalization metadata. */
public class ConfigContainer {
    public final JSONObject configs;
    public final JSONObject personalization;

    public ConfigContainer(JSONObject configs, JSONObject personalization) {
        this.configs = configs;
        this.personalization = personalization;
    }
}
