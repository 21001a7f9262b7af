package app.request;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** A request that opens an in-app session: the user's session attributes, and the test campaign in test mode. */
public final class SessionRequest {
    public final RequestBase base;
    public final TestData testData;
    public final JsonElement userSessionAttributes;
    public final JsonObject identifiers;

    public SessionRequest(RequestBase base, TestData testData, JsonElement userSessionAttributes, JsonObject identifiers) {
        this.base = base;
        this.testData = testData;
        this.userSessionAttributes = userSessionAttributes;
        this.identifiers = identifiers;
    }

    /** The campaign under test and its version. */
    public static final class TestData {
        public final String cid;
        public final Integer inAppVersion;

        public TestData(String cid, Integer inAppVersion) {
            this.cid = cid;
            this.inAppVersion = inAppVersion;
        }
    }
}
