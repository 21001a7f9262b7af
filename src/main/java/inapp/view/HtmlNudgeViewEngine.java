/*
 * Creates the container for an HTML nudge, sized and placed from the nudge payload. createView
 * sizes a RelativeLayout from the nudge layout against the device dimensions and hands the
 * campaign's HTML template to a UI-thread task. It then writes margins from computeMargins and a
 * position-based gravity into the same FrameLayout params. computeMargins starts from
 * ViewUtils.calculateMargin and shifts the result for orientation, status bar and position. Any
 * throwable in createView leaves it unchanged through sneakyThrow.
 */
package inapp.view;

import controller.ActivityTracker;
import app.inapp4.MessageLog;
import controller.PositionLogMessage;
import sdk.SdkInstance;
import core.ViewDimensions;
import errors.InAppException;
import kotlin.jvm.internal.Intrinsics;
import io.sentry.flutter.b_2;
import logging.GlobalLogger;
import model.ContainerMargin;
import model.NudgePayload;
import model.Padding;
import model.ViewCreationMeta;
import nortavan.NudgePositionLogMessage;
import storage.TemplateReader;
import style.NudgeLayout;
import nudge.NudgePosition;
import utils.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.sadhguru.miracleofmind.R;

public final class HtmlNudgeViewEngine extends HtmlViewEngine {
    /**
     * Same object as the parent's payload, kept typed as NudgePayload for viewId, position and
     * nudgeLayout.
     */
    public final NudgePayload nudgePayload;
    public final String nudgeLogTag;

    public HtmlNudgeViewEngine(Context context, SdkInstance sdkInstance, NudgePayload nudgePayload, ViewCreationMeta viewCreationMeta) {
        super(context, sdkInstance, nudgePayload, viewCreationMeta);
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(nudgePayload, "nudgePayload");
        this.nudgePayload = nudgePayload;
        this.nudgeLogTag = "InApp_8.8.1_HtmlNudgeViewEngine";
    }

    @Override
    public final RelativeLayout createView() {
        try {
            SdkInstance sdkInstance = this.sdkInstance;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NudgeEngineLogger(this, 0), 7);
            ActivityTracker activityTracker = ActivityTracker.INSTANCE;
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            RelativeLayout relativeLayout2 = new RelativeLayout(currentActivity);
            NudgePayload nudgePayload = this.nudgePayload;
            int i2 = nudgePayload.viewId;
            NudgePosition position = nudgePayload.position;
            relativeLayout2.setId(i2);
            NudgeLayout nudgeLayout = nudgePayload.nudgeLayout;
            double nudgeWidth = nudgeLayout.width;
            ViewDimensions deviceDimension = ((ViewCreationMeta) this.viewCreationMeta).deviceDimensions;
            // ViewUtils.percentOf scales the nudge layout's width and height against the device
            // width and height respectively. The resulting size is logged and used for the layout
            // params.
            int percentOf = ViewUtils.percentOf(nudgeWidth, deviceDimension.width);
            int deviceHeight = deviceDimension.height;
            int percentOf2 = ViewUtils.percentOf(nudgeLayout.height, deviceHeight);
            ViewDimensions viewDimensions = new ViewDimensions(percentOf, percentOf2);
            MessageLog dimensionLog = new MessageLog(this, 2, viewDimensions);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, dimensionLog, 7);
            // These params are stored on the layout and then changed in place below, so the
            // margins and gravity set later still apply to the view.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewDimensions.width, viewDimensions.height);
            relativeLayout2.setLayoutParams(layoutParams);
            Context context = (Context) this.context;
            TemplateReader templateReader = new TemplateReader(context, sdkInstance);
            String campaignId = this.payload.campaignId;
            Intrinsics.checkNotNullParameter(campaignId, "campaignId");
            String readTemplate = templateReader.readTemplate(campaignId.concat("/html"), "");
            ActivityTracker.getCurrentActivity().runOnUiThread(new b_2(this, readTemplate, relativeLayout2, 16));
            // Margin failures, including InAppException for an unsupported position, are only
            // logged here. The params keep their default zero margins, and creation goes on to the
            // gravity step.
            try {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NudgeEngineLogger(this, 1), 7);
                ContainerMargin calculateMargin = computeMargins(nudgeLayout.padding, position);
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageLog(this, 3, calculateMargin), 7);
                layoutParams.setMargins(calculateMargin.left, calculateMargin.top, calculateMargin.right, calculateMargin.bottom);
            } catch (Throwable th) {
                NudgeEngineLogger marginFailedLog = new NudgeEngineLogger(this, 2);
                GlobalLogger.log(sdkInstance.logger, 1, th, null, marginFailedLog, 4);
            }
            Intrinsics.checkNotNullParameter(position, "position");
            NudgePositionLogMessage positionLog = new NudgePositionLogMessage(position, 4);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, positionLog, 7);
            // Ordinal 1 picks one gravity, ordinals 2 and 3 share another, and ordinal 4 gets a
            // third. Every other ordinal, including 0, throws InAppException, which the outer
            // catch rethrows. So a position whose margin failure was only logged above still fails
            // here.
            int ordinal = position.ordinal();
            int gravityFromNudgePosition;
            if (ordinal != 1) {
                gravityFromNudgePosition = 8388691;
                if (ordinal != 2 && ordinal != 3) {
                    if (ordinal != 4) {
                        String message = "Unsupported InApp position: " + position;
                        throw new InAppException(message);
                    }
                    gravityFromNudgePosition = 8388693;
                }
            } else {
                gravityFromNudgePosition = 8388659;
            }
            GravityLogger gravityLog = new GravityLogger(gravityFromNudgePosition, 3);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, gravityLog, 7);
            layoutParams.gravity = gravityFromNudgePosition;
            return relativeLayout2;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, so callers see the cause itself
            // rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from ViewUtils.calculateMargin for the device dimensions and padding. It then adds
     * landscapeOffset on one edge chosen by orientation and position, plus statusBarHeight on top
     * for ordinal 1; ordinals outside 1 to 4 throw InAppException. Example, portrait, offset 40,
     * status bar 24: ordinals 2 to 4 get bottom plus 40, while ordinal 1 gets top plus 24 and no
     * offset at all.
     */
    public final ContainerMargin computeMargins(Padding padding, NudgePosition position) throws InAppException {
        Intrinsics.checkNotNullParameter(position, "position");
        ViewCreationMeta viewCreationMeta = (ViewCreationMeta) this.viewCreationMeta;
        ContainerMargin margins = ViewUtils.calculateMargin(viewCreationMeta.deviceDimensions, padding);
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new PositionLogMessage(this, position, padding, 13), 7);
        NudgeEngineLogger metaLog = new NudgeEngineLogger(this, 3);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, metaLog, 7);
        Context context = (Context) this.context;
        boolean isLandscape = context.getResources().getBoolean(R.bool.moeIsLand);
        int rotationOffsetBottom = viewCreationMeta.landscapeOffset;
        // In landscape the offset goes to the side, otherwise to the bottom.
        int rotationOffsetSide;
        if (isLandscape) {
            rotationOffsetSide = rotationOffsetBottom;
        } else {
            rotationOffsetSide = 0;
        }
        if (context.getResources().getBoolean(R.bool.moeIsLand)) {
            rotationOffsetBottom = 0;
        }
        int ordinal = position.ordinal();
        int bottom = margins.bottom;
        int top = margins.top;
        int right = margins.right;
        int left = margins.left;
        ContainerMargin result;
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                throw new InAppException("Unsupported InApp position: " + position);
            }
            // Ordinals 2 to 4 share these margins: margins.right grows by the side offset and
            // margins.bottom by the bottom offset. In landscape with offset 40 that is right plus
            // 40 and bottom unchanged.
            result = new ContainerMargin(left, right + rotationOffsetSide, top, bottom + rotationOffsetBottom);
        } else {
            // Ordinal 1 adds the side offset on the left and the status bar height on top. For
            // example, landscape with offset 40 and status bar 24 gives left plus 40 and top plus
            // 24.
            result = new ContainerMargin(left + rotationOffsetSide, right, top + viewCreationMeta.statusBarHeight, bottom);
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
