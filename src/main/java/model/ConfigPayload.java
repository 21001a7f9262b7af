package model;

/** The remote configuration as the server sent it (a JSON text). */
public final class ConfigPayload {
    public final String configurationString;

    public ConfigPayload(String configurationString) {
        this.configurationString = configurationString;
    }
}
