package logging;

import java.util.List;

/** A log adapter: a place that log lines go to, when it takes the level. */
public interface ResponseCallback {
    boolean isLoggable(int level);

    void log(int level, String tag, String subTag, String message, List logData, Throwable throwable);
}
