package app.network.model;

import Jc.Q_2;
import Jc.d0_2;

import java.util.ArrayList;
import java.util.List;

public final class AuthorityRequest {

    public static final AuthorityRequestCompanion Companion = new AuthorityRequestCompanion();
    /**
     * Only index 2 (blocked_authorities) needs a nested serializer. The nulls keep the positions
     * aligned with element indices 0–4.
     */
    public static final Fc.a_2[] childSerializers = new Fc.a_2[]{null, null, new Jc.d_2(d0_2.a), null, null};

    public final String workspaceId;
    public final String dataCenter;
    public final List blockedAuthorities;
    public final long deviceTs;
    public final int deviceTzOffset;

    /**
     * workspaceId is fixed by this constructor, not passed in. The list reference is stored as
     * given.
     */
    public AuthorityRequest(String dataCenter, ArrayList blockedAuthorities, long deviceTs, int deviceTzOffset) {
        this.workspaceId = "YOUR_WORKSPACE_ID";
        this.dataCenter = dataCenter;
        this.blockedAuthorities = blockedAuthorities;
        this.deviceTs = deviceTs;
        this.deviceTzOffset = deviceTzOffset;
    }

    /**
     * Deserialization path: all five bits (1+2+4+8+16 = 31) must be set. For example, a mask of
     * 15, which lacks device_tz_offset, is rejected and no object is built.
     */
    public AuthorityRequest(int serialFairy, String workspaceId, String dataCenter, List blockedAuthorities, long deviceTs, int deviceTzOffset) {
        if (31 != (serialFairy & 31)) {
            Q_2.g(serialFairy, 31, AuthorityRequestGeneratedSerializer.descriptor);
            throw null;
        }
        this.workspaceId = workspaceId;
        this.dataCenter = dataCenter;
        this.blockedAuthorities = blockedAuthorities;
        this.deviceTs = deviceTs;
        this.deviceTzOffset = deviceTzOffset;
    }
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof AuthorityRequest) && ec.i_2.a(this.workspaceId, ((AuthorityRequest) obj).workspaceId) && ec.i_2.a(this.dataCenter, ((AuthorityRequest) obj).dataCenter) && ec.i_2.a(this.blockedAuthorities, ((AuthorityRequest) obj).blockedAuthorities) && this.deviceTs == ((AuthorityRequest) obj).deviceTs && this.deviceTzOffset == ((AuthorityRequest) obj).deviceTzOffset);
    }

    public int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order. Long.hashCode folds
        // the 64-bit timestamp into an int.
        return (((((this.workspaceId.hashCode() * 31 + this.dataCenter.hashCode()) * 31) + this.blockedAuthorities.hashCode()) * 31) + Long.hashCode(this.deviceTs)) * 31 + this.deviceTzOffset;
    }

    public String toString() {
        return "AuthorityRequest(workspaceId=" + this.workspaceId + ", dataCenter=" + this.dataCenter + ", blockedAuthorities=" + this.blockedAuthorities + ", deviceTs=" + this.deviceTs + ", deviceTzOffset=" + this.deviceTzOffset + ')';
    }
}
