/*
 * Authorizes outgoing REST requests in one of three modes chosen by id: it adds a bearer token,
 * retries once with a refreshed token after a 401 response, or reroutes the request through other
 * authorities when one is blocked. The dependency is cast to AuthTokenProvider for modes 0 and 1
 * and to AuthorityManager for any other mode, so a wrong pairing fails with ClassCastException
 * only when intercept2 runs. Each mode reads the chain's current InterceptorRequest. When it
 * changes something, it rebuilds a NetworkRequest and hands it on through chain.proceed. Checked
 * exceptions leave through sneakyThrow instead of being wrapped.
 */
package core.rest.interceptor;

import android.net.Uri;

import app.core.repository.SdkRepository;
import core.rest.InterceptorRequest;
import core.rest.InterceptorResult;
import app.network.model.Authority;
import app.task.InterceptorChain;

import core.rest.NetworkDataEncryptionKey;

import core.auth.AuthTokenProvider;
import core.authority.AuthorityBlockLogger;
import flags.FeatureFlags;
import core.exceptions.RequestBodyException;
import core.lambdas.LogMessageSupplier;
import logging.GlobalLogger;
import core.messages.LogMessageProvider;
import core.rest.AuthorityManager;
import core.rest.ErrorResponse;
import core.rest.HttpMethod;
import core.rest.NetworkRequest;
import core.rest.NetworkResponse;
import sdk.SdkInstance;
import provider.SharedStorage;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Interceptors that authorize a request, retry it after an unauthorised response,
 * or switch to another authority when the current one is blocked.
 */
public final class AuthorizationInterceptor implements Interceptor {

    /**
     * Selects the mode in intercept2: 0 authorizes, 1 retries authorization, and any other value
     * retries authorities.
     */
    public final int id;
    /**
     * Shared collaborator whose expected type depends on id; it is not checked at construction,
     * only cast when intercept2 runs.
     */
    public final Object dependency;

    public AuthorizationInterceptor(int id, Object dependency) {
        this.id = id;
        this.dependency = dependency;
    }

    /**
     * Returns a result without calling proceed when the session's device authorization has failed
     * or no token is available. Otherwise it passes a copy of the request down the chain, with
     * auth headers added when the request needs them.
     */
    private final InterceptorResult authorize(InterceptorChain chain) throws InvalidKeyException {
        chain.logDebug("Core_RestClient_AuthorizationInterceptor", "intercept(): Will try to authorize request ");
        AuthTokenProvider tokenProvider = (AuthTokenProvider) this.dependency;
        boolean isAuthorized;
        // Both provider flags are read while holding the provider's monitor, so they are taken
        // under one lock.
        synchronized (tokenProvider) {
            boolean authorizationEnabled = FeatureFlags.authorizationEnabled;
            // The request counts as authorized when the feature flag is off, when no failure is
            // recorded, or when the device is marked authorized; only a recorded failure without
            // device authorization blocks it.
            isAuthorized = !authorizationEnabled
                    || !(Boolean) tokenProvider.authorizationFailed.value
                    || (Boolean) tokenProvider.deviceAuthorized.value;
        }
        if (!isAuthorized) {
            chain.logError("Core_RestClient_AuthorizationInterceptor",
                    "intercept(): Device authorization failed in current session ", null);
            ErrorResponse error = new ErrorResponse(401, "Device authorization failed in current session");
            // The 401 ErrorResponse is wrapped with code 24 and returned directly, so no later
            // interceptor runs.
            return new InterceptorResult(24, error);
        }
        InterceptorRequest interceptorRequest = (InterceptorRequest) chain.request;
        NetworkRequest request = (NetworkRequest) interceptorRequest.networkRequest;
        Uri uri = request.uri;
        HttpMethod requestType = request.requestType;
        new LinkedHashMap<>();
        new ArrayList<>();
        // The rebuilt request takes its auth-required flag from FeatureFlags.authorizationEnabled,
        // while the header decision below uses the incoming request's own isAuthRequired.
        boolean isAuthRequired = FeatureFlags.authorizationEnabled;
        // Headers and interceptors are copied into new mutable collections, so adding auth headers
        // leaves the incoming request's maps as they were.
        Map<String, String> headers = MapsKt.toMutableMap(request.headers);
        JSONObject body = request.body;
        String contentType = request.contentType;
        int retryCount = request.retryCount;
        boolean isCompressed = request.isCompressed;
        List interceptors = CollectionsKt.toMutableList(request.interceptors);
        NetworkDataEncryptionKey encryptionKey = request.networkDataEncryptionKey;
        boolean shouldCache = request.shouldCache;
        chain.logDebug("Core_RestClient_AuthorizationInterceptor",
                "intercept(): authentication required? = " + request.isAuthRequired);
        // Only requests marked as needing auth get the version and Authorization headers; others
        // keep their headers unchanged.
        if (request.isAuthRequired) {
            String token = ((AuthTokenProvider) this.dependency).getToken();
            // A null token ends the chain here with a 401 result instead of sending the request
            // without a token.
            if (token == null) {
                ErrorResponse error = new ErrorResponse(401, "Authorization Token can't be null");
                return new InterceptorResult(24, error);
            }
            headers.put("MOENGAGE-AUTH-VERSION", "v1");
            // Example: the token abc gives the header value Bearer abc, which the retry mode later
            // strips back to abc.
            String headerValue = "Bearer ".concat(token);
            headers.put("Authorization", headerValue);
        }
        // A GET with a body throws RequestBodyException, which leaves intercept2 unchecked through
        // sneakyThrow.
        if (requestType == HttpMethod.GET && body != null) {
            throw new RequestBodyException("GET request cannot have a body.");
        }
        // When E is set, an empty F or G throws InvalidKeyException; the casts assume F and G hold
        // strings.
        if (encryptionKey.E && (((String) encryptionKey.F).length() == 0 || ((String) encryptionKey.G).length() == 0)) {
            throw new InvalidKeyException("Encryption key & version cannot be null.");
        }
        NetworkRequest authorizedRequest = new NetworkRequest(requestType, headers, body, contentType, uri,
                retryCount, isCompressed, interceptors, encryptionKey, shouldCache, isAuthRequired);
        // No response is attached to the forwarded request.
        return chain.proceed(new InterceptorRequest(authorizedRequest, null));
    }

    @Override
    public final InterceptorResult intercept2(InterceptorChain chain) {
        // Any throwable from the three modes, including the checked InvalidKeyException, is
        // rethrown unchanged by sneakyThrow.
        try {
            // 0: authorization, 1: authorization retry, otherwise: authority retry
            switch (id) {
                case 0:
                    return authorize(chain);
                case 1:
                    {
                        String previousToken = null;
                        chain.logDebug("Core_RestClient_AuthorizationRetryInterceptor",
                                "intercept(): Will Retry to authorize request if required ");
                        InterceptorRequest interceptorRequest = (InterceptorRequest) chain.request;
                        // The request is sent first and its response inspected afterwards; a retry
                        // means calling proceed a second time on the same chain.
                        NetworkResponse response = (NetworkResponse) chain.proceed(interceptorRequest).response;
                        NetworkRequest request = (NetworkRequest) interceptorRequest.networkRequest;
                        // The previous token comes from the Authorization header of the request as
                        // it reached this step, with the Bearer prefix removed; it stays null when
                        // that header is absent.
                        String authorization = (String) request.headers.get("Authorization");
                        if (authorization != null) {
                            previousToken = StringsKt.removePrefix(authorization, "Bearer ");
                        }
                        InterceptorResult result;
                        // Only an ErrorResponse with code 401 triggers a refresh; every other
                        // response, success or error, is returned wrapped with code 24.
                        if (response instanceof ErrorResponse && ((ErrorResponse) response).code == 401) {
                            chain.logDebug("Core_RestClient_AuthorizationRetryInterceptor",
                                    "intercept(): API Unauthorised response, try to authorize device");
                            // refreshToken receives the rejected token, or null. A null return
                            // ends the retry, and the original 401 response is returned.
                            String newToken = ((AuthTokenProvider) this.dependency).refreshToken(previousToken);
                            if (newToken == null) {
                                result = new InterceptorResult(24, response);
                            } else {
                                Uri uri = request.uri;
                                HttpMethod requestType = request.requestType;
                                new LinkedHashMap<>();
                                new ArrayList<>();
                                boolean isAuthRequired = FeatureFlags.authorizationEnabled;
                                Map<String, String> headers = MapsKt.toMutableMap(request.headers);
                                List interceptors = CollectionsKt.toMutableList(request.interceptors);
                                String headerValue = "Bearer ".concat(newToken);
                                // Only the Authorization header is replaced; all other headers,
                                // including any auth version header, are carried over from the
                                // original request.
                                headers.put("Authorization", headerValue);
                                JSONObject body = request.body;
                                if (requestType == HttpMethod.GET && body != null) {
                                    throw new RequestBodyException("GET request cannot have a body.");
                                }
                                NetworkDataEncryptionKey encryptionKey = request.networkDataEncryptionKey;
                                if (encryptionKey.E && (((String) encryptionKey.F).length() == 0
                                        || ((String) encryptionKey.G).length() == 0)) {
                                    throw new InvalidKeyException("Encryption key & version cannot be null.");
                                }
                                boolean isCompressed = request.isCompressed;
                                boolean shouldCache = request.shouldCache;
                                String contentType = request.contentType;
                                int retryCount = request.retryCount;
                                NetworkRequest retryRequest = new NetworkRequest(requestType, headers, body,
                                        contentType, uri, retryCount, isCompressed, interceptors, encryptionKey,
                                        shouldCache, isAuthRequired);
                                // The failed response is attached to the retried request, and
                                // whatever the second proceed returns becomes the result, so
                                // proceed runs at most twice per call.
                                result = chain.proceed(new InterceptorRequest(retryRequest, response));
                            }
                        } else {
                            result = new InterceptorResult(24, response);
                        }
                        return result;
                    }
                default:
                    {
                        chain.logDebug("Core_RestClient_AuthorityRetryInterceptor", "intercept(): ");
                        // The starting authority is the host part of the original URI; if it is
                        // null the loop never runs and fallback is returned.
                        String authority = ((NetworkRequest) ((InterceptorRequest) chain.request).networkRequest)
                                .uri.getAuthority();
                        InterceptorResult result;
                        // Each pass checks whether the current authority is blocked and sends the
                        // request. On a -1200 error it marks that authority blocked and moves on
                        // to nextAuthority; any other response ends the loop.
                        while (authority != null) {
                            AuthorityManager manager = (AuthorityManager) this.dependency;
                            SdkInstance sdkInstance = manager.sdkInstance;
                            boolean isBlocked = false;
                            try {
                                GlobalLogger.log(sdkInstance.logger, 0, null, null, new LogMessageProvider(22, manager), 7);
                                boolean blocked;
                                // The authority list is loaded lazily and read under the manager's
                                // lock; only the first entry whose url equals the authority
                                // decides whether it is blocked.
                                synchronized (manager.lock) {
                                    if (manager.authorities == null) {
                                        manager.loadAuthorities();
                                    }
                                    ArrayList<Authority> authorities = manager.authorities;
                                    ArrayList<Authority> matching = new ArrayList<>();
                                    for (Authority item : authorities) {
                                        if (Objects.equals(item.url, authority)) {
                                            matching.add(item);
                                        }
                                    }
                                    if (!matching.isEmpty() && matching.get(0).isBlocked) {
                                        blocked = true;
                                    } else {
                                        blocked = false;
                                    }
                                }
                                GlobalLogger.log(sdkInstance.logger, 0, null, null,
                                        new AuthorityBlockLogger(manager, blocked), 7);
                                isBlocked = blocked;
                            } catch (Throwable t) {
                                GlobalLogger.log(sdkInstance.logger, 1, t, null, new LogMessageProvider(23, manager), 4);
                            }
                            if (isBlocked) {
                                chain.logDebug("Core_RestClient_AuthorityRetryInterceptor",
                                        "intercept(): " + authority + " is blocked");
                                // A blocked authority is skipped for whatever nextAuthority
                                // returns, which may be null.
                                authority = ((AuthorityManager) this.dependency).nextAuthority();
                            }
                            InterceptorRequest nextRequest;
                            if (authority == null) {
                                chain.logDebug("Core_RestClient_AuthorityRetryInterceptor",
                                        "intercept(): authority is null, proceeding with default request");
                                // With no authority left, the original request is sent untouched.
                                nextRequest = (InterceptorRequest) chain.request;
                            } else {
                                chain.logDebug("Core_RestClient_AuthorityRetryInterceptor",
                                        "intercept(): switching authority to ".concat(authority));
                                NetworkRequest request = (NetworkRequest) ((InterceptorRequest) chain.request).networkRequest;
                                // Only the encoded authority of the URI is replaced, and the
                                // scheme, path and query stay. For example, host a with path /v1/x
                                // becomes host b with path /v1/x.
                                Uri uri = request.uri.buildUpon().encodedAuthority(authority).build();
                                // Unlike the authorization modes, this copy reuses the original
                                // header map, interceptor list and auth flag as they are.
                                NetworkRequest switchedRequest = new NetworkRequest(request.requestType,
                                        request.headers, request.body, request.contentType, uri, request.retryCount,
                                        request.isCompressed, request.interceptors, request.networkDataEncryptionKey,
                                        request.shouldCache, request.isAuthRequired);
                                nextRequest = new InterceptorRequest(switchedRequest, null);
                            }
                            result = chain.proceed(nextRequest);
                            NetworkResponse response = (NetworkResponse) result.response;
                            // Any response other than an ErrorResponse with code -1200 is returned
                            // at once, whether it succeeded or not.
                            if (!(response instanceof ErrorResponse) || ((ErrorResponse) response).code != -1200) {
                                return result;
                            }
                            // Under the manager's lock, a -1200 response marks the authority as
                            // blocked: existing entries with that url are flagged, or a new
                            // blocked entry is appended, and the whole list is stored through the
                            // repository. When authority is null, nothing is recorded.
                            if (authority != null) {
                                AuthorityManager authorityManager = (AuthorityManager) this.dependency;
                                try {
                                    synchronized (authorityManager.lock) {
                                        GlobalLogger.log(authorityManager.sdkInstance.logger, 0, null, null,
                                                new LogMessageSupplier(7, authorityManager, authority), 7);
                                        if (authorityManager.authorities == null) {
                                            authorityManager.loadAuthorities();
                                        }
                                        ArrayList<Authority> authorities = authorityManager.authorities;
                                        List<String> hosts = new ArrayList<>(authorities.size());
                                        for (Authority item : authorities) {
                                            hosts.add(item.url);
                                        }
                                        if (hosts.contains(authority)) {
                                            GlobalLogger.log(authorityManager.sdkInstance.logger, 0, null, null,
                                                    new LogMessageProvider(24, authorityManager), 7);
                                            ArrayList<Authority> current = authorityManager.authorities;
                                            for (Authority item : current) {
                                                if (Objects.equals(item.url, authority)) {
                                                    item.isBlocked = true;
                                                }
                                            }
                                        } else {
                                            GlobalLogger.log(authorityManager.sdkInstance.logger, 0, null, null,
                                                    new LogMessageProvider(25, authorityManager), 7);
                                            ArrayList<Authority> current = authorityManager.authorities;
                                            current.add(new Authority(authority, true));
                                        }
                                        LinkedHashMap instances = SharedStorage.repositories;
                                        SdkRepository repository = SharedStorage.getRepository(authorityManager.context,
                                                authorityManager.sdkInstance);
                                        ArrayList<Authority> updated = authorityManager.authorities;
                                        repository.storeAuthorities(updated);
                                    }
                                } catch (Throwable t) {
                                    GlobalLogger.log(authorityManager.sdkInstance.logger, 1, t, null,
                                            new LogMessageProvider(26, authorityManager), 4);
                                }
                            }
                            // Trace: start at a. Because a is blocked, nextAuthority gives b, and
                            // b answers -1200 and is stored as blocked. nextAuthority then gives c
                            // or null, and null returns b's -1200 result.
                            authority = ((AuthorityManager) this.dependency).nextAuthority();
                            if (authority == null) {
                                chain.logDebug("Core_RestClient_AuthorityRetryInterceptor",
                                        "intercept(): no other non blocked authority available");
                                return result;
                            }
                        }
                        // Reached only when the original URI has no authority, because every pass
                        // inside the loop either returns or continues with a non-null authority.
                        result = InterceptorChain.fallback();
                        return result;
                    }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Throws the given throwable as it is; the unchecked cast to T is erased, so checked
     * exceptions compile without being declared. The RuntimeException return type only lets
     * callers write throw sneakyThrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
