/*
 * Builds the text of HtmlInAppViewEngine log messages on invoke, selected by kind. Kind 0 uses a
 * fixed prefix plus the engine's view creation metadata. Every other kind joins the engine's
 * htmlLogTag with a fixed suffix through LogMessageBuilder, and all kinds above 2 share the
 * onKey() text.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.ViewCreationMeta;
import text.LogMessageBuilder;

public final class HtmlInAppLogger extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final HtmlInAppViewEngine owner;

    public HtmlInAppLogger(HtmlInAppViewEngine viewEngine, int i) {
        super(0);
        this.kind = i;
        this.owner = viewEngine;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast expects the engine's viewCreationMeta to be a ViewCreationMeta; any
                // other type makes invoke throw ClassCastException.
                return "InApp_8.8.1_BaseViewEngine setContainerMargin(): ViewCreationMeta : " + (ViewCreationMeta) owner.viewCreationMeta;
            case 1:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.htmlLogTag, " handleBackPress() : ");
            case 2:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.htmlLogTag, " handleBackPress() : on back button pressed");
            default:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.htmlLogTag, " handleBackPress(): onKey() : ");
        }
    }
}
