// Stand-in for androidx.browser's CustomTabColorSchemeParams.Builder (no colors set).
package app.scheme;

public final class ColorSchemeBuilder {
    public final int kind;

    public ColorSchemeBuilder(int kind) {
        this.kind = kind;
    }
}
