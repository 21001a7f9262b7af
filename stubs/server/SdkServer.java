// Stand-in for the SDK's server (its REST API, which can't be had): a small HTTP server on this
// machine (the JDK's HttpServer on the loopback address). Tests start it and point the SDK's REST
// client at it through its base-URL setting (client.RestClient.baseUrl). It answers the endpoints
// that the SDK calls from what it is sent and from what a test put into it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServer implements AutoCloseable {

    /** One request as received, and the status it was answered with. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;
        public int status;
        /** Whether the body came encrypted (then it holds the decrypted text, null when that failed). */
        public boolean encrypted;

        Call(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public JSONObject json() throws JSONException {
            return new JSONObject(body);
        }
    }

    /** Every request received, in order. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    /** Report batches received (report add), in order. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /** Device registrations accepted (app id and request id checked). */
    public final List<JSONObject> devices = new CopyOnWriteArrayList<>();
    /** SDK log uploads received. */
    public final List<JSONObject> logs = new CopyOnWriteArrayList<>();
    /** In-app delivery stats accepted, one {campaign_id, stats} per upload. */
    public final List<JSONObject> inAppStats = new CopyOnWriteArrayList<>();
    /** Test in-app event batches accepted. */
    public final List<JSONObject> testInAppEvents = new CopyOnWriteArrayList<>();
    /** Identity values of the users deleted. */
    public final Set<String> deletedUsers = ConcurrentHashMap.newKeySet();

    /** The remote config served to every app id; none is served (404) while null. */
    public volatile JSONObject config;
    /** The hosts of each data centre, served by the authority endpoint. */
    public final Map<String, List<String>> authorities = new ConcurrentHashMap<>();
    /** The token the authenticate endpoint hands out; none (401) while null. */
    public volatile String token;
    /**
     * The token handed out last; null while none was. Only it passes as a bearer token (and the
     * verify endpoint accepts only it), and only while it is still the token: another is 401.
     */
    public volatile String issued;
    /** In-app campaign meta by campaign id (the meta endpoint serves them all). */
    public final Map<String, JSONObject> campaignMeta = new ConcurrentHashMap<>();
    /** In-app campaign payloads by campaign id. */
    public final Map<String, JSONObject> campaignPayloads = new ConcurrentHashMap<>();
    /** Files served as they are at GET /files/<name> (in-app assets, images), by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * The AES-256 key (Base64) of payload encryption. While set, a body sent with the header
     * MOE-PAYLOAD-ENC-ALGO is decrypted before it is handled, and the answer to it goes encrypted
     * as {"data": Base64 of IV + cipher text + tag}.
     */
    public volatile String payloadKey;
    /** Statuses to answer the next requests with instead of handling them, one each. */
    public final Deque<Integer> failNext = new ConcurrentLinkedDeque<>();
    /** Statuses to answer the next requests whose path starts with the key with, one each. */
    public final Map<String, Deque<Integer>> failNextOn = new ConcurrentHashMap<>();

    private final HttpServer http;

    private SdkServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on a free loopback port. */
    public static SdkServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        SdkServer server = new SdkServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The base URL to give the SDK's REST client. */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    /** The calls whose path starts with the prefix. */
    public List<Call> calls(String pathPrefix) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.startsWith(pathPrefix)) {
                found.add(call);
            }
        }
        return found;
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        String sent = read(in);
        boolean encrypted = payloadKey != null && headers.containsKey("Moe-payload-enc-algo");
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers, encrypted ? decrypt(sent) : sent);
        call.encrypted = encrypted;
        calls.add(call);
        int status = 200;
        String answer;
        byte[] file = null;
        Integer failure = failNext.poll();
        for (Map.Entry<String, Deque<Integer>> entry : failNextOn.entrySet()) {
            if (failure == null && call.path.startsWith(entry.getKey())) {
                failure = entry.getValue().poll();
            }
        }
        try {
            if (failure != null) {
                status = failure;
                answer = new JSONObject().put("error", "failed as the test asked").toString();
            } else {
                Object[] result = answer(call);
                status = (Integer) result[0];
                file = result[1] instanceof byte[] ? (byte[]) result[1] : null;
                answer = file != null ? "" : (String) result[1];
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            answer = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        if (encrypted && !answer.isEmpty()) {
            answer = "{\"data\":\"" + encrypt(answer) + "\"}";
        }
        call.status = status;
        byte[] bytes = file != null ? file : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Status and body for a request. */
    private Object[] answer(Call call) throws JSONException {
        String path = call.path;
        if (path.startsWith("/files/")) {
            byte[] served = files.get(path.substring("/files/".length()));
            return served == null ? new Object[]{404, new JSONObject().put("error", "no file " + path).toString()}
                    : new Object[]{200, served};
        }
        // A request that carries a bearer token other than the one handed out is refused.
        String bearer = call.headers.get("Authorization");
        if (bearer != null && !path.startsWith("/gatekeepersdk/") && !bearerIssued(bearer)) {
            return refused(401, "token not valid");
        }
        if (path.startsWith("/v2/sdk/report/") || path.startsWith("/integration/send_report_add_call")) {
            JSONObject batch = call.json();
            reports.add(batch);
            JSONObject meta = batch.optJSONObject("meta");
            return ok(new JSONObject().put("received", meta != null ? meta.opt("bid") : JSONObject.NULL));
        }
        if (path.startsWith("/v2/sdk/device/")) {
            // {"data": device details, "meta": {"bid", "request_time"}, "query_params": {"app_id", ...}}
            JSONObject device = call.json();
            device.getJSONObject("data");
            JSONObject meta = device.getJSONObject("meta");
            if (!last(path).equals(device.getJSONObject("query_params").optString("app_id")) || meta.optString("bid").isEmpty()
                    || !meta.has("request_time") || call.headers.get("Moe-request-id") == null) {
                return refused(400, "device of another app, or without batch id, request time or request id");
            }
            devices.add(device);
            return ok(new JSONObject().put("registered", meta.getString("bid")));
        }
        if (path.startsWith("/v3/sdkconfig/android/")) {
            JSONObject served = config;
            return served == null ? new Object[]{404, new JSONObject().put("error", "no config for " + last(path)).toString()}
                    : ok(served);
        }
        if (path.startsWith("/v1/sdk_logging/android/")) {
            JSONObject upload = call.json();
            logs.add(upload);
            return ok(new JSONObject().put("received", upload.optJSONArray("logs") != null ? upload.getJSONArray("logs").length() : 0));
        }
        if (path.equals("/gatekeepersdk/v1/authenticate")) {
            // The app key comes RSA-encrypted as {"data": ...}, for the SDK's server alone to read.
            String served = token;
            if (call.json().optString("data").isEmpty()) {
                return refused(400, "no app key");
            }
            if (served == null) {
                return refused(401, "no token");
            }
            issued = served;
            return ok(new JSONObject().put("token", served));
        }
        if (path.equals("/gatekeepersdk/v1/verify")) {
            return bearerIssued(call.headers.getOrDefault("Authorization", "")) ? ok(new JSONObject().put("valid", true))
                    : new Object[]{403, new JSONObject().put("valid", false).toString()};
        }
        if (path.equals("/v1/authority")) {
            JSONObject request = call.json();
            String dataCenter = request.optString("data_center", request.optString("dataCenter", ""));
            List<String> hosts = authorities.get(dataCenter);
            if (hosts == null) {
                return new Object[]{404, new JSONObject().put("error", "unknown data centre " + dataCenter).toString()};
            }
            // The hosts the SDK reports blocked are left out of the answer.
            List<String> open = new ArrayList<>(hosts);
            JSONArray blocked = request.optJSONArray("blocked_authorities");
            for (int i = 0; blocked != null && i < blocked.length(); i++) {
                open.remove(blocked.getString(i));
            }
            return ok(new JSONObject().put(dataCenter, new JSONArray(open)));
        }
        if (path.equals("/v1/sdk/customer/delete")) {
            JSONObject request = call.json();
            String user = request.optString("identity_value");
            if (user.isEmpty() || request.optString("identity_type").isEmpty()) {
                return refused(400, "no identity");
            }
            deletedUsers.add(user);
            return ok(new JSONObject().put("message", "deleted " + user));
        }
        if (path.startsWith("/v2/sdk/inapp/meta/")) {
            return ok(new JSONObject().put("campaigns", new JSONArray(new ArrayList<>(campaignMeta.values()))));
        }
        if (path.startsWith("/v2/sdk/inapp/campaigns/")) {
            // The campaigns asked for: [{campaign_id, campaign_context}] (or a plain campaign_ids list).
            JSONArray ids = call.json().optJSONArray("campaign_ids");
            JSONArray asked = call.json().optJSONArray("campaigns");
            JSONArray found = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject payload = campaignPayloads.get(asked.getJSONObject(i).getString("campaign_id"));
                if (payload != null) {
                    found.put(payload);
                }
            }
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject payload = campaignPayloads.get(ids.getString(i));
                if (payload != null) {
                    found.put(payload);
                }
            }
            return ok(new JSONObject().put("campaigns", found));
        }
        if (path.startsWith("/v2/sdk/inapp/campaign/")) {
            String campaignId = call.json().optString("campaign_id");
            JSONObject payload = campaignPayloads.get(campaignId);
            return payload == null ? new Object[]{404, new JSONObject().put("error", "no campaign " + campaignId).toString()}
                    : ok(payload);
        }
        if (path.startsWith("/v2/sdk/inapp/stats/")) {
            // {"stat": {"campaign_id", "stats": {stage: [times]}}, "query_params": {"app_id", ...}}
            JSONObject upload = call.json();
            JSONObject stat = upload.getJSONObject("stat");
            stat.getJSONObject("stats");
            if (!last(path).equals(upload.getJSONObject("query_params").optString("app_id")) || stat.optString("campaign_id").isEmpty()) {
                return refused(400, "stats of another app, or without campaign id");
            }
            inAppStats.add(stat);
            return ok(new JSONObject().put("received", stat.getString("campaign_id")));
        }
        if (path.startsWith("/v2/sdk/inapp/test/events/")) {
            // {"campaignId", "moe_cid_attr", "events": [...], "query_params": {...}, "request_id"}
            JSONObject batch = call.json();
            JSONArray events = batch.getJSONArray("events");
            batch.getJSONObject("query_params");
            if (batch.optString("campaignId").isEmpty() || batch.optString("request_id").isEmpty()) {
                return refused(400, "test events without campaign id or request id");
            }
            testInAppEvents.add(batch);
            return ok(new JSONObject().put("received", events.length()));
        }
        return new Object[]{404, new JSONObject().put("error", "unknown endpoint " + path).toString()};
    }

    /** The text of an encrypted body {"data": ...}; null when it cannot be decrypted with payloadKey. */
    private String decrypt(String body) {
        try {
            byte[] sealed = java.util.Base64.getDecoder().decode(new JSONObject(body).getString("data"));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(payloadKey), "AES"),
                    new javax.crypto.spec.GCMParameterSpec(128, sealed, 0, 12));
            return new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
        } catch (JSONException | java.security.GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Base64 of a fresh 12-byte IV, then the AES-256-GCM cipher text and tag of text. */
    private String encrypt(String text) throws IOException {
        try {
            byte[] iv = new byte[12];
            new java.security.SecureRandom().nextBytes(iv);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(payloadKey), "AES"),
                    new javax.crypto.spec.GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = java.util.Arrays.copyOf(iv, 12 + sealed.length);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            return java.util.Base64.getEncoder().encodeToString(out);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static Object[] ok(JSONObject body) {
        return new Object[]{200, body.toString()};
    }

    private static Object[] refused(int status, String why) throws JSONException {
        return new Object[]{status, new JSONObject().put("error", why).toString()};
    }

    /** Whether the Authorization header carries the token handed out last, while it is still the token. */
    private boolean bearerIssued(String authorization) {
        String handed = issued;
        return handed != null && handed.equals(token) && authorization.equals("Bearer " + handed);
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
