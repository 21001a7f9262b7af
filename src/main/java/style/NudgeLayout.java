package style;

import model.Padding;

/** Size and spacing of a nudge: width and height as a percentage of the device, and its padding. */
public final class NudgeLayout {
    public final Padding padding;
    public final double width;
    public final double height;

    public NudgeLayout(Padding padding, double width, double height) {
        this.padding = padding;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "NudgeLayout(padding=" + padding + ", width=" + width + ", height=" + height + ')';
    }
}
