/*
 * Checks the REST layer against the fake SdkServer in two ways. Most tests run a full upload:
 * store a batch, trigger a sync through the reports handler, drain the background work, then read
 * back the calls the server recorded. The R1 and R4 edge-case tests instead push a hand-built
 * NetworkRequest through InterceptorChain, together with a response that is already attached, so
 * that one interceptor can be probed alone. The tests share mutable state: server fields (token,
 * failNext, authorities, payloadKey), FeatureFlags statics and repository storage. Each test sets
 * the fields it relies on before its first upload and reads recorded calls by position.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import app.config.AuthenticationConfig;
import app.config.CompressionConfig;
import app.config.NetworkConfig;
import app.configmodel.EncryptionConfig;
import app.network.model.Authority;
import app.sync.log.SyncTriggerPoint;
import app.task.InterceptorChain;
import core.exceptions.RequestBodyException;
import core.rest.AuthorityManager;
import core.rest.ErrorResponse;
import core.rest.HttpMethod;
import core.rest.InterceptorRequest;
import core.rest.NetworkDataEncryptionKey;
import core.rest.NetworkRequest;
import core.rest.NetworkResponse;
import core.rest.SuccessResponse;
import core.rest.interceptor.AuthorizationInterceptor;
import core.rest.interceptor.Interceptor;
import core.rest.interceptor.PayloadInterceptor;
import exception.AccountDisabledException;
import flags.FeatureFlags;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import provider.SharedStorage;
import server.SdkServer;

/** Jobs R1-R9: the REST interceptors, the authority sync and the gatekeeper calls. */
public class SyncJobsTestRestTest extends SyncJobsTestBase {
    /**
     * The same key goes to both the client config and the fake server in encryptPayloads, and to
     * the direct CryptoUtils.encrypt call in the R4 edge cases, so both sides seal and open with
     * one key.
     */
    static final String KEY = "MDEyMzQ1Njc4OWFiY2RlZjAxMjM0NTY3ODlhYmNkZWY="; // 32 bytes

    /**
     * Stores a batch with the given id, asks for a sync as a periodic foreground flush, and then
     * drains. Without the drain, the request could still be queued when the caller reads the
     * server's calls.
     */
    void upload(String bid) throws Exception {
        storeBatch(batch(bid, 1));
        SharedStorage.getReportsHandler(sdk()).syncInteractionData(app(), SyncTriggerPoint.APP_FOREGROUND_PERIODIC_FLUSH);
        drain();
    }

    /**
     * Selects by path prefix only, because the real report path ends with the app id (R3 asserts
     * the full path).
     */
    List<SdkServer.Call> reportCalls() {
        return server.calls("/v2/sdk/report/");
    }

    /**
     * Starts the chain with the request and a response that may already be attached, and returns
     * whatever response the chain ends with. Passing null for attached means no response exists
     * yet, which PayloadInterceptor answers with code -99 (see R4).
     */
    NetworkResponse run(NetworkRequest request, NetworkResponse attached, Interceptor... interceptors) {
        return InterceptorChain.start(Arrays.asList(interceptors), new InterceptorRequest(request, attached), sdk()).response;
    }

    /**
     * Builds a request with empty headers, a JSON content type and the path /v1/x on the fake
     * server. Its encryption key is built with false, unlike the true key R4 uses, so payload
     * handling stays out of the authorization tests.
     */
    NetworkRequest request(HttpMethod method, JSONObject body) {
        return new NetworkRequest(method, new HashMap<>(), body, "application/json", Uri.parse(server.url() + "/v1/x"), 0,
                false, Collections.emptyList(), new NetworkDataEncryptionKey(false, "", "", 12), false, true);
    }

    @Test
    public void R1_authorizeRequest() throws Exception {
        // With authorization on, the upload first fetches a token from the authenticate endpoint,
        // exactly once as the last assertion shows, and sends it on the report as a Bearer header.
        FeatureFlags.authorizationEnabled = true;
        FeatureFlags.isForeground = true;
        server.token = "abc";
        upload("b1");
        SdkServer.Call sent = reportCalls().get(0);
        assertEquals("Bearer abc", sent.headers.get("Authorization"));
        assertEquals("v1", sent.headers.get("Moengage-auth-version"));
        assertEquals(1, server.reports.size());
        assertEquals(1, server.calls("/gatekeepersdk/v1/authenticate").size());
    }

    /** R1 errors: no token to be had, and a GET with a body. */
    @Test
    public void R1_requestRefusedWithoutTokenOrWithGetBody() throws Exception {
        // The server has no token, so the report never leaves the device. The batch stays stored
        // and its retryReasons records the 401.
        FeatureFlags.authorizationEnabled = true;
        upload("b1");
        assertTrue(reportCalls().isEmpty());
        assertEquals("[401]", repo().storage.getBatchedData().get(0).retryReasons);
        // The interceptor is called directly here. A POST with a null body and no obtainable token
        // comes back as an ErrorResponse, not an exception.
        Interceptor authorize = new AuthorizationInterceptor(0, SharedStorage.getAuthTokenProvider(app(), sdk()));
        ErrorResponse refused = (ErrorResponse) run(request(HttpMethod.POST, null), null, authorize);
        assertEquals(401, refused.code);
        assertEquals("Authorization Token can't be null", refused.message);
        // Once a token exists, the request gets past authorization, and the body check is what
        // stops the GET. It throws RequestBodyException instead of returning an error response.
        server.token = "abc";
        try {
            run(request(HttpMethod.GET, new JSONObject()), null, authorize);
            // AssertionError is an Error, so the catch below does not swallow it, and the test
            // fails if the GET is sent.
            throw new AssertionError("GET with a body went out");
        } catch (RequestBodyException expected) {
            assertEquals("GET request cannot have a body.", expected.getMessage());
        }
    }

    @Test
    public void R2_retryOnceAfter401() throws Exception {
        // The first upload sends b1 with token "abc". The server token then becomes "new", so b2
        // first goes out with the old token and gets a 401 (call 1). One refresh and one retry
        // with "new" follow (call 2), giving 3 report calls.
        FeatureFlags.authorizationEnabled = true;
        server.token = "abc";
        upload("b1");
        server.token = "new";
        upload("b2");
        List<SdkServer.Call> calls = reportCalls();
        assertEquals(3, calls.size());
        assertEquals(401, calls.get(1).status);
        assertEquals("Bearer new", calls.get(2).headers.get("Authorization"));
        assertEquals(200, calls.get(2).status);
        // A refresh that gives no token: the 401 is the answer.
        server.failNext.addAll(Arrays.asList(401, 401));
        // Two 401s are queued. The report count rises only from 3 to 4, so after the refresh fails
        // no retry is sent, and b3 stays stored with retry reason [401].
        upload("b3");
        assertEquals("[401]", repo().storage.getBatchedData().get(0).retryReasons);
        assertEquals(4, reportCalls().size());
    }

    @Test
    public void R3_hostFailover() throws Exception {
        // local is the host and port of the fake server, which is the only authority that can
        // actually answer.
        String local = Uri.parse(server.url()).getEncodedAuthority();
        // The first stored host uses the reserved .invalid domain, so it can never resolve. The
        // upload must fail on it and fall over to local.
        repo().storeAuthorities(new ArrayList<>(Arrays.asList(new Authority("h1.invalid", false), new Authority(local, false))));
        AuthorityManager.of(app(), sdk()).loadAuthorities();
        client.RestClient.baseUrl = "http://h1.invalid";
        upload("b1");
        assertEquals(1, server.reports.size());
        // The successful request went to local with the normal report path ending in the app id.
        // The failed host is stored as blocked and local is not.
        assertEquals("/v2/sdk/report/" + sdk().initConfig.appId, reportCalls().get(0).path);
        List<Authority> stored = repo().getAuthorities();
        assertTrue(stored.get(0).isBlocked);
        assertFalse(stored.get(1).isBlocked);
    }

    /** R3 with every host blocked: the hosts are asked anew (the blocked ones left out) and used. */
    @Test
    public void R3_allHostsBlockedSyncsAuthorities() throws Exception {
        String local = Uri.parse(server.url()).getEncodedAuthority();
        // other reaches the same server under a second authority string, "localhost" plus the
        // port, so the refreshed list can be told apart from the blocked entry.
        String other = "localhost:" + Uri.parse(server.url()).getPort();
        server.authorities.put(sdk().initConfig.dataCenter.value, Arrays.asList(local, other));
        repo().storeAuthorities(new ArrayList<>(Collections.singletonList(new Authority(local, true))));
        AuthorityManager.of(app(), sdk()).loadAuthorities();
        // The only stored host is already blocked. The upload therefore asks /v1/authority again,
        // sending [local] as blocked_authorities. The server lists [local, other], the stored
        // first entry becomes other, and the report still arrives.
        upload("b1");
        assertEquals(1, server.reports.size());
        assertEquals(new JSONArray().put(local).toString(),
                server.calls("/v1/authority").get(0).json().getJSONArray("blocked_authorities").toString());
        assertEquals(other, repo().getAuthorities().get(0).url);
    }

    @Test
    public void R4_decryptResponse() throws Exception {
        // The config fetch travels encrypted (the recorded call is flagged encrypted). The value
        // stored under remote_configuration equals the server's plaintext JSON, so decryption
        // happens before storage.
        encryptPayloads();
        server.config = new JSONObject().put("appState", "ok").put("isInAppEnabled", true);
        assertTrue(repo().syncRemoteConfig());
        assertEquals(server.config.toString(), new JSONObject(
                repo().storage.storageProvider.keyValueStore.findEntry("remote_configuration").value).toString());
        assertTrue(server.calls("/v3/sdkconfig/").get(0).encrypted);
    }

    /** R4 rules: nothing attached, "null" and plain bodies pass, a wrong key fails the response. */
    @Test
    public void R4_decryptionEdgeCases() throws Exception {
        // A POST with a null body whose key is built with true and KEY, so PayloadInterceptor
        // tries to decrypt the attached response.
        NetworkRequest request = new NetworkRequest(HttpMethod.POST, new HashMap<>(), null, "application/json",
                Uri.parse(server.url()), 0, false, Collections.emptyList(), new NetworkDataEncryptionKey(true, KEY, "1"), false, false);
        assertEquals(-99, ((ErrorResponse) run(request, null, new PayloadInterceptor(0))).code);
        // A body of "null" and a JSON body without a data field both come back unchanged.
        assertEquals("null", ((SuccessResponse) run(request, new SuccessResponse("null"), new PayloadInterceptor(0))).data);
        assertEquals("{\"a\":1}", ((SuccessResponse) run(request, new SuccessResponse("{\"a\":1}"), new PayloadInterceptor(0))).data);
        // Seals {"b":2} with AES-256-GCM under the Base64-decoded KEY (flag 0 is the default
        // Base64 mode). This is the form the interceptor opens.
        String sealed = core.security.CryptoUtils.encrypt(cipher.CipherAlgorithm.AES_256_GCM,
                android.util.Base64.decode(KEY, 0), "{\"b\":2}");
        // An error response is decrypted too. Its data field is opened into the message, so the
        // 409 carries {"b":2}.
        NetworkResponse error = new ErrorResponse(409, new JSONObject().put("data", sealed).toString());
        assertEquals("{\"b\":2}", ((ErrorResponse) run(request, error, new PayloadInterceptor(0))).message);
        // Same request but with a different key. Opening the sealed data fails, and the success
        // response is replaced by an error with code -2.
        NetworkRequest wrongKey = new NetworkRequest(HttpMethod.POST, new HashMap<>(), null, "application/json",
                Uri.parse(server.url()), 0, false, Collections.emptyList(),
                new NetworkDataEncryptionKey(true, "ZmVkY2JhOTg3NjU0MzIxMGZlZGNiYTk4NzY1NDMyMTA=", "1"), false, false);
        assertEquals(-2, ((ErrorResponse) run(wrongKey, new SuccessResponse(new JSONObject().put("data", sealed).toString()),
                new PayloadInterceptor(0))).code);
    }

    @Test
    public void R5_encryptRequest() throws Exception {
        encryptPayloads();
        // In the test environment the payload key of version "2" is used.
        sdk().initConfig.environment = new app.config.EnvironmentConfig(true);
        // The report goes out encrypted, with algorithm V2 and key version "2" in its headers. The
        // server opens it and finds bid b1, and after success the batch is deleted from storage.
        upload("b1");
        SdkServer.Call call = reportCalls().get(0);
        assertTrue(call.encrypted);
        assertEquals("V2", call.headers.get("Moe-payload-enc-algo"));
        assertEquals("2", call.headers.get("Moe-payload-enc-key-version"));
        assertEquals("b1", server.reports.get(0).getJSONObject("meta").getString("bid"));
        assertTrue(repo().storage.getBatchedData().isEmpty());
    }

    /**
     * Turns on encryption with KEY in both key slots, turns authentication and compression off,
     * and gives the fake server the same key. Because both slots hold the same key, switching
     * environments (as R5 does) changes only the key version header, not which key opens the
     * payload.
     */
    void encryptPayloads() {
        sdk().initConfig.networkConfig = new NetworkConfig(new EncryptionConfig(true, KEY, KEY), new AuthenticationConfig(false),
                new CompressionConfig(false));
        server.payloadKey = KEY;
    }

    @Test
    public void R6_gzipHeaders() throws Exception {
        // The first upload runs with compression on and the second with the default NetworkConfig.
        // Only the first sends Content-encoding gzip, but both send Accept-encoding gzip, so
        // accepting gzip answers does not depend on the compression flag.
        sdk().initConfig.networkConfig = new NetworkConfig(new EncryptionConfig(false), new AuthenticationConfig(false),
                new CompressionConfig(true));
        upload("b1");
        sdk().initConfig.networkConfig = new NetworkConfig();
        upload("b2");
        List<SdkServer.Call> calls = reportCalls();
        assertEquals("gzip", calls.get(0).headers.get("Content-encoding"));
        assertNull(calls.get(1).headers.get("Content-encoding"));
        assertEquals("gzip", calls.get(0).headers.get("Accept-encoding"));
        assertEquals("gzip", calls.get(1).headers.get("Accept-encoding"));
        assertEquals(2, server.reports.size());
    }

    @Test
    public void R7_authoritySync() throws Exception {
        // The server lists h1 and h2 for DC_1. syncIfNoneStored has nothing stored, so it posts
        // the workspace_id (the app id) and data_center. It then stores both hosts, unblocked, as
        // a JSON list under core_authorities, and records a sync time.
        server.authorities.put("DC_1", Arrays.asList("h1", "h2"));
        AuthorityManager.of(app(), sdk()).syncIfNoneStored();
        JSONObject sent = server.calls("/v1/authority").get(0).json();
        assertEquals(APP_ID, sent.getString("workspace_id"));
        assertEquals("DC_1", sent.getString("data_center"));
        assertEquals("[{\"url\":\"h1\",\"isBlocked\":false},{\"url\":\"h2\",\"isBlocked\":false}]",
                repo().storage.storageProvider.keyValueStore.findEntry("core_authorities").value);
        assertTrue(prefs().getLong("core_authority_last_sync_time", 0L) > 0L);
        // Stored hosts: no second request. A failed request gives no hosts, the time is still stored.
        AuthorityManager.of(app(), sdk()).syncIfNoneStored();
        assertEquals(1, server.calls("/v1/authority").size());
        // The time is zeroed so the next assertion shows that the failed call writes it again.
        prefs().putLong(0L, "core_authority_last_sync_time");
        server.failNext.add(500);
        // The queued 500 makes the sync return an empty list instead of throwing.
        assertTrue(repo().syncAuthorities(1L, new ArrayList<>()).isEmpty());
        assertTrue(prefs().getLong("core_authority_last_sync_time", 0L) > 0L);
    }

    @Test
    public void R8_gatekeeperTokenVerify() {
        server.token = "t";
        // Both callbacks are Kotlin lambdas and must return Unit.INSTANCE. This call gets the
        // token "t" that the verify calls check against.
        repo().authenticateAccount(t -> Unit.INSTANCE, () -> Unit.INSTANCE);
        assertTrue(repo().verifyGatekeeperToken("t"));
        // A token the server does not hold is rejected. The second recorded verify call shows the
        // 403 behind the false result, and the first shows that verify uses GET.
        assertFalse(repo().verifyGatekeeperToken("other"));
        assertEquals(403, server.calls("/gatekeepersdk/v1/verify").get(1).status);
        assertEquals("GET", server.calls("/gatekeepersdk/v1/verify").get(0).method);
    }

    @Test
    public void R9_accountAuthentication() {
        server.token = "t";
        // got holds the token handed to the success callback, and failures counts calls of
        // onFailure across the whole test.
        AtomicReference<String> got = new AtomicReference<>();
        AtomicInteger failures = new AtomicInteger();
        kotlin.jvm.functions.Function0<Unit> onFailure = () -> {
            failures.incrementAndGet();
            return Unit.INSTANCE;
        };
        assertEquals("t", repo().authenticateAccount(t -> {
            got.set(t);
            return Unit.INSTANCE;
        }, onFailure));
        assertEquals("t", got.get());
        // A 401 is no failure for the callback; another error is, once.
        server.failNext.add(401);
        // A 401 makes the call return null, yet failures stays 0.
        assertNull(repo().authenticateAccount(t -> Unit.INSTANCE, onFailure));
        assertEquals(0, failures.get());
        // A 500 counts as one failure.
        server.failNext.add(500);
        repo().authenticateAccount(t -> Unit.INSTANCE, onFailure);
        assertEquals(1, failures.get());
        // An answer that carries a blank token fails too.
        server.token = "";
        repo().authenticateAccount(t -> Unit.INSTANCE, onFailure);
        // The blank token counts as a second failure, bringing the count to 2.
        assertEquals(2, failures.get());
        // With feature_status marked disabled, authentication throws instead of calling either
        // callback.
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
        try {
            repo().authenticateAccount(t -> Unit.INSTANCE, onFailure);
            throw new AssertionError("disabled SDK authenticated");
        } catch (Exception expected) {
            assertTrue(expected instanceof AccountDisabledException);
        }
    }
}
