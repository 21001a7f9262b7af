package listeners;

import android.view.View;

import inapp.InAppLogFlagged;
import inapp.view.HtmlInAppViewEngine;
import logging.GlobalLogger;

/**
 * Keeps an HTML in-app focused so that its back key listener gets key events: when the view
 * loses focus and nothing inside it holds focus, it asks for focus again.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final HtmlInAppViewEngine engine;

    public FocusChangeListener(int kind, HtmlInAppViewEngine engine) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        GlobalLogger.log(engine.sdkInstance.logger, 0, null, null, new InAppLogFlagged(7, engine, view, hasFocus), 7);
        if (!hasFocus && view.findFocus() == null) {
            view.requestFocus();
        }
    }
}
