package app.errors;

import java.util.List;
import results.ResultCode;

/**
 * Answers one request for several self-handled campaigns (the plugin's method-call reply): the
 * list of campaigns with its result code, or an error.
 */
public class ErrorReporter {

    /** Where the answer goes. */
    public interface Delegate {
        void sendResult(ResultCode code, List data);

        void sendError(Object details, String code, String message);
    }

    public final Delegate delegate;

    public ErrorReporter(Delegate delegate) {
        this.delegate = delegate;
    }

    /** data is null when the request was dropped. */
    public void onResult(ResultCode code, List data) {
        delegate.sendResult(code, data);
    }
}
