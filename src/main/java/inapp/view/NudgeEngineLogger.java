/*
 * Builds HtmlNudgeViewEngine log text on invoke, selected by kind. Kinds 0, 1 and 3 or above
 * append the engine's view creation metadata to nudgeLogTag. Kind 2 joins the tag with a fixed
 * margin-failure suffix through LogMessageBuilder.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.ViewCreationMeta;
import text.LogMessageBuilder;

public final class NudgeEngineLogger extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    /**
     * Read when invoke runs, so the metadata shown is the engine's value at logging time.
     */
    public final HtmlNudgeViewEngine owner;

    public NudgeEngineLogger(HtmlNudgeViewEngine viewEngine, int i) {
        super(0);
        this.kind = i;
        this.owner = viewEngine;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return owner.nudgeLogTag + " createPrimaryContainer(): " + (ViewCreationMeta) owner.viewCreationMeta;
            case 1:
                return owner.nudgeLogTag + " setContainerMargin(): ViewCreationMeta : " + (ViewCreationMeta) owner.viewCreationMeta;
            case 2:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.nudgeLogTag, " setContainerMargin(): ");
            default:
                return owner.nudgeLogTag + " transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: "
                        + (ViewCreationMeta) owner.viewCreationMeta;
        }
    }
}
