package app.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Authority {
    public static final AuthorityCompanion Companion = new AuthorityCompanion();

    /** The serializer, for Kotlin callers that write Authority.serializer(). */
    public static KSerializer<Authority> serializer() {
        return Companion.serializer();
    }

    public final String url;
    public boolean isBlocked;

    public Authority(String url, boolean isBlocked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.isBlocked = isBlocked;
    }

    /**
     * This constructor is the deserialization path. Both bits (1 and 2) must be set. A mask of 1
     * or 2 goes to throwMissingFieldException, and construction never completes.
     */
    public Authority(int serialFairy, String url, boolean isBlocked) {
        if (3 != (serialFairy & 3)) {
            PluginExceptionsKt.throwMissingFieldException(serialFairy, 3, AuthorityGeneratedSerializer.descriptor);
            throw null;
        }
        this.url = url;
        this.isBlocked = isBlocked;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Authority) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, ((Authority) obj).url) && this.isBlocked == ((Authority) obj).isBlocked);
    }

    public int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values.
        return this.url.hashCode() * 31 + (this.isBlocked ? 1231 : 1237);
    }

    public String toString() {
        return "Authority(url=" + this.url + ", isBlocked=" + this.isBlocked + ')';
    }
}
