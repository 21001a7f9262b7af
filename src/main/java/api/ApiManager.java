package api;

import android.content.Context;

import core.rest.AuthorityManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * The network side of one SDK instance: the instance whose requests it makes and the request
 * handlers the request builder wires into the interceptors, by name.
 */
public final class ApiManager {
    /** The token provider for the authorization interceptors. */
    public static final String AUTH_HANDLER = "AuthInterceptorRequestHandler";
    /** The authority manager for the host-failover interceptor. */
    public static final String AUTHORITY_HANDLER = "AuthorityInterceptorRequestHandler";

    public final SdkInstance sdkInstance;
    public final Map<String, Object> handlers;

    public ApiManager(SdkInstance sdkInstance, Map<String, Object> handlers) {
        this.sdkInstance = sdkInstance;
        this.handlers = Collections.unmodifiableMap(new LinkedHashMap<>(handlers));
    }

    /** With the instance's token provider and a new authority manager. */
    public ApiManager(Context context, SdkInstance sdkInstance) {
        this(sdkInstance, defaultHandlers(context, sdkInstance));
    }

    private static Map<String, Object> defaultHandlers(Context context, SdkInstance sdkInstance) {
        Map<String, Object> handlers = new LinkedHashMap<>();
        handlers.put(AUTH_HANDLER, SharedStorage.getAuthTokenProvider(context, sdkInstance));
        handlers.put(AUTHORITY_HANDLER, new AuthorityManager(context, sdkInstance));
        return handlers;
    }
}
