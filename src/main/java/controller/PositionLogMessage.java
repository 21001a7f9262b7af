package controller;

import inapp.view.HtmlNudgeViewEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Padding;
import nudge.NudgePosition;

/** Log text of an HTML nudge's margin computation: its position and padding. The kind is not kept. */
public final class PositionLogMessage extends Lambda implements Function0 {
    public final HtmlNudgeViewEngine engine;
    public final NudgePosition position;
    public final Padding padding;

    public PositionLogMessage(HtmlNudgeViewEngine engine, NudgePosition position, Padding padding, int kind) {
        super(0);
        this.engine = engine;
        this.position = position;
        this.padding = padding;
    }

    @Override
    public Object invoke() {
        return engine.nudgeLogTag + " transformMarginForInAppPosition() : position: " + position + ", padding: " + padding;
    }
}
