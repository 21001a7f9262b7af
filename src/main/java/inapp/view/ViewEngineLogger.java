/*
 * Builds HtmlViewEngine log text on invoke, selected by kind. Kinds 0 and 1 report the campaign id
 * and the device dimensions with status bar height, and kinds 2 and 3 the asset download outcome.
 * Kind 4 and any other kind report web view creation steps.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.LogMessageBuilder;

public final class ViewEngineLogger extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final HtmlViewEngine owner;

    public ViewEngineLogger(HtmlViewEngine viewEngine, int i) {
        super(0);
        this.kind = i;
        this.owner = viewEngine;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return owner.logTag + " createInApp() : Will try to create in-app view for campaign-id: " + owner.payload.campaignId;
            case 1:
                // Prints the same fields HtmlInAppViewEngine.createView sizes its layout from, as
                // read at construction.
                return owner.logTag + " createInApp() : Device Dimensions: " + owner.deviceDimensions + ", status bar height: " + owner.statusBarHeight;
            case 2:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " downloadAssets() : No assets to download.");
            case 3:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " downloadAssets() : Assets download failed, cannot show inapp.");
            case 4:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " setUpWebView() : will create web view.");
            default:
                return LogMessageBuilder.buildMessage(new StringBuilder(), owner.logTag, " createWebView() : ");
        }
    }
}
