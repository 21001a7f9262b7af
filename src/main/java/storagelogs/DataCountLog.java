/*
 * Supplies log texts lazily: invoke maps the kind code to a fixed prefix naming the storage method
 * the log line belongs to, and unknown codes fall back to a generic prefix.
 */
package storagelogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log texts of the core local storage (owner: local.DataStorage) and of its KEY_VALUE_STORE table
 * (kinds 40 and 41, owner: keyvalue.KeyValueTable), picked by kind.
 */
public final class DataCountLog extends Lambda implements Function0 {
    public final Object owner;
    /**
     * Only codes 0 to 13, 26, 27, 40 and 41 have their own text; any other value, such as 20, gets
     * the default.
     */
    public final int kind;

    public DataCountLog(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : ";
            case 1:
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : ";
            case 2:
                return "Core_LocalRepositoryImpl getDeviceAttributeByName() : ";
            case 3:
                return "Core_LocalRepositoryImpl getAttributeByName() : ";
            case 4:
                return "Core_LocalRepositoryImpl getBatchedData() : ";
            case 5:
                return "Core_LocalRepositoryImpl getDataPoints() : ";
            case 6:
                return "Core_LocalRepositoryImpl storeLastFailedBatchData() : ";
            case 7:
                return "Core_LocalRepositoryImpl writeBatch() : ";
            case 8:
                return "Core_LocalRepositoryImpl deleteDataPoint() : ";
            case 9:
                return "Core_LocalRepositoryImpl getIdentities() : ";
            case 10:
                return "Core_LocalRepositoryImpl getSdkStatus() : ";
            case 11:
                return "Core_LocalRepositoryImpl getIdentifierTrackingPreference() : ";
            // Codes 12 and 13 are the empty-cursor variants of getDataPoints (5) and
            // getBatchedData (4).
            case 12:
                return "Core_LocalRepositoryImpl getDataPoints() : Empty Cursor";
            case 13:
                return "Core_LocalRepositoryImpl getBatchedData() : Empty Cursor";
            // 26 carries a progress text, while 27 is the bare prefix of the same method.
            case 26:
                return "Core_LocalRepositoryImpl getPendingBatchCount() : Getting pending batch count";
            case 27:
                return "Core_LocalRepositoryImpl getPendingBatchCount() : ";
            // 40 and 41 are the key-value table's put and get, named after that store rather than
            // the local repository.
            case 40:
                return "Core_KeyValueStore put() : ";
            case 41:
                return "Core_KeyValueStore get() : ";
            // Fallback for any unlisted code, naming the repository without a method.
            default:
                return "Core_LocalRepositoryImpl : ";
        }
    }
}
