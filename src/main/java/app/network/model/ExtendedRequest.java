/*
 * Wraps a copy of a base request, with enableEncryption set to false, together with two untyped
 * slots, payload and meta. What goes into those slots depends on which constructor built the
 * instance, so code that reads them must know the constructor to cast them correctly.
 */
package app.network.model;

import remote.DeviceAddPayload;
import app.stats.StatInfo;
import java.util.ArrayList;
import java.util.List;

public final class ExtendedRequest extends BaseRequest {

    public final Object payload;
    public final Object meta;

    public ExtendedRequest(BaseRequest request, StatInfo stat) {
        super(request, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stat, "stat");
        this.payload = stat;
        // payload holds the stat info, and meta is a fixed string constant that the caller does
        // not supply.
        this.meta = "8.8.1";
    }

    public ExtendedRequest(BaseRequest baseRequest, String requestId, DeviceAddPayload inAppData) {
        super(baseRequest, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.payload = requestId;
        this.meta = inAppData;
    }

    public ExtendedRequest(BaseRequest baseRequest, ArrayList integrations) {
        super(baseRequest, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(integrations, "integrations");
        // payload holds the source base request itself, not the copy this object represents, and
        // meta holds the integrations list.
        this.payload = baseRequest;
        this.meta = integrations;
    }

    /**
     * Neither payload nor meta is null-checked here.
     */
    public ExtendedRequest(BaseRequest request, List payload, String meta) {
        super(request, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        this.payload = payload;
        this.meta = meta;
    }
}
