/*
 * Lazily builds a log line from a message, the encoded path and request method of the chain's
 * current request, and a detail, joined by single spaces.
 */
package core.rest.interceptor;

import core.rest.InterceptorRequest;
import app.task.InterceptorChain;

import core.rest.NetworkRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a log message from a text, the path and method of the chain's current request, and a detail.
 */
public final class RequestSummary extends Lambda<Object> implements Function0<Object> {

    /**
     * Both values of id produce the same text in invoke.
     */
    public final int id;
    public final String message;
    public final InterceptorChain chain;
    public final String detail;

    public RequestSummary(String message, InterceptorChain chain, String detail, int id) {
        super(0);
        this.id = id;
        this.message = message;
        this.chain = chain;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                InterceptorChain interceptorChain = this.chain;
                // The path and method are read when invoke runs, not at construction. For example,
                // message Sending, path /v1/x, a method printing as GET and detail ok give Sending
                // /v1/x GET ok.
                return this.message + ' ' + ((NetworkRequest) ((InterceptorRequest) interceptorChain.request).networkRequest).uri.getEncodedPath() + ' ' + ((NetworkRequest) ((InterceptorRequest) interceptorChain.request).networkRequest).requestType + ' ' + this.detail;
            default:
                InterceptorChain interceptorChain2 = this.chain;
                return this.message + ' ' + ((NetworkRequest) ((InterceptorRequest) interceptorChain2.request).networkRequest).uri.getEncodedPath() + ' ' + ((NetworkRequest) ((InterceptorRequest) interceptorChain2.request).networkRequest).requestType + ' ' + this.detail;
        }
    }
}
