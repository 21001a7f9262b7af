// Stand-in for Material's MaterialResources: reads a color state list attribute.
package app.inapp3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The color state list at index, or null when the attribute is not set. */
    static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (!attributes.hasValue(index)) return null;
        return attributes.getColorStateList(index);
    }
}
