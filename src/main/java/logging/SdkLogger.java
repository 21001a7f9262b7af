package logging;

import kotlin.jvm.functions.Function0;

/** GlobalLogger's Java entry under the name that app/dispatch/TaskRunnable.java writes out in full. */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void log(GlobalLogger logger, int level, Throwable throwable, Function0 tag, Function0 message, int mask) {
        GlobalLogger.log(logger, level, throwable, tag, message, mask);
    }
}
