// Stand-in for androidx.browser's CustomTabsIntent: the intent to launch and its start options.
package app.tabs;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    /** The kind and the flag are those of the builder that made it; neither is kept. */
    public CustomTabsIntent(int kind, Intent intent, Bundle startAnimationBundle, boolean flag) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
