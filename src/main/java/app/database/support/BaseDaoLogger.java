/*
 * Supplies fixed log-message prefixes for failed database operations. DatabaseAccessor creates one
 * for each failure, choosing the operation by its variant number, and passes it to the SDK logger
 * as a message function.
 */
package app.database.support;

import wrapper.DatabaseWrapper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BaseDaoLogger extends Lambda<Object> implements Function0<Object> {
    public final DatabaseWrapper wrapper;
    public final int variant;

    public BaseDaoLogger(DatabaseWrapper databaseWrapper, int i) {
        super(0);
        this.variant = i;
        this.wrapper = databaseWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0–4 give the bulkInsert, delete, insert, query and queryNumEntries prefixes,
        // and every other value gives update. Each branch dereferences the wrapper first, so a
        // null wrapper throws instead of returning text.
        switch (this.variant) {
            case 0:
                this.wrapper.getClass();
                return "Core_BaseDao bulkInsert() : ";
            case 1:
                this.wrapper.getClass();
                return "Core_BaseDao delete() : ";
            case 2:
                this.wrapper.getClass();
                return "Core_BaseDao insert() : ";
            case 3:
                this.wrapper.getClass();
                return "Core_BaseDao query() : ";
            case 4:
                this.wrapper.getClass();
                return "Core_BaseDao queryNumEntries() : ";
            default:
                this.wrapper.getClass();
                return "Core_BaseDao update() : ";
        }
    }
}
