package utils;

import app.moengage.support.MoEUtils;
import core.ViewDimensions;
import model.ContainerMargin;
import model.Padding;

/** Java entry points to the layout math in MoEUtils. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** percent % of x, truncated toward zero. */
    public static int percentOf(double percent, int x) {
        return MoEUtils.INSTANCE.percentOf(percent, x);
    }

    /** The padding percentages turned into pixel margins for the given size. */
    public static ContainerMargin calculateMargin(ViewDimensions dimensions, Padding padding) {
        return MoEUtils.INSTANCE.calculateMarginInsets(dimensions, padding);
    }
}
