/*
 * Carries the data every request shares: app id, default parameters, unique id, platform info, an
 * encryption key and an encryption flag. Each instance is stamped with the current time in seconds
 * when it is created. The mask constructor and the copy constructor both delegate to the primary
 * constructor, which null-checks every reference argument. Subclasses build on an existing request
 * through the copy constructor.
 */
package app.network.model;

import app.debuglog.ContextHelper;
import app.debuglog.WidgetProperties;
import app.platform.PlatformInfo;
import core.rest.NetworkDataEncryptionKey;

public class BaseRequest {
    public final String appId;
    public final WidgetProperties defaultParams;
    public final String uniqueId;
    public final PlatformInfo platformInfo;
    public final NetworkDataEncryptionKey networkDataEncryptionKey;
    public final boolean enableEncryption;
    public final int timestamp;

    // Bit 0x10 of defaultsMask replaces the given key with an empty default key
    public BaseRequest(String appId, WidgetProperties defaultParams, String uniqueId, PlatformInfo platformInfo, NetworkDataEncryptionKey networkDataEncryptionKey, int defaultsMask) {
        // Only bit 0x10 is examined. For a mask of 0x12 the passed key is ignored and a new
        // default key is used; otherwise the passed key is kept. In both cases enableEncryption is
        // false.
        this(appId, defaultParams, uniqueId, platformInfo, (defaultsMask & 0x10) != 0 ? new NetworkDataEncryptionKey(false, "", "", 12) : networkDataEncryptionKey, false);
    }

    public BaseRequest(String appId, WidgetProperties defaultParams, String uniqueId, PlatformInfo platformInfo, NetworkDataEncryptionKey networkDataEncryptionKey, boolean enableEncryption) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultParams, "defaultParams");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformInfo, "platformInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDataEncryptionKey, "networkDataEncryptionKey");
        this.appId = appId;
        this.defaultParams = defaultParams;
        this.uniqueId = uniqueId;
        this.platformInfo = platformInfo;
        this.networkDataEncryptionKey = networkDataEncryptionKey;
        this.enableEncryption = enableEncryption;
        // The timestamp is taken at construction, so a copy made with the copy constructor gets
        // its own, later time rather than the source's.
        this.timestamp = (int) ContextHelper.currentSeconds();
    }

    public BaseRequest(BaseRequest baseRequest, boolean closeConnectionAfterRequest) {
        // requireNonNull makes a null source fail with a message naming baseRequest before any
        // field is read. The boolean argument is stored as enableEncryption.
        this(java.util.Objects.requireNonNull(baseRequest, "baseRequest").appId, baseRequest.defaultParams, baseRequest.uniqueId, baseRequest.platformInfo, baseRequest.networkDataEncryptionKey, closeConnectionAfterRequest);
    }
}
