/*
 * Turns a native campaign payload into a view tree: createInApp calls createPopUp, which sizes a
 * RelativeLayout to the device dimensions from the creation meta and adds the single container
 * built by createPrimaryContainer. Each step writes a debug log line through the instance's
 * logger, and any throwable in the chain is logged and turned into a null view.
 */
package inapp.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.payload.NativeCampaignPayload;
import core.ViewDimensions;
import engine.BaseViewEngine;
import logging.GlobalLogger;
import model.ViewCreationMeta;
import sdk.SdkInstance;

/**
 * Builds the view of a native in-app: a pop-up of the device size that holds the primary
 * container, whose view id is 20000 plus the container's id.
 */
public final class ViewEngine extends BaseViewEngine {
    public final String logTag;
    public final NativeCampaignPayload payload;
    public final SdkInstance sdkInstance;

    /**
     * Context and creation meta go to BaseViewEngine; the build steps read them back from its
     * fields, cast to Context and ViewCreationMeta.
     */
    public ViewEngine(Context context, SdkInstance sdkInstance, NativeCampaignPayload payload, ViewCreationMeta viewCreationMeta) {
        super(context, payload, viewCreationMeta);
        this.sdkInstance = sdkInstance;
        this.payload = payload;
        this.logTag = "InApp_8.8.1_ViewEngine";
    }

    /** The in-app view, or null when it cannot be built (logged). */
    public View createInApp() {
        // Catching Throwable also covers the IllegalStateException thrown for a payload without a
        // primary container, so callers get null instead of an exception.
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new AlignmentLogger(this, 3), 7);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new AlignmentLogger(this, 4), 7);
            View view = createPopUp();
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new AlignmentLogger(this, 5), 7);
            return view;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new AlignmentLogger(this, 6), 4);
            return null;
        }
    }

    private View createPopUp() {
        ViewDimensions device = ((ViewCreationMeta) viewCreationMeta).deviceDimensions;
        RelativeLayout popUp = new RelativeLayout((Context) context);
        popUp.setLayoutParams(new RelativeLayout.LayoutParams(device.width, device.height));
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new DimensionLogger(this, device, 0), 7);
        popUp.addView(createPrimaryContainer(device));
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new AlignmentLogger(this, 7), 7);
        return popUp;
    }

    private View createPrimaryContainer(ViewDimensions device) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new AlignmentLogger(this, 8), 7);
        if (payload.primaryContainer == null) throw new IllegalStateException("no primary container found");
        RelativeLayout container = new RelativeLayout((Context) context);
        // For example, a primary container with viewId 5 gets view id 20005.
        container.setId(20000 + payload.primaryContainer.viewId);
        // The container leaves room for the status bar: a 1080 by 2400 device with a status bar
        // height of 80 gives a 1080 by 2320 container.
        ViewDimensions size = new ViewDimensions(device.width, device.height - ((ViewCreationMeta) viewCreationMeta).statusBarHeight);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new DimensionLogger(this, size, 2), 7);
        container.setLayoutParams(new RelativeLayout.LayoutParams(size.width, size.height));
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new AlignmentLogger(this, 9), 7);
        return container;
    }
}
