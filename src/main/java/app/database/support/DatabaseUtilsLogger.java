package app.database.support;

import kotlin.jvm.internal.Lambda;

import functions.MessageSupplier;

public final class DatabaseUtilsLogger extends Lambda<Object> implements MessageSupplier {
    /**
     * Shared instances with arity 0: noInfoInstance gives the "No info found" text, and
     * defaultInstance gives the bare prefix.
     */
    public static final DatabaseUtilsLogger noInfoInstance = new DatabaseUtilsLogger(0, 0);
    public static final DatabaseUtilsLogger defaultInstance = new DatabaseUtilsLogger(0, 1);
    public final int variant;

    public DatabaseUtilsLogger(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // functions.MessageSupplier
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "Core_DatabaseUtils isFieldExists() : No info found for table.";
            // Every variant except 0 gives the bare prefix.
            default:
                return "Core_DatabaseUtils isFieldExists() : ";
        }
    }
}
