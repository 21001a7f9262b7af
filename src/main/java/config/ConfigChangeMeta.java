package config;

/** The activity whose orientation is being watched: its class name and last orientation (-1 none). */
public final class ConfigChangeMeta {
    public final String activityName;
    public final int activityOrientation;

    public ConfigChangeMeta(String activityName, int activityOrientation) {
        this.activityName = activityName;
        this.activityOrientation = activityOrientation;
    }
}
