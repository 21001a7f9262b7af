/*
 * Transforms request and response payloads in one of three modes chosen by id: it decrypts an
 * encrypted data field in a response, encrypts a request body into a data field with key version
 * headers, or adds gzip headers. Each mode reads the chain's current InterceptorRequest and
 * forwards a new request or response with chain.proceed when it changes something. Decryption and
 * encryption turn crypto errors into ErrorResponse results with code -2 or -1, and any other
 * failure into InterceptorChain.fallback. The gzip mode lets its exceptions escape through
 * sneakyThrow.
 */
package core.rest.interceptor;

import android.net.Uri;
import android.util.Base64;

import core.rest.InterceptorRequest;
import core.rest.InterceptorResult;
import app.task.InterceptorChain;

import core.rest.NetworkDataEncryptionKey;

import flags.FeatureFlags;
import cipher.CipherAlgorithm;
import core.encryption.CryptoError;
import core.encryption.EncryptionError;
import kotlin.NoWhenBranchMatchedException;
import core.exceptions.RequestBodyException;
import core.rest.ErrorResponse;
import core.rest.HttpMethod;
import core.rest.NetworkRequest;
import core.rest.NetworkResponse;
import core.rest.SuccessResponse;
import sdk.SdkInstance;
import core.security.CryptoUtils;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interceptors that decrypt a response, encrypt a request payload,
 * or add the gzip headers to a request.
 */
public final class PayloadInterceptor implements Interceptor {

    /**
     * Selects the mode in intercept2: 0 decrypts, 1 encrypts, and any other value adds gzip
     * headers.
     */
    public final int id;

    public PayloadInterceptor(int id) {
        this.id = id;
    }

    @Override
    public final InterceptorResult intercept2(InterceptorChain chain) {
        // Exceptions thrown outside the two inner catches, as in the gzip mode, are rethrown as
        // they are.
        try {
            // 0: decryption, 1: encryption, otherwise: gzip
            switch (id) {
                case 0:
                    {
                        InterceptorRequest interceptorRequest = (InterceptorRequest) chain.request;
                        InterceptorResult result;
                        try {
                            chain.logDebug("Core_RestClient_DecryptionInterceptor", "intercept(): Will try to decrypt request ");
                            // Decryption needs a response that an earlier step attached to the
                            // request; without one it returns an error result with code -99
                            // instead of proceeding.
                            NetworkResponse response = (NetworkResponse) interceptorRequest.response;
                            if (response == null) {
                                ErrorResponse error = new ErrorResponse(-99, "Response Can't be null for Decryption Interceptor");
                                result = new InterceptorResult(24, error);
                            } else {
                                chain.logDebug("Core_RestClient_DecryptionInterceptor",
                                        "intercept(): Response fetched from previous interceptor ");
                                NetworkRequest request = (NetworkRequest) interceptorRequest.networkRequest;
                                String responseBody;
                                // The text to decrypt is the data of a success or the message of
                                // an error. Any other NetworkResponse subtype throws
                                // NoWhenBranchMatchedException, which the catch below turns into
                                // fallback.
                                if (response instanceof SuccessResponse) {
                                    responseBody = ((SuccessResponse) response).data;
                                } else {
                                    if (!(response instanceof ErrorResponse)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    responseBody = ((ErrorResponse) response).message;
                                }
                                // Blank text, or the literal null in any letter case, is passed on
                                // unchanged.
                                if (!StringsKt.isBlank(responseBody) && !responseBody.equalsIgnoreCase("null")) {
                                    JSONObject object;
                                    try {
                                        // Text that does not parse as a JSON object is forwarded
                                        // as it is, without decryption.
                                        object = new JSONObject(responseBody);
                                    } catch (JSONException e) {
                                        return chain.proceed(new InterceptorRequest(request, response));
                                    }
                                    // Only a JSON object with a data field is decrypted; an object
                                    // without one, such as one holding only an ok field, is
                                    // forwarded unchanged.
                                    String data = object.optString("data", null);
                                    if (data != null) {
                                        String key = (String) request.networkDataEncryptionKey.F;
                                        String cryptoTag = CryptoUtils.TAG;
                                        CipherAlgorithm algorithm = CipherAlgorithm.AES_256_GCM;
                                        // F is Base64-decoded with default flags and the bytes go
                                        // to CryptoUtils.decrypt; invalid Base64 throws
                                        // IllegalArgumentException and ends in fallback.
                                        byte[] keyBytes = Base64.decode(key, 0);
                                        String plain = CryptoUtils.decrypt(data, keyBytes);
                                        // The decrypted text replaces the body but the response
                                        // kind is kept: a success stays a success, and an error
                                        // keeps its code.
                                        NetworkResponse decrypted = response instanceof SuccessResponse ? new SuccessResponse(plain)
                                                : new ErrorResponse(((ErrorResponse) response).code, plain);
                                        return chain.proceed(new InterceptorRequest(request, decrypted));
                                    }
                                    result = chain.proceed(new InterceptorRequest(request, response));
                                } else {
                                    chain.logDebug("Core_RestClient_DecryptionInterceptor",
                                            "intercept(): Decrypting not required for this Response");
                                    result = chain.proceed(new InterceptorRequest(request, response));
                                }
                            }
                        } catch (Throwable e) {
                            chain.logError("Core_RestClient_DecryptionInterceptor", "intercept(): ", e);
                            // EncryptionError is tested before CryptoError and maps to -2;
                            // CryptoError maps to -1; anything else becomes the chain's fallback
                            // result.
                            if (e instanceof EncryptionError) {
                                ErrorResponse error = new ErrorResponse(-2, "Encryption failed!");
                                result = new InterceptorResult(24, error);
                            } else if (e instanceof CryptoError) {
                                ErrorResponse error = new ErrorResponse(-1, "Encryption failed!");
                                result = new InterceptorResult(24, error);
                            } else {
                                result = InterceptorChain.fallback();
                            }
                        }
                        return result;
                    }
                case 1:
                    {
                        InterceptorRequest interceptorRequest = (InterceptorRequest) chain.request;
                        InterceptorResult result;
                        try {
                            chain.logDebug("Core_RestClient_EncryptionInterceptor",
                                    "intercept(): Will try to encrypt request ");
                            NetworkRequest request = (NetworkRequest) interceptorRequest.networkRequest;
                            chain.logDebug("Core_RestClient_EncryptionInterceptor", "intercept() : Request Body: " + request.body);
                            NetworkDataEncryptionKey encryptionKey = ((NetworkRequest) interceptorRequest.networkRequest).networkDataEncryptionKey;
                            Uri uri = request.uri;
                            HttpMethod requestType = request.requestType;
                            new LinkedHashMap<>();
                            new ArrayList<>();
                            // The new request's auth-required flag comes from
                            // FeatureFlags.authorizationEnabled, not from the incoming request.
                            boolean isAuthRequired = FeatureFlags.authorizationEnabled;
                            Map<String, String> headers = MapsKt.toMutableMap(request.headers);
                            JSONObject body = request.body;
                            String contentType = request.contentType;
                            int retryCount = request.retryCount;
                            boolean isCompressed = request.isCompressed;
                            List interceptors = CollectionsKt.toMutableList(request.interceptors);
                            NetworkDataEncryptionKey requestKey = request.networkDataEncryptionKey;
                            boolean shouldCache = request.shouldCache;
                            JSONObject payload = request.body;
                            // A request without a body is not encrypted, but it still gets both
                            // encryption headers, with G as the key version value.
                            if (payload == null) {
                                headers.put("MOE-PAYLOAD-ENC-ALGO", "V2");
                                headers.put("MOE-PAYLOAD-ENC-KEY-VERSION", (String) encryptionKey.G);
                                if (requestType == HttpMethod.GET && body != null) {
                                    throw new RequestBodyException("GET request cannot have a body.");
                                }
                                // With E set, an empty F or G throws InvalidKeyException, which
                                // the catch below handles like any other non-crypto failure.
                                if (requestKey.E && (((String) requestKey.F).length() == 0
                                        || ((String) requestKey.G).length() == 0)) {
                                    throw new InvalidKeyException("Encryption key & version cannot be null.");
                                }
                                NetworkRequest encryptedRequest = new NetworkRequest(requestType, headers, body,
                                        contentType, uri, retryCount, isCompressed, interceptors, requestKey,
                                        shouldCache, isAuthRequired);
                                return chain.proceed(new InterceptorRequest(encryptedRequest, null));
                            }
                            // The whole body is serialized and encrypted with AES-256-GCM using
                            // the Base64-decoded F, and the result replaces the body as the single
                            // data field. For example, a body with field a set to 1 is sent as an
                            // object holding only data with the ciphertext.
                            JSONObject encryptedBody = new JSONObject();
                            String key = (String) encryptionKey.F;
                            String cryptoTag = CryptoUtils.TAG;
                            CipherAlgorithm algorithm = CipherAlgorithm.AES_256_GCM;
                            byte[] keyBytes = Base64.decode(key, 0);
                            String payloadString = payload.toString();
                            encryptedBody.put("data", CryptoUtils.encrypt(algorithm, keyBytes, payloadString));
                            headers.put("MOE-PAYLOAD-ENC-ALGO", "V2");
                            // The key version header carries G, the same value used in the no-body
                            // branch.
                            headers.put("MOE-PAYLOAD-ENC-KEY-VERSION", (String) encryptionKey.G);
                            // The key object is carried over unchanged; the decryption mode reads
                            // F from this same field.
                            NetworkRequest encryptedRequest = new NetworkRequest(requestType, headers, encryptedBody,
                                    contentType, uri, retryCount, isCompressed, interceptors, requestKey, shouldCache, isAuthRequired);
                            return chain.proceed(new InterceptorRequest(encryptedRequest, null));
                        } catch (Throwable e) {
                            chain.logError("Core_RestClient_EncryptionInterceptor", "intercept(): ", e);
                            if (e instanceof EncryptionError) {
                                ErrorResponse error = new ErrorResponse(-2, "Encryption failed!");
                                result = new InterceptorResult(24, error);
                            } else if (e instanceof CryptoError) {
                                ErrorResponse error = new ErrorResponse(-1, "Encryption failed!");
                                result = new InterceptorResult(24, error);
                            } else {
                                result = InterceptorChain.fallback();
                            }
                        }
                        return result;
                    }
                default:
                    {
                        chain.logDebug("Core_RestClient_GzipInterceptor", "intercept(): Adding Gzip Headers to the Request");
                        NetworkRequest request = (NetworkRequest) ((InterceptorRequest) chain.request).networkRequest;
                        Uri uri = request.uri;
                        HttpMethod requestType = request.requestType;
                        new LinkedHashMap<>();
                        new ArrayList<>();
                        boolean isAuthRequired = FeatureFlags.authorizationEnabled;
                        Map<String, String> headers = MapsKt.toMutableMap(request.headers);
                        List interceptors = CollectionsKt.toMutableList(request.interceptors);
                        // Accept-Encoding gzip is always added, but Content-Encoding gzip only
                        // when compression is enabled in the SDK's init config.
                        headers.put("Accept-Encoding", "gzip");
                        if (((SdkInstance) chain.sdkInstance).initConfig.networkConfig.compression.enabled) {
                            headers.put("Content-Encoding", "gzip");
                        }
                        JSONObject body = request.body;
                        // These GET-with-body and E/F/G checks are not inside a catch, so their
                        // exceptions leave intercept2 unchanged via sneakyThrow.
                        if (requestType == HttpMethod.GET && body != null) {
                            throw new RequestBodyException("GET request cannot have a body.");
                        }
                        NetworkDataEncryptionKey encryptionKey = request.networkDataEncryptionKey;
                        if (encryptionKey.E && (((String) encryptionKey.F).length() == 0
                                || ((String) encryptionKey.G).length() == 0)) {
                            throw new InvalidKeyException("Encryption key & version cannot be null.");
                        }
                        String contentType = request.contentType;
                        int retryCount = request.retryCount;
                        boolean isCompressed = request.isCompressed;
                        boolean shouldCache = request.shouldCache;
                        NetworkRequest gzipRequest = new NetworkRequest(requestType, headers, body, contentType, uri,
                                retryCount, isCompressed, interceptors, encryptionKey, shouldCache, isAuthRequired);
                        // No response is attached to the forwarded request.
                        return chain.proceed(new InterceptorRequest(gzipRequest, null));
                    }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Throws the throwable unchanged, checked or not, through an erased cast; it never returns,
     * and the return type only allows throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
