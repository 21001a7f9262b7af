/*
 * Only a plain TextView, without AppCompatTextView's background tint and compound-drawable tint
 * handling.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for androidx.appcompat's AppCompatTextView. */
public class CompatTextView extends TextView {
    public CompatTextView(Context context) {
        super(context);
    }

    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
