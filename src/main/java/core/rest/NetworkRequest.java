package core.rest;

import android.net.Uri;

import core.rest.interceptor.Interceptor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One HTTP request as the REST client sends it. Interceptors never change a request; they build a
 * changed copy with the same 11 arguments.
 */
public final class NetworkRequest {
    public final HttpMethod requestType;
    public final Map<String, String> headers;
    /** Sent as the request body when not null; a GET must not have one. */
    public final JSONObject body;
    public final String contentType;
    public final Uri uri;
    /** How many times the send is tried again when the connection to the host cannot be made. */
    public final int retryCount;
    /** Whether the body may go gzip-compressed (it does when the Content-Encoding: gzip header is set). */
    public final boolean isCompressed;
    /** Interceptors the client runs around the send, in order. */
    public final List<Interceptor> interceptors;
    public final NetworkDataEncryptionKey networkDataEncryptionKey;
    /** Whether the HTTP connection may use its response cache. */
    public final boolean shouldCache;
    public final boolean isAuthRequired;
    /** Whether the client writes this request and its response to the log; set by the builder. */
    public boolean shouldLogRequest = true;

    public NetworkRequest(HttpMethod requestType, Map<String, String> headers, JSONObject body, String contentType,
            Uri uri, int retryCount, boolean isCompressed, List<? extends Interceptor> interceptors,
            NetworkDataEncryptionKey networkDataEncryptionKey, boolean shouldCache, boolean isAuthRequired) {
        this.requestType = requestType;
        this.headers = Collections.unmodifiableMap(headers);
        this.body = body;
        this.contentType = contentType;
        this.uri = uri;
        this.retryCount = retryCount;
        this.isCompressed = isCompressed;
        this.interceptors = Collections.unmodifiableList(interceptors);
        this.networkDataEncryptionKey = networkDataEncryptionKey;
        this.shouldCache = shouldCache;
        this.isAuthRequired = isAuthRequired;
    }

    @Override
    public String toString() {
        return "NetworkRequest(requestType=" + requestType + ", uri=" + uri + ", headers=" + headers.keySet()
                + ", contentType=" + contentType + ", isAuthRequired=" + isAuthRequired + ')';
    }
}
