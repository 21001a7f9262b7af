/*
 * Formats log texts that mention a nudge position, joined in through its toString(). Kind 0
 * reports a show nudge event, while 1 and 2 report a position being removed from the processing or
 * the visible positions. Kind 3 reports a layout gravity lookup, and any other value the same
 * lookup for HTML nudges.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import nudge.NudgePosition;

public final class NudgePositionLogMessage extends Lambda<Object> implements Function0<Object> {
    public final NudgePosition $position;
    public final int kind;

    public NudgePositionLogMessage(NudgePosition nudgePosition, int i) {
        super(0);
        this.kind = i;
        this.$position = nudgePosition;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null position prints as "null" rather than throwing.
                return "InApp_8.8.1_NortaVanEventHelper trackShowNudgeEvent(): " + this.$position;
            case 1:
                return "InApp_8.8.1_InAppModuleManager removeProcessingNudgePosition() : Removing from position: " + this.$position;
            case 2:
                return "InApp_8.8.1_InAppModuleManager removeVisibleNudgePosition() : Removing from position: " + this.$position;
            case 3:
                return "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPosition(): will try to provide gravity for position: " + this.$position;
            default:
                return "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPositionForHtmlNudge(): will try to provide gravity for position: " + this.$position;
        }
    }
}
