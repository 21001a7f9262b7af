/*
 * Builds a log line that appends the meta string, choosing one of three wordings by caseIndex each
 * time invoke() runs.
 */
package app.inapp.storage;

import inapp.InAppLocalRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a log message that includes the test in-app meta; caseIndex selects the message.
public final class NortaVanMetaLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final String meta;
    public final InAppLocalRepository repository;

    public NortaVanMetaLogMessage(InAppLocalRepository multiRoleHolder, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.repository = multiRoleHolder;
        this.meta = str;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return "InApp_8.8.1_LocalRepositoryImpl getNortaVanMeta() : NortaVan Data: " + this.meta;
            case 1:
                // String.concat throws NullPointerException on a null meta, so any index other
                // than 0 needs a non-null string, whereas index 0 uses + and writes "null".
                return "InApp_8.8.1_LocalRepositoryImpl Store NortaVanMeta to Preference ".concat(this.meta);
            default:
                return "InApp_8.8.1_LocalRepositoryImpl storeNortaVanMeta() : NortaVanMeta : ".concat(this.meta);
        }
    }
}
