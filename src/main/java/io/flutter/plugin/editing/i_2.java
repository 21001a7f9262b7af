package io.flutter.plugin.editing;

/**
 * The in-app widget builder (named by its log texts). Kind 5 wraps a text view's Layout for the
 * session-replay view hierarchy (value = the android.text.Layout).
 */
public final class i_2 {
    public final int kind;
    public final Object value;

    public i_2() {
        this(0, null);
    }

    public i_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
