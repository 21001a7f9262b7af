package identity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the uid migration, picked by kind (9 to 14). */
public final class UidLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final UidMigrator migrator;

    public UidLogMessage(int kind, UidMigrator migrator) {
        super(0);
        this.kind = kind;
        this.migrator = migrator;
    }

    @Override
    public Object invoke() {
        String tag = migrator.tag;
        switch (kind) {
            case 9:
                return tag + " migrateUidIfRequired() : ";
            case 10:
                return tag + " migrateUidIfRequired() : no identity is tracked, nothing to migrate";
            case 11:
                return tag + " migrateUidIfRequired() : uid is not a tracked identity, nothing to migrate";
            case 12:
                return tag + " migrateUidIfRequired() : no stored uid, nothing to migrate";
            case 13:
                return tag + " migrateUidIfRequired() : uid already present in identities";
            default:
                return tag + " migrateUidIfRequired() : failed";
        }
    }
}
