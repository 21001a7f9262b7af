/*
 * An immutable value that pairs the account a user deletion ran for with whether the server
 * deleted the user. Equality and hashing use both fields.
 */
package deletionresult;

import account.AccountMeta;

/** The outcome of a user deletion: the account it ran for and whether the server deleted the user. */
public final class UserDeletionData {
    public final AccountMeta accountMeta;
    public final boolean isSuccess;

    public UserDeletionData(AccountMeta accountMeta, boolean isSuccess) {
        this.accountMeta = accountMeta;
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UserDeletionData
                && java.util.Objects.equals(accountMeta, ((UserDeletionData) obj).accountMeta)
                && isSuccess == ((UserDeletionData) obj).isSuccess);
    }

    @Override
    public int hashCode() {
        // Uses the constants from Boolean.hashCode, 1231 and 1237, and counts a null account as 0,
        // so a successful deletion with no account hashes to 1231.
        return (accountMeta == null ? 0 : accountMeta.hashCode()) * 31 + (isSuccess ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "UserDeletionData(accountMeta=" + accountMeta + ", isSuccess=" + isSuccess + ')';
    }
}
