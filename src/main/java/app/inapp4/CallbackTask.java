package app.inapp4;

import app.errors.ErrorReporter;
import java.util.List;
import logging.GlobalLogger;
import results.ResultCode;
import sdk.SdkInstance;

/** Kind 9: hands the self-handled campaigns found to the reporter that asked for them. */
public final class CallbackTask implements Runnable {
    public final ErrorReporter reporter;
    public final SdkInstance sdkInstance;
    public final List data;
    public final ResultCode resultCode;
    public final int kind;

    public CallbackTask(ErrorReporter reporter, SdkInstance sdkInstance, List data, int kind) {
        this(reporter, sdkInstance, ResultCode.SUCCESS, data, kind);
    }

    public CallbackTask(ErrorReporter reporter, SdkInstance sdkInstance, ResultCode resultCode, List data, int kind) {
        this.reporter = reporter;
        this.sdkInstance = sdkInstance;
        this.resultCode = resultCode;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            reporter.onResult(resultCode, data);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, UtilsLogMessage.SELF_HANDLED_BUILD_ERROR, 4);
        }
    }
}
