package numbers;

import android.icu.text.DecimalFormatSymbols;
import java.util.Locale;

/** Stand-in for androidx.core's decimal-symbols lookup (ICU, API 24+). */
public final class DecimalSymbols {
    private DecimalSymbols() {
    }

    public static DecimalFormatSymbols forLocale(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
