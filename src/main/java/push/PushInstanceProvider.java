/*
 * Keeps one repository per SDK instance id in a static map, and locks on that map so concurrent
 * callers for the same instance share one holder. getRepositoryHolder hands the converted context
 * to a new repository only when the id has no entry yet. The repository's campaignExists then asks
 * the instance's local store for matching rows of the PUSH_REPOST_CAMPAIGNS table.
 */
package push;

import android.content.Context;
import app.debuglog.ContextHelper;
import android.database.Cursor;
import clause.WhereClause;
import java.util.LinkedHashMap;
import local.LocalStore;
import query.QueryParams;
import sdk.SdkInstance;
import storage.EncryptionContext;

/** The rich-push module's repository of each SDK instance, created on first use and kept by instance id. */
public final class PushInstanceProvider {
    /**
     * Insertion-ordered map from instance id to holder; nothing in this class removes entries, so
     * a holder stays for the life of the class.
     */
    private static final LinkedHashMap<String, RepositoryHolder> holders = new LinkedHashMap<>();

    private PushInstanceProvider() {
    }

    public static RepositoryHolder getRepositoryHolder(Context context, SdkInstance sdkInstance) {
        Context appContext = ContextHelper.toApplicationContext(context);
        synchronized (holders) {
            // computeIfAbsent runs the factory only for an id with no entry, and it runs inside
            // the lock, so two threads never build two repositories for one id. A later call with
            // a different SdkInstance object but the same id gets the first holder back.
            return holders.computeIfAbsent(sdkInstance.instanceMeta.instanceId,
                    id -> new RepositoryHolder(new Repository(appContext, sdkInstance)));
        }
    }

    public static final class RepositoryHolder {
        public final Repository repository;

        RepositoryHolder(Repository repository) {
            this.repository = repository;
        }
    }

    /** Stored timer-push campaigns of one instance. */
    public static final class Repository {
        public final SdkInstance sdkInstance;
        public final LocalStore localStore;
        public final EncryptionContext encryptionContext;

        Repository(Context context, SdkInstance sdkInstance) {
            this.sdkInstance = sdkInstance;
            this.localStore = new LocalStore(context, sdkInstance);
            this.encryptionContext = new EncryptionContext(context, sdkInstance);
        }

        /** Whether a campaign with this id is stored for reposting. */
        public boolean campaignExists(String campaignId) {
            Cursor cursor = localStore.dbAdapter.queryRows("PUSH_REPOST_CAMPAIGNS",
                    new QueryParams(new String[]{"campaign_id"}, new WhereClause("campaign_id = ? ", new String[]{campaignId})));
            // A null cursor from the adapter counts as no stored campaign.
            if (cursor == null) {
                return false;
            }
            try {
                // moveToFirst is true only when at least one row matched, so any number of rows
                // with the id counts as existing; the finally closes the cursor on both outcomes.
                return cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        }
    }
}
