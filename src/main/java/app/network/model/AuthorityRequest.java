/*
 * Holds the body of a request that reports a list of blocked authority strings for a workspace and
 * data center, with the device time and time-zone offset. The generated serializer takes the list
 * serializer from the shared childSerializers table and builds instances through the mask-checking
 * constructor. Kotlin callers reach that serializer through serializer() and the companion.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;
import java.util.List;

public final class AuthorityRequest {

    public static final AuthorityRequestCompanion Companion = new AuthorityRequestCompanion();

    /** The serializer, for Kotlin callers that write AuthorityRequest.serializer(). */
    public static KSerializer<AuthorityRequest> serializer() {
        return Companion.serializer();
    }
    /**
     * Indexed by element position. Only index 2, the list of strings, gets a serializer here; the
     * other slots stay null because the generated serializer uses primitive serializers for those
     * elements.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};

    public final String workspaceId;
    public final String dataCenter;
    public final List blockedAuthorities;
    public final long deviceTs;
    public final int deviceTzOffset;

    /**
     * workspaceId is the SDK instance's workspace id. The list reference is stored as
     * given.
     */
    public AuthorityRequest(String workspaceId, String dataCenter, ArrayList blockedAuthorities, long deviceTs, int deviceTzOffset) {
        this.workspaceId = workspaceId;
        this.dataCenter = dataCenter;
        this.blockedAuthorities = blockedAuthorities;
        this.deviceTs = deviceTs;
        this.deviceTzOffset = deviceTzOffset;
    }

    /**
     * This is the deserialization path, and all five bits of mask 31 must be set. A mask of 27
     * lacks bit 4 because blocked_authorities was absent, so throwMissingFieldException runs and
     * construction does not complete.
     */
    public AuthorityRequest(int serialFairy, String workspaceId, String dataCenter, List blockedAuthorities, long deviceTs, int deviceTzOffset) {
        if (31 != (serialFairy & 31)) {
            PluginExceptionsKt.throwMissingFieldException(serialFairy, 31, AuthorityRequestGeneratedSerializer.descriptor);
            throw null;
        }
        this.workspaceId = workspaceId;
        this.dataCenter = dataCenter;
        this.blockedAuthorities = blockedAuthorities;
        this.deviceTs = deviceTs;
        this.deviceTzOffset = deviceTzOffset;
    }
    /**
     * Compares all five fields. The list is compared with its own equals, so two requests whose
     * lists hold equal strings in the same order are equal.
     */
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof AuthorityRequest) && kotlin.jvm.internal.Intrinsics.areEqual(this.workspaceId, ((AuthorityRequest) obj).workspaceId) && kotlin.jvm.internal.Intrinsics.areEqual(this.dataCenter, ((AuthorityRequest) obj).dataCenter) && kotlin.jvm.internal.Intrinsics.areEqual(this.blockedAuthorities, ((AuthorityRequest) obj).blockedAuthorities) && this.deviceTs == ((AuthorityRequest) obj).deviceTs && this.deviceTzOffset == ((AuthorityRequest) obj).deviceTzOffset);
    }

    public int hashCode() {
        // Folds with multiplier 31 in the same field order as equals, so equal requests hash
        // alike. workspaceId, dataCenter and the list must be non-null when this runs.
        return (((((this.workspaceId.hashCode() * 31 + this.dataCenter.hashCode()) * 31) + this.blockedAuthorities.hashCode()) * 31) + Long.hashCode(this.deviceTs)) * 31 + this.deviceTzOffset;
    }

    public String toString() {
        return "AuthorityRequest(workspaceId=" + this.workspaceId + ", dataCenter=" + this.dataCenter + ", blockedAuthorities=" + this.blockedAuthorities + ", deviceTs=" + this.deviceTs + ", deviceTzOffset=" + this.deviceTzOffset + ')';
    }
}
