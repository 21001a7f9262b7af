package pushmodule;

import com.moengage.inapp.internal.InAppHandlerImpl;
import modules.InAppManager;

/** The in-app module as the plugin sees it: non-null when the module is part of the app. */
public final class PushModuleHolder {
    public static volatile InAppHandlerImpl instance = InAppManager.handler;

    private PushModuleHolder() {
    }
}
