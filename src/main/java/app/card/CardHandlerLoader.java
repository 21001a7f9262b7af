package app.card;

import measurement.SdkLogger;

/**
 * The cards module as the core sees it. No cards module is part of this app, so its init status
 * stays 0 and the load is logged as not found.
 */
public final class CardHandlerLoader {
    public static volatile int cardInitStatus;

    static {
        SdkLogger.log(3, null, null, CardModuleFallback.INSTANCE, 6);
    }

    private CardHandlerLoader() {
    }
}
