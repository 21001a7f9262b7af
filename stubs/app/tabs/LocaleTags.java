// Stand-in for androidx.browser's locale helper: the default locale list as language tags.
package app.tabs;

import android.os.LocaleList;

public final class LocaleTags {
    private LocaleTags() {
    }

    public static String defaultTags() {
        return LocaleList.getAdjustedDefault().toLanguageTags();
    }
}
