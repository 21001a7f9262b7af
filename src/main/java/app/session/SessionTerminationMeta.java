/*
 * Value object pairing a session termination reason with its nortaVanMeta data. equals, hashCode
 * and toString cover both fields.
 */
package app.session;

import testinappmodel.NortaVanData;

import kotlin.jvm.internal.Intrinsics;

public final class SessionTerminationMeta {

    public final SessionTerminationReason sessionTerminationType;
    public final NortaVanData nortaVanMeta;

    public SessionTerminationMeta(SessionTerminationReason sessionTerminationType, NortaVanData nortaVanData) {
        this.sessionTerminationType = sessionTerminationType;
        this.nortaVanMeta = nortaVanData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionTerminationMeta)) {
            return false;
        }
        SessionTerminationMeta sessionTerminationMeta = (SessionTerminationMeta) obj;
        // The reason is compared by reference with !=, so two metas are equal only when they hold
        // the same reason instance and equal nortaVanMeta values.
        if (this.sessionTerminationType != sessionTerminationMeta.sessionTerminationType) {
            return false;
        }
        // equals compares nortaVanMeta null-safely. hashCode, however, calls hashCode on both
        // fields directly, so both must be non-null before hashing.
        return Intrinsics.areEqual(this.nortaVanMeta, sessionTerminationMeta.nortaVanMeta);
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31: reason hash 2 and nortaVanMeta hash 5 give 2*31+5 = 67.
        return this.nortaVanMeta.hashCode() + (this.sessionTerminationType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SessionTerminationMeta(sessionTerminationType=" + this.sessionTerminationType + ", nortaVanMeta=" + this.nortaVanMeta + ')';
    }
}
