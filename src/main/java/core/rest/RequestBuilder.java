package core.rest;

import android.net.Uri;

import api.ApiManager;

import app.meta.ReportAddMeta;

import core.auth.AuthTokenProvider;
import core.rest.interceptor.AuthorizationInterceptor;
import core.rest.interceptor.Interceptor;
import core.rest.interceptor.PayloadInterceptor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Collects the parts of a request and builds the NetworkRequest with the SDK's interceptors:
 * authorization and its retry (when the request needs authorization, authorization is on for the
 * app and a token provider is there), host failover (when an authority manager is there), payload
 * encryption and decryption (when the key is enabled) and the gzip headers.
 */
public final class RequestBuilder {
    public final Uri uri;
    public HttpMethod requestType;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public JSONObject body;
    public String contentType = "application/json";
    public int retryCount = 10;
    public boolean isCompressed = true;
    public boolean shouldCache = false;
    public boolean isAuthRequired;
    public boolean shouldLogRequest = true;
    /** Per-request flags of a report upload; a close-connection flag sends "Connection: close". */
    public ReportAddMeta requestMeta;
    public NetworkDataEncryptionKey networkDataEncryptionKey = new NetworkDataEncryptionKey(false, "", "", 12);
    public AuthTokenProvider tokenProvider;
    public AuthorityManager authorityManager;

    public RequestBuilder(Uri uri, HttpMethod requestType) {
        this.uri = uri;
        this.requestType = requestType;
    }

    /**
     * The builder for an SDK API call: POST, the given key, and the token provider and authority
     * manager found in handlers (ApiManager's keys).
     */
    public static RequestBuilder create(Uri uri, NetworkDataEncryptionKey key, Map<String, ?> handlers, boolean isAuthRequired) {
        RequestBuilder builder = new RequestBuilder(uri, HttpMethod.POST);
        builder.networkDataEncryptionKey = key;
        builder.isAuthRequired = isAuthRequired;
        Object tokenProvider = handlers.get(ApiManager.AUTH_HANDLER);
        if (tokenProvider instanceof AuthTokenProvider) {
            builder.tokenProvider = (AuthTokenProvider) tokenProvider;
        }
        Object authorityManager = handlers.get(ApiManager.AUTHORITY_HANDLER);
        if (authorityManager instanceof AuthorityManager) {
            builder.authorityManager = (AuthorityManager) authorityManager;
        }
        return builder;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public NetworkRequest build() {
        if (requestMeta != null && requestMeta.shouldCloseConnectionAfterRequest) {
            headers.put("Connection", "close");
        }
        List<Interceptor> interceptors = new ArrayList<>();
        // Authorization applies only while it is on for the app (the interceptors' rebuilt copies
        // read the same flag).
        boolean authRequired = isAuthRequired && flags.FeatureFlags.authorizationEnabled;
        if (authRequired && tokenProvider != null) {
            interceptors.add(new AuthorizationInterceptor(0, tokenProvider));
            interceptors.add(new AuthorizationInterceptor(1, tokenProvider));
        }
        if (authorityManager != null) {
            interceptors.add(new AuthorizationInterceptor(2, authorityManager));
        }
        if (networkDataEncryptionKey.E) {
            interceptors.add(new PayloadInterceptor(1));
        }
        interceptors.add(new PayloadInterceptor(2));
        if (networkDataEncryptionKey.E) {
            interceptors.add(new PayloadInterceptor(0));
        }
        NetworkRequest request = new NetworkRequest(requestType, new LinkedHashMap<>(headers), body, contentType, uri,
                retryCount, isCompressed, interceptors, networkDataEncryptionKey, shouldCache, authRequired);
        request.shouldLogRequest = shouldLogRequest;
        return request;
    }
}
