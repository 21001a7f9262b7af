// Stand-in for androidx.browser's API 34 helper: whether the launching app's identity is shared.
package app.tabs;

import android.app.ActivityOptions;

public final class ShareIdentity {
    private ShareIdentity() {
    }

    public static void setEnabled(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
