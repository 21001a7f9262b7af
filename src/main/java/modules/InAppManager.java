package modules;

import com.moengage.inapp.internal.InAppHandlerImpl;

/** The in-app module as the core sees it: its handler is set when the module is part of the app (it is here). */
public final class InAppManager {
    public static volatile InAppHandlerImpl handler = new InAppHandlerImpl();

    private InAppManager() {
    }
}
