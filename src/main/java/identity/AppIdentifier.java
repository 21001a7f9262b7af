package identity;

import account.AccountMeta;

/** The account meta under the name the plugin listeners and events use; see account.AccountMeta. */
public final class AppIdentifier extends AccountMeta {
    public AppIdentifier(String appId) {
        super(appId);
    }

    /** The compiled defaults form: the mask only marks defaulted arguments, the app id is always given. */
    public AppIdentifier(String appId, int defaultsMask) {
        super(appId);
    }
}
