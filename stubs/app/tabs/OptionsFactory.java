// Stand-in for androidx.core's ActivityOptionsCompat: plain activity options.
package app.tabs;

import android.app.ActivityOptions;

public final class OptionsFactory {
    private OptionsFactory() {
    }

    public static ActivityOptions makeBasic() {
        return ActivityOptions.makeBasic();
    }
}
