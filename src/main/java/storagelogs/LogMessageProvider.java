/*
 * Supplies an app-open log text lazily: invoke returns the detailed housekeeping message for kind
 * 6 and a bare method prefix for every other kind.
 */
package storagelogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the in-app app-open housekeeping (owner: app.inapp.InAppAssetCleaner), picked by kind. */
public final class LogMessageProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public LogMessageProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Example: kind 6 gives the full sentence, and kind 0 or 7 gives only the prefix.
        switch (kind) {
            case 6:
                return "InApp_8.8.1_AppOpenHandler onAppOpen() : clearing old html assets if due, then notifying the in-app module";
            default:
                return "InApp_8.8.1_AppOpenHandler onAppOpen() : ";
        }
    }
}
