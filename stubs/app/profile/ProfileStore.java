// Stand-in for Material's ShapeAppearanceModel: a shape built from a shape appearance style.
package app.profile;

import android.content.Context;

public final class ProfileStore {
    public final int shapeAppearanceResId;
    public final int overlayResId;
    public final FixedCornerSize defaultCornerSize;

    private ProfileStore(Builder builder) {
        this.shapeAppearanceResId = builder.shapeAppearanceResId;
        this.overlayResId = builder.overlayResId;
        this.defaultCornerSize = builder.defaultCornerSize;
    }

    /**
     * Ignores the context and reads no style, unlike Material's builder, which resolves both style
     * ids through it into corner sizes and treatments.
     */
    public static Builder builder(Context context, int shapeAppearanceResId, int overlayResId, FixedCornerSize defaultCornerSize) {
        return new Builder(shapeAppearanceResId, overlayResId, defaultCornerSize);
    }

    public static final class Builder {
        final int shapeAppearanceResId;
        final int overlayResId;
        final FixedCornerSize defaultCornerSize;

        Builder(int shapeAppearanceResId, int overlayResId, FixedCornerSize defaultCornerSize) {
            this.shapeAppearanceResId = shapeAppearanceResId;
            this.overlayResId = overlayResId;
            this.defaultCornerSize = defaultCornerSize;
        }

        public ProfileStore build() {
            return new ProfileStore(this);
        }
    }
}
