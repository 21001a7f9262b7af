/*
 * Creates the full-screen container for an HTML in-app campaign. createView builds a
 * RelativeLayout on the current activity and, in landscape, attaches a window insets listener to
 * the top activity's decor view. It then reads the campaign's HTML template and hands it, with the
 * layout, to a task run on the UI thread. Finally it makes the layout focusable and attaches the
 * focus and back-key listeners. The shared HtmlViewEngine.createInApp decides whether this method
 * is reached.
 */
package inapp.view;

import compat.ViewCompatHelper;
import compat.ViewTagHelper;
import controller.ActivityTracker;
import sdk.SdkInstance;
import insets.ViewInsetsApplier;
import kotlin.jvm.internal.Intrinsics;
import io.sentry.flutter.b_2;
import listeners.FocusChangeListener;
import logging.GlobalLogger;
import model.InAppPayload;
import model.ViewCreationMeta;
import storage.TemplateReader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.WeakHashMap;

import org.sadhguru.miracleofmind.R;

public final class HtmlInAppViewEngine extends HtmlViewEngine {
    /**
     * Log tag used by HtmlInAppLogger for this engine's messages. The parent's logTag stays
     * separate.
     */
    public final String htmlLogTag;

    public HtmlInAppViewEngine(Context context, SdkInstance sdkInstance, InAppPayload inAppPayload, ViewCreationMeta viewCreationMeta) {
        super(context, sdkInstance, inAppPayload, viewCreationMeta);
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(inAppPayload, "payload");
        this.htmlLogTag = "InApp_8.8.1_HtmlInAppViewEngine";
    }

    @Override
    public final RelativeLayout createView() {
        Context context = (Context) this.context;
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        RelativeLayout relativeLayout = new RelativeLayout(ActivityTracker.getCurrentActivity());
        relativeLayout.setId(20001);
        // Width comes from the device dimensions captured by the parent constructor, and the top
        // margin equals statusBarHeight from the same metadata.
        ViewGroup.MarginLayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(this.deviceDimensions.width, -1);
        marginLayoutParams.setMargins(0, this.statusBarHeight, 0, 0);
        relativeLayout.setLayoutParams(marginLayoutParams);
        SdkInstance sdkInstance = this.sdkInstance;
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new HtmlInAppLogger(this, 0), 7);
            // Only layouts flagged by the moeIsLand boolean resource install the insets listener.
            // A missing top activity is logged and skipped, and any throwable here is logged so
            // view creation still continues.
            if (context.getResources().getBoolean(R.bool.moeIsLand)) {
                Activity topActivity = ActivityTracker.getTopActivity();
                if (topActivity == null) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new MarginLogger(this, 0), 7);
                } else {
                    View decorView = topActivity.getWindow().getDecorView();
                    ViewInsetsApplier viewInsetsApplier = new ViewInsetsApplier(this, relativeLayout, sdkInstance, 13);
                    WeakHashMap viewMap = ViewTagHelper.viewMap;
                    ViewCompatHelper.setOnApplyWindowInsetsListener(decorView, viewInsetsApplier);
                }
            } else {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ScreenOrientationLogger(this), 7);
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new MarginLogger(this, 1), 4);
        }
        TemplateReader templateReader = new TemplateReader(context, sdkInstance);
        String campaignId = this.payload.campaignId;
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        // The template path is the campaign id plus "/html"; for example, campaign id abc reads
        // abc/html. An empty string is passed as the second argument.
        String readTemplate = templateReader.readTemplate(campaignId.concat("/html"), "");
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it, so the layout may be returned before the template reaches it.
        ActivityTracker.getCurrentActivity().runOnUiThread(new b_2(this, readTemplate, relativeLayout, 16));
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new HtmlInAppLogger(this, 1), 7);
        relativeLayout.setClickable(true);
        relativeLayout.setFocusable(true);
        relativeLayout.setFocusableInTouchMode(true);
        // The layout must hold focus for BackKeyListener to see key events, since Android delivers
        // key events to the focused view.
        relativeLayout.requestFocus();
        relativeLayout.setOnFocusChangeListener(new FocusChangeListener(2, this));
        relativeLayout.setOnKeyListener(new BackKeyListener(this));
        return relativeLayout;
    }
}
