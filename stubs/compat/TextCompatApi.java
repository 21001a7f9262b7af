/*
 * Calls the API-28 TextView and ICU methods directly with no version check, whereas androidx's
 * TextViewCompat falls back on older platforms.
 */
package compat;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/** Stand-in for androidx.core's TextViewCompat API-28 calls. */
public final class TextCompatApi {
    private TextCompatApi() {
    }

    public static PrecomputedText.Params createParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setTopPadding(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }
}
