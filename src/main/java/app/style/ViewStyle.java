package app.style;

import model.Padding;

/** Layout style of a native in-app view: its margin and its size in percent (height -2 = wrap content). */
public class ViewStyle {
    public final Padding margin;
    public final double widthPercent;
    public final double heightPercent;

    public ViewStyle(Padding margin, double widthPercent, double heightPercent) {
        this.margin = margin;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
