// Stand-in for Material's CalendarItemStyle: how one calendar day is drawn.
package styles;

import android.content.res.ColorStateList;
import android.graphics.Rect;

/**
 * Material builds this from a style resource through a static create method and applies it with
 * styleItem; this stub only holds the values.
 */
public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final Object itemShape;

    public CalendarItemStyle(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor,
            int strokeWidth, Object itemShape, Rect insets) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.itemShape = itemShape;
        this.insets = insets;
    }
}
