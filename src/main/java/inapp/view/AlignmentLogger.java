/*
 * Builds the text of one ViewEngine log message on invoke, choosing the message by kind, so one
 * instance stands for one fixed message that can be handed to the logger as a function. Most kinds
 * join the engine's logTag with a fixed suffix through LogMessageBuilder. Kinds 3 and 4
 * concatenate strings directly and also read the payload's campaign id or the view creation
 * metadata.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.ViewCreationMeta;
import text.LogMessageBuilder;

public final class AlignmentLogger extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the message. Values 0 to 13 map to their own cases, and every other value, negatives
     * included, falls to the default styleContainer() text.
     */
    public final int kind;
    /**
     * Read on each invoke, so the text reflects the engine's logTag, payload and metadata at
     * logging time, not at construction.
     */
    public final ViewEngine owner;

    public AlignmentLogger(ViewEngine viewEngine, int i) {
        super(0);
        this.kind = i;
        this.owner = viewEngine;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " alignCloseButton() : ");
            case 1:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " alignCloseButton() : alignment completed.");
            case 2:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createContainer() : ");
            case 3:
                return owner.logTag + " createInApp() : Will try to create in-app view for campaign-id: " + owner.payload.campaignId;
            case 4:
                // Cast from the engine's field, so the text relies on ViewCreationMeta's string
                // form. Unlike the neighbouring cases, this message carries no logTag prefix.
                ViewCreationMeta viewCreationMeta = (ViewCreationMeta) owner.viewCreationMeta;
                return " createInApp() : Device Dimensions: " + viewCreationMeta;
            case 5:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createInApp() : InApp creation complete, returning created view.");
            case 6:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createInApp() : ");
            case 7:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createPopUp() : completed");
            case 8:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createPrimaryContainer() : will create primary container");
            case 9:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createPrimaryContainer() : creation completed.");
            case 10:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " getBackgroundViewSize() : error styling resizeable nudge.");
            case 11:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " setPrimaryContainerDimensions() : will set dimensions");
            case 12:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " setPrimaryContainerDimensions() : completed");
            case 13:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " styleContainer() : will style container");
            default:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " styleContainer() : background has content.");
        }
    }
}
