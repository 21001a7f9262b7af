package measurement;

/** Stand-in for Play services measurement's service-call task: kind 0 sends a reset with the app info. */
public class PostRunnable implements Runnable {
    public final ConfigManager config;
    public final AppInfo appInfo;
    public final int kind;

    public PostRunnable(ConfigManager config, AppInfo appInfo, int kind) {
        this.config = config;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        config.sent.add(appInfo);
    }
}
