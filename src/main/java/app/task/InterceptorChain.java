package app.task;

import core.rest.ErrorResponse;
import core.rest.InterceptorRequest;
import core.rest.InterceptorResult;
import core.rest.interceptor.Interceptor;
import core.rest.interceptor.RequestSummary;

import java.util.List;

import logging.GlobalLogger;
import sdk.SdkInstance;

/**
 * The REST client's interceptor chain at one position: the interceptor at [index] runs with this
 * chain, and proceed() runs the next one with the request it is given. One of the interceptors is
 * the send itself (the REST client), so the ones after it see the server's response.
 */
public final class InterceptorChain {
    public final InterceptorRequest request;
    public final SdkInstance sdkInstance;
    private final List<Interceptor> interceptors;
    private final int index;

    public InterceptorChain(List<Interceptor> interceptors, int index, InterceptorRequest request, SdkInstance sdkInstance) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.sdkInstance = sdkInstance;
    }

    /** Runs the first interceptor of the list on the request. */
    public static InterceptorResult start(List<Interceptor> interceptors, InterceptorRequest request, SdkInstance sdkInstance) {
        if (interceptors.isEmpty()) {
            return fallback();
        }
        return interceptors.get(0).intercept2(new InterceptorChain(interceptors, 0, request, sdkInstance));
    }

    /**
     * Hands the request to the next interceptor and returns what it gives back. After the last
     * one, the response attached to the request is the result; none attached gives fallback().
     */
    public InterceptorResult proceed(InterceptorRequest next) {
        int nextIndex = index + 1;
        if (nextIndex >= interceptors.size()) {
            return next.response == null ? fallback() : new InterceptorResult(24, next.response);
        }
        return interceptors.get(nextIndex).intercept2(new InterceptorChain(interceptors, nextIndex, next, sdkInstance));
    }

    /** Logs message with the tag and the path and method of this chain's request (verbose). */
    public void logDebug(String tag, String message) {
        GlobalLogger.log(sdkInstance.logger, 5, null, null, new RequestSummary(tag, this, message, 0), 0);
    }

    public void logError(String tag, String message, Throwable throwable) {
        GlobalLogger.log(sdkInstance.logger, 1, throwable, null, new RequestSummary(tag, this, message, 1), 0);
    }

    /** The result of a request that failed on this side: ErrorResponse(-100, ""). */
    public static InterceptorResult fallback() {
        return new InterceptorResult(24, new ErrorResponse(-100, ""));
    }
}
