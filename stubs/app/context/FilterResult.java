package app.context;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for appcompat's ContextThemeWrapper under its shrunk name: a context wrapped in a theme,
 * themeResource = the theme's resource id.
 */
public class FilterResult extends ContextThemeWrapper {
    public final int themeResource;

    public FilterResult(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
