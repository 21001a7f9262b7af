/*
 * Deletes a named shared-preferences file; the platform call needs API 24, so callers must check
 * the version before calling it.
 */
package prefs;

import android.content.Context;

/** Shared-preference file helpers from API 24. */
public final class PreferenceCompat {
    private PreferenceCompat() {
    }

    public static boolean deletePreferences(Context context, String name) {
        return context.deleteSharedPreferences(name);
    }
}
