package account;

import java.util.Objects;

/** Identifies the account (workspace) a callback or payload belongs to. */
public class AccountMeta {
    public final String appId;

    public AccountMeta(String appId) {
        this.appId = appId;
    }

    /**
     * Form used by callers compiled against a constructor with default arguments: the int is the
     * mask of defaulted arguments, and appId is the only one.
     */
    public AccountMeta(String appId, int defaultsMask) {
        this(appId);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccountMeta && Objects.equals(appId, ((AccountMeta) obj).appId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(appId);
    }

    @Override
    public String toString() {
        return "AccountMeta(appId=" + appId + ')';
    }
}
