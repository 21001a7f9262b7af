/*
 * Provides two shared message functions for the isFieldExists check. Variant 0 reports that no
 * table info was found, and any other variant gives the bare method prefix.
 */
package app.database.support;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DatabaseUtilsLogger extends Lambda<Object> implements Function0<Object> {
    /**
     * Both shared instances pass arity 0, matching Function0, so callers can reuse them instead of
     * creating new ones.
     */
    public static final DatabaseUtilsLogger noInfoInstance = new DatabaseUtilsLogger(0, 0);
    public static final DatabaseUtilsLogger defaultInstance = new DatabaseUtilsLogger(0, 1);
    public final int variant;

    public DatabaseUtilsLogger(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "Core_DatabaseUtils isFieldExists() : No info found for table.";
            default:
                return "Core_DatabaseUtils isFieldExists() : ";
        }
    }
}
