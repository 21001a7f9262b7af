package logging;

import app.config.LogConfig;
import flags.FeatureFlags;
import java.util.List;

/** Writes log lines to logcat up to the level of its log config, in debug builds or when enabled for release. */
public final class LogAdapter implements ResponseCallback {
    private final LogConfig logConfig;

    public LogAdapter(LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    @Override
    public boolean isLoggable(int level) {
        return level <= logConfig.level && (logConfig.enabled || FeatureFlags.isDebugBuild);
    }

    @Override
    public void log(int level, String tag, String subTag, String message, List logData, Throwable throwable) {
        JsonCodec.print(level, tag, subTag, JsonCodec.format(message, logData), throwable);
    }
}
