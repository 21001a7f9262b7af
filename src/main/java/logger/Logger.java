package logger;

import kotlin.jvm.functions.Function0;
import logging.GlobalLogger;

/** The logger's Java entry under the name the in-app controller calls it by. */
public final class Logger {
    private Logger() {
    }

    public static void logWithDefaults(GlobalLogger logger, int level, Throwable throwable, Function0 tag, Function0 message, int mask) {
        GlobalLogger.log(logger, level, throwable, tag, message, mask);
    }
}
