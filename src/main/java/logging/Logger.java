package logging;

import kotlin.jvm.functions.Function0;

/** GlobalLogger's Java entry under the name that the session handler calls it by. */
public final class Logger {
    private Logger() {
    }

    public static void log(GlobalLogger logger, int level, Throwable throwable, Function0 tag, Function0 message, int mask) {
        GlobalLogger.log(logger, level, throwable, tag, message, mask);
    }
}
