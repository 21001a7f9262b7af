package insets;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import app.dispatch4.ActionLambda;
import inapp.view.HtmlInAppViewEngine;
import logging.GlobalLogger;
import model.ContainerMargin;
import sdk.SdkInstance;

/**
 * Keeps an HTML in-app clear of the system bars in landscape: each time the window insets change,
 * the layout's left and right margins take the insets' left and right. The kind is not kept.
 */
public final class ViewInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final HtmlInAppViewEngine engine;
    public final RelativeLayout layout;
    public final SdkInstance sdkInstance;

    public ViewInsetsApplier(HtmlInAppViewEngine engine, RelativeLayout layout, SdkInstance sdkInstance, int kind) {
        this.engine = engine;
        this.layout = layout;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.setMargins(insets.getSystemWindowInsetLeft(), margins.topMargin, insets.getSystemWindowInsetRight(), margins.bottomMargin);
            layout.setLayoutParams(margins);
            ContainerMargin applied = new ContainerMargin(margins.leftMargin, margins.rightMargin, margins.topMargin, margins.bottomMargin);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionLambda(19, applied), 7);
        }
        return view.onApplyWindowInsets(insets);
    }
}
