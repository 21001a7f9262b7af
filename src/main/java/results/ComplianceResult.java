package results;

import account.AccountMeta;

/** The outcome of an instance's compliance check: its account and whether the SDK may run. */
public final class ComplianceResult {
    public final AccountMeta accountMeta;
    public final boolean success;

    public ComplianceResult(AccountMeta accountMeta, boolean success) {
        this.accountMeta = accountMeta;
        this.success = success;
    }

    @Override
    public String toString() {
        return "ComplianceResult(accountMeta=" + (accountMeta == null ? null : accountMeta.appId) + ", success=" + success + ')';
    }
}
